/*
 * Tests the deposit refund. With every order of rider 10001 set to waybillStatus 100, the
 * confirmation offers the whole 300.0, and confirming empties the deposit and adds a pending
 * record. With the orders left as they are, a toast refuses the refund and nothing changes.
 * depositOf reads the rider's deposit entry from the StubServer state.
 */
package com.jalbetec.android.activity.my.wallet.bzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.my.wallet.WalletTestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BZJActivityTest {

    @Test
    public void refundsTheWholeDepositAfterTheCheckAndTheConfirmation() throws Exception {
        BZJActivity deposit = WalletTestSupport.openDeposit(10001, 2001, false);
        // The orders are changed under the state lock before the tap, so the server's order check
        // already sees them when the refund is asked for.
        synchronized (StubServer.state()) {
            // 骑手手上的订单都已送达
            JSONArray orders = StubServer.state().list("orders");
            for (int i = 0; i < orders.length(); i++) {
                if (orders.getJSONObject(i).optLong("riderId") == 10001) orders.getJSONObject(i).put("waybillStatus", 100);
            }
        }

        deposit.getBind().btnBzjTui.performClick();
        // The confirmation depends on a server round trip, so the test waits until the latest
        // dialog is one holding btn_sure.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_message)).getText().toString().startsWith("当前可退还金额300.0元"));
        confirm.findViewById(R.id.btn_sure).performClick();

        TestSupport.waitUntil(() -> "￥0.00".contentEquals(deposit.getBind().tvWalletBalance.getText()));
        // Besides the ￥0.00 balance, the refund button turns disabled once the deposit is gone.
        assertFalse(deposit.getBind().btnBzjTui.isEnabled());
        // The new record is appended, so it is read from the last index.
        JSONArray records = depositOf(10001).getJSONArray("records");
        assertEquals("处理中", records.getJSONObject(records.length() - 1).getString("status"));
    }

    @Test
    public void refusesTheRefundWhileTheRiderHasOrdersInProgress() throws Exception {
        BZJActivity deposit = WalletTestSupport.openDeposit(10001, 2001, false);

        deposit.getBind().btnBzjTui.performClick();
        TestSupport.waitUntil(() -> "您还有未完成的订单，暂不能退还保证金".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("￥300.00", deposit.getBind().tvWalletBalance.getText().toString());
        // The server keeps the deposit in hundredths: 30000 is the ￥300.00 shown above, unchanged
        // after the refusal.
        assertEquals(30000, depositOf(10001).getLong("balance"));
    }

    private static JSONObject depositOf(long riderId) {
        synchronized (StubServer.state()) {
            return StubServer.state().find("deposit", "riderId", riderId);
        }
    }
}
