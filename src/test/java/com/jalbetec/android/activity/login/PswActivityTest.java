package com.jalbetec.android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.login.workplace.WorkPlaceActivity;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.StubServer;

/** Setting the first password. */
@RunWith(RobolectricTestRunner.class)
public class PswActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void freshPreferences() {
        // SharedPreferencesUtil keeps its preferences in statics, which outlive a test: clear them
        // before and after
        SharedPreferencesUtil.clear(app);
        SharedPreferencesUtil.clearSingle(app);
    }

    @Test
    public void aRiderWithoutPasswordSetsOneAndGoesOnToTheWorkCity() throws Exception {
        TestSupport.startServer();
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
