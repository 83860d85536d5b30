/*
 * Checks the order counts screen for a dedicated rider (10005, rider type 1). The test picks June
 * 2025 in the range picker, then expects the tab titles to carry counts for completed, cancelled
 * and transferred orders and the expected income to become ¥15.00. It reads rows of the completed
 * and transferred lists. It then recreates the activity from saved state and requires the
 * transferred tab to keep its one order.
 */
package com.jalbetec.android.activity.my.orderCount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OrderCountActivityTest {

    @Test
    public void dedicatedRiderSeesAMonthsOrdersByKindAndTheExpectedIncome() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10005, 2004);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        DWApplication app = (DWApplication) RuntimeEnvironment.getApplication();
        // The drawer shows the dedicated-rider entry only for rider type 1, so the test waits for
        // both status and type before tapping it.
        TestSupport.waitUntil(() -> app.getAccountStatus() == 3 && app.getRiderType() == 1);
        home.getBind().fragmentMy.llOrderCountZs.performClick();
        OrderCountActivity counts = (OrderCountActivity) TestSupport.follow(home);
        // Before a range is picked the income reads ¥0.00 and the first tab title has no count.
        TestSupport.waitUntil(() -> counts.getBind().tvOrderMoney.getText().toString().equals("预估收入￥0.00"));
        assertTrue(counts.getBind().tvOrderTime.isShown());
        assertEquals("已完成", tab(counts, 0));

        // 2025-06-01 至 2025-06-30
        counts.getBind().tvOrderTime.performClick();
        // The picker is taken as the most recently shown dialog, so nothing else may open a dialog
        // in between.
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView months = picker.findViewById(R.id.calendar_body_content);
        // The month list is taken to end at the current month, so June 2025 sits that many months
        // from the end; two months after June the position is itemCount - 3.
        int june2025 = months.getAdapter().getItemCount() - 1
                - (int) ChronoUnit.MONTHS.between(YearMonth.of(2025, 6), YearMonth.now());
        months.scrollToPosition(june2025);
        TestSupport.waitUntil(() -> months.findViewHolderForAdapterPosition(june2025) != null);
        find(months.findViewHolderForAdapterPosition(june2025).itemView, "1").performClick();
        // The first tap may rebind the month's view, so its holder is looked up again before
        // tapping the end day.
        TestSupport.waitUntil(() -> months.findViewHolderForAdapterPosition(june2025) != null);
        find(months.findViewHolderForAdapterPosition(june2025).itemView, "30").performClick();
        find(picker.getWindow().getDecorView(), "确定").performClick();

        // All four values are awaited together because the counts and the income may arrive
        // separately.
        TestSupport.waitUntil(() -> tab(counts, 0).equals("已完成(2)") && tab(counts, 1).equals("已取消(1)")
                && tab(counts, 2).equals("转单/改派(1)") && counts.getBind().tvOrderMoney.getText().toString().equals("预估收入￥15.00"));
        assertEquals("2025-06-01至2025-06-30", counts.getBind().tvOrderTime.getText().toString());
        RecyclerView completed = list(counts, 0);
        TestSupport.waitUntil(() -> completed.getAdapter().getItemCount() == 2);
        // Row 0 of the completed list is order 22; row 1 holds the older order's time and address.
        assertEquals("22", text(row(completed, 0), R.id.tv_order_no));
        assertEquals("2025-06-02 11:40:00", text(row(completed, 1), R.id.tv_order_count_time));
        assertEquals("杭州市西湖区学院路77号", text(row(completed, 1), R.id.tv_receiver_address));
        RecyclerView transferred = list(counts, 2);
        TestSupport.waitUntil(() -> transferred.getAdapter().getItemCount() == 1);
        assertEquals("24", text(row(transferred, 0), R.id.tv_order_no));

        // Recreated by the system (say, turned), each tab keeps its kind of orders and its range.
        Bundle saved = new Bundle();
        // Saves and restores as the system would on recreation; the new activity gets the same
        // intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(counts, saved);
        OrderCountActivity again = Robolectric.buildActivity(OrderCountActivity.class, counts.getIntent()).setup(saved).get();
        RecyclerView transferredAgain = list(again, 2);
        TestSupport.waitUntil(() -> transferredAgain.getAdapter().getItemCount() == 1);
        assertEquals("24", text(row(transferredAgain, 0), R.id.tv_order_no));
    }

    private static String tab(OrderCountActivity counts, int position) {
        // Reads the title view of the tab, which includes the count once loaded.
        return counts.getBind().st.getTitleView(position).getText().toString();
    }

    /** The order list of the tab at position. */
    private static RecyclerView list(OrderCountActivity counts, int position) {
        // Selecting the tab first makes the pager create that page; the tag follows
        // FragmentPagerAdapter's android:switcher:<pager id>:<position> form, and the lookup
        // returns null if the page has not been added.
        counts.getBind().st.setCurrentTab(position);
        Fragment page = counts.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position);
        return page.getView().findViewById(R.id.rv);
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolls and waits until the position is laid out, since the holder is null before that.
        rv.scrollToPosition(position);
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on text that contains the string, so
        // candidates are filtered for exact equality; for example "1" would also match "10". Every
        // match is cast to TextView, and no exact match fails the test.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError("no view with text " + text);
    }
}
