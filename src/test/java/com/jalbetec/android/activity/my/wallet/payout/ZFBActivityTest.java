/*
 * Changes rider 10001's Alipay account: the bind screen sends a new name and account, and the
 * server's wallet entry holds them. The screen finishes with result code 10086. Once that result
 * is passed back, the withdrawal screen shows the new account with its Alipay option shown.
 */
package com.jalbetec.android.activity.my.wallet.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.my.wallet.WalletTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ZFBActivityTest {

    @Test
    public void changesTheAlipayAccountAndPayoutShowsIt() throws Exception {
        PayoutActivity payout = WalletTestSupport.openPayout(10001, 2001, false);
        // Starting from the known account 13800138000 makes the change at the end visible.
        TestSupport.waitUntil(() -> "13800138000".contentEquals(payout.getBind().tvZfbPhone.getText()));
        payout.getBind().tvZfbBtnUpdate.performClick();
        ZFBActivity zfb = (ZFBActivity) TestSupport.follow(payout);

        zfb.getBind().etZfbName.setText("张伟");
        zfb.getBind().etZfbAccount.setText("zhangwei@example.com");
        zfb.getBind().btnBindZfb.performClick();
        TestSupport.waitUntil(zfb::isFinishing);

        JSONObject alipay;
        synchronized (StubServer.state()) {
            alipay = StubServer.state().find("wallet", "riderId", 10001).getJSONObject("alipay");
        }
        assertEquals("张伟", alipay.getString("alipayName"));
        assertEquals("zhangwei@example.com", alipay.getString("alipayAccount"));
        // The code the screen set is checked, then the same code is handed to payout with
        // receiveResult, since Robolectric does not route results between activities.
        assertEquals(10086, shadowOf(zfb).getResultCode());
        shadowOf(payout).receiveResult(new Intent(payout, ZFBActivity.class), 10086, null);
        TestSupport.waitUntil(() -> "zhangwei@example.com".contentEquals(payout.getBind().tvZfbPhone.getText()));
        assertTrue(payout.getBind().checkZfb.isShown());
    }
}
