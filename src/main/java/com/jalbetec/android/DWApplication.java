/*
 * Holds app-wide state: a Volley request queue whose URLs a system property can redirect, a
 * main-looper Handler that turns message 10000 into a return to the login page, and plain fields
 * for the rider's session, location and update state that screens set and read. Third-party SDKs
 * start in onCreate only once the stored privacy flag reads agreed, and checkIsInit repeats that
 * start while isInit is false. relogin acts at most once until LoginActivity calls
 * setReloginStarted(false) after a successful login.
 */
package com.jalbetec.android;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.Utils;
import com.igexin.sdk.PushManager;
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.service.GTIntentService;
import com.jalbetec.android.service.TCPushService;
import com.jalbetec.android.util.AppVolumeController;
import com.jalbetec.android.util.LocationUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.file.FileManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用全局：骑手会话与定位状态、Volley 请求队列、隐私同意后的 SDK 初始化、登录失效处理。
 */
public class DWApplication extends Application {

    /**
     * Set once initSdk has run; HomeActivity clears it when it is destroyed.
     */
    public static boolean isInit = false;

    /**
     * Created in onCreate; only requests added to this queue get the rider.server rewrite.
     */
    private RequestQueue queue;
    private Handler handler;
    /**
     * Handed out as is by getDialogMap, so all callers share and change this one map.
     */
    private final Map<String, Dialog> dialogMap = new HashMap<>();
    /**
     * Created on the first getVolumeController call.
     */
    private AppVolumeController volumeController;

    private LatLng mLatLng;//骑手当前位置
    private int accountStatus;//0 未认证 1 审核中 2 驳回 3 通过
    private String currCity;//定位所在城市
    private String workCity;//工作城市
    private int riderType;//0 众包 1 专送
    private int receiveOrdersLearn;//1 已完成接单培训
    private String cid;//个推 cid
    private int appUpdateState;//10001 强制更新 10002 可选更新
    private boolean autoShowBottomDialog = true;
    private boolean reloginStarted;//登录失效已回到登录页，重新登录前不再重复

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // The setting "rider.server" (e.g. http://127.0.0.1:38123) replaces the scheme, host and
        // port of every request URL; unset, URLs go out as written.
        queue = Volley.newRequestQueue(this, new HurlStack(url -> {
            // Read for every request, so setting or clearing the property takes effect without
            // rebuilding the queue.
            String server = System.getProperty("rider.server");
            if (TextUtils.isEmpty(server)) {
                return url;
            }
            // A URL without "://" goes out unchanged.
            int hostStart = url.indexOf("://");
            if (hostStart < 0) {
                return url;
            }
            // pathStart moves past host and port to the first '/' or '?', so a URL whose host and
            // port are followed by /a/b?q=1 keeps /a/b?q=1; with neither character, nothing after
            // the host is kept.
            int pathStart = hostStart + 3;
            while (pathStart < url.length() && url.charAt(pathStart) != '/' && url.charAt(pathStart) != '?') {
                pathStart++;
            }
            // The trailing slash is dropped because the kept part starts with '/', which would
            // otherwise give a double slash.
            if (server.endsWith("/")) {
                server = server.substring(0, server.length() - 1);
            }
            return server + url.substring(pathStart);
        }));
        // The Handler runs on the main thread, so relogin starts the activity from there whichever
        // thread sent message 10000; other what values return false and are not handled here.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 10000) {
                // A null obj passes null rather than the text "null".
                relogin(msg.obj == null ? null : msg.obj.toString());
                return true;
            }
            return false;
        });
        initSdk();
    }

    /**
     * 登录失效：与注销相同地清除本地会话，回到登录首页并提示原因。
     */
    private void relogin(String message) {
        // Several failed requests can report an expired session at once; only the first clears the
        // session and opens the login page.
        if (reloginStarted) {
            return;
        }
        reloginStarted = true;
        LocationUtil.stopSendingLocationAlarm(this);
        FileManager.clearSYSCache(this);
        SharedPreferencesUtil.clear(this);
        Intent intent = new Intent(this, LoginFirstActivity.class);
        // NEW_TASK is needed because an Application context starts the activity; CLEAR_TASK drops
        // the screens of the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("obj", message);
        startActivity(intent);
    }

    private boolean isPrivacyAgreed() {
        // The stored value defaults to 1, so nothing saved means not agreed; only 0 counts as
        // agreed.
        return SharedPreferencesUtil.getSingleInt(this, "agree_privacy_agreement", 1) == 0;
    }

    /**
     * 初始化第三方 SDK，仅在用户同意隐私协议后执行。
     */
    public void initSdk() {
        // Without agreement nothing starts and isInit stays false, so a later checkIsInit tries
        // again.
        if (!isPrivacyAgreed()) {
            return;
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        initGTsdk();
        // Set only after every SDK call above has returned.
        isInit = true;
    }

    /**
     * 初始化个推，取得 cid 后由 GTIntentService 回调。
     */
    public void initGTsdk() {
        // Checks agreement itself because it is public and can be reached without initSdk.
        if (!isPrivacyAgreed()) {
            return;
        }
        PushManager.getInstance().initialize(getApplicationContext(), TCPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GTIntentService.class);
    }

    /**
     * 全局初始化尚未完成（或已随首页销毁而失效）时重新初始化。
     */
    public void checkIsInit() {
        // isInit is static and lives as long as the process; once cleared, the next call starts
        // the SDKs again.
        if (!isInit) {
            initSdk();
        }
    }

    public RequestQueue getQueue() {
        return queue;
    }

    public Handler getHandler() {
        return handler;
    }

    public Map<String, Dialog> getDialogMap() {
        return dialogMap;
    }

    public CacheDoubleUtils getCacheInstance() {
        return CacheDoubleUtils.getInstance();
    }

    public AppVolumeController getVolumeController() {
        if (volumeController == null) {
            // Built on first use with this app's package name and kept for later calls.
            volumeController = new AppVolumeController(this, getPackageName());
        }
        return volumeController;
    }

    public LatLng getmLatLng() {
        return mLatLng;
    }

    public void setmLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getCurrCity() {
        return currCity;
    }

    public void setCurrCity(String currCity) {
        this.currCity = currCity;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public int getRiderType() {
        return riderType;
    }

    public void setRiderType(int riderType) {
        this.riderType = riderType;
    }

    public int getReceiveOrdersLearn() {
        return receiveOrdersLearn;
    }

    public void setReceiveOrdersLearn(int receiveOrdersLearn) {
        this.receiveOrdersLearn = receiveOrdersLearn;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getAppUpdateState() {
        return appUpdateState;
    }

    public void setAppUpdateState(int appUpdateState) {
        this.appUpdateState = appUpdateState;
    }

    public boolean isAutoShowBottomDialog() {
        return autoShowBottomDialog;
    }

    public void setAutoShowBottomDialog(boolean autoShowBottomDialog) {
        this.autoShowBottomDialog = autoShowBottomDialog;
    }

    public void setReloginStarted(boolean reloginStarted) {
        this.reloginStarted = reloginStarted;
    }
}
