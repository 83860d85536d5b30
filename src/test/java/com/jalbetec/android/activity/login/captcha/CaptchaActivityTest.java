/*
 * Covers SMS-code login for a phone whose rider has no password yet. askForCode goes from the
 * first screen through the login screen's code button to the code screen, and type fills the code
 * view's inner edit text. The first test checks the resend countdown and that a resend works after
 * it runs out. It then enters the right code and checks it leads to the password screen with id,
 * account and token extras, and that the server drops the used code. The second test shows a wrong
 * code gives an error toast, starts nothing and leaves the code on the server.
 */
package com.jalbetec.android.activity.login.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.activity.login.PswActivity;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Logging in with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaActivityTest {
    private static final String PHONE = "13900139000";
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void codeLoginOfARiderWithoutPasswordGoesToSetOne() throws Exception {
        CaptchaActivity captcha = askForCode();
        TextView tip = captcha.findViewById(R.id.code_tv_tip);
        // While counting down, the tip is disabled and ends with the seconds suffix.
        assertTrue(tip.getText().toString().endsWith("S后重新发送"));
        assertFalse(tip.isEnabled());

        // Moves the main looper's clock forward 121 seconds so the countdown runs out without real
        // waiting; the tip then offers a new code and can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("重新获取", tip.getText().toString());
        tip.performClick();
        TestSupport.waitUntil(() -> tip.getText().toString().endsWith("S后重新发送"));

        // Reads the last code StubServer recorded for the phone, which is the one sent by the
        // resend.
        type(captcha, StubServer.lastSmsCode(PHONE));
        Activity psw = TestSupport.follow(captcha);

        assertTrue(psw instanceof PswActivity);
        assertEquals("10002", psw.getIntent().getStringExtra("id"));
        assertEquals("2002", psw.getIntent().getStringExtra("riderAccountId"));
        assertNotNull(psw.getIntent().getStringExtra("access_token"));
        assertNull(StubServer.lastSmsCode(PHONE)); // the login used the code up
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        CaptchaActivity captcha = askForCode();
        String right = StubServer.lastSmsCode(PHONE);

        // Picks a six-digit code sure to differ from the real one: all zeros, or all ones when the
        // real code is all zeros.
        type(captcha, right.equals("000000") ? "111111" : "000000");
        TestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(Launcher.nextStarted(captcha));
        // The code is still there, so a failed attempt does not use it up.
        assertEquals(right, StubServer.lastSmsCode(PHONE));
    }

    /** From the start: the phone, its one company, the login screen's "get code". */
    private CaptchaActivity askForCode() throws Exception {
        TestSupport.startServer();
        // The stored 0 keeps the privacy dialogs from opening over the first screen.
        SharedPreferencesUtil.putSingleInt(app, "agree_privacy_agreement", 0);
        LoginFirstActivity first = TestSupport.startApp(LoginFirstActivity.class);
        ((EditText) first.findViewById(R.id.et_login_phone)).setText(PHONE);
        first.findViewById(R.id.btn_next).performClick();
        Activity login = TestSupport.follow(first);
        login.findViewById(R.id.btn_sign_in).performClick();
        // The cast fails unless the login screen's code button opened the code screen.
        return (CaptchaActivity) TestSupport.follow(login);
    }

    /**
     * The code input is a composite view; the text goes into its inner edit text, and the test
     * submits nothing further, relying on the screen to react to the typed code.
     */
    private static void type(CaptchaActivity captcha, String code) {
        ((EditText) captcha.findViewById(R.id.code_vcv).findViewById(R.id.edit_text_view)).setText(code);
    }
}
