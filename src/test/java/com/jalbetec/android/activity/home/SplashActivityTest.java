/*
 * A first start with no rider signed in: Splash starts Home, and Home finishes at once and starts
 * LoginFirstActivity. LoginFirstActivity then shows a dialog whose message names the privacy
 * policy.
 */
package com.jalbetec.android.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.login.LoginFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void newUserGoesThroughHomeToLoginFirstWithThePrivacyDialog() throws Exception {
        TestSupport.startServer();
        // No signIn precedes the launch, which is what sends Home straight on to login.
        Activity splash = Launcher.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));

        Intent home = Launcher.nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Activity homeActivity = Launcher.launch(home);
        // Home is already finishing after launch, so it never stays on screen for a new user.
        assertTrue(homeActivity.isFinishing());

        Intent loginFirst = Launcher.nextStarted(homeActivity);
        assertEquals(LoginFirstActivity.class.getName(), loginFirst.getComponent().getClassName());
        Launcher.launch(loginFirst);
        // The privacy dialog is taken as the latest dialog, so it must be the last one opened by
        // LoginFirstActivity.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        TextView text = privacy.findViewById(R.id.tv_message);
        assertTrue(text.getText().toString().contains("《隐私政策》"));
    }
}
