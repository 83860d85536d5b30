/*
 * Covers the first screen before login. One test walks the privacy dialogs. A link in the first
 * dialog's message opens the policy page, and cancelling brings up a second dialog asking for
 * agreement. Confirming that dialog stores the agreement flag as 0 and sets DWApplication.isInit.
 * The other test shows how a phone number picks its tenant. A number with one company goes
 * straight to the login screen with that tenant code. A number with several opens a wheel picker,
 * and the chosen entry decides the code and phone passed on.
 */
package com.jalbetec.android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.util.Clickable;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** First run (privacy dialogs, agreements) and choosing the delivery company by phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginFirstActivityTest {

    @Test
    public void privacyDialogsOpenTheAgreementsAndAgreeingStartsTheSdks() throws Exception {
        TestSupport.startServer();
        LoginFirstActivity screen = TestSupport.startApp(LoginFirstActivity.class);
        // No agreement flag is stored in this test, so the privacy dialog is expected to be
        // showing as soon as the screen starts.
        Dialog first = ShadowDialog.getLatestDialog();
        TextView message = first.findViewById(R.id.tv_message);
        // The agreement links are Clickable spans inside the message text; index 0 is the one
        // expected to open the privacy policy page.
        Clickable[] links = ((Spanned) message.getText()).getSpans(0, message.length(), Clickable.class);

        links[0].onClick(message);
        Activity web = TestSupport.follow(screen);
        assertTrue(web instanceof WebActivity);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_top_title_new)).getText().toString());

        first.findViewById(R.id.btn_cancel).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertEquals("您需同意后才能继续使用", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        // Cancelling alone must not set isInit; the last assertion shows that confirming is what
        // sets it.
        assertFalse(DWApplication.isInit);

        second.findViewById(R.id.btn_sure).performClick();
        assertFalse(second.isShowing());
        // The default of 1 makes the check fail if nothing was stored, so the 0 must have been
        // written by the confirm click.
        assertEquals(0, SharedPreferencesUtil.getSingleInt(screen, "agree_privacy_agreement", 1));
        assertTrue(DWApplication.isInit);
    }

    @Test
    public void oneCompanyGoesStraightOnSeveralOpenThePicker() throws Exception {
        TestSupport.startServer();
        // Skipping the privacy dialogs matters here: otherwise the wait for a dialog at the picker
        // step would be met at once by a privacy dialog.
        SharedPreferencesUtil.putSingleInt(RuntimeEnvironment.getApplication(), "agree_privacy_agreement", 0);
        LoginFirstActivity screen = TestSupport.startApp(LoginFirstActivity.class);
        EditText phone = screen.findViewById(R.id.et_login_phone);

        phone.setText("13700137000");
        screen.findViewById(R.id.btn_next).performClick();
        // A number with a single tenant starts the login screen directly, with no dialog in
        // between.
        Intent login = Launcher.nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("YS003", login.getStringExtra("tenantCode"));

        phone.setText("13800138000");
        screen.findViewById(R.id.btn_next).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        picker.findViewById(R.id.tv_sure).performClick();
        login = Launcher.nextStarted(screen);
        assertEquals("SJ002", login.getStringExtra("tenantCode"));
        // The typed number travels on with the chosen tenant, so the login screen needs no second
        // entry.
        assertEquals("13800138000", login.getStringExtra("phone"));
    }
}
