/*
 * Checks rider 10001's deposit screen, which shows ￥300.00 with refund enabled. It then opens the
 * history from the top bar and checks that it holds exactly one row: the +300.00 payment with its
 * time.
 */
package com.jalbetec.android.activity.my.wallet.bzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.my.wallet.WalletTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BZJDetailActivityTest {

    @Test
    public void showsTheDepositBalanceThenItsHistory() throws Exception {
        BZJActivity deposit = WalletTestSupport.openDeposit(10001, 2001, false);
        assertEquals("￥300.00", deposit.getBind().tvWalletBalance.getText().toString());
        assertTrue(deposit.getBind().btnBzjTui.isEnabled());

        deposit.getBind().included.tvTopOther.performClick();
        BZJDetailActivity detail = (BZJDetailActivity) TestSupport.follow(deposit);
        RecyclerView rows = detail.getBind().rv;
        // Waiting for exactly one child view both asserts that the history holds only that payment
        // and ensures the row is laid out before it is read.
        TestSupport.waitUntil(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("+300.00", ((TextView) row.findViewById(R.id.tv_account_money)).getText().toString());
        assertEquals("缴纳保证金", ((TextView) row.findViewById(R.id.tv_bzj_status)).getText().toString());
        assertEquals("2024-03-12 10:00:00", ((TextView) row.findViewById(R.id.tv_account_time)).getText().toString());
    }
}
