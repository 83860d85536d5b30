/*
 * Tests the penalty list for a rider with three penalties and holds helpers the submit test also
 * uses. open signs in, starts home, waits for account status 3 and opens the list from the drawer.
 * row scrolls a position into view, text reads a TextView by id, and find locates a view by its
 * exact text. The test filters the list by violation type, by a day picked in the calendar dialog,
 * and by appealed-only, resetting each filter before the next. It then opens a refused appeal's
 * detail and its progress.
 */
package com.jalbetec.android.activity.my.appeals;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ViolationAppealsActivityTest {

    @Test
    public void filtersPenaltiesByTypeDayAndAppealThenShowsARefusedAppealsProgress() throws Exception {
        TestSupport.startServer();
        ViolationAppealsActivity appeals = open(10005, 2004);
        RecyclerView rv = appeals.getBind().rv;
        // All three penalties unfiltered; rows are checked by position, so the test relies on the
        // order the list is shown in.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("违规取消", text(row(rv, 0), R.id.tv_appeal_type));
        assertEquals("申诉通过", text(row(rv, 0), R.id.tv_appeal_status));
        assertEquals("已过申诉时效", text(row(rv, 1), R.id.tv_appeal_status));
        assertEquals("（扣款2.4元）", text(row(rv, 2), R.id.tv_appeal_money));

        // 违规类型：超时送达
        appeals.getBind().llSpinner.performClick();
        // Choosing a type narrows the list to one row, and the spinner label takes the chosen
        // type's name.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_type_over_com).performClick();
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("送达超时", text(row(rv, 0), R.id.tv_appeal_type));
        assertEquals("超时送达", appeals.getBind().sp.getText().toString());
        appeals.getBind().llSpinner.performClick();
        // The all option restores the three rows before the date filter is tried.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_type_all).performClick();
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 3);

        // 日期：2025-06-03
        appeals.getBind().llVAppeals.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView months = picker.findViewById(R.id.calendar_body_content);
        // The formula treats the last position as the current month and counts back one position
        // per month, e.g. with 24 months and now August 2025 it gives 23 - 2 = 21.
        int june2025 = months.getAdapter().getItemCount() - 1
                - (int) ChronoUnit.MONTHS.between(YearMonth.of(2025, 6), YearMonth.now());
        months.scrollToPosition(june2025);
        // The scroll takes effect on the next layout, so the month's holder is awaited before use.
        TestSupport.waitUntil(() -> months.findViewHolderForAdapterPosition(june2025) != null);
        find(months.findViewHolderForAdapterPosition(june2025).itemView, "3").performClick();
        find(picker.getWindow().getDecorView(), "确定").performClick();
        // Checking the row's type too stops a one-row list with the wrong penalty from ending the
        // wait.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1
                && "到店超时".contentEquals(text(row(rv, 0), R.id.tv_appeal_type)));
        assertEquals("2025-06-03", appeals.getBind().tvVAppeals.getText().toString());
        appeals.getBind().llVAppeals.performClick();
        // The all-time option clears the date filter.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_all_time).performClick();
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 3);

        // 只看已申诉
        appeals.getBind().CheckBox.performClick();
        // Appealed only: two of the three rows remain.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("申诉未通过", text(row(rv, 1), R.id.tv_appeal_status));

        row(rv, 1).findViewById(R.id.cv_appeal_content).performClick();
        AppealsDetailActivity detail = (AppealsDetailActivity) TestSupport.follow(appeals);
        assertEquals("送达超时", detail.getBind().appealsTitle.getText().toString());
        assertEquals("您送达货品的时间超过订单展示的要求送达时间，扣除本单30%的配送收入",
                detail.getBind().appealsMessage.getText().toString());
        assertEquals("2025-06-05 12:35:00", detail.getBind().appealsTime.getText().toString());
        detail.getBind().btn.performClick();
        // The appeal time has passed, so the appeal button only shows a toast.
        assertEquals("已过申诉时效", ShadowToast.getTextOfLatestToast());

        detail.getBind().llAppealProgress.performClick();
        AppealsProgressActivity progress = (AppealsProgressActivity) TestSupport.follow(detail);
        RecyclerView steps = progress.getBind().rv;
        // Two steps are expected: the appeal was sent, then refused.
        TestSupport.waitUntil(() -> steps.getAdapter().getItemCount() == 2);
        assertEquals("发起申诉", text(row(steps, 0), R.id.appeals_status));
        assertEquals("申诉不通过", text(row(steps, 1), R.id.appeals_status));
        assertEquals("2025-06-04 09:30:00", text(row(steps, 1), R.id.appeals_time));
        assertEquals("顾客签收时间晚于要求送达时间，超时属实", text(row(steps, 1), R.id.tv_appeals_message));
    }

    /** Signs the rider in, starts the app and opens the penalties from the drawer. */
    static ViolationAppealsActivity open(long riderId, long riderAccountId) throws Exception {
        TestSupport.signIn(riderId, riderAccountId);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        DWApplication app = (DWApplication) RuntimeEnvironment.getApplication();
        // The drawer entry is used only after the account status reaches 3.
        TestSupport.waitUntil(() -> app.getAccountStatus() == 3);
        home.getBind().fragmentMy.llViolationAppeals.performClick();
        return (ViolationAppealsActivity) TestSupport.follow(home);
    }

    /** The list's row at position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        // RecyclerView binds views only near the visible positions, so the row is scrolled to
        // first and its holder awaited after layout.
        rv.scrollToPosition(position);
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        // The cast fails if the id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches on containment ignoring case, so "3" would also catch "13" or
        // "23"; the loop keeps only the first exact match in tree order.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.contentEquals(((TextView) v).getText())) return v;
        }
        // No exact match fails the test with the text that was sought.
        throw new AssertionError("no view with text " + text);
    }
}
