/*
 * Tests the invite campaign as rider 10001 against the stub server. Each test starts the server
 * itself, since openInvite does not, so the second test can edit the stub state before any screen
 * loads. The first test checks the prize page's figures, the WeChat share without the app
 * installed, the QR poster (decoding the code's pixels and saving the image) and the rules link.
 * The second test checks the three-tab progress page: tab titles, count badges and rows. Native
 * graphics mode is used so the QR bitmap holds real pixels to decode.
 */
package com.jalbetec.android.activity.my.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.databinding.ActivityInvitePrizeBinding;
import com.jalbetec.android.fragment.BaseFragment;
import com.jalbetec.android.fragment.invite.InviteDetailFragment;
import com.jalbetec.android.fragment.invite.MyInviteDetailFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteActivityTest {

    /** Signs rider 10001 in, starts the app and opens the invite campaign from the home drawer. */
    private static InviteActivity openInvite() throws Exception {
        // The account must reach status 3 before the drawer entry is tapped.
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        TestSupport.waitUntil(() -> ((DWApplication) home.getApplication()).getAccountStatus() == 3);
        home.getBind().fragmentMy.llInvite.performClick();
        InviteActivity invite = (InviteActivity) TestSupport.follow(home);
        // The invite button being visible marks the campaign as loaded, and the no-invite view for
        // the rider's city must then be gone.
        TestSupport.waitUntil(() -> invite.getBind().btnInvite.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, invite.getBind().cityNoInvite.getVisibility());
        return invite;
    }

    @Test
    public void invitesFriendsByWeChatOrTheQrPosterAndReadsTheRules() throws Exception {
        TestSupport.startServer();
        InviteActivity invite = openInvite();
        invite.getBind().btnInvite.performClick();
        InvitePrizeActivity prize = (InvitePrizeActivity) TestSupport.follow(invite);
        ActivityInvitePrizeBinding bind = prize.getBind();
        // All three fields are awaited together because they may arrive from separate responses.
        TestSupport.waitUntil(() -> "180".contentEquals(bind.tvToBeAmount.getText())
                && "浙江省杭州市".contentEquals(bind.tvInCity.getText()) && "骑手达人".contentEquals(bind.tvRw3Title.getText()));
        assertEquals("2025.06.01", bind.tvInStartTime.getText().toString());
        assertEquals("100元", bind.tvInMyMoney.getText().toString());
        assertEquals("20元", bind.tvInFriMoney.getText().toString());
        assertEquals("￥30", bind.tvRw2Money.getText().toString());
        assertEquals("累计完成20单", bind.tvRw2Num.getText().toString());
        assertEquals("2", bind.tvRunRiderCount.getText().toString());
        assertEquals("70", bind.tvCreditAmount.getText().toString());

        bind.llWx.performClick();
        // The dialog is looked up once, not waited for, so the tap must show it at once; its
        // confirm button reads 允许前往.
        Dialog wx = shownDialogWith(R.id.btn_sure, "允许前往");
        wx.findViewById(R.id.btn_sure).performClick();
        // Without WeChat on the device the tap only shows a toast and dismisses the dialog.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(wx.isShowing());

        bind.llQr.performClick();
        Dialog qr = shownDialogWith(R.id.btn, "保存图片");
        assertEquals("*伟", ((TextView) qr.findViewById(R.id.rider_name)).getText().toString());
        assertEquals("最高20元奖励", ((TextView) qr.findViewById(R.id.tv_award)).getText().toString());
        assertEquals("2025.06.01-2025.08.31", ((TextView) qr.findViewById(R.id.tv_time)).getText().toString());
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        // The QR code is read back from the ImageView's bitmap and must carry the invite id and
        // the inviter id.
        assertEquals("https://rider-api.example/h5/invite?inviteId=1&inviterId=10001", decode(code));
        shadowOf(prize.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Main-looper time is advanced after the grant and before the save tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        qr.findViewById(R.id.btn).performClick();
        assertEquals("二维码图片已保存在手机相册", ShadowToast.getTextOfLatestToast());
        // Exactly one .jpg must be in the app's external files directory after the save.
        assertEquals(1, prize.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(".jpg")).length);
        qr.dismiss();

        bind.included.tvTopOther.performClick();
        assertEquals(InviteRulesActivity.class, TestSupport.follow(prize).getClass());
    }

    @Test
    public void invitationProgressAndTheRidersOwnTasks() throws Exception {
        TestSupport.startServer();
        // Adds a record whose inviter is 10005 to invite 1 while the server holds the lock, before
        // the invite screen is opened.
        synchronized (StubServer.state()) {
            StubServer.state().find("invites", "id", 1).getJSONArray("records").put(new JSONObject()
                    .put("id", 4).put("inviterId", 10005).put("inviteePhone", "13800138000").put("inviteeName", "张伟")
                    .put("status", 0).put("orderCount", 1).put("time", "2025-06-02 08:00:00"));
        }
        InviteActivity invite = openInvite();
        invite.getBind().included.tvTopOther.performClick();
        InviteDetailActivity detail = (InviteDetailActivity) TestSupport.follow(invite);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) detail.getBind().vp.getAdapter();
        // The pager adapter gets its three pages asynchronously.
        TestSupport.waitUntil(() -> pages.getCount() == 3);
        assertEquals("我的任务", pages.getPageTitle(0));
        assertEquals("进行中", pages.getPageTitle(1));
        // The badges on tabs 1 and 2 show two and one invitees, matching the row counts awaited
        // below.
        assertEquals("(2)", detail.getBind().st.getMsgView(1).getText().toString());
        assertEquals("(1)", detail.getBind().st.getMsgView(2).getText().toString());

        // rows returns -1 until a page's view and adapter exist, so this wait cannot pass on an
        // empty page that has not loaded yet.
        TestSupport.waitUntil(() -> rows(pages, 0) == 1 && rows(pages, 1) == 2 && rows(pages, 2) == 1);
        assertEquals(MyInviteDetailFragment.class, pages.getItem(0).getClass());
        // Tab 2's first row must show the invitee 王芳 with an amount of 50.0.
        View ended = row(pages, 2);
        assertEquals("王芳", ((TextView) ended.findViewById(R.id.tv_task_people_name)).getText().toString());
        assertEquals("50.0", ((TextView) ended.findViewById(R.id.tv_task_money)).getText().toString());
        assertEquals(InviteDetailFragment.class, pages.getItem(2).getClass());
    }

    /** The showing dialog whose view with this id shows this text. */
    private static Dialog shownDialogWith(int id, String text) {
        // Checks only dialogs already shown and still showing, without waiting, and matches the
        // text of the view with this id; no match fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.findViewById(id);
            if (d.isShowing() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return d;
        }
        throw new AssertionError("no dialog shows " + text);
    }

    private static int rows(FragmentPagerAdapter pages, int page) {
        // The cast to BaseFragment fails if the pager holds another kind of fragment.
        BaseFragment<?> f = (BaseFragment<?>) pages.getItem(page);
        if (f.getView() == null) return -1;
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The first row of a page's list, laid out. */
    private static View row(FragmentPagerAdapter pages, int page) {
        RecyclerView rv = pages.getItem(page).getView().findViewById(R.id.rv);
        // The row is created and bound through the adapter rather than taken from layout, so it
        // also works for pages not on screen; view type 0 is assumed. A raw Adapter type is needed
        // to call bindViewHolder with a holder of unknown type.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Reads all pixels as ARGB ints, row stride equal to the width, for ZXing's luminance
        // source.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white before the QR reader runs;
        // decode throws if no code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
