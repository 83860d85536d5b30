/*
 * Robolectric tests drive HomeActivity against StubServer, whose state each test edits under a
 * lock on StubServer.state() before or during the run. Each test then checks the screen, dialogs,
 * preferences, started intents and the server's records. The screen fills in asynchronously, so
 * most tests sign a rider in, start the app and then wait on conditions rather than assert at
 * once. Shared helpers grant location permissions, feed GPS fixes, find showing dialogs by their
 * exact text and open the work-status pop-up. The static movedHours counter moves the shadow clock
 * further on every locate or release call, so time checks in the app always see a later time than
 * before.
 */
package com.jalbetec.android.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.Launcher;
import com.jalbetec.android.OnDuty;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.activity.register.CheckFaceWayActivity;
import com.jalbetec.android.databinding.FragmentMyBinding;
import com.jalbetec.android.activity.login.PswActivity;
import com.jalbetec.android.activity.login.workplace.WorkPlaceActivity;
import com.jalbetec.android.activity.my.invite.InviteActivity;
import com.jalbetec.android.activity.my.invite.InvitePrizeActivity;
import com.jalbetec.android.activity.my.wallet.WalletActivity;
import com.jalbetec.android.databinding.ActivityHomeBinding;
import com.jalbetec.android.databinding.ItemOrderNewBinding;
import com.jalbetec.android.fragment.order.NewOrderFragment;
import com.jalbetec.android.fragment.order.OrderArriveFragment;
import com.jalbetec.android.fragment.order.OrderShippingFragment;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.zip.ZipInputStream;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Hours added to the shadow clock by the latest locate or release call; because it is static
     * and pre-incremented, each call moves further than the last, e.g. two calls move the clock 1
     * + 2 = 3 hours in all.
     */
    private static int movedHours;

    /**
     * The Robolectric application; dwApp() casts it to DWApplication to read the located city,
     * work city, position and account status.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Rider 10001 has a profile that puts the work city in Hangzhou, keeps dfbtn hidden and
     * reports the rider as off work; the drawer must show the same name and identity.
     */
    @Test
    public void storedSessionLoadsTheRiderIntoHomeAndTheDrawer() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        ActivityHomeBinding bind = home.getBind();
        // The assertions below read preferences without waiting, so this wait on city_id is their
        // only point of sync with the loaded profile.
        TestSupport.waitUntil(() -> "330100".equals(SharedPreferencesUtil.getString(app, "city_id", "")));

        assertEquals("张伟", SharedPreferencesUtil.getString(app, "save_rider_name", ""));
        assertEquals("13800138000", SharedPreferencesUtil.getString(app, "save_rider_phone", ""));
        assertEquals("杭州市", dwApp().getWorkCity());
        assertEquals(View.GONE, bind.dfbtn.getVisibility());

        bind.orderMy.performClick();
        // The drawer text is read only after the tvRiderTypeZb tab turns selected, which is what
        // the test waits on.
        TestSupport.waitUntil(() -> bind.fragmentMy.tvRiderTypeZb.isSelected());
        assertEquals("张伟", bind.fragmentMy.tvMyRiderName.getText().toString());
        assertEquals("众包配送", bind.fragmentMy.tvRiderType.getText().toString().trim());
        assertEquals("已收工", bind.statusTv.getText().toString());
        bind.fragmentMy.llWallet.performClick();
        assertEquals(WalletActivity.class.getName(), Launcher.nextStarted(home).getComponent().getClassName());
    }

    /**
     * Three riders take three routes: 10005 has accountStatus 2 and a review reason and stays on
     * Home, 10002 is sent to PswActivity and 10003 to WorkPlaceActivity.
     */
    @Test
    public void ridersWithoutVerificationPasswordOrWorkCityAreSentOn() throws Exception {
        TestSupport.startServer();
        synchronized (StubServer.state()) {
            StubServer.state().rider(10005).put("accountStatus", 2).put("reviewDsc", "手持身份证照片不清晰");
        }
        TestSupport.signIn(10005, 2004);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        Dialog realName = waitForDialog("重新认证");
        assertNotNull(find(realName, "手持身份证照片不清晰"));
        assertEquals(View.VISIBLE, home.getBind().dfbtn.getVisibility());
        // While verification is outstanding the wallet entry only shows a toast instead of
        // starting WalletActivity.
        home.getBind().fragmentMy.llWallet.performClick();
        assertEquals("您还没有通过实名认证，认证后才可以使用该功能", ShadowToast.getTextOfLatestToast());

        TestSupport.signIn(10002, 2002);
        // signIn takes the rider id first and the account id second; the started screen's intent
        // carries both as strings, 2002 under riderAccountId and 10002 under id.
        Activity psw = TestSupport.startApp(PswActivity.class);
        assertEquals("2002", psw.getIntent().getStringExtra("riderAccountId"));
        assertEquals("10002", psw.getIntent().getStringExtra("id"));

        TestSupport.signIn(10003, 2003);
        Activity workPlace = TestSupport.startApp(WorkPlaceActivity.class);
        assertEquals("10003", workPlace.getIntent().getStringExtra("id"));
    }

    @Test
    public void homeShowsTodaysFiguresUnreadNoticesCityAndPopUps() throws Exception {
        TestSupport.startServer();
        // Only the date part has to be today so that these orders count as today's; the time of
        // day is fixed.
        String today = LocalDate.now() + " 10:48:00";
        synchronized (StubServer.state()) {
            // Order 880006 is received and finished today, while 880003 to 880005 are only
            // received; the drawer later expects an order count of 1, matching the single finished
            // order.
            StubServer.state().find("orders", "waybillId", 880006).put("receiveTime", today).put("finishTime", today);
            for (long id : new long[] {880003, 880004, 880005}) {
                StubServer.state().find("orders", "waybillId", id).put("receiveTime", today);
            }
            // Adds a record in invite 1 with rider 10005 as inviter and this rider's phone as
            // invitee, which produces the invite dialog checked below.
            StubServer.state().find("invites", "id", 1).getJSONArray("records")
                    .put(new JSONObject().put("inviterId", 10005).put("inviteePhone", "13800138000"));
        }
        grantLocation();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        ActivityHomeBinding bind = home.getBind();

        // find compares the whole text, so the trailing space in the event title has to match
        // exactly.
        Dialog event = waitForDialog("雨天补贴 ");
        find(event, "我知道了").performClick();
        assertFalse(event.isShowing());

        // The unread badge must read 1 before the notice dialog is looked for.
        TestSupport.waitUntil(() -> "1".contentEquals(bind.ivMeUnreadNotice.getText()));
        Dialog notice = waitForDialog("端午节配送安排");
        // the push of the same notice, held while the app was away, comes after the start; then another one
        StubServer.queuePush(10001, new JSONObject().put("event", 13).put("notice_detail_id", "1").put("notice_title", "端午节配送安排"));
        StubServer.queuePush(10001, new JSONObject().put("event", 13).put("notice_detail_id", "2").put("notice_title", "平台规则更新"));
        waitForDialog("平台规则更新");
        // Exactly one showing dialog may hold the first title, so the repeated push for notice 1
        // must not open a second copy beside the one shown at start.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && find(d, "端午节配送安排") != null).count());
        // Acknowledging the notice must both hide the badge and set readStatus to 1 on notice 1 on
        // the server.
        find(notice, "我已知晓").performClick();
        TestSupport.waitUntil(() -> bind.ivMeUnreadNotice.getVisibility() == View.GONE);
        synchronized (StubServer.state()) {
            assertEquals(1, StubServer.state().find("notices", "id", 1).getInt("readStatus"));
        }

        Dialog invite = waitForDialog("你的好友邀请你成为骑手");
        find(invite, "查看邀请奖励").performClick();
        Intent prize = Launcher.nextStarted(home);
        assertEquals(InvitePrizeActivity.class.getName(), prize.getComponent().getClassName());
        // The prize screen gets the invite record's id, 1, as a long extra under
        // InviteActivity.INVITE_ID.
        assertEquals(1L, prize.getLongExtra(InviteActivity.INVITE_ID, 0));

        bind.orderMy.performClick();
        TestSupport.waitUntil(() -> "26.30".contentEquals(bind.fragmentMy.tvMoneyCount.getText()));
        assertEquals("1", bind.fragmentMy.tvOrderCount.getText().toString());

        // A fix in central Hangzhou must set the current city in the application and store its
        // name under rider_curr_city_name.
        locate(30.2741, 120.1551);
        TestSupport.waitUntil(() -> dwApp().getCurrCity() != null);
        assertEquals("杭州市", dwApp().getCurrCity());
        assertEquals("杭州市", SharedPreferencesUtil.getString(app, "rider_curr_city_name", ""));
    }

    /**
     * faceCheckDate is set to today so starting work needs no face check; the agreement test below
     * leaves it unset and ends on CheckFaceWayActivity.
     */
    @Test
    public void riderStartsAndStopsWorkFromTheStatusPopUpAndSeesABreak() throws Exception {
        TestSupport.startServer();
        synchronized (StubServer.state()) {
            StubServer.state().rider(10001).put("faceCheckDate", LocalDate.now().toString());
        }
        ActivityHomeBinding bind = startLocated(30.2741, 120.1551).getBind();
        assertEquals("已收工", bind.statusTv.getText().toString());

        // The pop-up offers only the opposite of the current status: "开工" while off work, "收工"
        // while working.
        assertEquals("开工", chooseWorkStatus(bind));
        find(waitForDialog("请确认开工"), "确认").performClick();
        TestSupport.waitUntil(() -> "已开工".contentEquals(bind.statusTv.getText()));
        // Starting needs the confirm dialog and leaves workStatus 1 on the server; stopping has no
        // confirmation and leaves 2.
        assertEquals(1, serverWorkStatus());

        assertEquals("收工", chooseWorkStatus(bind));
        TestSupport.waitUntil(() -> "已收工".contentEquals(bind.statusTv.getText()));
        assertEquals(2, serverWorkStatus());

        // the dispatcher puts the rider on a break and tells the app by push
        synchronized (StubServer.state()) {
            // workStatus 3 is written straight into the server state, and the push with event 10
            // is what makes the app show the break status.
            StubServer.state().rider(10001).put("workStatus", 3);
        }
        assertTrue(StubServer.queuePush(10001, new JSONObject().put("event", 10)));
        TestSupport.waitUntil(() -> "小休中".contentEquals(bind.statusTv.getText()));
    }

    @Test
    public void startingWorkInACityOtherThanTheWorkCityIsRefused() throws Exception {
        TestSupport.startServer();
        // These coordinates lie in Shanghai while the work city of rider 10001 is Hangzhou, so the
        // start is refused before it reaches the server.
        HomeActivity home = startLocated(31.2304, 121.4737);
        assertEquals("上海市", dwApp().getCurrCity());

        chooseWorkStatus(home.getBind());
        find(waitForDialog("工作地点与定位城市不符"), "去修改").performClick();
        Intent workPlace = Launcher.nextStarted(home);
        assertEquals(WorkPlaceActivity.class.getName(), workPlace.getComponent().getClassName());
        // The work-place screen receives the extra "kai" with the value "kai".
        assertEquals("kai", workPlace.getStringExtra("kai"));
        // workStatus is still 2, the off-work value, so no start was sent.
        assertEquals(2, serverWorkStatus());
    }

    @Test
    public void startingWorkAsksForTheFreelancerAgreementAndThenTheFaceCheck() throws Exception {
        TestSupport.startServer();
        synchronized (StubServer.state()) {
            StubServer.state().rider(10001).put("agreementSigned", false);
        }
        HomeActivity home = startLocated(30.2741, 120.1551);

        chooseWorkStatus(home.getBind());
        find(waitForDialog("签署自由职业者协议后可接单"), "去签署").performClick();
        Intent sign = Launcher.nextStarted(home);
        assertEquals("协议签署", sign.getStringExtra(WebActivity.WEBTITLE));
        assertTrue(sign.getStringExtra(WebActivity.WEBURL).contains("riderId=10001"));

        synchronized (StubServer.state()) {
            StubServer.state().rider(10001).put("agreementSigned", true);
        }
        // After the flag is flipped on the server, a second try passes the agreement step, so the
        // check is made on every attempt.
        chooseWorkStatus(home.getBind());
        find(waitForDialog("请确认开工"), "确认").performClick();
        Intent face = Launcher.nextStarted(home);
        assertEquals(CheckFaceWayActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("kai", face.getStringExtra("kai"));
        // Handing off to the face-check screen leaves workStatus at 2, so the start waits for the
        // face check.
        assertEquals(2, serverWorkStatus());
    }

    @Test
    public void riderSwitchesToTheDedicatedIdentityInTheDrawer() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        FragmentMyBinding drawer = home.getBind().fragmentMy;
        // The drawer is opened only after accountStatus reaches 3, then the looper idles 1000 ms
        // before the identity list is used.
        TestSupport.waitUntil(() -> dwApp().getAccountStatus() == 3);
        home.getBind().orderMy.performClick();
        Launcher.idle(1000);

        drawer.llRiderType.performClick();
        assertEquals(View.VISIBLE, drawer.llRiderTypeSelect.getVisibility());
        drawer.tvRiderTypeZs.performClick();
        // startsWith is used because the label may carry more text after the identity name.
        TestSupport.waitUntil(() -> drawer.tvRiderType.getText().toString().startsWith("专送配送"));
        assertEquals(View.GONE, drawer.llRiderTypeSelect.getVisibility());
        // The dedicated identity shows the schedule entry and store name, hides the events entry,
        // and sets currentIdentity to 1 on the server.
        assertEquals(View.VISIBLE, drawer.llSchedule.getVisibility());
        assertEquals(View.GONE, drawer.llEvents.getVisibility());
        assertEquals("鲜果时光门店组", drawer.tvRiderStore.getText().toString());
        synchronized (StubServer.state()) {
            assertEquals(1, StubServer.state().rider(10001).getInt("currentIdentity"));
        }
    }

    @Test
    public void riderTurnsAutoAcceptOnAndOffInTheOrderSettings() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        ActivityHomeBinding bind = TestSupport.startApp(HomeActivity.class).getBind();
        TestSupport.waitUntil(() -> SharedPreferencesUtil.getString(app, "city_id", "").length() > 0);
        Launcher.idle(500);

        // The settings dialog is taken as the latest dialog, so no other dialog may open between
        // the click and this lookup.
        bind.llOrderShezhi.performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, settings.findViewById(R.id.ll_store_auto_take_order).getVisibility());
        SwitchCompat autoAccept = settings.findViewById(R.id.sc);
        assertFalse(autoAccept.isChecked());
        autoAccept.performClick();
        // Waiting with default false means a missing key never counts as on; the server's
        // autoAccept reads 1 when on and 2 when off.
        TestSupport.waitUntil(() -> SharedPreferencesUtil.getBoolean(app, "ORDER_SETTING", false));
        assertEquals(1, serverRider("autoAccept"));

        autoAccept.performClick();
        // Here the default is true, so only a stored false ends the wait.
        TestSupport.waitUntil(() -> !SharedPreferencesUtil.getBoolean(app, "ORDER_SETTING", true));
        assertEquals(2, serverRider("autoAccept"));

        // a change that does not reach the server puts the switch back
        StubServer.stop();
        autoAccept.performClick();
        TestSupport.waitUntil(() -> !autoAccept.isChecked());
        assertFalse(SharedPreferencesUtil.getBoolean(app, "ORDER_SETTING", true));
    }

    @Test
    public void optionalUpdateIsDownloadedFromTheServerWithItsProgress() throws Exception {
        TestSupport.startServer();
        // Version 1.7.4 with minimum 1.7.0 is offered as optional: the dialog keeps its visible
        // cancel button.
        release("1.7.4", "1.7.0");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);

        AlertDialog offer = (AlertDialog) waitForDialog("已有新版本，请更新！");
        assertEquals(View.VISIBLE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在下载", shadowOf(progress).getTitle().toString());

        // The lambda can only write through an array, and getNextStartedActivity removes the
        // intent from Robolectric's queue, so it is kept on the first non-null call.
        Intent[] started = new Intent[1];
        TestSupport.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent install = started[0];
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(progress.isShowing());
        // The APK is looked up in the app's external downloads folder under the last path segment
        // of the install intent's URI.
        File downloaded = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(downloaded))) {
            assertEquals("release.txt", apk.getNextEntry().getName());
            // The downloaded archive's first entry must be release.txt, starting with the build
            // name and version published by release().
            assertTrue(new String(apk.readAllBytes(), StandardCharsets.UTF_8).startsWith("星途配送 1.7.4"));
        }
    }

    @Test
    public void grabbingAnOrderOffersTheCancelledUpdateAgain() throws Exception {
        TestSupport.startServer();
        release("1.7.4", "1.7.0");
        synchronized (StubServer.state()) {
            // workStatus 1 makes the rider start on duty, so open orders are listed once the fix
            // arrives.
            StubServer.state().rider(10001).put("workStatus", 1);
        }
        grantLocation();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        locate(30.2775, 120.1636);
        AlertDialog offer = (AlertDialog) waitForDialog("已有新版本，请更新！");
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        RecyclerView open = orders(home, NewOrderFragment.class);
        // Waits until the static mCurrPopState reads "开工" and the open list holds its two orders
        // before grabbing.
        OnDuty.waitFor(() -> "开工".equals(HomeActivity.mCurrPopState) && open.getAdapter().getItemCount() == 2);

        OnDuty.slide(ItemOrderNewBinding.bind(OnDuty.row(open, 0)).orderBtnQiang);
        // the offer comes up again; the grab itself goes on
        AlertDialog again = (AlertDialog) waitForDialog("已有新版本，请更新！");
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        OnDuty.waitFor(() -> open.getAdapter().getItemCount() == 1);
        assertEquals(10001, StubServer.state().find("orders", "waybillId", 880001).getLong("riderId"));
    }

    @Test
    public void forcedUpdateCannotBeCancelled() throws Exception {
        TestSupport.startServer();
        // A minimum equal to the release version makes the update forced: no cancel button, not
        // cancelable, and Back leaves the dialog up.
        release("1.7.4", "1.7.4");
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);

        AlertDialog forced = (AlertDialog) waitForDialog("已有新版本，请更新！");
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    @Test
    public void theHomeBarRefreshesTheOrderListOnShow() throws Exception {
        // OnDuty.start brings rider 10001 on duty at this fix; the three lists start with 2 open,
        // 2 to pick up and 1 in delivery.
        HomeActivity home = OnDuty.start(10001, 2001, 30.2775, 120.1636);
        ActivityHomeBinding bind = home.getBind();
        RecyclerView open = orders(home, NewOrderFragment.class);
        RecyclerView toPickUp = orders(home, OrderArriveFragment.class);
        RecyclerView delivering = orders(home, OrderShippingFragment.class);
        OnDuty.waitFor(() -> open.getAdapter().getItemCount() == 2 && toPickUp.getAdapter().getItemCount() == 2
                && delivering.getAdapter().getItemCount() == 1);

        // the back office changes orders without a push: an open order cancelled, one picked up
        synchronized (StubServer.state()) {
            StubServer.state().find("orders", "waybillId", 880002).put("waybillStatus", 90).put("orderStatus", 90);
            StubServer.state().find("orders", "waybillId", 880004).put("waybillStatus", 50).put("orderStatus", 50);
        }
        bind.btnOrderRefresh.performClick();
        OnDuty.waitFor(() -> open.getAdapter().getItemCount() == 1);
        ((ViewGroup) bind.stlOrder.getChildAt(0)).getChildAt(2).performClick();
        OnDuty.waitFor(() -> delivering.getAdapter().getItemCount() == 2);

        synchronized (StubServer.state()) {
            // Order 880005 gets status 70, after which the delivery list shrinks back to 1.
            StubServer.state().find("orders", "waybillId", 880005).put("waybillStatus", 70).put("orderStatus", 70);
        }
        bind.btnOrderRefresh.performClick();
        OnDuty.waitFor(() -> delivering.getAdapter().getItemCount() == 1);
        ((ViewGroup) bind.stlOrder.getChildAt(0)).getChildAt(1).performClick();
        OnDuty.waitFor(() -> toPickUp.getAdapter().getItemCount() == 1);
    }

    @Test
    public void riderShopNeedsWeChatAndTheSimCardPageOpensInTheWebScreen() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        FragmentMyBinding drawer = home.getBind().fragmentMy;

        drawer.llRiderShop.performClick();
        // Without WeChat installed the shop entry shows a toast and starts nothing.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        drawer.tvRiderSim.performClick();
        Activity web = Launcher.launch(Launcher.nextStarted(home));
        assertTrue(web instanceof WebActivity);
        assertEquals("骑士话卡", ((TextView) web.findViewById(R.id.tv_top_title_new)).getText().toString());
        // The page is found by searching ll_web for a WebView that is not wv, and wv itself must
        // stay hidden.
        WebView webView = findWebView(web.findViewById(R.id.ll_web));
        assertEquals("https://simcard.example/platforms/card/jh.html?q=RIDER-CARD", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.wv).getVisibility());
        web.findViewById(R.id.ll_top_back).performClick();
        // The back button in the title bar finishes WebActivity.
        assertTrue(web.isFinishing());
    }

    private DWApplication dwApp() {
        return (DWApplication) app;
    }

    private void grantLocation() {
        // Grants fine, coarse and background location together, so location is fully allowed for
        // the app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** Runs the location service the app asked for (Robolectric only records it) and gives it a GPS fix. */
    private void locate(double lat, double lng) {
        OnDuty.runStartedServices();
        // The old LatLng object is kept so the loop can stop as soon as the application holds a
        // different object.
        LatLng before = dwApp().getmLatLng();
        // the location library drops fixes older than the last one it saw, also in an earlier test
        ShadowSystemClock.advanceBy(Duration.ofHours(++movedHours));
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Up to 10 tries, each moving the clock 3 seconds and idling 500 ms, so at most 30 extra
        // seconds pass on top of the hour jump.
        for (int tries = 0; tries < 10 && dwApp().getmLatLng() == before; tries++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAccuracy(5);
            // Wall time and elapsed realtime are both read after the advance, so each fix is newer
            // than the last one seen.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            Launcher.idle(500);
        }
        // Fails the test if none of the 10 fixes replaced the application's position.
        assertTrue(dwApp().getmLatLng() != before);
    }

    /** Starts the app for rider 10001 with location allowed and a GPS fix at (lat, lng); waits for the located city. */
    private HomeActivity startLocated(double lat, double lng) throws Exception {
        grantLocation();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        locate(lat, lng);
        // Also waits for the off-work text, so callers start from a settled status bar.
        TestSupport.waitUntil(() -> dwApp().getCurrCity() != null && "已收工".contentEquals(home.getBind().statusTv.getText()));
        return home;
    }

    /** Opens the work-status pop-up and takes the one choice it offers; returns that choice. */
    private String chooseWorkStatus(ActivityHomeBinding bind) {
        bind.llStatus.performClick();
        // The pop-up opened by the click is taken as the application's latest pop-up window.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        String choice = ((TextView) popup.getContentView().findViewById(R.id.tv)).getText().toString();
        // Clicking the content view picks its single choice, and the pop-up must close afterwards.
        popup.getContentView().performClick();
        assertFalse(popup.isShowing());
        return choice;
    }

    private int serverWorkStatus() {
        return serverRider("workStatus");
    }

    /**
     * optInt gives 0 when the key is missing, so an unset field reads as 0 rather than failing.
     */
    private int serverRider(String key) {
        synchronized (StubServer.state()) {
            return StubServer.state().rider(10001).optInt(key);
        }
    }

    /** The list of the home screen's order page of this type. */
    private static RecyclerView orders(HomeActivity home, Class<? extends Fragment> page) {
        // Each order page's list is the view with id rv in that fragment's view.
        return OnDuty.fragment(home, page).getView().findViewById(R.id.rv);
    }

    /** The server publishes a release of the app. */
    private static void release(String version, String minVersion) throws Exception {
        // the app checks for an update at most once a second by the clock: past the time of any earlier check
        ShadowSystemClock.advanceBy(Duration.ofHours(++movedHours));
        synchronized (StubServer.state()) {
            // minVersion decides the offer: equal to buildVersion it is forced, lower it is
            // optional; the APK name is "rider-" plus the version.
            StubServer.state().list("appReleases").put(new JSONObject().put("buildVersion", version)
                    .put("buildName", "星途配送").put("minVersion", minVersion).put("apk", "rider-" + version + ".apk"));
        }
    }

    /** The page AgentWeb put into the layout (not the layout's own wv, which shows HTML text). */
    private static WebView findWebView(View view) {
        // Depth-first search returning the first WebView that is not wv; null when there is none.
        if (view instanceof WebView && view.getId() != R.id.wv) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The showing dialog that holds a view with this text. */
    private static Dialog waitForDialog(String text) {
        // Returns the first showing dialog, in the order Robolectric shows them, that holds the
        // text; a dialog covered by another still matches.
        Dialog[] found = new Dialog[1];
        TestSupport.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d, text) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static View find(Dialog dialog, String text) {
        // Searches the whole window from the decor view, so titles, messages and buttons all
        // count.
        return find(dialog.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // Matches the entire text through contentEquals, not a part of it; depth-first, first
        // match wins, null if nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
