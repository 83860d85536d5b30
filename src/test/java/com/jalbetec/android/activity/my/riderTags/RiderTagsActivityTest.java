/*
 * Drives the rider-tags screen through three states in one session and checks StubServer's tag
 * records after each change. Rider 10001 first sees the tag they have joined and quits it. They
 * then see the city's tag list, sign up for the second tag, and cancel that pending sign-up. Every
 * action goes through confirm, which checks the dialog's message and presses btn_sure. Each step
 * waits for the view that marks the next state before asserting on it. row scrolls a list and
 * waits for a bound holder; tag looks up a record in the "tags" collection.
 */
package com.jalbetec.android.activity.my.riderTags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.databinding.ActivityRiderTagsBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RiderTagsActivityTest {

    @Test
    public void quitsTheJoinedTagThenSignsUpForAnotherAndWithdraws() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        DWApplication app = (DWApplication) RuntimeEnvironment.getApplication();
        // The drawer row is only clicked once the application's account status reaches 3.
        TestSupport.waitUntil(() -> app.getAccountStatus() == 3);
        home.getBind().fragmentMy.llRiderTags.performClick();
        RiderTagsActivity tags = (RiderTagsActivity) TestSupport.follow(home);
        ActivityRiderTagsBinding bind = tags.getBind();

        // 已加入：午高峰骑手，每单 +2，免费转单 1 次/天
        TestSupport.waitUntil(() -> bind.llRiderTagsDetail.getVisibility() == View.VISIBLE);
        assertEquals("午高峰骑手", bind.tvRiderTagsNameDetail.getText().toString());
        assertEquals("+2", bind.tvTagDetailBei.getText().toString());
        assertEquals("1次/天", bind.tvTagDetailZhuang.getText().toString());
        bind.btnQuit.performClick();
        confirm("退出当前标签？");

        // 未报名：本城市的标签
        TestSupport.waitUntil(() -> bind.sr.getVisibility() == View.VISIBLE && bind.rv.getAdapter().getItemCount() == 2);
        // In the unregistered list state, neither the quit button nor the cancel button may be on
        // screen.
        assertFalse(bind.btnQuit.isShown() || bind.btnCancel.isShown());
        // Position 1 is the second tag in the list, which is expected to be "夜宵骑手".
        View night = row(bind.rv, 1);
        assertEquals("夜宵骑手", ((TextView) night.findViewById(R.id.tv_rider_tags_name)).getText().toString());
        assertEquals("2次/天", ((TextView) night.findViewById(R.id.tv_tag_zhuang)).getText().toString());
        night.findViewById(R.id.tv_btn).performClick();
        confirm("加入夜宵骑手");

        // 报名中，可取消
        TestSupport.waitUntil(() -> bind.llRiderTagsRegister.getVisibility() == View.VISIBLE);
        assertEquals("加入夜宵骑手", bind.tvRiderTagsCurrName.getText().toString());
        assertEquals(View.GONE, bind.llRiderTagsDetail.getVisibility());
        synchronized (StubServer.state()) {
            // Signing up puts rider 10001 first in tag 2's registerIds, not in its riderIds.
            assertEquals(10001, tag(2).getJSONArray("registerIds").getLong(0));
        }
        bind.btnCancel.performClick();
        confirm("取消报名将失去标签活动参与资格");

        // Cancelling returns the screen to the same two-item list it showed after quitting.
        TestSupport.waitUntil(() -> bind.sr.getVisibility() == View.VISIBLE && bind.rv.getAdapter().getItemCount() == 2);
        synchronized (StubServer.state()) {
            // Tag 1 is the tag that was quit, so its riderIds must be empty; tag 2's pending
            // sign-up must also be gone.
            assertEquals(0, tag(1).getJSONArray("riderIds").length());
            assertEquals(0, tag(2).getJSONArray("registerIds").length());
        }
    }

    /** Checks the dialog's message and confirms it. */
    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.btn_sure).performClick();
        // Pressing btn_sure must also close the dialog, so a dialog left open fails here instead
        // of in a later step.
        assertFalse(dialog.isShowing());
    }

    private static View row(RecyclerView rv, int position) {
        // A view holder for the position only exists once the list has laid it out after the
        // scroll. That is why the helper waits before reading itemView, which would otherwise
        // throw a NullPointerException.
        rv.scrollToPosition(position);
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JSONObject tag(long id) {
        return StubServer.state().find("tags", "id", id);
    }
}
