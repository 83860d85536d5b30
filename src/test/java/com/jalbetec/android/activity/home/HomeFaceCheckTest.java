/*
 * One test follows the face check that starting work needs on Home. Alipay is registered as
 * installed, the rider is located in the work city and chooses to start work, and the confirm
 * dialog leads to an intent whose data carries the face page URL and a return schema. The test
 * completes the check with RegisterInfoActivityTest helpers, then builds the return intent with
 * the verify result and delivers it to the running Home, which must show the started status while
 * the server records status 1 and today's face check date.
 */
package com.jalbetec.android.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalbetec.android.DWApplication;
import com.jalbetec.android.OnDuty;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.register.RegisterInfoActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.StubServer;

/** Face verification through Alipay before work, started from Home and returning to it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFaceCheckTest {

    @Test
    public void riderPassesAlipayFaceCheckBeforeStartingWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Registering a package with this name in the shadow package manager makes Alipay count as
        // installed for the app.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        OnDuty.runStartedServices();
        OnDuty.locate(30.2741, 120.1551);
        TestSupport.waitUntil(() -> ((DWApplication) app).getCurrCity() != null
                && "已收工".contentEquals(home.getBind().statusTv.getText()));

        home.getBind().llStatus.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().performClick();
        // The confirm dialog opens after the app's checks, so the test waits for it before
        // pressing btn_sure.
        TestSupport.waitUntil(() -> confirm() != null);
        confirm().findViewById(R.id.btn_sure).performClick();

        // Alipay opens its face page and hands the result back through the return link to Home.
        Intent schema = RegisterInfoActivityTest.startedView(home);
        String verifyResult = RegisterInfoActivityTest.certify(schema.getData().getQueryParameter("url"));
        Intent back = new Intent(Intent.ACTION_VIEW,
                Uri.parse(schema.getData().getQueryParameter("thirdPartSchema") + "?verifyResult=" + verifyResult));
        // The manifest has to resolve the return link to HomeActivity, or Alipay's reply would not
        // reach Home.
        assertEquals(HomeActivity.class.getName(), app.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        // The intent goes to the existing Home through onNewIntent, the path taken when Home is
        // already open.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, back);

        TestSupport.waitUntil(() -> "已开工".contentEquals(home.getBind().statusTv.getText()));
        synchronized (StubServer.state()) {
            assertEquals(1, StubServer.state().rider(10001).getInt("workStatus"));
            assertEquals(LocalDate.now().toString(), StubServer.state().rider(10001).getString("faceCheckDate"));
        }
    }

    /** Home's "请确认开工" dialog while it shows. */
    private static Dialog confirm() {
        // Matches by the tv_title text; returns null while no such dialog is showing, which the
        // wait above relies on.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.tv_title);
            if (dialog.isShowing() && title != null && "请确认开工".contentEquals(title.getText())) {
                return dialog;
            }
        }
        return null;
    }
}
