/*
 * Runs registration from the first login screen: the company picker and its agreement links, then
 * phone and consent, then the SMS code taken from the stub server. It ends by checking the rider
 * and account the server stored. The picker is found by its shown confirm text. submit searches
 * the view tree for that text, and choose moves the picker's first wheel by walking up from it.
 * The test then follows each started screen in turn.
 */
package com.jalbetec.android.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.activity.login.PswActivity;
import com.jalbetec.android.util.Clickable;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.StubServer;

/** Registering a rider: company and its agreements, SMS code, register, log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final String PHONE = "13500135000";
    /**
     * The application context, so the flag can be written before any activity exists.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewRiderRegistersWithACompanyAndIsLoggedIn() throws Exception {
        TestSupport.startServer();
        // Written before the first screen starts, so that screen reads this value when it opens.
        SharedPreferencesUtil.putSingleInt(app, "agree_privacy_agreement", 0);
        LoginFirstActivity first = TestSupport.startApp(LoginFirstActivity.class);
        first.findViewById(R.id.login_first_tv_register).performClick();
        RegisterActivity register = (RegisterActivity) TestSupport.follow(first);

        register.findViewById(R.id.tv_rg_ps).performClick();
        // The picker is built asynchronously, so the test waits until its confirm text is showing.
        TestSupport.waitUntil(() -> submit(register.getWindow().getDecorView()) != null);
        submit(register.getWindow().getDecorView()).performClick(); // the first company: 速达同城配送
        assertEquals("速达同城配送", ((TextView) register.findViewById(R.id.tv_rg_ps)).getText().toString());
        TextView agreements = register.findViewById(R.id.tv_pt);
        TestSupport.waitUntil(() -> agreements.getText().toString().contains("《安全配送承诺书》"));
        ((Spanned) agreements.getText()).getSpans(0, agreements.length(), Clickable.class)[0].onClick(agreements);
        Activity web = TestSupport.follow(register);
        assertTrue(web instanceof WebActivity);
        assertEquals("骑手服务合作协议", ((TextView) web.findViewById(R.id.tv_top_title_new)).getText().toString());
        choose(register, 2); // 优送骑士服务 has no agreements of its own
        TestSupport.waitUntil(() -> register.findViewById(R.id.tv_yh).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_ys).getVisibility());
        assertEquals("", agreements.getText().toString());
        // Returns to company 0, because the stored rider is expected below to carry that company's
        // code, SD001.
        choose(register, 0);
        TestSupport.waitUntil(() -> agreements.getText().toString().contains("《安全配送承诺书》"));

        ((EditText) register.findViewById(R.id.et_rg_phone)).setText(PHONE);
        ((CheckBox) register.findViewById(R.id.CheckBox)).setChecked(true);
        register.findViewById(R.id.btn_rg_in).performClick();
        Activity captcha = TestSupport.follow(register);
        ((EditText) captcha.findViewById(R.id.edit_text_view)).setText(StubServer.lastSmsCode(PHONE));
        Activity psw = TestSupport.follow(captcha);

        assertTrue(psw instanceof PswActivity);
        State state = StubServer.state();
        synchronized (state) {
            // The new rider's id arrives as the password screen's id extra, and the account is
            // then found through the rider's riderAccountId.
            JSONObject rider = state.rider(Long.parseLong(psw.getIntent().getStringExtra("id")));
            assertEquals("SD001", rider.getString("tenantCode"));
            assertEquals(PHONE, state.find("accounts", "riderAccountId", rider.getLong("riderAccountId")).getString("phone"));
        }
    }

    /** Opens the company picker again and takes the company at that index. */
    private static void choose(RegisterActivity register, int index) throws Exception {
        register.findViewById(R.id.tv_rg_ps).performClick();
        TestSupport.waitUntil(() -> submit(register.getWindow().getDecorView()) != null);
        // Depends on the picker's layout: two parents up from the confirm text, child 1 holds the
        // wheels and its child 0 is the company wheel. Any change to that nesting breaks this.
        View wheels = ((ViewGroup) submit(register.getWindow().getDecorView()).getParent().getParent()).getChildAt(1);
        ((WheelView) ((ViewGroup) wheels).getChildAt(0)).setCurrentItem(index);
        submit(register.getWindow().getDecorView()).performClick();
    }

    /** The company picker's submit text, once it is showing. */
    private static View submit(View view) {
        // contentEquals compares against the CharSequence without converting it. isShown skips a
        // confirm text left over in a hidden dialog.
        if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        // Depth-first in child order, so the first showing match is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = submit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
