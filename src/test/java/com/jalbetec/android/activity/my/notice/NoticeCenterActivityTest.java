/*
 * Checks the notice centre for rider 10005: the all tab lists three notices newest first with
 * unread ones marked, and the unread tab lists two. Opening an unread notice shows its detail page
 * with the body loaded into a WebView. A large picture opened from that page must survive
 * recreating the activity. When the detail page is closed, the unread tab must drop to one row,
 * the home unread badge to 1, and notice 4 must be marked read on the server.
 */
package com.jalbetec.android.activity.my.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.dialog.BigPhotoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeCenterActivityTest {

    @Test
    public void readingAnUnreadNoticeTakesItOffTheUnreadTabAndTheHomeCount() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10005, 2004);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        // The home badge starting at 2 is the unread count that later drops to 1.
        TestSupport.waitUntil(() -> "2".contentEquals(home.getBind().ivMeUnreadNotice.getText()));
        home.getBind().btnMsg.performClick();
        NoticeCenterActivity center = (NoticeCenterActivity) TestSupport.follow(home);

        // 全部：新的在前，未读的带红点
        RecyclerView rv = center.getBind().rv;
        // Waits on laid-out children rather than the adapter count, because rows are read through
        // getChildAt.
        TestSupport.waitUntil(() -> rv.getChildCount() == 3);
        assertEquals("高温补贴发放说明", title(rv, 0));
        assertEquals("专送排班调整通知", title(rv, 1));
        assertEquals("雨天骑行安全提醒", title(rv, 2));
        assertEquals("2025-06-20 09:30", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_msg_time)).getText().toString());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.iv_msg_unread).getVisibility());
        assertEquals(View.INVISIBLE, rv.getChildAt(2).findViewById(R.id.iv_msg_unread).getVisibility());

        // Tab 1 is the unread tab; its first row is the newest unread notice.
        center.getBind().tl.getTabAt(1).view.performClick();
        TestSupport.waitUntil(() -> rv.getChildCount() == 2);
        rv.getChildAt(0).findViewById(R.id.cl_item_msg).performClick();
        NoticeDetailActivity detail = (NoticeDetailActivity) TestSupport.follow(center);
        TestSupport.waitUntil(() -> "高温补贴发放说明".contentEquals(detail.getBind().tvTitle.getText()));
        assertEquals("2025-06-20 09:30", detail.getBind().tvTime.getText().toString());
        // The notice body is loaded with loadDataWithBaseURL, so it is checked through the
        // shadow's last loaded data.
        assertTrue(shadowOf(detail.getBind().web).getLastLoadDataWithBaseURL().data.contains("每日补贴 10 元"));

        // A picture of the notice, opened big, is still shown when the screen is recreated (say, turned).
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Calls the page's JavaScript bridge directly, as page script would, to open a stub image
        // as the big photo.
        new NoticeDetailActivity.JavaScriptInterface(detail).openImage(StubServer.address() + "/stub/files/idcard-front-10001.jpg");
        Launcher.idle(100);
        Bundle saved = new Bundle();
        instrumentation.callActivityOnSaveInstanceState(detail, saved);
        // The saved state is passed into setup, which restores the dialog fragment into the new
        // activity; the test then waits for that dialog's image view to get its picture.
        NoticeDetailActivity again = Robolectric.buildActivity(NoticeDetailActivity.class, detail.getIntent()).setup(saved).get();
        BigPhotoDialog photo = (BigPhotoDialog) again.getSupportFragmentManager().findFragmentByTag("");
        TestSupport.waitUntil(() -> ((ImageView) photo.requireDialog().findViewById(R.id.pv)).getDrawable() != null);
        again.finish();

        // 返回：未读页只剩一条，首页未读数减一
        detail.finish();
        // Robolectric does not resume the previous activity when one finishes, so onResume is
        // called by hand; that is what brings the unread tab and, later, the home badge up to
        // date.
        instrumentation.callActivityOnResume(center);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        assertEquals("专送排班调整通知", title(rv, 0));
        center.finish();
        instrumentation.callActivityOnResume(home);
        TestSupport.waitUntil(() -> "1".contentEquals(home.getBind().ivMeUnreadNotice.getText()));
        synchronized (StubServer.state()) {
            assertEquals(1, StubServer.state().find("notices", "id", 4).getInt("readStatus"));
        }
    }

    private static String title(RecyclerView rv, int row) {
        // Reads the laid-out child at this index, so it depends on every row being on screen.
        return ((TextView) rv.getChildAt(row).findViewById(R.id.tv_msg_title)).getText().toString();
    }
}
