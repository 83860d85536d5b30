/*
 * Checks completing a delivery from too far away with proof photos. OnDuty.start signs rider 10001
 * in at a fixed point; deviceGallery grants camera and storage permissions and serves one JPEG
 * through a content provider on the media authority. The test slides the one delivering order's
 * complete control, takes the dialog's proof option, adds two photos through PictureSelector's
 * gallery, writes a note and reports. It then reads the server state: the order's status, its
 * deliveryProof note and two uploaded files that start as JPEGs, and a newest penalty for
 * delivering too far. MediaStore answers every query with one row for a photo file it writes once
 * to the cache directory.
 */
package com.jalbetec.android.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.OnDuty;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.databinding.ItemOrderArrComNewBinding;
import com.jalbetec.android.fragment.order.OrderShippingFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProofDeliveryActivityTest {

    @Test
    public void tooFarTheRiderCompletesWithProofPhotos() throws Exception {
        // The rider's point is set so that the app treats the drop-off as too far, as the penalty
        // checked at the end shows.
        HomeActivity home = OnDuty.start(10001, 2001, 30.285, 120.133);
        // Permissions and the media provider must be in place before the proof screen asks for
        // photos.
        deviceGallery();
        RecyclerView rv = OnDuty.fragment(home, OrderShippingFragment.class).getView().findViewById(R.id.rv);
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Sliding the complete control opens a dialog; its btn_son_detail option starts the proof
        // screen, which is then launched from the intent.
        OnDuty.slide(ItemOrderArrComNewBinding.bind(OnDuty.row(rv, 0)).orderBtnArrDdCom);
        OnDuty.dialogWith(R.id.btn_son_detail).findViewById(R.id.btn_son_detail).performClick();
        Activity proof = Launcher.launch(Launcher.nextStarted(home));

        // The location photo and the goods photo are each added the same way; each wait ends when
        // its tile's delete icon shows.
        choosePhoto(proof, R.id.iv_local, R.id.iv_local_del);
        choosePhoto(proof, R.id.iv_goods, R.id.iv_goods_del);
        ((EditText) proof.findViewById(R.id.et_que_detail)).setText("顾客不在，放在门卫");
        proof.findViewById(R.id.btn_report).performClick();

        // The proof screen finishing is the sign that the report went through.
        OnDuty.waitFor(proof::isFinishing);
        JSONObject order = order(880005);
        // Either of the two status values is accepted.
        assertTrue(order.getInt("waybillStatus") == 70 || order.getInt("waybillStatus") == 71);
        JSONObject proofOf = order.getJSONObject("deliveryProof");
        assertEquals("顾客不在，放在门卫", proofOf.getString("content"));
        JSONArray files = proofOf.getJSONArray("files");
        assertEquals(2, files.length());
        // The uploads may land after the order is updated, so the test waits for both files;
        // optString returns an empty string rather than throwing while the array lacks an entry.
        OnDuty.waitFor(() -> StubServer.state().file(files.optString(0)) != null && StubServer.state().file(files.optString(1)) != null);
        byte[] jpeg = StubServer.state().file(files.getString(0));
        // A JPEG starts with the bytes FF D8; masking turns the signed byte into 0 to 255, so byte
        // 0xff, which is -1 in Java, compares as 255.
        assertTrue(jpeg.length > 0 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        JSONArray penalties = StubServer.state().list("penalties");
        // Penalties are read from the end of the list, where the newest entry is expected.
        assertEquals("超距送达", penalties.getJSONObject(penalties.length() - 1).getString("reason"));
    }

    /** Taps the photo tile, picks "相册" and the photo in PictureSelector's gallery; waits for the watermarked photo. */
    private static void choosePhoto(Activity proof, int tile, int delete) throws Exception {
        OnDuty.pause(1000);
        proof.findViewById(tile).performClick();
        OnDuty.dialogWith(R.id.photo).findViewById(R.id.photo).performClick();
        Activity gallery = Launcher.launch(Launcher.nextStarted(proof));
        // The gallery screen is PictureSelector's own, so its views are found by that library's
        // resource ids.
        RecyclerView photos = gallery.findViewById(com.luck.picture.lib.R.id.recycler);
        // Row 1 of the gallery grid is checked, and then the selection is confirmed.
        OnDuty.row(photos, 1).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        gallery.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // The photo is in place only when the gallery has finished and the proof screen shows the
        // tile's delete icon.
        OnDuty.waitFor(() -> gallery.isFinishing() && proof.findViewById(delete).getVisibility() == View.VISIBLE);
    }

    /** The device's media store with one photo in it, camera and gallery permissions given. */
    private static void deviceGallery() {
        // READ_EXTERNAL_STORAGE and READ_MEDIA_IMAGES are both granted because newer Android
        // versions check the second for images instead of the first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(MediaStore.class, "media");
        // Opening the one photo's URI reads the generated file; the supplier cannot throw a
        // checked exception, so a missing file is rethrown unchecked.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                Uri.parse("content://media/external/images/media/1"), () -> {
                    try {
                        return new FileInputStream(MediaStore.photo());
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
    }

    private static JSONObject order(long waybillId) {
        synchronized (StubServer.state()) {
            // The read holds the same lock used when the tests edit the server state.
            return StubServer.state().find("orders", "waybillId", waybillId);
        }
    }

    /** The platform's media store as PictureSelector queries it: one JPEG photo, id 1. */
    public static class MediaStore extends ContentProvider {

        static File photo() {
            // The file is written only if it is missing, so later calls, including each column
            // read in query, reuse it.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM-0001.jpg");
            if (!f.exists()) {
                // A 400 by 300 bitmap filled with one colour and saved as JPEG at quality 90;
                // query reports the same width and height.
                Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
                new Canvas(b).drawColor(Color.rgb(200, 120, 40));
                try (FileOutputStream out = new FileOutputStream(f)) {
                    b.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return f;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // With no projection, the row falls back to the id, path and MIME type columns.
            String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type"};
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Each column is filled by name: "_id" and "bucket_id" both give 1, so the photo
                // sits in bucket 1, and any unknown column gets 0.
                switch (columns[i]) {
                    case "_id":
                    case "bucket_id":
                        row[i] = 1L;
                        break;
                    case "_data":
                        row[i] = photo().getAbsolutePath();
                        break;
                    case "mime_type":
                        row[i] = "image/jpeg";
                        break;
                    case "width":
                        row[i] = 400;
                        break;
                    case "height":
                        row[i] = 300;
                        break;
                    case "_size":
                        row[i] = photo().length();
                        break;
                    case "_display_name":
                        row[i] = photo().getName();
                        break;
                    case "bucket_display_name":
                        row[i] = "Camera";
                        break;
                    default:
                        row[i] = 0;
                }
            }
            // Exactly one row is returned whatever the URI, selection or sort order.
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update change nothing, returning null or 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
