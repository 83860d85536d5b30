/*
 * Rider 10021 starts Home, which shows the bottom dialog of verification and training steps. Its
 * training step opens the order-rules screen, whose button finishes that screen with a toast and
 * sets receiveOrdersLearn to 1 on the server. Reopening the dialog from dfbtn must then show the
 * step as done.
 */
package com.jalbetec.android.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {

    @Test
    public void riderCompletesOrderTrainingAndHomeMarksItDone() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10021, 2021);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        TestSupport.waitUntil(() -> realNameDialog() != null);
        TextView study = realNameDialog().findViewById(R.id.dia_study);
        // Before training the step's label offers to take part.
        assertEquals("去参加", study.getText().toString());
        study.performClick();

        // TestSupport.follow gives the activity Home started, here the training screen.
        Activity training = TestSupport.follow(home);
        assertEquals("接单须知", ((TextView) training.findViewById(R.id.tv_top_title_new)).getText().toString());
        training.findViewById(R.id.btn).performClick();
        TestSupport.waitUntil(training::isFinishing);
        assertEquals("学习完成", ShadowToast.getTextOfLatestToast());
        synchronized (StubServer.state()) {
            assertEquals(1, StubServer.state().rider(10021).getInt("receiveOrdersLearn"));
        }

        // dfbtn reopens the dialog, which must now read the training step as finished.
        home.findViewById(R.id.dfbtn).performClick();
        TestSupport.waitUntil(() -> realNameDialog() != null);
        TextView done = realNameDialog().findViewById(R.id.dia_study);
        assertEquals("已完成", done.getText().toString());
        assertTrue(realNameDialog().isShowing());
    }

    /** Home's bottom dialog of real-name and training steps, while it shows (pop-ups may cover it). */
    public static Dialog realNameDialog() {
        // A dialog is recognised by holding dia_study, not by its title, and only a showing one
        // counts; returns null otherwise.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.dia_study) != null) {
                return dialog;
            }
        }
        return null;
    }
}
