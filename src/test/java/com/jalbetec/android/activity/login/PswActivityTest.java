/*
 * Sets a first password for a signed-in rider who has none. Both fields get the same value, and
 * submitting must lead to the work-city screen. The server's account record must then hold the new
 * password. The state is read inside a block synchronized on the state object, the same guard the
 * other tests use.
 */
package com.jalbetec.android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.login.workplace.WorkPlaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import stubserver.StubServer;

/** Setting the first password. */
@RunWith(RobolectricTestRunner.class)
public class PswActivityTest {

    @Test
    public void aRiderWithoutPasswordSetsOneAndGoesOnToTheWorkCity() throws Exception {
        TestSupport.startServer();
        // Signs in rider 10002 with account 2002; that account id is the key looked up in the
        // accounts list afterwards.
        TestSupport.signIn(10002, 2002);
        PswActivity psw = TestSupport.startApp(PswActivity.class);

        ((EditText) psw.findViewById(R.id.psw_et_psw)).setText("new12345");
        ((EditText) psw.findViewById(R.id.psw_et_psw_r)).setText("new12345");
        psw.findViewById(R.id.psw_btn).performClick();
        Activity next = TestSupport.follow(psw);

        assertTrue(next instanceof WorkPlaceActivity);
        State state = StubServer.state();
        synchronized (state) {
            assertEquals("new12345", state.find("accounts", "riderAccountId", 2002).optString("password"));
        }
    }
}
