/*
 * Opens the wallet through the dedicated-rider entry for rider 10005 and checks that the withdraw
 * button appears. It also checks that the total and withdrawable balances show the server's 42.0.
 */
package com.jalbetec.android.activity.my.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jalbetec.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Test
    public void dedicatedRiderSeesBalanceAndWithdrawButton() throws Exception {
        WalletActivity wallet = WalletTestSupport.openWallet(10005, 2004, true);

        // Waits for both the visible button and a balance other than "0.00", so the exact checks
        // below run only after loaded values are on screen.
        TestSupport.waitUntil(() -> wallet.getBind().btn.getVisibility() == View.VISIBLE
                && !"0.00".contentEquals(wallet.getBind().tvWalletBalance.getText()));
        assertEquals("￥42.0", wallet.getBind().tvWalletBalance.getText().toString());
        assertEquals("42.0", wallet.getBind().tvWalletDrawableBalance.getText().toString());
    }
}
