/*
 * Drives real-name verification against the stub server, and shares its helpers with
 * FaceStartActivityTest. openRealNameScreen signs in, opens Home, follows its dialog to the ID
 * card screen and from then on records the URL of each handled request. passIdCheck supplies three
 * card photos and rider 10021's name and number. photo answers the camera or album chooser with a
 * generated JPEG. startedView and certify play Alipay's side of the face check. The recorded URLs
 * are how tests wait: uploads counts ID card recognition calls, and a check call is looked for by
 * its path.
 */
package com.jalbetec.android.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.contrarywind.view.WheelView;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.home.StudyActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/** Real-name verification: ID card photos, name and number checks, face through Alipay, health certificate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterInfoActivityTest {
    /**
     * Positions in the photo chooser's list; photo clicks the item at this index.
     */
    static final int CAMERA = 0;
    static final int GALLERY = 1;

    /** URLs of the requests whose answers the app has handled since the ID card screen opened. */
    private final List<String> answered = new CopyOnWriteArrayList<>();

    @Test
    public void riderVerifiesIdCardAndFaceThroughAlipayThenSubmitsHealthCertificate() throws Exception {
        Intent next = passIdCheck(openRealNameScreen(10021, 2021, answered), answered);
        assertEquals("核验成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CheckFaceWayActivity.class.getName(), next.getComponent().getClassName());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers a package with Alipay's name, so the package manager reports it installed
        // before the face screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        // Built from the intent the ID check started, and setup takes it through create, start and
        // resume.
        ActivityController<CheckFaceWayActivity> face = Robolectric.buildActivity(CheckFaceWayActivity.class, next).setup();
        face.get().findViewById(R.id.btn_zfb).performClick();

        // Alipay opens its face page, then hands the result back through the return link.
        Intent schema = startedView(face.get());
        assertEquals("alipays", schema.getData().getScheme());
        // Pausing and stopping stands for leaving the app while the other app shows its page.
        face.pause().stop();
        // The link's url parameter is the face page; certify posts to it and returns the
        // verifyResult.
        String verifyResult = certify(schema.getData().getQueryParameter("url"));
        // The return link is the thirdPartSchema parameter with verifyResult appended as a query.
        Intent back = new Intent(Intent.ACTION_VIEW,
                Uri.parse(schema.getData().getQueryParameter("thirdPartSchema") + "?verifyResult=" + verifyResult));
        // Checks that the manifest routes this return link back to CheckFaceWayActivity.
        assertEquals(CheckFaceWayActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(back, 0).activityInfo.name);
        // Delivers the link as a new intent and then restarts and resumes, as when the rider comes
        // back from the other app.
        face.newIntent(back).restart().resume();

        RegisterInfoActivity jk = (RegisterInfoActivity) TestSupport.follow(face.get());
        photo(jk, R.id.ll_jk, GALLERY);
        jk.findViewById(R.id.tv_jk_date).performClick();
        WheelView year = jk.findViewById(R.id.year);
        // Moving the year wheel one up makes the expiry asserted below today plus one year.
        year.setCurrentItem(year.getCurrentItem() + 1);
        jk.findViewById(R.id.tv_finish).performClick();
        // The submit button becomes enabled only after the photo upload and date are in, so the
        // test waits for it.
        TestSupport.waitUntil(() -> jk.findViewById(R.id.btn_jk).isEnabled());
        jk.findViewById(R.id.btn_jk).performClick();

        assertEquals(RegisterSuccessActivity.class.getName(), Launcher.nextStarted(jk).getComponent().getClassName());
        synchronized (StubServer.state()) {
            JSONObject rider = StubServer.state().rider(10021);
            // accountStatus goes from 0, as the other test shows before submitting, to 1.
            assertEquals(1, rider.getInt("accountStatus"));
            assertEquals("赵敏", rider.getString("riderName"));
            assertEquals("330106199806120425", rider.getString("riderIdCardNo"));
            assertEquals(1, rider.getInt("riderGender"));
            // Whole years from 1998-06-12 to today are computed the same way here, so this holds
            // whatever the run date.
            assertEquals(Period.between(LocalDate.of(1998, 6, 12), LocalDate.now()).getYears(), rider.getInt("riderAge"));
            assertEquals("2038-06-12", rider.getString("idCardExpireDate"));
            assertEquals(LocalDate.now().plusYears(1).toString(), rider.getString("healthCertificateExpireDate"));
            for (String k : new String[]{"riderIdCardFrontPath", "riderIdCardBackPath", "riderIdCardHandPath", "riderHealthPath"}) {
                String url = rider.getString(k);
                // Each stored path's last segment must name a file that the stub server holds.
                assertNotNull(k, StubServer.state().file(url.substring(url.lastIndexOf('/') + 1)));
            }
        }
    }

    @Test
    public void mistypedIdNumberAndUnderAgeCardAreRefused() throws Exception {
        RegisterInfoActivity sfz = openRealNameScreen(10022, 2022, answered);
        ((EditText) sfz.findViewById(R.id.et_name)).setText("孙浩");
        ((EditText) sfz.findViewById(R.id.et_sfz_num)).setText("510104201209051312");
        // The toast appears after typing alone, so the number is checked as it is entered.
        assertEquals("身份证号格式错误", ShadowToast.getTextOfLatestToast());

        photo(sfz, R.id.ll_sfz_zheng, GALLERY);
        photo(sfz, R.id.ll_sfz_fan, GALLERY);
        photo(sfz, R.id.ll_sfz_shou, GALLERY);
        // One recognition call per photo, so 3 means all three uploads were answered.
        TestSupport.waitUntil(() -> uploads(answered) == 3);
        assertFalse(sfz.findViewById(R.id.btn_sfz).isEnabled());
        ((EditText) sfz.findViewById(R.id.et_sfz_num)).setText("510104201209051311");
        sfz.findViewById(R.id.btn_sfz).performClick();

        assertEquals("未满18周岁无法完成实名认证", ShadowToast.getTextOfLatestToast());
        // Idles so that a check request, had one been sent, would be in the list by now.
        Launcher.idle(300);
        assertFalse(answered.stream().anyMatch(url -> url.contains("/check/auth")));
        synchronized (StubServer.state()) {
            assertEquals(0, StubServer.state().rider(10022).getInt("accountStatus"));
            // Sets the stored card's birth to exactly 18 years before today, written as eight
            // digits in BASIC_ISO_DATE form.
            StubServer.state().find("idCards", "riderId", 10022).put("birth", LocalDate.now().minusYears(18).format(DateTimeFormatter.BASIC_ISO_DATE));
        }
        // On the day its holder turns 18 the card is old enough.
        photo(sfz, R.id.ll_sfz_zheng, GALLERY);
        TestSupport.waitUntil(() -> uploads(answered) == 4);
        sfz.findViewById(R.id.btn_sfz).performClick();
        // The check request now goes out, so the age test passed this time.
        TestSupport.waitUntil(() -> answered.stream().anyMatch(url -> url.contains("/check/auth")));
    }

    /**
     * Signed in, the app opens Home, whose real-name dialog leads to the ID card screen; from then
     * on the URLs of the requests whose answers the app has handled go to answered.
     */
    static RegisterInfoActivity openRealNameScreen(long riderId, long accountId, List<String> answered) throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(riderId, accountId);
        // Granted before Home opens, so the photo steps run with camera and image permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        TestSupport.waitUntil(() -> StudyActivityTest.realNameDialog() != null);
        StudyActivityTest.realNameDialog().findViewById(R.id.dia_audit).performClick();
        RegisterInfoActivity sfz = (RegisterInfoActivity) TestSupport.follow(home);
        ((DWApplication) RuntimeEnvironment.getApplication()).getQueue().addRequestFinishedListener(
                (Request<Object> request) -> answered.add(request.getUrl()));
        return sfz;
    }

    /**
     * Rider 10021 photographs the card (front and hand-held by camera, back from the album), types
     * its name and number and has them checked; returns the screen the check opens.
     */
    static Intent passIdCheck(RegisterInfoActivity sfz, List<String> answered) throws Exception {
        photo(sfz, R.id.ll_sfz_zheng, CAMERA);
        photo(sfz, R.id.ll_sfz_fan, GALLERY);
        photo(sfz, R.id.ll_sfz_shou, CAMERA);
        TestSupport.waitUntil(() -> uploads(answered) == 3);
        ((EditText) sfz.findViewById(R.id.et_name)).setText("赵敏");
        ((EditText) sfz.findViewById(R.id.et_sfz_num)).setText("330106199806120425");
        sfz.findViewById(R.id.btn_sfz).performClick();
        // The screen the successful check starts is returned as an intent and not launched.
        return Launcher.nextStarted(sfz);
    }

    private static long uploads(List<String> answered) {
        // Each photo upload makes one request to the card recognition path, so the count tracks
        // finished uploads.
        return answered.stream().filter(url -> url.contains("/recognize/id/card/")).count();
    }

    /** Taps a photo tile, picks camera or album in the chooser, and answers as that app would. */
    static void photo(Activity screen, int tile, int source) throws Exception {
        screen.findViewById(tile).performClick();
        // The latest dialog is taken to be the chooser; the cast fails if anything else opened
        // last.
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView list = ((AlertDialog) chooser).getListView();
        // Builds the row view for that index and clicks it with position and id both equal to the
        // source.
        list.performItemClick(list.getAdapter().getView(source, null, list), source, source);
        Launcher.idle(50);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Bitmap picture = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        // The red channel varies with the tile id so each tile's picture differs. For example,
        // tile % 100 = 37 gives red 127, and every tile lands in 90 to 189.
        picture.eraseColor(Color.rgb(90 + tile % 100, 140, 200));
        if (source == CAMERA) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Writes through the content resolver into the Uri the app passed, then returns
            // RESULT_OK with no data, as a camera does.
            try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        } else {
            assertEquals(Intent.ACTION_PICK, request.intent.getAction());
            // The album answer is a JPEG in the cache directory returned as a file Uri in the
            // result's data.
            File file = new File(screen.getCacheDir(), "album-" + tile + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        Launcher.idle(50);
    }

    /** The ACTION_VIEW intent the screen sent out (to another app). */
    public static Intent startedView(Activity screen) {
        // Polls for up to 5 seconds, idling 10 ms between tries. Each started intent that is not
        // ACTION_VIEW is taken off the queue and passed over.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                return intent;
            }
            Launcher.idle(10);
        }
        throw new AssertionError("no link opened");
    }

    /** What Alipay's face check does on its page: the face matches. Returns its verifyResult. */
    public static String certify(String page) throws Exception {
        // A plain HTTP call to the page URL, outside the app's own request queue.
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("passed=true".getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            // Reads the whole reply as UTF-8 JSON and returns data.verifyResult; a missing key
            // throws.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("data").getString("verifyResult");
        }
    }
}
