/*
 * Walks a rider from the home screen to the exception records of order #15 and checks each screen
 * on the way against the stub server. OrderQueFlow helpers place the rider and open the order's
 * question screen. From there the test opens the records list, then one record with its photo grid
 * and photo viewer, and finally presses the station button. The result is read back from the stub
 * server's shared state while holding its lock.
 */
package com.jalbetec.android.activity.order.orderque;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.widget.PhotoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderQueLogsActivityTest {

    @Test
    public void riderOpensAnOrdersExceptionRecordWithItsPhotosAndTakesItToTheStationMaster() throws Exception {
        HomeActivity home = OrderQueFlow.start(30.276, 120.133);
        Activity questions = OrderQueFlow.questions(OrderQueFlow.openOrder(home, OrderQueFlow.DELIVERING, "#15"));
        questions.findViewById(R.id.tv_top_other).performClick();
        Activity logs = TestSupport.follow(questions);

        // Order #15 has two records of the seed, the newest first.
        RecyclerView rows = logs.findViewById(R.id.rv);
        // Row views exist only once the adapter has bound and laid them out, and getChildAt
        // returns null before that, so the reads below must wait for both rows.
        TestSupport.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("联系不上顾客，暂停妥投", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_que_logs_title)).getText().toString());
        assertEquals("2025-06-01 11:40:00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_que_logs_time)).getText().toString());
        assertEquals("配送途中故障无法配送", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_que_logs_title)).getText().toString());
        // Row 0 is the newest record, so this opens the record whose title was just checked.
        rows.getChildAt(0).findViewById(R.id.ll_exc).performClick();
        FragmentActivity record = (FragmentActivity) TestSupport.follow(logs);

        // The record screen fills its title only after it loads, so the first read waits for the
        // text instead of asserting it at once.
        TestSupport.waitUntil(() -> "联系不上顾客，暂停妥投".equals(((TextView) record.findViewById(R.id.tv_que_title)).getText().toString()));
        assertEquals("电话无人接听，敲门无人应答", ((TextView) record.findViewById(R.id.et_que_detail)).getText().toString());
        GridView photos = record.findViewById(R.id.gridView1);
        // The grid creates its child views only during layout, and getChildCount counts only those
        // views, so the test idles before counting.
        Launcher.idle(200);
        assertEquals(2, photos.getChildCount());
        // Clicks position 1, the second of two photos, so the viewer's counter should read
        // position plus one over the count: 2/2.
        photos.performItemClick(photos.getChildAt(1), 1, 1);
        Launcher.idle(200);
        // Finds the shown PhotoDialog among the screen's fragments; get() throws if no viewer was
        // added.
        DialogFragment viewer = (DialogFragment) record.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhotoDialog).findFirst().get();
        assertEquals("2/2", ((TextView) viewer.getDialog().findViewById(R.id.dialog_photo_tv)).getText().toString());
        viewer.dismiss();

        View toStationMaster = record.findViewById(R.id.btn_zhan);
        assertEquals(View.VISIBLE, toStationMaster.getVisibility());
        toStationMaster.performClick();
        // The button being hidden is the visible sign that the server answered, so the stored flag
        // is checked only after that.
        TestSupport.waitUntil(() -> toStationMaster.getVisibility() == View.GONE);
        // The state is read while holding the same object's monitor, so the read cannot overlap
        // code that changes it under that lock.
        synchronized (StubServer.state()) {
            assertEquals(1, StubServer.state().find("exceptionReports", "id", 2).getInt("orderIsReport"));
        }
    }
}
