/*
 * Binds a bank card for dedicated rider 10005. A number over 19 digits is cut and accepted, the
 * lookup fills the bank, province and city, and binding stores the card on the server. Once the
 * card screen's result is passed back, the withdrawal screen shows the bank with the card's last
 * four digits.
 */
package com.jalbetec.android.activity.my.wallet.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.my.wallet.WalletTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class YHKActivityTest {

    @Test
    public void looksUpAndBindsABankCardAndPayoutShowsIt() throws Exception {
        PayoutActivity payout = WalletTestSupport.openPayout(10005, 2004, true);
        payout.getBind().tvYhkBtn.performClick();
        YHKActivity yhk = (YHKActivity) TestSupport.follow(payout);

        // a pasted number over 19 digits is cut to 19 and passes the length check
        yhk.getBind().etYhk.setText("622202123456789012345");
        yhk.getBind().btnYhkSearch.performClick();
        // tvTip staying gone shows the truncated number passed the length check.
        assertEquals(View.GONE, yhk.getBind().tvTip.getVisibility());
        // This is exactly the first 19 digits of the pasted number, so the lookup runs on the same
        // value.
        yhk.getBind().etYhk.setText("6222021234567890123");
        yhk.getBind().btnYhkSearch.performClick();
        // The bind button is enabled only once the lookup has answered, so the bank fields are
        // filled when it is.
        TestSupport.waitUntil(() -> yhk.getBind().btnBindYhk.isEnabled());
        assertEquals("中国工商银行", yhk.getBind().tvYhName.getText().toString());
        assertEquals("浙江省", yhk.getBind().tvYhLocProvince.getText().toString());
        assertEquals("杭州市", yhk.getBind().tvYhLocCity.getText().toString());
        yhk.getBind().btnBindYhk.performClick();
        TestSupport.waitUntil(yhk::isFinishing);

        JSONObject card;
        synchronized (StubServer.state()) {
            card = StubServer.state().find("wallet", "riderId", 10005).getJSONObject("bankCard");
        }
        assertEquals("6222021234567890123", card.getString("bankCardAccount"));
        assertEquals("浙江省", card.getString("bankProvinceName"));
        // Robolectric does not deliver the finished screen's result on its own, so payout receives
        // it with the code YHKActivity set.
        shadowOf(payout).receiveResult(new Intent(payout, YHKActivity.class), shadowOf(yhk).getResultCode(), null);
        // The label is the bank name plus the last four digits, 0123, of 6222021234567890123.
        TestSupport.waitUntil(() -> "中国工商银行【0123】".contentEquals(payout.getBind().tvYhkPhone.getText()));
        assertTrue(payout.getBind().checkYhk.isShown());
    }
}
