/*
 * Tests withdrawal for rider 10001. A ￥100 Alipay withdrawal shows its fee and net amount, lowers
 * the server balance and appears as under review in the progress list. Amounts above the
 * withdrawable balance or below the minimum keep the button disabled. openPayout waits until the
 * bound-account row is shown, and wallet10001 reads the rider's wallet from the StubServer state.
 */
package com.jalbetec.android.activity.my.wallet.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.my.wallet.WalletActivity;
import com.jalbetec.android.activity.my.wallet.WalletTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayoutActivityTest {

    @Test
    public void withdrawsToAlipayWithTheFeeAndTheWithdrawalShowsInProgress() throws Exception {
        // The screen takes no withdrawal from 00:00 to 00:30 local time: the test runs at noon.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Chooses the zone whose local hour is noon: offset = (24 - utcHour) % 24 - 12. At 03 UTC
        // that gives GMT+9 (3 + 9 = 12), and at 20 UTC GMT-8 (20 - 8 = 12); %+d always writes the
        // sign.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (24 - utcHour) % 24 - 12)));
        PayoutActivity payout = openPayout();
        assertEquals("3.每月免费提现次数剩余0次，超出次数后将收取一定手续费", payout.getBind().tvPayoutTip3.getText().toString());
        assertEquals("13800138000", payout.getBind().tvZfbPhone.getText().toString());

        payout.getBind().etMoney.setText("100");
        payout.getBind().checkZfb.setChecked(true);
        payout.getBind().btnPayout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // For 100 the dialog shows a fee of 0.60 and 99.40 paid out, so the fee comes out of the
        // amount entered.
        assertEquals("￥0.60", ((TextView) confirm.findViewById(R.id.tv_po_num)).getText().toString());
        assertEquals("￥99.40", ((TextView) confirm.findViewById(R.id.tv_po_money)).getText().toString());
        confirm.findViewById(R.id.btn_sure).performClick();

        PayoutSyccActivity success = (PayoutSyccActivity) TestSupport.follow(payout);
        assertFalse(confirm.isShowing());
        // The server keeps amounts in hundredths: 15680 less 10000 for the ￥100 leaves 5680, shown
        // on the wallet below as ￥56.8.
        assertEquals(5680, wallet10001().getLong("balance"));
        success.getBind().btnPayout.performClick();
        WalletActivity wallet = (WalletActivity) TestSupport.follow(success);
        // The wallet is reopened from the success screen and reloads, so the wait ends only when
        // the lowered balance arrives.
        TestSupport.waitUntil(() -> "￥56.8".contentEquals(wallet.getBind().tvWalletBalance.getText()));

        wallet.getBind().llWithdrawalProgress.performClick();
        PayoutProgressActivity progress = (PayoutProgressActivity) TestSupport.follow(wallet);
        RecyclerView rows = progress.getBind().rv;
        TestSupport.waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("￥100.00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_wp_money)).getText().toString());
        assertEquals("审核中", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_wp_status)).getText().toString());
    }

    @Test
    public void refusesAnAmountOverTheBalanceOrBelowTheMinimum() throws Exception {
        PayoutActivity payout = openPayout();
        payout.getBind().checkZfb.setChecked(true);

        payout.getBind().etMoney.setText("200");
        // 200 is over the balance: the over-balance tip shows and the button stays disabled.
        assertEquals(View.VISIBLE, payout.getBind().tvTip.getVisibility());
        assertFalse(payout.getBind().btnPayout.isEnabled());

        payout.getBind().etMoney.setText("5");
        // 5 hides the over-balance tip but is still below the minimum, so the button remains
        // disabled.
        assertEquals(View.INVISIBLE, payout.getBind().tvTip.getVisibility());
        assertFalse(payout.getBind().btnPayout.isEnabled());
        // The server balance is still the starting 15680, so neither amount was submitted.
        assertEquals(15680, wallet10001().getLong("balance"));
    }

    /** Rider 10001 (withdrawable ￥126.80, Alipay bound) opens the withdrawal screen from the wallet. */
    private static PayoutActivity openPayout() throws Exception {
        PayoutActivity payout = WalletTestSupport.openPayout(10001, 2001, false);
        // Waits until llBind is shown, so the account rows are filled before a test ticks
        // checkZfb.
        TestSupport.waitUntil(() -> payout.getBind().llBind.getVisibility() == View.VISIBLE);
        return payout;
    }

    private static JSONObject wallet10001() {
        synchronized (StubServer.state()) {
            return StubServer.state().find("wallet", "riderId", 10001);
        }
    }
}
