/*
 * Drives a password login from the phone screen to home, with StubServer started first. The phone
 * screen's next button opens the login screen, whose password mode is switched on before the
 * password is typed and submitted. The screen reached next must be a home screen that is not
 * closing. The test then checks the rider id and tenant code written to shared preferences. Last,
 * it waits for the rider's name to appear in preferences, which only happens once home has fetched
 * the details.
 */
package com.jalbetec.android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in with a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void passwordLoginGoesHomeAndKeepsTheSession() throws Exception {
        TestSupport.startServer();
        // A stored 0 under this key keeps the first-run privacy dialogs from opening; the
        // first-run test shows agreeing writes this same 0.
        SharedPreferencesUtil.putSingleInt(app, "agree_privacy_agreement", 0);
        LoginFirstActivity first = TestSupport.startApp(LoginFirstActivity.class);
        ((EditText) first.findViewById(R.id.et_login_phone)).setText("13600136000");
        first.findViewById(R.id.btn_next).performClick();
        LoginActivity login = (LoginActivity) TestSupport.follow(first);

        // Switches the login screen to its password mode before the password field is filled and
        // its sign-in button used.
        login.findViewById(R.id.login_tv_btn_psw).performClick();
        ((EditText) login.findViewById(R.id.et_login_psw)).setText("abc12345");
        login.findViewById(R.id.btn_sign_in_by_psw).performClick();
        Activity home = TestSupport.follow(login);

        assertTrue(home instanceof HomeActivity);
        // Home must still be running after the hand-off, not finishing straight away.
        assertFalse(home.isFinishing());
        assertEquals("10005", SharedPreferencesUtil.getString(app, "save_id", null));
        assertEquals("SD001", SharedPreferencesUtil.getString(app, "TENANT_CODE", null));
        // home reads the rider's details with the stored token
        TestSupport.waitUntil(() -> "刘洋".equals(SharedPreferencesUtil.getString(app, "save_rider_name", null)));
    }
}
