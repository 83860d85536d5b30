/*
 * Rider 10005 starts with no deposit, picks the 100 amount and tries WeChat and then Alipay. Each
 * attempt is answered by its own not-paid toast, and the server's deposit stays 0.
 */
package com.jalbetec.android.activity.my.wallet.bzj;

import static org.junit.Assert.assertEquals;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.my.wallet.WalletTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BZJCActivityTest {

    @Test
    public void payingByWechatOrAlipayAnswersUnpaidAndTheDepositStays() throws Exception {
        BZJActivity deposit = WalletTestSupport.openDeposit(10005, 2004, true);
        assertEquals("￥0.00", deposit.getBind().tvWalletBalance.getText().toString());
        deposit.getBind().btnBzjJiao.performClick();
        BZJCActivity pay = (BZJCActivity) TestSupport.follow(deposit);

        pay.getBind().btnBzj100.performClick();
        pay.getBind().tvWx.setChecked(true);
        pay.getBind().btnC.performClick();
        TestSupport.waitUntil(() -> "微信支付暂未开通，保证金未缴纳".equals(ShadowToast.getTextOfLatestToast()));

        // Runs a second of the app's queued work before switching to Alipay and paying again.
        Launcher.idle(1000);
        pay.getBind().tvZfb.setChecked(true);
        pay.getBind().btnC.performClick();
        TestSupport.waitUntil(() -> "支付宝支付暂未开通，保证金未缴纳".equals(ShadowToast.getTextOfLatestToast()));

        // Reading the server rather than the screen shows that neither attempt recorded any
        // payment.
        synchronized (StubServer.state()) {
            assertEquals(0, StubServer.state().find("deposit", "riderId", 10005).getLong("balance"));
        }
    }
}
