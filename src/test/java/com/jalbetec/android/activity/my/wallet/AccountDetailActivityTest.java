/*
 * Opens the account detail from the wallet, picks 2025-06-01 on the calendar dialog and checks
 * that day's rows and totals. It then steps one day back and checks that the earlier day is empty.
 * text finds a view by its visible text and is used for the day cell and the dialog's confirm
 * button.
 */
package com.jalbetec.android.activity.my.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    @Test
    public void picksADayOnTheCalendarAndSteppingBackShowsThePreviousDay() throws Exception {
        WalletActivity wallet = WalletTestSupport.openWallet(10001, 2001, false);
        wallet.getBind().llAccountDetail.performClick();
        AccountDetailActivity detail = (AccountDetailActivity) TestSupport.follow(wallet);

        // 日历选 2025-06-01
        detail.getBind().llSelectTime.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView months = picker.findViewById(R.id.calendar_body_content);
        // Assumes the month list ends at the current month: if now is August 2025, between gives 2
        // and the position is the last index minus 2.
        int june2025 = months.getAdapter().getItemCount() - 1
                - (int) ChronoUnit.MONTHS.between(YearMonth.of(2025, 6), YearMonth.now());
        months.scrollToPosition(june2025);
        // A holder exists only once the list has laid out that position after the scroll, so the
        // test waits before reading it.
        TestSupport.waitUntil(() -> months.findViewHolderForAdapterPosition(june2025) != null);
        // text matches by containment, so "1" also matches later days such as 10 or 21; the first
        // match in traversal order is the one clicked.
        text(months.findViewHolderForAdapterPosition(june2025).itemView, "1").performClick();
        text(picker.getWindow().getDecorView(), "确定").performClick();

        RecyclerView rows = detail.getBind().rv;
        // The wait checks both the row count and the income total, so neither the list nor the
        // totals are read before they are filled.
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 3
                && "26.50".contentEquals(detail.getBind().tvAccountShou.getText()));
        assertEquals("2025-06-01", detail.getBind().tvAccountDate.getText().toString());
        assertEquals("2.00", detail.getBind().tvAccountZhi.getText().toString());
        // An adapter count of 3 does not mean the rows are laid out yet, hence a second wait for
        // child views.
        TestSupport.waitUntil(() -> rows.getChildCount() > 0);
        View first = rows.getChildAt(0);
        assertEquals("+20.00", ((TextView) first.findViewById(R.id.tv_account_money)).getText().toString());
        assertEquals("活动奖励", ((TextView) first.findViewById(R.id.tv_bzj_status)).getText().toString());

        // 前一天没有流水
        detail.getBind().timeBefore.performClick();
        // timeBefore moves the date back one day; the income total turning to 0.00 signals that
        // the reload for 2025-05-31 has arrived.
        TestSupport.waitUntil(() -> "0.00".contentEquals(detail.getBind().tvAccountShou.getText()));
        assertEquals("2025-05-31", detail.getBind().btnSelectDate.getText().toString());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /**
     * Returns the first view whose text contains the given text, ignoring case; get(0) throws
     * IndexOutOfBoundsException when nothing matches.
     */
    private static View text(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
