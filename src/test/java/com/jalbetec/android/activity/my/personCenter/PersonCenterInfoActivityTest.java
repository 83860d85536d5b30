/*
 * Checks the rider's ID-card screen and then renews the health certificate with a new photo and a
 * later expiry date. Camera and image permissions are granted before anything opens, so no
 * permission prompt interrupts the flow. NATIVE graphics mode lets Bitmap.compress write a real
 * JPEG. takePicture plays the camera app: it reads the pending capture request, writes the image
 * to the URI the screen supplied, and reports RESULT_OK. The final checks read the saved date and
 * file from StubServer.
 */
package com.jalbetec.android.activity.my.personCenter;

import static com.jalbetec.android.activity.my.personCenter.PersonCenterActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.contrarywind.view.WheelView;
import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.LocalDate;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonCenterInfoActivityTest {

    @Test
    public void riderViewsIdCardThenRenewsHealthCertificate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        PersonCenterActivity center = PersonCenterActivityTest.open();
        center.findViewById(R.id.tv_pc_sfz).performClick();
        Activity idCard = TestSupport.follow(center);
        // The ID number loads asynchronously, so the assertions wait until et_sfz_num holds some
        // text.
        TestSupport.waitUntil(() -> text(idCard, R.id.et_sfz_num).length() > 0);
        assertEquals("我的身份证", text(idCard, R.id.tv_top_title_new));
        assertEquals("330106199703151237", text(idCard, R.id.et_sfz_num));
        // The number is shown read-only, so the field must be disabled.
        assertFalse(idCard.findViewById(R.id.et_sfz_num).isEnabled());
        // the seed's three photos
        TestSupport.waitUntil(() -> shown(idCard, R.id.iv_sfz_zheng) && shown(idCard, R.id.iv_sfz_fan) && shown(idCard, R.id.iv_sfz_shou));
        idCard.findViewById(R.id.ll_top_back).performClick();

        center.findViewById(R.id.tv_pc_jk).performClick();
        Activity health = TestSupport.follow(center);
        // Both the stored expiry date and the existing certificate image must have loaded before
        // any edit begins.
        TestSupport.waitUntil(() -> text(health, R.id.tv_jk_date).equals("2026-05-31") && shown(health, R.id.iv_jk));
        health.findViewById(R.id.ll_jk).performClick();
        // Clicking ll_jk opens an AlertDialog of choices. Item 0 is the one that launches the
        // image-capture intent that takePicture asserts on.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is built straight from the adapter for
        // position 0.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        takePicture(health);
        health.findViewById(R.id.tv_jk_date).performClick();
        WheelView year = health.findViewById(R.id.year);
        // Only the year is moved, one step forward. The later assertion therefore expects today's
        // date plus one year, for example 2025-03-10 becoming 2026-03-10, which means the picker
        // opens on today rather than on the stored date.
        year.setCurrentItem(year.getCurrentItem() + 1);
        health.findViewById(R.id.tv_finish).performClick();
        // The save button only becomes enabled after both a new photo and a new date are in place,
        // so the test waits for it.
        TestSupport.waitUntil(() -> health.findViewById(R.id.btn_jk).isEnabled());
        health.findViewById(R.id.btn_jk).performClick();

        TestSupport.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (StubServer.state()) {
            JSONObject rider = StubServer.state().rider(10001);
            assertEquals(LocalDate.now().plusYears(1).toString(), rider.getString("healthCertificateExpireDate"));
            String url = rider.getString("riderHealthPath");
            // The stored URL's last path segment is used as the file name, and the test expects
            // StubServer to hold an uploaded file under that name.
            assertNotNull(StubServer.state().file(url.substring(url.lastIndexOf('/') + 1)));
        }
        // After a successful renewal the iv_jk_tip warning must be hidden.
        assertEquals(View.GONE, health.findViewById(R.id.iv_jk_tip).getVisibility());
    }

    private static boolean shown(Activity screen, int imageId) {
        return ((ImageView) screen.findViewById(imageId)).getDrawable() != null;
    }

    /** The camera app: takes the picture into the place it was given and reports success. */
    private static void takePicture(Activity screen) throws Exception {
        // Pending work runs first so that the capture request has been recorded before it is read.
        Launcher.idle(50);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 640x400 image filled with one solid colour is enough for the upload to carry real JPEG
        // bytes.
        Bitmap picture = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(120, 180, 90));
        // try-with-resources closes the stream, which completes the write to the EXTRA_OUTPUT URI
        // before the result is delivered.
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent because the picture already sits at the URI the screen
        // passed in EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
    }
}
