/*
 * Changes the login phone through the update-account screen. It requests an SMS code, reads the
 * code the StubServer recorded for the new number and submits it. It then expects the app to sign
 * out while the server's account 2001 holds the new phone.
 */
package com.jalbetec.android.activity.my.setting;

import static org.junit.Assert.assertEquals;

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

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateAccountActivityTest {


    @Test
    public void newPhoneWithItsCodeBecomesTheLoginPhone() throws Exception {
        SettingActivity settings = SettingActivityTest.openSettings(10001, 2001);
        UpdateAccountActivity update = SettingActivityTest.openRow(settings, R.id.update_account_setting, UpdateAccountActivity.class);
        ((EditText) update.findViewById(R.id.et_phone)).setText("13511112222");
        update.findViewById(R.id.btn_captcha).performClick();
        // The code request completes asynchronously; waiting until the server has recorded a code
        // keeps the next step from reading null.
        TestSupport.waitUntil(() -> StubServer.lastSmsCode("13511112222") != null);

        ((EditText) update.findViewById(R.id.et_captcha)).setText(StubServer.lastSmsCode("13511112222"));
        update.findViewById(R.id.btn_update).performClick();
        Intent next = Launcher.nextStarted(update);
        assertEquals(LoginFirstActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NONE", SharedPreferencesUtil.getString(update, "save_token", "NONE"));
        // Server state is read under the lock of its state object, the same lock the other tests
        // take whenever they touch it.
        synchronized (StubServer.state()) {
            assertEquals("13511112222", StubServer.state().find("accounts", "riderAccountId", 2001).getString("phone"));
        }
    }
}
