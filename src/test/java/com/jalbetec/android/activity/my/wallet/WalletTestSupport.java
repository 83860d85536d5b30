package com.jalbetec.android.activity.my.wallet;

import com.jalbetec.android.DWApplication;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.my.wallet.bzj.BZJActivity;
import com.jalbetec.android.activity.my.wallet.payout.PayoutActivity;

import org.robolectric.RuntimeEnvironment;

/** What the wallet tests share: a signed-in rider reaching the wallet from the app's start. */
public final class WalletTestSupport {

    private WalletTestSupport() {
    }

    /**
     * Starts the server and the app signed in as the rider, waits until Home knows the rider is
     * verified, then opens the wallet from the drawer (dedicated riders have their own entry).
     */
    public static WalletActivity openWallet(long riderId, long riderAccountId, boolean dedicated) throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(riderId, riderAccountId);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        DWApplication app = (DWApplication) RuntimeEnvironment.getApplication();
        TestSupport.waitUntil(() -> app.getAccountStatus() == 3);
        if (dedicated) {
            home.getBind().fragmentMy.llRiderWalletZs.performClick();
        } else {
            home.getBind().fragmentMy.llWallet.performClick();
        }
        return (WalletActivity) TestSupport.follow(home);
    }

    /** Opens the wallet, then the withdrawal screen once the balance is in; waits for the rule. */
    public static PayoutActivity openPayout(long riderId, long riderAccountId, boolean dedicated) throws Exception {
        WalletActivity wallet = openWallet(riderId, riderAccountId, dedicated);
        TestSupport.waitUntil(() -> wallet.getBind().tvWalletBalance.getText().toString().startsWith("￥"));
        wallet.getBind().btn.performClick();
        PayoutActivity payout = (PayoutActivity) TestSupport.follow(wallet);
        TestSupport.waitUntil(() -> payout.getBind().tvPayoutTip2.getText().toString().contains("最低"));
        return payout;
    }

    /** Opens the wallet, then the deposit screen; waits for the deposit balance. */
    public static BZJActivity openDeposit(long riderId, long riderAccountId, boolean dedicated) throws Exception {
        WalletActivity wallet = openWallet(riderId, riderAccountId, dedicated);
        wallet.getBind().llBoundBalance.performClick();
        BZJActivity deposit = (BZJActivity) TestSupport.follow(wallet);
        TestSupport.waitUntil(() -> deposit.getBind().tvWalletBalance.getText().toString().startsWith("￥"));
        return deposit;
    }
}
