/*
 * Checks a rider's monthly schedule calendar: it pages back to June 2025, reads that month's
 * attendance totals, then opens one day's shifts and their store list. Rider 10005 is signed in
 * and the schedule is reached from Home's drawer. The test first confirms that the current month
 * shows zero scheduled days, then clicks ivPrevious once for each month between June 2025 and now.
 * tap synthesizes a touch in a calendar cell, assuming a grid of 7 columns and 6 rows. row and
 * text read list items after scrolling them into view.
 */
package com.jalbetec.android.activity.my.schedule;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.databinding.ActivityScheduleBinding;
import com.necer.calendar.NCalendar;
import com.necer.enumeration.CalendarState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    @Test
    public void dedicatedRiderPagesBackToAMonthsAttendanceAndOpensADay() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10005, 2004);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        DWApplication app = (DWApplication) RuntimeEnvironment.getApplication();
        TestSupport.waitUntil(() -> app.getAccountStatus() == 3);
        home.getBind().fragmentMy.llSchedule.performClick();
        ScheduleActivity schedule = (ScheduleActivity) TestSupport.follow(home);
        ActivityScheduleBinding bind = schedule.getBind();
        YearMonth now = YearMonth.now();
        // The title uses unpadded numbers, for example "2025年6月" rather than "2025年06月".
        assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", bind.tvTitle.getText().toString());
        TestSupport.waitUntil(() -> "本月排班 0天".contentEquals(bind.tvTotal.getText()));

        // 翻回 2025 年 6 月
        for (long back = ChronoUnit.MONTHS.between(YearMonth.of(2025, 6), now); back > 0; back--) {
            bind.ivPrevious.performClick();
        }
        assertEquals("2025年6月", bind.tvTitle.getText().toString());
        // The totals load per month, so the wait on the day count has to pass before the normal,
        // abnormal and rest counts are compared.
        TestSupport.waitUntil(() -> "本月排班 4天".contentEquals(bind.tvTotal.getText()));
        assertEquals("正常 2天", bind.tvNormalNum.getText().toString());
        assertEquals("异常 1天", bind.tvAbnormalNum.getText().toString());
        assertEquals("休息 1天", bind.tvRestNum.getText().toString());

        // 6 月 2 日（第一行周一），收起成周视图看当天班次
        tap(bind.monthCalendar, 1, 0);
        TestSupport.waitUntil(() -> "6月2日".contentEquals(bind.tvDay.getText()) && bind.rv.getAdapter().getItemCount() == 2);
        // ivUpDown collapses the month view to a single week while keeping the selected day's
        // shift list.
        bind.ivUpDown.performClick();
        assertEquals(CalendarState.WEEK, bind.monthCalendar.getCalendarState());
        View lunch = row(bind.rv, 0);
        assertEquals("午班 10:30-14:00", text(lunch, R.id.tv_plan_name));
        assertEquals("老杭帮菜馆（黄龙店） 等2家门店", text(lunch, R.id.tv_store));
        // The order counts are shown in the form "14/12单", as completed over required, and 14 is
        // enough for the "单量达标" status.
        assertEquals("14/12单", text(lunch, R.id.tv_com_num));
        assertEquals("单量达标", text(lunch, R.id.tv_num_status));
        View dinner = row(bind.rv, 1);
        assertEquals("6/10单", text(dinner, R.id.tv_com_num));
        assertEquals("150/210分钟", text(dinner, R.id.tv_com_time));
        assertEquals("时长未达标", text(dinner, R.id.tv_time_status));

        // The row is fetched again because scrolling to position 1 may have recycled the earlier
        // lunch view.
        row(bind.rv, 0).findViewById(R.id.tv_store).performClick();
        Dialog stores = ShadowDialog.getLatestDialog();
        // The dialog lists every store for the shift, joined with newlines.
        assertEquals("老杭帮菜馆（黄龙店）\n鲜果时光（武林店）", ((TextView) stores.findViewById(R.id.tv_store_name)).getText().toString());
    }

    /** A finger's tap on the calendar cell in the column (Sunday 0) and row. */
    private static void tap(NCalendar calendar, int column, int row) {
        // This is the centre of the cell. For a 700-pixel-wide calendar, column 1 gives x = 1.5 *
        // 700 / 7 = 150. It relies on the calendar already being laid out, because a zero width
        // would put every tap at x = 0.
        float x = (column + 0.5f) * calendar.getWidth() / 7;
        float y = (row + 0.5f) * calendar.getHeight() / 6;
        // The down and up events share one down time, and the up event comes 50 ms later. That
        // makes them a single short tap rather than a long press or a drag.
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
