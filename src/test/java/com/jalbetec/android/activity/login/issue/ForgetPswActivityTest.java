/*
 * Walks the forgotten-password flow from the first screen. It goes through the issues screen to
 * the reset screen, where an SMS code is requested and typed in, and then to the change-password
 * screen. That screen must lead back to the first screen with the old task cleared. Along the way
 * it checks that the reset button follows whether the current phone and code belong together. At
 * the end, the server must hold the new password for the phone's account.
 */
package com.jalbetec.android.activity.login.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.StubServer;

/** Recovering a forgotten password: issues, SMS code, new password, back to the start. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPswActivityTest {
    private static final String PHONE = "13800138000";
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aRiderResetsThePasswordWithAnSmsCode() throws Exception {
        TestSupport.startServer();
        SharedPreferencesUtil.putSingleInt(app, "agree_privacy_agreement", 0);
        LoginFirstActivity first = TestSupport.startApp(LoginFirstActivity.class);
        first.findViewById(R.id.login_first_tv_issue).performClick();
        Activity issue = TestSupport.follow(first);
        issue.findViewById(R.id.forget_psw).performClick();
        ForgetPswActivity forget = (ForgetPswActivity) TestSupport.follow(issue);

        ((EditText) forget.findViewById(R.id.fp_et_phone)).setText(PHONE);
        // The code request runs in the background; the wait ends once StubServer has recorded a
        // code for this phone.
        forget.findViewById(R.id.fp_tv_cc).performClick();
        TestSupport.waitUntil(() -> StubServer.lastSmsCode(PHONE) != null);
        ((EditText) forget.findViewById(R.id.fp_et_cc)).setText(StubServer.lastSmsCode(PHONE));
        // The button is waited for rather than checked at once, since it comes on only some time
        // after the matching code is typed.
        TestSupport.waitUntil(() -> forget.findViewById(R.id.fp_btn).isEnabled());
        // another number with a code that was not sent to it: the button goes off
        ((EditText) forget.findViewById(R.id.fp_et_phone)).setText("13700137000");
        ((EditText) forget.findViewById(R.id.fp_et_cc)).setText("1234");
        // A fixed idle is used because the expected outcome is that nothing turns the button on,
        // which a wait could not detect.
        Launcher.idle(500);
        assertFalse(forget.findViewById(R.id.fp_btn).isEnabled());
        ((EditText) forget.findViewById(R.id.fp_et_phone)).setText(PHONE);
        ((EditText) forget.findViewById(R.id.fp_et_cc)).setText(StubServer.lastSmsCode(PHONE));
        // Restoring the right pair turns the button back on, so it tracks the current inputs
        // instead of staying off after a mismatch.
        TestSupport.waitUntil(() -> forget.findViewById(R.id.fp_btn).isEnabled());
        forget.findViewById(R.id.fp_btn).performClick();
        Activity change = TestSupport.follow(forget);

        ((EditText) change.findViewById(R.id.cp_et_psw)).setText("abc67890");
        ((EditText) change.findViewById(R.id.cp_et_psw_r)).setText("abc67890");
        change.findViewById(R.id.cp_btn).performClick();
        Activity back = TestSupport.follow(change);

        assertTrue(back instanceof LoginFirstActivity);
        // CLEAR_TASK on the intent that opened the first screen means the reset screens are no
        // longer in the task behind it.
        assertTrue((back.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        State state = StubServer.state();
        synchronized (state) {
            // getString throws when the field is absent, so a missing password fails the test as
            // well as a wrong one.
            assertEquals("abc67890", state.find("accounts", "phone", PHONE).getString("password"));
        }
    }
}
