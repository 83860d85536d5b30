/*
 * Drives the settings screen opened from the home drawer and checks its version text, the
 * service-phone dial and sign-out. It uses the StubServer to prove that sign-out also reaches the
 * server. openSettings and openRow are shared with the other settings tests in this package, which
 * call openSettings first and then openRow for the screen under test. statusWith sends a real HTTP
 * request carrying the saved token, so the same token can be checked before and after sign-out.
 */
package com.jalbetec.android.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {



    /** Signs the rider in, starts the app and opens the settings from the home drawer. */
    static SettingActivity openSettings(long riderId, long riderAccountId) throws Exception {
        // Order matters: the server and the stored sign-in must be in place before startApp, so
        // that Home starts as the signed-in rider.
        TestSupport.startServer();
        TestSupport.signIn(riderId, riderAccountId);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        home.findViewById(R.id.iv_shezhi).performClick();
        // follow returns the activity the click started; the cast fails if the drawer icon opened
        // anything else.
        return (SettingActivity) TestSupport.follow(home);
    }

    /** Taps a row of the settings and opens the screen it starts. */
    static <T extends Activity> T openRow(SettingActivity settings, int rowId, Class<T> type) throws Exception {
        settings.findViewById(rowId).performClick();
        return type.cast(TestSupport.follow(settings));
    }

    @Test
    public void showsVersionDialsServiceAndSignsOut() throws Exception {
        SettingActivity settings = openSettings(10001, 2001);
        // "NONE" is only the default, so a stored token is read here; the same string is reused
        // after sign-out.
        String token = SharedPreferencesUtil.getString(settings, "save_token", "NONE");
        // A 200 here proves the token is live on the server, which gives the 401 at the end its
        // meaning.
        assertEquals(200, statusWith(token));

        assertEquals("V1.7.3", ((TextView) settings.findViewById(R.id.version_code)).getText().toString());
        // CALL_PHONE is granted before the tap, so the test does not depend on how the screen
        // handles a missing permission.
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        settings.findViewById(R.id.ll_set_phone).performClick();
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // btn_clear signs out. The checks below expect the login screen next, this screen
        // finishing, the local token back to the "NONE" default and the server refusing the old
        // token with 401.
        settings.findViewById(R.id.btn_clear).performClick();
        Intent next = Launcher.nextStarted(settings);
        assertEquals(LoginFirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals("NONE", SharedPreferencesUtil.getString(settings, "save_token", "NONE"));
        assertEquals(401, statusWith(token));
    }

    /** HTTP status of a signed-in request to the stand-in server with this token. */
    private static int statusWith(String token) throws Exception {
        // Only the status code is read. disconnect runs in finally, so the connection is released
        // even when getResponseCode throws.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.address()
                + "/riderAppServer/rider/agreement/queryByTenantCode").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }
}
