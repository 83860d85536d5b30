/*
 * Tests the exception report screen reached from an order's question screen. The first test
 * reports a wrong store location. It checks which question entries show and that sending waits for
 * a photo. It fakes the camera by writing a JPEG into the file behind the Uri the app handed out,
 * then picks a new address, sends, and reads the stored report back from the stub server. The
 * second test picks a new delivery address, leaves its detail empty, and checks that the screen
 * stays open and no report is stored. Both tests share the photo and address steps through
 * OrderQueFlow.
 */
package com.jalbetec.android.activity.order.orderque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportExceptionActivityTest {

    @Test
    public void riderAtTheStoreReportsItsWrongLocationWithAPhotoAndTheNewAddress() throws Exception {
        // At store 1003, whose order #13 (waybill 880003) the rider has taken (state 30).
        HomeActivity home = OrderQueFlow.start(30.2898, 120.211);
        Activity questions = OrderQueFlow.questions(OrderQueFlow.openOrder(home, OrderQueFlow.TO_PICK_UP, "#13"));
        // The entries appear only after the question types load, so the check on tv_que_3 waits
        // until tv_que_2 shows.
        TestSupport.waitUntil(() -> questions.findViewById(R.id.tv_que_2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, questions.findViewById(R.id.tv_que_3).getVisibility());

        questions.findViewById(R.id.tv_que_2).performClick();
        Activity report = TestSupport.follow(questions);
        assertEquals("商家定位错误", ((TextView) report.findViewById(R.id.tv_que_title)).getText().toString());
        ListView conditions = report.findViewById(R.id.lv);
        TestSupport.waitUntil(() -> conditions.getAdapter() != null);
        // Asks the adapter for row 0 directly, so the row can be read without the list being laid
        // out.
        View condition = conditions.getAdapter().getView(0, null, conditions);
        assertEquals("已到达商家定位地点500米范围内", ((TextView) condition.findViewById(R.id.tv_que_title)).getText().toString());
        assertEquals("已满足", ((TextView) condition.findViewById(R.id.tv_que_status)).getText().toString());
        // This type needs a photo.
        View send = report.findViewById(R.id.btn_report);
        assertFalse(send.isEnabled());

        // A photo from the camera.
        GridView photos = report.findViewById(R.id.gridView1);
        // Position 0 is the tile that adds a photo while the grid is still empty.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        // Takes the capture request the chooser started, whose EXTRA_OUTPUT says where the picture
        // must go.
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes its picture into the app's file behind that Uri.
        File picture = new File(report.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A camera result carries no data Intent; the app finds the picture in the file just
        // written.
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Launcher.idle(100);
        // After one photo the adapter reports 2 items, so the grid keeps one entry besides the
        // picture. The single uploaded image checked at the end confirms that only one of the two
        // is a photo.
        assertEquals(2, photos.getAdapter().getCount());
        assertTrue(send.isEnabled());

        // The store's real place, through the address search; the rider sees it and types its detail.
        assertFalse(report.findViewById(R.id.btn_zhan).isShown());
        assertTrue(report.findViewById(R.id.btn_loc_choose).isShown());
        OrderQueFlow.chooseAddress(report, "东站");
        TextView chosen = report.findViewById(R.id.tv_que_loc);
        EditText detail = report.findViewById(R.id.et_que_loc);
        // Idling lets layout run, because a view can be shown and still have width 0 before that.
        Launcher.idle(100);
        assertTrue(chosen.isShown() && detail.isShown() && detail.getWidth() > 0);
        assertEquals("杭州东站", chosen.getText().toString());

        detail.setText("东站广场东侧B1层");
        ((EditText) report.findViewById(R.id.et_que_detail)).setText("门店已搬到东站广场");
        send.performClick();
        // The started intent's id extra is the key of the new report in the stub server.
        Intent record = Launcher.nextStarted(report);
        assertEquals(ReportExceptionLogsActivity.class.getName(), record.getComponent().getClassName());
        assertTrue(report.isFinishing());

        synchronized (StubServer.state()) {
            JSONObject rec = StubServer.state().find("exceptionReports", "id", record.getStringExtra("id"));
            assertEquals(880003, rec.getLong("waybillId"));
            assertEquals(660003, rec.getLong("orderId"));
            assertEquals(2, rec.getInt("exceptionType"));
            assertEquals("杭州东站", rec.getString("newTakeAddress"));
            // Both coordinates of the chosen place are stored in one comma-joined string, 30.2906
            // first.
            assertEquals("30.2906,120.2127", rec.getString("newTakeLongitude"));
            assertEquals("东站广场东侧B1层", rec.getString("newTakeAddressDetail"));
            assertEquals("门店已搬到东站广场", rec.getString("exceptionDesc"));
            JSONArray imgs = rec.getJSONArray("imgUrlList");
            assertEquals(1, imgs.length());
            // The last segment of the stored URL names a file that the stub server must hold,
            // which proves the photo was uploaded and not only listed.
            assertNotNull(StubServer.state().file(Uri.parse(imgs.getString(0)).getLastPathSegment()));
        }
    }

    @Test
    public void aNewDeliveryAddressWithoutItsDetailIsNotSent() throws Exception {
        // At the customer of order #15 (waybill 880005, picked up: state 50).
        HomeActivity home = OrderQueFlow.start(30.276, 120.133);
        Activity questions = OrderQueFlow.questions(OrderQueFlow.openOrder(home, OrderQueFlow.DELIVERING, "#15"));
        TestSupport.waitUntil(() -> questions.findViewById(R.id.tv_que_5).getVisibility() == View.VISIBLE);
        // 货品丢失或损坏 (type 5) is shielded by the rider's company.
        assertEquals(View.GONE, questions.findViewById(R.id.tv_que_8).getVisibility());

        questions.findViewById(R.id.tv_que_5).performClick();
        Activity report = TestSupport.follow(questions);
        // Waits for the conditions list so the question type has loaded before the address is
        // chosen.
        TestSupport.waitUntil(() -> ((ListView) report.findViewById(R.id.lv)).getAdapter() != null);
        OrderQueFlow.chooseAddress(report, "黄龙");
        report.findViewById(R.id.btn_report).performClick();

        assertEquals("需要填写详情地址", ShadowToast.getTextOfLatestToast());
        // Gives any request time to run before checking that the screen stayed open.
        Launcher.idle(500);
        assertFalse(report.isFinishing());
        synchronized (StubServer.state()) {
            // Still only the seed's two reports, so the refused send stored nothing.
            assertEquals(2, StubServer.state().list("exceptionReports").length());
        }
    }
}
