/*
 * Opens withdrawal progress from rider 10001's wallet and chooses May 2025 in the wheel picker. It
 * checks that the month's single withdrawal shows its amount, status, time and pay-way icon.
 */
package com.jalbetec.android.activity.my.wallet.payout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.my.wallet.WalletActivity;
import com.jalbetec.android.activity.my.wallet.WalletTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayoutProgressActivityTest {

    @Test
    public void picksAMonthAndShowsItsWithdrawals() throws Exception {
        WalletActivity wallet = WalletTestSupport.openWallet(10001, 2001, false);
        wallet.getBind().llWithdrawalProgress.performClick();
        PayoutProgressActivity progress = (PayoutProgressActivity) TestSupport.follow(wallet);
        RecyclerView rows = progress.getBind().rv;

        // 月份选择：2025 年 5 月
        progress.getBind().llSelectTime.performClick();
        ((WheelView) progress.findViewById(R.id.year)).setCurrentItem(2025 - 1900);
        ((WheelView) progress.findViewById(R.id.month)).setCurrentItem(4);
        // The wheels are set by index: 2025 - 1900 = 125 assumes the year wheel starts at 1900,
        // and month index 4 is May counting from 0; tv_finish applies the choice.
        progress.findViewById(R.id.tv_finish).performClick();

        // Exactly one child view shows the list reloaded for May with a single row.
        TestSupport.waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("2025-05", progress.getBind().btnSelectDate.getText().toString());
        View row = rows.getChildAt(0);
        assertEquals("￥100.00", ((TextView) row.findViewById(R.id.tv_wp_money)).getText().toString());
        assertEquals("待到账", ((TextView) row.findViewById(R.id.tv_wp_status)).getText().toString());
        assertEquals("2025-05-28 18:00:00", ((TextView) row.findViewById(R.id.tv_apple_time)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_pay_way).getVisibility());
    }
}
