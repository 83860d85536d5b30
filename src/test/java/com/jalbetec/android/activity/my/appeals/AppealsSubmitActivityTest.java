/*
 * Covers submitting an appeal on a penalty. openSubmit moves penalty 1 into its appeal time, adds
 * two exception reports on its order, and goes from the penalty list through the detail screen to
 * the submit screen. The first test picks the refusal from the spinner, types a reason and
 * attaches a photo via takePicture. It then checks the server stored the appeal with its reason,
 * exception and uploaded file, and that the list shows the appeal under review. The second test
 * shows that with no reason the button is disabled and no appeal is stored. tap sends real touch
 * events, so a disabled button is exercised as a finger would.
 */
package com.jalbetec.android.activity.my.appeals;

import static com.jalbetec.android.activity.my.appeals.ViolationAppealsActivityTest.row;
import static com.jalbetec.android.activity.my.appeals.ViolationAppealsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppealsSubmitActivityTest {

    @Test
    public void appealsWithAReasonTheCustomersRefusalAndAPhoto() throws Exception {
        AppealsSubmitActivity submit = openSubmit();
        // Spinner entries load in the background, so the adapter is awaited before reading them.
        TestSupport.waitUntil(() -> submit.getBind().sp.getAdapter() != null);
        assertEquals(3, submit.getBind().sp.getAdapter().getCount());
        // Entry 2 is expected to be the refusal, the report whose id ends up in refusal.
        assertEquals("顾客拒收", submit.getBind().sp.getAdapter().getItem(2));
        submit.getBind().sp.setSelection(2);
        // Lets the selection settle before the reason text is typed.
        Launcher.idle(100);
        submit.getBind().et.setText("顾客当面拒收，已联系客服登记");
        GridView photos = submit.getBind().gridView1;
        // Clicking grid cell 0, built through the adapter's own getView, opens the photo chooser
        // dialog whose take-photo button starts the camera.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        takePicture(submit);
        // The grid grows from the one cell clicked above to two once the photo is added.
        TestSupport.waitUntil(() -> submit.getBind().gridView1.getAdapter().getCount() == 2);
        tap(submit.getBind().btn);

        // Submitting starts the penalty list with CLEAR_TOP, returning to the list already in the
        // stack.
        Intent back = Launcher.nextStarted(submit);
        assertEquals(ViolationAppealsActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        synchronized (StubServer.state()) {
            JSONObject penalty = StubServer.state().find("penalties", "id", 1);
            assertEquals(1, penalty.getInt("appealStatus"));
            JSONObject appeal = penalty.getJSONObject("appeal");
            assertEquals("顾客当面拒收，已联系客服登记", appeal.getString("appealReason"));
            // refusal holds the id of the report added last in openSubmit, the one of type 10,
            // matching the exceptionType asserted next.
            assertEquals(refusal, appeal.getLong("exceptionId"));
            assertEquals(10, appeal.getInt("exceptionType"));
            String url = appeal.getJSONArray("files").getString(0);
            // The last path segment of the stored file URL names a file StubServer keeps, proving
            // the photo was uploaded.
            assertNotNull(StubServer.state().file(url.substring(url.lastIndexOf('/') + 1)));
        }
        // The list is launched from that intent so the new status can be read.
        ViolationAppealsActivity list = (ViolationAppealsActivity) Launcher.launch(back);
        RecyclerView rv = list.getBind().rv;
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("申诉审核中", text(row(rv, 0), R.id.tv_appeal_status));
    }

    @Test
    public void anAppealWithoutAReasonCannotBeSent() throws Exception {
        AppealsSubmitActivity submit = openSubmit();
        TestSupport.waitUntil(() -> submit.getBind().sp.getAdapter() != null);
        // With the reason empty, the button starts disabled.
        assertFalse(submit.getBind().btn.isEnabled());
        // A tap on the disabled button must send nothing.
        tap(submit.getBind().btn);
        submit.getBind().et.setText("超时");
        assertTrue(submit.getBind().btn.isEnabled());
        // Clearing the text disables the button again; the second tap checks nothing is sent then
        // either.
        submit.getBind().et.setText("");
        tap(submit.getBind().btn);

        // A fixed idle gives any request time to run before checking that nothing happened.
        Launcher.idle(500);
        assertNull(Launcher.nextStarted(submit));
        synchronized (StubServer.state()) {
            JSONObject penalty = StubServer.state().find("penalties", "id", 1);
            assertEquals(0, penalty.getInt("appealStatus"));
            // Status 0 and no appeal object mean the server was not touched.
            assertFalse(penalty.has("appeal"));
        }
    }

    /** Id of the customer's refusal the rider reported on the penalty's order. */
    private static long refusal;

    /**
     * Rider 10001's penalty on order 880006, given an hour ago (so within its appeal time), the
     * order with two exceptions he reported (customer unreachable, customer refused): from the
     * penalties through its detail to the appeal screen.
     */
    private static AppealsSubmitActivity openSubmit() throws Exception {
        TestSupport.startServer();
        synchronized (StubServer.state()) {
            // Uses the date format the penalty time is stored in; one hour back keeps the penalty
            // inside its appeal time, so the row reads as not appealed.
            String hourAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3600_000));
            StubServer.state().find("penalties", "id", 1).put("time", hourAgo);
            // Adds reports of type 6 and then 10, each with the next free id; after the loop
            // refusal keeps the id of the type-10 report.
            for (int type : new int[] {6, 10}) {
                refusal = StubServer.state().nextId("exceptionReports", "id");
                StubServer.state().list("exceptionReports").put(new JSONObject().put("id", refusal).put("riderId", 10001)
                        .put("orderId", 660006).put("waybillId", 880006).put("exceptionType", type).put("reportingTime", hourAgo));
            }
        }
        // Granting the camera permission up front lets the photo step go straight to the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ViolationAppealsActivity appeals = ViolationAppealsActivityTest.open(10001, 2001);
        RecyclerView rv = appeals.getBind().rv;
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // The row must read as not appealed before its appeal button is used.
        assertEquals("未申诉", text(row(rv, 0), R.id.tv_appeal_status));
        row(rv, 0).findViewById(R.id.btn_appeal).performClick();
        AppealsDetailActivity detail = (AppealsDetailActivity) TestSupport.follow(appeals);
        detail.getBind().btn.performClick();
        return (AppealsSubmitActivity) TestSupport.follow(detail);
    }

    /** A finger's tap: a disabled view takes it without a click. */
    private static void tap(View view) {
        // Both events share the same down time, with the up event 50 ms later at the same point
        // 5,5 inside the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Lets a click handler, if any ran, finish before the caller checks the outcome.
        Launcher.idle(50);
    }

    /** The camera app: takes the picture into the place it was given and reports success. */
    private static void takePicture(Activity screen) throws Exception {
        Launcher.idle(50);
        // The next start-for-result must be the image capture, and it carries the output URI the
        // screen expects the picture in.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 120, 60));
        // Writes a 640×400 single-colour JPEG into that URI through the content resolver, as a
        // camera app would.
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with null data, so the screen has to read the picture from the URI it handed
        // out.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
    }
}
