/*
 * Covers both outcomes of closing an account from Settings. Rider 10004 holds nothing, so the
 * account is deleted from StubServer, the saved id is cleared and the app starts
 * LoginFirstActivity. Rider 10001 still holds a deposit, so the request is refused with a dialog
 * explaining why, and both the saved id and the server record stay in place. Each test reaches
 * LogoutActivity through SettingActivityTest's helpers.
 */
package com.jalbetec.android.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {


    @Test
    public void accountWithNothingHeldIsClosedAndTheAppGoesToLogin() throws Exception {
        SettingActivity settings = SettingActivityTest.openSettings(10004, 2001);
        LogoutActivity logout = SettingActivityTest.openRow(settings, R.id.logout_setting, LogoutActivity.class);
        logout.findViewById(R.id.btn).performClick();

        Intent next = Launcher.nextStarted(logout);
        assertEquals(LoginFirstActivity.class.getName(), next.getComponent().getClassName());
        // The fallback "NONE" is expected back, meaning no save_id value remains after the account
        // is closed.
        assertEquals("NONE", SharedPreferencesUtil.getString(logout, "save_id", "NONE"));
        synchronized (StubServer.state()) {
            assertNull(StubServer.state().rider(10004));
            // Only the closed rider is removed, and rider 10001 must still exist.
            assertNotNull(StubServer.state().rider(10001));
        }
    }

    @Test
    public void accountHoldingADepositIsRefusedWithTheReason() throws Exception {
        SettingActivity settings = SettingActivityTest.openSettings(10001, 2001);
        LogoutActivity logout = SettingActivityTest.openRow(settings, R.id.logout_setting, LogoutActivity.class);
        // The dialog current before the click is kept, so the wait below can tell the refusal
        // dialog apart from any dialog shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        logout.findViewById(R.id.btn).performClick();

        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您的保证金尚未退还，请先申请退还保证金",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // A refused close leaves the stored save_id as "10001".
        assertEquals("10001", SharedPreferencesUtil.getString(logout, "save_id", "NONE"));
        synchronized (StubServer.state()) {
            assertNotNull(StubServer.state().rider(10001));
        }
    }
}
