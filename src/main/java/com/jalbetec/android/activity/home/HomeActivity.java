/*
 * Runs the rider's home screen. It holds a three-page order pager, a left drawer with profile and
 * account entries, and a control that switches work status between working, off and break. On
 * creation it reads the saved token and id; if either is missing it sends the user to login,
 * otherwise it fetches rider details, and the success handler stores the profile and chains the
 * order-setting, city, invite, event and update queries. Starting work passes several checks in
 * order: current city equals work city, an agreement check, a confirmation dialog, a face-check
 * query, and only then the status update. A one-minute timer and a broadcast receiver keep the
 * location service alive and refresh the order pages, and onDestroy tears all of this down.
 */
package com.jalbetec.android.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.activity.login.LoginFirstActivity;
import com.jalbetec.android.activity.login.PswActivity;
import com.jalbetec.android.activity.login.workplace.WorkPlaceActivity;
import com.jalbetec.android.activity.my.appeals.ViolationAppealsActivity;
import com.jalbetec.android.activity.my.events.NewEventsActivity;
import com.jalbetec.android.activity.my.insurance.InsuranceActivity;
import com.jalbetec.android.activity.my.invite.InviteActivity;
import com.jalbetec.android.activity.my.invite.InvitePrizeActivity;
import com.jalbetec.android.activity.my.notice.NoticeCenterActivity;
import com.jalbetec.android.activity.my.notice.NoticeDetailActivity;
import com.jalbetec.android.activity.my.orderCount.OrderCountActivity;
import com.jalbetec.android.activity.my.personCenter.PersonCenterActivity;
import com.jalbetec.android.activity.my.riderTags.RiderTagsActivity;
import com.jalbetec.android.activity.my.riderTeam.RiderTeamActivity;
import com.jalbetec.android.activity.my.schedule.ScheduleActivity;
import com.jalbetec.android.activity.my.setting.SettingActivity;
import com.jalbetec.android.activity.my.wallet.WalletActivity;
import com.jalbetec.android.activity.order.MapPlanActivity;
import com.jalbetec.android.activity.order.MapPlanOldActivity;
import com.jalbetec.android.activity.register.CheckFaceWayActivity;
import com.jalbetec.android.activity.register.FaceStartActivity;
import com.jalbetec.android.activity.register.RegisterInfoActivity;
import com.jalbetec.android.beans.EventPopDialogBean;
import com.jalbetec.android.databinding.ActivityHomeBinding;
import com.jalbetec.android.databinding.DialogBaseBinding;
import com.jalbetec.android.databinding.DialogInviteBinding;
import com.jalbetec.android.databinding.DialogNetworkRefreshBinding;
import com.jalbetec.android.databinding.DialogRealNameBinding;
import com.jalbetec.android.databinding.DialogTakeOrderBinding;
import com.jalbetec.android.fragment.order.NewOrderFragment;
import com.jalbetec.android.fragment.order.OrderArriveFragment;
import com.jalbetec.android.fragment.order.OrderShippingFragment;
import com.jalbetec.android.fragment.order.listener.WorkStatusListener;
import com.jalbetec.android.request.agreement.CheckPathPlanningRequest;
import com.jalbetec.android.request.events.EventPopRequest;
import com.jalbetec.android.request.invite.InviteNotificationRequest;
import com.jalbetec.android.request.notice.NoticeNumRequest;
import com.jalbetec.android.request.notice.NoticePopRequest;
import com.jalbetec.android.request.notice.NoticeUpdateStatusRequest;
import com.jalbetec.android.request.order.AcceptOrderSettingRequest;
import com.jalbetec.android.request.order.AcceptStoreOrderSettingRequest;
import com.jalbetec.android.request.order.CompleteOrderTotalRequest;
import com.jalbetec.android.request.order.ExpectedRevenueRequest;
import com.jalbetec.android.request.order.NewAcceptOrderSettingQueryRequest;
import com.jalbetec.android.request.order.QueryWorkStatusRequest;
import com.jalbetec.android.request.order.UpdateWorkStatusRequest;
import com.jalbetec.android.request.rider.RiderCityByPoint;
import com.jalbetec.android.request.rider.RiderDetailsRequest;
import com.jalbetec.android.request.rider.RiderIdentityRequest;
import com.jalbetec.android.request.rider.RiderSignRequest;
import com.jalbetec.android.request.rider.UpdateRiderIdentityRequest;
import com.jalbetec.android.request.update.AppUpdateRequest;
import com.jalbetec.android.request.zfb.AppResultFaceAilRequest;
import com.jalbetec.android.request.zfb.AppSchemaFaceAilRequest;
import com.jalbetec.android.request.zfb.CheckFaceRequest;
import com.jalbetec.android.service.SendingLocationService;
import com.jalbetec.android.util.AppInfo;
import com.jalbetec.android.util.DialogBaseUtil;
import com.jalbetec.android.util.EventDialogUtil;
import com.jalbetec.android.util.LocPermissUtil;
import com.jalbetec.android.util.LocationUtil;
import com.jalbetec.android.util.PMUtil;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.UpdateApp;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.util.WeChatShareUtil;
import com.jalbetec.android.util.WorkStatusUtil;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WorkStatusListener, so callers holding that interface can ask this screen to requery
 * the work status through getWorkStatus, which also reloads the new-order page. Clicks on the
 * drawer avatar and the order-settings entry come back through onClick.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements View.OnClickListener, WorkStatusListener {
    private ActivityHomeBinding bind;
    /**
     * Read once in onCreate from PMUtil. When true, the face check before starting work always
     * opens FaceStartActivity, whatever the server's needAliFace flag says and whether Alipay is
     * installed.
     */
    private boolean isIsuladContainer;
    private OrderAndRefrshReceiver orderAndRefrshReceiver;

    /**
     * OrderAndRefrshReceiver handles these actions. LOCATION_SUCC and REFRESH_ORDER reload all
     * three pages, RECEIVER_ORDER reloads the first two, and CREATE_CID uploads the push id again
     * and reloads the first page.
     */
    public static final String RECEIVER_ORDER = "android.jalbetec.action.receiver_order";
    public static final String LOCATION_SUCC = "android.jalbetec.action.location.succ";
    public static final String REFRESH_ORDER = "android.jalbetec.action.location.refreshOrder";
    public static final String CREATE_CID = "create_cid";
    /**
     * Two fields hold the application object. dwAPP is assigned in onCreate from getApplication(),
     * and dwApp is assigned in initView from getApplicationContext(). Methods here read both, so
     * both must be set before any handler that uses them runs.
     */
    private DWApplication dwApp;
    private DWApplication dwAPP;
    /**
     * Non-null exactly while the location watchdog is scheduled. onResume uses null to decide
     * whether to start it, and onDestroy cancels the timer and sets the field back to null.
     */
    private Timer keepServiceTimer;
    /**
     * Kept so that onDestroy can dismiss both the forced and the optional update dialogs that this
     * object shows.
     */
    private UpdateApp instance;
    /**
     * Created lazily on the first face-result query and reused across the one-second retries, so
     * one progress dialog spans the whole polling sequence.
     */
    private ProgressDialogUtil progressDialogUtil;
    private String token;
    private String id;
    private String riderAccountId;
    /**
     * Review status from the rider-details response: 3 means approved. Most features in this
     * screen are gated on that value as mirrored in the application object, not on this field.
     */
    private int accountStatus;
    /**
     * Identity from getRiderType: 1 selects the dedicated layout in updateRiderUI, and any other
     * value selects the crowdsourced layout. updateRiderType overwrites it after a successful
     * switch.
     */
    private int currentIdentity;
    private String reviewDsc;
    private NewOrderFragment newOrderFragment;
    private OrderArriveFragment orderArriveFragment;
    private OrderShippingFragment orderShippingFragment;
    /**
     * Sort order for the new-order page. -1 is the default, and 0 to 3 match the radio buttons in
     * showOrderSortPopupWindow. It is persisted under save_order_sort and passed to every
     * BtnRefrsh call on the first page.
     */
    private int currSort;
    /**
     * Backing list for MyPagerAdapter. Its order (new, pickup, delivering) must match mTitles and
     * the indices 0 to 2 used by refreshOrder, refrshOrderList and autoSwitchFragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles indexed by page position. setOrderNum appends counts to entries 1 and 2; entry 0
     * gets a sort icon instead of a count.
     */
    private final String[] mTitles = {"新任务", "待取货", "配送中"};
    // 工作状态列表
    private final String[] mState = {"已开工", "已收工", "小休中"};
    // popwindow 工作状态集合
    private final String[] mPopState = {"开工", "收工", "小休"};

    // 用于保存当前状态 开工、收工、小休
    public static String mCurrPopState = "";
    private MyPagerAdapter adapter;
    private int orderCount = 0;
    /**
     * Raw revenue value from the server. getExpectedTotal divides it by 100 for display, so 1234
     * is shown as 12.34.
     */
    private double moneyCount = 0;
    /**
     * Time of the back press that last showed the exit toast. exit() measures the two-second
     * double-press window against it.
     */
    private long mExitTime;
    private final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Verification dialog. It is kept so showBottomDialog can skip building a second copy while
     * one is showing, and so onDestroy can dismiss it.
     */
    private Dialog bottomDialog;
    private boolean isFirst = true;
    /**
     * Order-settings dialog. showTakeOrderDia returns early while it is showing, and onDestroy
     * dismisses it.
     */
    private Dialog takeOrderDia;
    /**
     * True only while revertOrderSetting flips the switch back. The switch listener then ignores
     * that programmatic change instead of sending another settings request.
     */
    private boolean revertingOrderSetting;
    private Dialog inviteDialog;
    private Dialog refreshDialog;
    /**
     * Filled by getRiderType and shown in the drawer only for dedicated riders. An empty or null
     * name hides the store label.
     */
    private String storeGroupName = "";

    @Override
    protected ActivityHomeBinding onCreateViewBinding() {
        // The base class is assumed to inflate the layout through this hook; getBind() in onCreate
        // returns the result.
        return ActivityHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status and navigation bars transparent and fits the window to them.
        // initDrawerLayout later sizes spacer views to the real bar heights so content stays clear
        // of both bars.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        bind = getBind();
        isIsuladContainer = PMUtil.Companion.isIsuladContainer();
        dwAPP = (DWApplication) getApplication();
        // NONE is the sentinel for a missing value. tokenIsTimeout treats NONE or an empty token
        // or id as logged out.
        token = SharedPreferencesUtil.getString(this, "save_token", "NONE");
        id = SharedPreferencesUtil.getString(this, "save_id", "NONE");
        riderAccountId = SharedPreferencesUtil.getString(this, "save_riderAccountId", "NONE");

        // Either redirects to login and finishes, shows the offline dialog, or starts the
        // rider-details request whose success drives the rest of the startup chain.
        tokenIsTimeout();


        // When credentials are missing, tokenIsTimeout has already finished the activity.
        // Returning here skips permission, pager and drawer setup for a screen that is closing.
        if (isFinishing()) {
            return;
        }

        // Must come after the early return, because it may start a permission request against this
        // activity.
        initPermission();
        // 初始化view 控件
        initView();
        // 初始化侧滑
        initDrawerLayout();
    }

    /**
     * updateAppOrder passes true for server code 10001 and false for 10002. The UpdateApp instance
     * is kept in a field so onDestroy can close whichever dialog it opened.
     */
    public void updateAPK(boolean isForce) {
        instance = UpdateApp.getInstance(this);
        instance.downAppByPGY(isForce);
    }

    @Override
    protected void onStart() {
        // initReceiver registers only when no receiver exists yet, so repeated onStart calls do
        // not register twice. The receiver is removed only in onDestroy.
        super.onStart();
        //动态注册
        initReceiver();

        // Only approved riders (status 3) have their identity and the drawer's identity options
        // refreshed each time the screen becomes visible.
        if (dwApp.getAccountStatus() == 3) {
            //获取用户类型，更新ui
            getRiderType();
        }
    }


    @Override
    protected void onResume() {
        // The watchdog starts on the first resume only; later resumes find a non-null timer and
        // skip it. The unread-notice badge is requested on every resume.
        super.onResume();
        //启动定位服务检查定时器
        if (keepServiceTimer == null) {
            keepService();
        }
        // An approved rider has nothing left to verify, so the floating verification entry is
        // hidden on every resume.
        if (dwApp.getAccountStatus() == 3) {
            bind.dfbtn.setVisibility(View.GONE);
        }
        //通告未读通知
        getNoticeNum();

    }

    /**
     * 1、获取骑手信息
     * 2、token 不存在时跳转登录
     * 3、无网络时显示刷新弹窗
     */
    public void tokenIsTimeout() {
        //判断授权token 是否存在
        if (TextUtils.isEmpty(token) || TextUtils.equals("NONE", token) || TextUtils.isEmpty(id) || TextUtils.equals("NONE", id)) {
            // Missing credentials send the user to the first login screen and finish this one.
            // onCreate checks isFinishing right after this call and stops setup.
            startActivity(new Intent(HomeActivity.this, LoginFirstActivity.class));
            finish();
        } else {

            //判断网络是否已经没有连接
            if (!NetworkUtils.isConnected()) {
                // With no connection, no request is sent. The refresh dialog's only button
                // recreates the activity, which runs this check again.
                showRefreshDialog();
                return;
            }
            //如果网络恢复正常，则初始化全局变量
            dwAPP.checkIsInit();
            //请求骑手详情接口
            RiderDetailsRequest riderDetailsRequest = new RiderDetailsRequest(id, token);

            // Network errors are ignored. Code 0 hands the whole response to savaRiderInfo, and
            // any other code only shows the server message.
            riderDetailsRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public void onMyError(VolleyError error) {

                }

                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e("骑手信息: ", "" + result);
                    int code = result.optInt("code");
                    if (code == 0) {
                        savaRiderInfo(result);
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(HomeActivity.this, msg);
                    }

                    return null;
                }
            });

        }

    }

    /**
     * Parses the data object, persists profile fields, and routes riders without a password or
     * work city to the setup screens. It then stores the account status and fires the follow-up
     * queries. Routing finishes this activity, but the method does not return, so the status and
     * queries below are still processed. A missing data object makes getJSONObject throw; the
     * exception is caught and logged, and every later step is skipped.
     */
    private void savaRiderInfo(JSONObject result) {
        try {
            //上报推送cid
            AppInfo.uploadRiderCid(this, dwAPP.getCid());
            JSONObject data = result.getJSONObject("data");
            String riderAccountId = data.optString("riderAccountId");
            String id = data.optString("id");
            // Stored in preferences so onCreate can read it on the next launch, and passed to the
            // setup screens below.
            SharedPreferencesUtil.putString(this, "save_riderAccountId", riderAccountId);
            boolean setPwd = data.optBoolean("setPwd");
            String cityId = data.optString("cityId");
            //工作城市名称
            String cityName = data.optString("cityName");
            //骑手姓名
            String riderName = data.optString("riderName");
            //骑手手机号
            String riderPhone = data.optString("riderPhone");
            //驳回原因
            String reviewDsc = data.optString("reviewDsc");
            // 1 means the order-taking study is done. The status button in initView and the study
            // row in showBottomDialog both check for exactly 1.
            int receiveOrdersLearn = data.optInt("receiveOrdersLearn");
            SharedPreferencesUtil.putString(this, "save_rider_name", riderName);
            SharedPreferencesUtil.putString(this, "save_rider_phone", riderPhone);
            SharedPreferencesUtil.putString(this, "rider_work_city_name", cityName);
            int riderType = data.optInt("currentIdentity");
            // Identity is stored in preferences and the application. initDrawerLayout's first
            // updateRiderUI call reads it from the application.
            SharedPreferencesUtil.putInt(this, "save_rider_type", riderType);
            dwAPP.setRiderType(riderType);
            //获取手机得厂商以及机型
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // MODEL falls back to the text NONE so the crash-report value below is never null.
            if (Build.MODEL == null) {
                model = "NONE";
            }
            //上报用户数据
            CrashReport.setUserId(riderPhone + "");
            // Rider name, phone, device maker, model and identity are attached as key/value data
            // to crash reports under the keys given here.
            CrashReport.putUserData(getApplicationContext(), "riderName", riderName);
            CrashReport.putUserData(getApplicationContext(), "riderPhone", riderPhone);
            CrashReport.putUserData(getApplicationContext(), "厂商", manufacturer);
            CrashReport.putUserData(getApplicationContext(), "机型", model);
            CrashReport.putUserData(getApplicationContext(), "骑手类型", String.valueOf(riderType));
            //当有本字段，骑手已设置过初始密码，反之设置
            if (setPwd) {
                //有该字段，表示骑手已工作城市
                if (!TextUtils.isEmpty(cityId) && !TextUtils.equals("null", cityId)) {
                    // optString turns a JSON null into the text "null", so that text is treated as
                    // missing like an empty id. A present city id is what initEventPop and
                    // initInviteActivity later read from city_id.
                    SharedPreferencesUtil.putString(HomeActivity.this, "city_id", cityId);
                } else {
                    //引导用户设置工作城市
                    Intent intent = new Intent(HomeActivity.this, WorkPlaceActivity.class);
                    // Both setup screens receive the riderAccountId and id from this response
                    // rather than from preferences.
                    intent.putExtra("riderAccountId", riderAccountId);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    finish();
                }
            } else {
                // No password set yet: the password screen opens first, ahead of any work-city
                // check.
                Intent intent = new Intent(HomeActivity.this, PswActivity.class);
                intent.putExtra("riderAccountId", riderAccountId);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
            }

            //工作城市
            dwAPP.setWorkCity(cityName);
            //accountStatus
            accountStatus = data.optInt("accountStatus");
            // Status is mirrored into preferences and the application object. update() then shows
            // or hides the floating verification button to match.
            SharedPreferencesUtil.putInt(HomeActivity.this, "RIDER_ACCOUNT_STATUS", accountStatus);
            SharedPreferencesUtil.putInt(this, "receiveOrdersLearn", receiveOrdersLearn);
            dwAPP.setAccountStatus(accountStatus);
            dwAPP.setReceiveOrdersLearn(receiveOrdersLearn);
            update(accountStatus, reviewDsc);
            //资料审核状态（0: 未认证 1:审核中 2:审核失败 3:审核通过）
            if (accountStatus != 3 && dwApp.isAutoShowBottomDialog()) {
                // The application's auto-show flag is cleared before the dialog opens, so later
                // detail loads in the same run do not pop it again.
                dwApp.setAutoShowBottomDialog(false);
                showBottomDialog();
            }
            //查询接单设置
            queryAcceptOderSetting();
            //根据定位获取当前城市
            getCurrCityByPoint();
            //初始被邀请弹窗
            initInviteActivity();
            //活动弹窗
            initEventPop();

            // Last step. The returned code (10001 forced, 10002 optional) is stored and acted on
            // by updateAppOrder.
            updateApp();
        } catch (JSONException e) {
            // A JSON failure anywhere above stops the whole chain. The exception is only logged,
            // and no user-facing message is shown.
            Log.e(TAG, "骑手详情: " + e);
        }
    }

    /**
     * 获取当前定位的城市
     */
    private void getCurrCityByPoint() {
        // Skipped while the application has no coordinates. The returned city name becomes
        // currCity, which verifyKai compares with the work city before it allows work to start.
        if (dwAPP.getmLatLng() != null) {
            RiderCityByPoint riderCityByPoint = new RiderCityByPoint(
                    String.valueOf(dwAPP.getmLatLng().latitude),
                    String.valueOf(dwAPP.getmLatLng().longitude)
            );
            riderCityByPoint.request(this, new VolleyListenerInterface<JSONObject>(HomeActivity.this) {
                @Override
                public void onMyError(VolleyError error) {

                }

                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e("TAG", "获取城市: " + result);
                    int code = result.optInt("code");
                    if (code == 0) {
                        // A blank name is ignored, so the previous current city is kept rather
                        // than cleared.
                        String currCity = result.optString("data");
                        if (StringUtils.isNotNull(currCity)) {
                            dwAPP.setCurrCity(currCity);
                            SharedPreferencesUtil.putString(HomeActivity.this, "rider_curr_city_name", currCity);
                        }
                    }
                    return null;
                }
            });
        }
    }

    private void updateApp() {
        // The code is kept in the application, where onClick reads it when the drawer opens, and
        // in preferences. It is then acted on right away.
        new AppUpdateRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "onMyError: " + error);
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                //查询更新信息
                Log.e("TAG", "app更新查询: " + result);
                int code = result.optInt("code");

                //10001  强制更新
                //10002  普通更新
                dwApp.setAppUpdateState(code);
                SharedPreferencesUtil.putInt(HomeActivity.this, "app_update_state", code);

                updateAppOrder(code);
                return null;
            }
        });
    }

    /**
     * The dialog cannot be dismissed by touching outside it. Its button recreates the activity,
     * which reruns onCreate's credential and network checks.
     */
    public void showRefreshDialog() {
        refreshDialog = new Dialog(this, R.style.MyDialogQRBottom);
        DialogNetworkRefreshBinding binding = DialogNetworkRefreshBinding.inflate(getLayoutInflater());
        refreshDialog.setContentView(binding.getRoot());
        refreshDialog.setCanceledOnTouchOutside(false);
        Window window = refreshDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        refreshDialog.show();
        binding.btnSure.setOnClickListener(v -> {
            HomeActivity.this.recreate();

        });
    }

    /**
     * Public entry that lets other components re-request the unread-notice count shown on the
     * badge.
     */
    public void refreshNoticeNum() {
        getNoticeNum();
    }

    /**
     * 查询接单设置
     */
    private void queryAcceptOderSetting() {
        // autoAccept and autoAcceptStoreGroupOrder are stored as booleans, where 1 means on.
        // showTakeOrderDia seeds its switch from ORDER_SETTING. A missing data object leaves the
        // stored values unchanged.
        new NewAcceptOrderSettingQueryRequest().request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {

            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "查询接单设置: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        int autoAccept = data.optInt("autoAccept");
                        int autoAcceptStoreGroupOrder = data.optInt("autoAcceptStoreGroupOrder");
                        SharedPreferencesUtil.putBoolean(HomeActivity.this, "ORDER_SETTING", 1 == autoAccept);
                        SharedPreferencesUtil.putBoolean(HomeActivity.this, "STORE_ORDER_SETTING", 1 == autoAcceptStoreGroupOrder);
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(HomeActivity.this, msg);
                }
                return null;
            }
        });
    }

    /**
     * 根据所在城市展示弹窗活动
     */
    public void initEventPop() {
        // Needs a stored city_id; an empty or missing value skips the request.
        String cityId = SharedPreferencesUtil.getString(this, "city_id", "");
        if (StringUtils.isNotNull(cityId)) {
            new EventPopRequest(cityId).request(this, new VolleyListenerInterface<JSONObject>(this) {

                @Override
                public void onMyError(VolleyError error) {
                    Log.e(TAG, "活动弹窗: " + error);
                }

                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e(TAG, "查询活动弹窗: " + result);
                    if (result.optInt("code") == 0) {
                        JSONArray jsonArray = result.optJSONArray("data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // Each array element gets its own EventDialogUtil, so N events show N
                            // dialogs. A malformed element is logged and skipped, and the
                            // remaining ones are still shown.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    EventPopDialogBean bean = new EventPopDialogBean(HomeActivity.this, jsonArray.getJSONObject(i));
                                    EventDialogUtil eventDialogUtil = new EventDialogUtil();
                                    eventDialogUtil.initDialog(HomeActivity.this, bean);
                                } catch (JSONException e) {
                                    Log.e(TAG, "活动弹窗: json异常");
                                }
                            }

                        }
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(HomeActivity.this, msg);
                    }
                    return null;
                }
            });
        }

    }

    /**
     * itemCount is 0 before initView creates the adapter, so early calls do nothing. Position 1
     * moves to the pickup page only from the new-order page: a rider already on page 2 stays
     * there. Position 2 always jumps to the delivering page. Other values are ignored. Both moves
     * are made without animation.
     */
    public void autoSwitchFragment(int position) {
        int itemCount = 0;
        if (adapter != null) {
            itemCount = adapter.getCount();
        }
        switch (position) {
            case 1:
                int mViewPagerPosition = bind.vpOrder.getCurrentItem();
                if (itemCount > 1 && mViewPagerPosition == 0) {
                    bind.vpOrder.setCurrentItem(1, false);
                }
                break;
            case 2:
                if (itemCount > 2) {
                    bind.vpOrder.setCurrentItem(2, false);
                }
                break;
        }
    }

    public void initLoadOrderPermission() {

        // A stored value of 1 marks location as refused earlier. In that case only a toast is
        // shown, instead of checking grants and prompting again.
        int location_status_int = SharedPreferencesUtil.getSingleInt(HomeActivity.this, "location_status_int", 0);
        Log.e("TAG", "定位拒绝: " + location_status_int);
        if (location_status_int == 1) {
            ToastUtil.showOnceSecond(HomeActivity.this, "您已禁止定位权限，请去设置中打开定位权限", 2000);
        } else {
            getLocationPermission();
        }

    }

    /**
     * 判断是否有定位权限
     */
    public void getLocationPermission() {
        // Foreground location is enough. Either no denials, or a denial of background location
        // only, counts as usable. For example, denied = [ACCESS_BACKGROUND_LOCATION] starts the
        // sending service if needed and records the status 仅使用期间允许.
        List<String> denied = XXPermissions.getDenied(this,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_BACKGROUND_LOCATION);

        if (denied.size() == 0 || (denied.size() == 1 && TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, denied.get(0)))) {
            if (!ServiceUtils.isServiceRunning(SendingLocationService.class)) {
                LocationUtil.startSendingLocationService(this);
            }
            String location_status = "";
            if (denied.size() == 1 && TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, denied.get(0))) {
                location_status = "仅使用期间允许";
            }
            if (denied.size() == 0) {
                location_status = "始终允许";
            }
            if (denied.size() > 1 || (denied.size() == 1 && !TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, denied.get(0)))) {
                location_status = "拒绝";
            }
            // The status label is saved, and when it is non-empty the app info upload runs.
            SharedPreferencesUtil.putString(this, "location_status", location_status);
            if (!TextUtils.isEmpty(location_status)) {
                AppInfo.uploadAppInfo(this);
            }

        } else {
            // A missing foreground grant shows an explainer with no negative button. Its positive
            // button opens LocPermissUtil's location dialog and closes the explainer.
            DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
            dialogBaseUtil.showBaseDialog("权限申请", "该功能为订单列表，需要您当前的位置信息才能给您展示附近订单", "", "我知道了", false, new DialogBaseUtil.BtnOnclick() {
                @Override
                public void onPosBtn() {
                    LocPermissUtil.showLocDialog(HomeActivity.this);
                    dialogBaseUtil.dismissBaseDialog();
                }

                @Override
                public void onNavBtn() {

                }
            });
        }
    }


    /**
     * 申请忽略电池优化权限，用户拒绝后不再申请
     */
    public void initPermission() {

        // Asks to ignore battery optimization only when it is not granted and was not refused
        // before. A refusal stores 拒绝 so later launches skip the request, and a grant clears the
        // marker to an empty string.
        if (!XXPermissions.isGranted(this, Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            String agreeBatteryPermission = SharedPreferencesUtil.getString(HomeActivity.this, "agree_battery_permission", "");
            if (!TextUtils.equals(agreeBatteryPermission, "拒绝")) {
                XXPermissions.with(this)
                        // 申请单个权限
                        .permission(Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                SharedPreferencesUtil.putString(HomeActivity.this, "agree_battery_permission", "");

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                SharedPreferencesUtil.putString(HomeActivity.this, "agree_battery_permission", "拒绝");
                            }
                        });
            }

        }

    }


    /**
     * 定时器，每分钟检查定位服务，服务未运行或没有定位时重新启动
     */
    private void keepService() {
        // Checked here and in onResume, so only one timer ever exists. The task first runs after
        // 60 s and then every 60 s on the Timer's own thread, not the main thread.
        if (keepServiceTimer == null) {
            keepServiceTimer = new Timer();
        } else {
            return;
        }

        keepServiceTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Once the screen is finishing, runs do nothing; onDestroy also cancels the timer.
                if (isFinishing()) {
                    return;
                }

                if (ServiceUtils.isServiceRunning(SendingLocationService.class)) {
                    // The service is running but the application still has no coordinates. The
                    // sending alarm is stopped, and if the service is no longer running after
                    // that, it is started again.
                    if (dwAPP.getmLatLng() == null) {
                        LocationUtil.stopSendingLocationAlarm(HomeActivity.this);
                        if (!ServiceUtils.isServiceRunning(SendingLocationService.class)) {
                            LocationUtil.startSendingLocationService(HomeActivity.this);
                        }
                    }

                } else {

                    // Service not running: it is restarted only under the same grant rule as
                    // getLocationPermission. The user is never prompted from this background
                    // thread.
                    List<String> denied = XXPermissions.getDenied(HomeActivity.this,
                            Permission.ACCESS_FINE_LOCATION,
                            Permission.ACCESS_COARSE_LOCATION,
                            Permission.ACCESS_BACKGROUND_LOCATION);
                    if (denied.size() == 0 || (denied.size() == 1 && TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, denied.get(0)))) {
                        LocationUtil.startSendingLocationService(HomeActivity.this);
                    }

                }


            }
        }, 60 * 1000, 60 * 1000);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, not auto-repeats, and it is
        // consumed. The drawer or identity selector closes first; only with the drawer shut does
        // the double-press exit apply.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!closeOpenDrawerLayout()) {
                exit();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Two presses within 2000 ms leave the app. A press at 10000 ms shows the toast and records
     * the time; a press at 11500 ms finishes and ends the process with System.exit(0). A press at
     * 12500 ms would instead show the toast again and restart the window.
     */
    private void exit() {
        //System.currentTimeMillis()是系统时间 1970年的某个时间，毫秒值，13位
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.showShort(this, "再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {// 两秒内第二次按下退出键，退出应用
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down what this screen started: its own dialogs, the update prompts, the watchdog
        // timer, the location alarm, pending face-result retries and the receiver.
        super.onDestroy();

        dismissDia(inviteDialog);
        dismissDia(refreshDialog);
        LocPermissUtil.dismissLocDia();
        //关闭更新弹窗
        if (instance != null) {
            if (instance.getAlertDialog() != null && instance.getAlertDialog().isShowing()) {
                instance.getAlertDialog().dismiss();
            }
            if (instance.getAlertDialogUnfoced() != null && instance.getAlertDialogUnfoced().isShowing()) {
                instance.getAlertDialogUnfoced().dismiss();
            }
        }
        // cancel stops future runs, and purge drops the cancelled task. Setting the field to null
        // keeps the onResume check consistent.
        if (keepServiceTimer != null) {
            keepServiceTimer.cancel();
            keepServiceTimer.purge();
            keepServiceTimer = null;
        }
        LocationUtil.stopSendingLocationAlarm(this);
        // Removes any queued getResultsFaceAil retry so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
        DWApplication.isInit = false;
        dismissDia(bottomDialog);
        dismissDia(takeOrderDia);
        // The receiver was registered in onStart; it is unregistered only once and the field is
        // cleared.
        if (orderAndRefrshReceiver != null) {
            unregisterReceiver(orderAndRefrshReceiver);
            orderAndRefrshReceiver = null;
        }
        //退出时，关闭已展示的活动弹窗
        try {
            if (dwApp != null) {
                if (dwApp.getDialogMap() != null && dwApp.getDialogMap().size() > 0) {
                    for (Dialog dialog : dwApp.getDialogMap().values()) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    dwApp.getDialogMap().clear();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "关闭消息弹窗: " + e);
        }

    }

    private void initInviteActivity() {
        // NONE, the default, means no work city yet, and then nothing is requested. The stored id
        // is parsed as an integer for the request.
        String cityId = SharedPreferencesUtil.getString(HomeActivity.this, "city_id", "NONE");
        if (!TextUtils.equals(cityId, "NONE")) {
            InviteNotificationRequest request = new InviteNotificationRequest(Integer.valueOf(cityId));
            request.request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public void onMyError(VolleyError error) {

                }

                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e(TAG, "活动查询: " + result);
                    int code = result.optInt("code");
                    if (code == 0) {
                        // The data field holds the invite id as text. A non-empty value is parsed
                        // to a long and opens the invite dialog.
                        String inviteId = result.optString("data");
                        if (StringUtils.isNotNull(inviteId)) {
                            //展示被邀请弹窗
                            showInviteDialog(Long.valueOf(inviteId), cityId);
                        }
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(HomeActivity.this, msg);
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 被邀请弹窗
     */
    private void showInviteDialog(Long inviteId, String cityId) {
        // Touching outside closes the dialog. Approved riders go to the invite prize screen with
        // the invite and city ids, and the dialog closes. Others get the verification dialog on
        // top, and the invite dialog stays open.
        inviteDialog = new Dialog(this, R.style.MyInviteDialog);
        DialogInviteBinding bind = DialogInviteBinding.inflate(getLayoutInflater());
        inviteDialog.setContentView(bind.getRoot());
        inviteDialog.setCanceledOnTouchOutside(true);
        Window window = inviteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        inviteDialog.show();
        bind.btnInvite.setOnClickListener(v -> {
            if (dwAPP.getAccountStatus() == 3) {
                Intent intent = new Intent(HomeActivity.this, InvitePrizeActivity.class);
                intent.putExtra(InviteActivity.INVITE_ID, inviteId);
                intent.putExtra("city_id", cityId);
                HomeActivity.this.startActivity(intent);
                inviteDialog.dismiss();
            } else {
                showBottomDialog();
            }
        });
    }

    /**
     * 获取当前的骑手类型
     */
    private void getRiderType() {
        // Response flags of 1 mark an identity as available. currentIdentity and storeGroupName
        // are stored in fields before the UI update, because updateRiderUI reads storeGroupName.
        RiderIdentityRequest request = new RiderIdentityRequest();
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "onMyError: " + error);
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "查询骑手身份信息: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        //众包的骑手身份：0-不可用，1-可用
                        int crowdsourcedIdentity = data.optInt("crowdsourcedIdentity");
                        //专送的骑手身份：0-不可用，1-可用
                        int dedicatedIdentity = data.optInt("dedicatedIdentity");
                        //当前骑手身份：0-众包，1-专送
                        currentIdentity = data.optInt("currentIdentity");
                        //门店组名称
                        storeGroupName = data.optString("storeGroupName");
                        //根据骑手身份更新ui
                        updateRiderUI(crowdsourcedIdentity, dedicatedIdentity, currentIdentity);
                    }
                } else {
                    ToastUtil.showShort(HomeActivity.this, result.optString("msg"));
                }
                return null;
            }
        });

    }

    /**
     * Returns when finishing, because the response can arrive after the screen closed. It first
     * applies the current identity through the two-argument overload with isFirst true, so revenue
     * is not reloaded. Each option is then enabled only when its flag is 1. A disabled option gets
     * the unavailable background and does not react to clicks.
     */
    private void updateRiderUI(int crowdsourcedIdentity, int dedicatedIdentity, int currentIdentity) {
        if (isFinishing()) {
            return;
        }

        updateRiderUI(currentIdentity, true);
        //更新骑手可选择的身份
        //众包
        if (crowdsourcedIdentity == 1) {
            bind.fragmentMy.tvRiderTypeZb.setEnabled(true);
            bind.fragmentMy.tvRiderTypeZb.setBackground(getResources().getDrawable(R.drawable.bg_grey_stroke, null));
        } else {
            bind.fragmentMy.tvRiderTypeZb.setEnabled(false);
            bind.fragmentMy.tvRiderTypeZb.setBackground(getResources().getDrawable(R.drawable.bg_grey_stroke_unable, null));
        }
        //专送
        if (dedicatedIdentity == 1) {
            bind.fragmentMy.tvRiderTypeZs.setEnabled(true);
            bind.fragmentMy.tvRiderTypeZs.setBackground(getResources().getDrawable(R.drawable.bg_grey_stroke, null));
        } else {
            bind.fragmentMy.tvRiderTypeZs.setEnabled(false);
            bind.fragmentMy.tvRiderTypeZs.setBackground(getResources().getDrawable(R.drawable.bg_grey_stroke_unable, null));
        }
    }

    /**
     * Checkmark drawable, loaded once and reused. It is moved between the two option views so only
     * the selected identity shows it.
     */
    private Drawable drawable;

    /**
     * isFirst false also calls getExpectedTotal; that happens at drawer setup and after a
     * successful switch. Identity 1 shows the dedicated order count, wallet, schedule and, when
     * present, the store group, and hides events. Every other value gets the crowdsourced layout
     * with the opposite visibility. setBounds comes before setting the compound drawable so it has
     * a size.
     */
    private void updateRiderUI(int currentIdentity, boolean isFirst) {
        if (drawable == null) {
            drawable = getResources().getDrawable(R.mipmap.red_selected, null);
        }
        if (!isFirst) {
            getExpectedTotal();
        }
        if (currentIdentity == 1) {
           /*专送类型*/
            bind.fragmentMy.tvRiderType.setText("专送配送" + "  ");
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            bind.fragmentMy.tvRiderTypeZs.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            bind.fragmentMy.tvRiderTypeZs.setSelected(true);
            bind.fragmentMy.tvRiderTypeZb.setSelected(false);
            bind.fragmentMy.tvRiderTypeZb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            bind.fragmentMy.llEvents.setVisibility(View.GONE);
            bind.fragmentMy.llOrderCountWallet.setVisibility(View.GONE);
            bind.fragmentMy.llOrderCountZs.setVisibility(View.VISIBLE);
            bind.fragmentMy.llRiderWalletZs.setVisibility(View.VISIBLE);
            bind.fragmentMy.llSchedule.setVisibility(View.VISIBLE);
            Log.e(TAG, "updateRiderUI: " + storeGroupName);
            if (StringUtils.isNotNull(storeGroupName)) {
                bind.fragmentMy.tvRiderStore.setText(storeGroupName);
                bind.fragmentMy.tvRiderStore.setVisibility(View.VISIBLE);
            } else {
                bind.fragmentMy.tvRiderStore.setText("");
                bind.fragmentMy.tvRiderStore.setVisibility(View.GONE);
            }

        } else {
            /*众包类型*/
            bind.fragmentMy.tvRiderType.setText("众包配送" + "  ");
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            bind.fragmentMy.tvRiderTypeZb.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            bind.fragmentMy.tvRiderTypeZs.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            bind.fragmentMy.tvRiderTypeZs.setSelected(false);
            bind.fragmentMy.tvRiderTypeZb.setSelected(true);
            bind.fragmentMy.llEvents.setVisibility(View.VISIBLE);
            bind.fragmentMy.llOrderCountWallet.setVisibility(View.VISIBLE);
            bind.fragmentMy.llOrderCountZs.setVisibility(View.GONE);
            bind.fragmentMy.llRiderWalletZs.setVisibility(View.GONE);
            bind.fragmentMy.tvRiderStore.setText("");
            bind.fragmentMy.tvRiderStore.setVisibility(View.GONE);
            bind.fragmentMy.llSchedule.setVisibility(View.GONE);
        }

    }

    /**
     * 改变骑手身份
     */
    private void updateRiderType(int riderType) {
        // The switch is applied locally only on code 0. It updates the field, application and
        // preferences, hides the selector, reloads the new-order page, and redraws with isFirst
        // false, which also reloads order count and revenue. On failure the old selection stays
        // and the server message is shown.
        UpdateRiderIdentityRequest request = new UpdateRiderIdentityRequest(riderType);
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "onMyError: " + error);
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "更新骑手身份: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    currentIdentity = riderType;
                    bind.fragmentMy.llRiderTypeSelect.setVisibility(View.GONE);
                    dwApp.setRiderType(riderType);
                    SharedPreferencesUtil.putInt(HomeActivity.this, "save_rider_type", riderType);
                    refrshOrderList(0);
                    updateRiderUI(riderType, false);
                } else {
                    ToastUtil.showShort(HomeActivity.this, result.optString("msg"));
                }
                return null;
            }
        });
    }

    /**
     * Returns whether the drawer was open. When it was, a single call closes only one layer: the
     * identity selector if visible, otherwise the drawer. With the selector open, two back presses
     * are needed to close the drawer.
     */
    public boolean closeOpenDrawerLayout() {
        boolean drawerOpen = bind.dl.isDrawerOpen(GravityCompat.START);
        if (drawerOpen) {
            if (bind.fragmentMy.llRiderTypeSelect.getVisibility() == View.VISIBLE) {
                bind.fragmentMy.llRiderTypeSelect.setVisibility(View.GONE);
            } else {
                bind.dl.closeDrawer(GravityCompat.START);
            }
        }
        return drawerOpen;
    }

    /**
     * Only approved riders see their stored name. An empty or NONE name, or an unapproved account,
     * shows the generic greeting 您好.
     */
    private void updateRiderName() {
        if (dwApp.getAccountStatus() == 3) {
            String riderName = SharedPreferencesUtil.getString(this, "save_rider_name", "NONE");
            if (TextUtils.isEmpty(riderName) || TextUtils.equals(riderName, "NONE")) {
                bind.fragmentMy.tvMyRiderName.setText("您好");
            } else {
                bind.fragmentMy.tvMyRiderName.setText(riderName);
            }
        } else {
            bind.fragmentMy.tvMyRiderName.setText("您好");
        }
    }

    /**
     * 初始化侧滑
     */
    private void initDrawerLayout() {
        // Spacer views get the real status and navigation bar heights, because the ImmersionBar
        // setup in onCreate makes both bars transparent.
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);

        bind.tvMainBar.setHeight(statusBarHeight);
        bind.tvBarBottom.setHeight(navigationBarHeight);
        bind.fragmentMy.tvBarBottom.setHeight(navigationBarHeight);
        bind.fragmentMy.tvBar.setHeight(statusBarHeight);
        ViewGroup.LayoutParams layoutParams = bind.fragmentMy.getRoot().getLayoutParams();
        // The drawer is two thirds of the screen width, with integer division first. A 1080 px
        // screen gives 360 * 2 = 720, and a 1000 px screen gives 333 * 2 = 666.
        layoutParams.width = ScreenUtils.getScreenWidth() / 3 * 2;
        bind.fragmentMy.getRoot().setLayoutParams(layoutParams);
        // Tapping the already-selected identity does nothing. Otherwise a switch to 0
        // (crowdsourced) or 1 (dedicated) is requested and applied only on success.
        bind.fragmentMy.tvRiderTypeZb.setOnClickListener(view -> {
            boolean selected = bind.fragmentMy.tvRiderTypeZb.isSelected();
            if (selected) {
                return;
            }
            updateRiderType(0);
        });
        bind.fragmentMy.tvRiderTypeZs.setOnClickListener(view -> {
            boolean selected = bind.fragmentMy.tvRiderTypeZs.isSelected();
            if (selected) {
                return;
            }
            updateRiderType(1);
        });
        // Both spans cover only the title text. With EXCLUSIVE_EXCLUSIVE, text appended after
        // them, the subtitle line, keeps the view's default size and colour. The same span objects
        // are shared by both builders.
        ForegroundColorSpan spanTitle = new ForegroundColorSpan(Color.parseColor("#333333"));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(15, true);
        //众包配送
        SpannableStringBuilder zbStr = new SpannableStringBuilder("众包配送");
        zbStr.setSpan(spanTitle, 0, zbStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        zbStr.setSpan(span, 0, zbStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        zbStr.append("\n接单自由，灵活提现");
        bind.fragmentMy.tvRiderTypeZb.setText(zbStr);
        //专送配送
        SpannableStringBuilder zsStr = new SpannableStringBuilder("专送配送");
        zsStr.setSpan(spanTitle, 0, zsStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        zsStr.setSpan(span, 0, zsStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        zsStr.append("\n品牌配送，收入稳定");
        bind.fragmentMy.tvRiderTypeZs.setText(zsStr);
        // The initial identity comes from the application. isFirst false means the drawer's order
        // count and revenue are requested during setup too.
        updateRiderUI(dwApp.getRiderType(), false);
        // Only approved riders can open the identity selector; tapping toggles it. Others get the
        // verification toast.
        bind.fragmentMy.llRiderType.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //切换骑手身份
                if (bind.fragmentMy.llRiderTypeSelect.getVisibility() == View.GONE) {
                    bind.fragmentMy.llRiderTypeSelect.setVisibility(View.VISIBLE);
                } else {
                    bind.fragmentMy.llRiderTypeSelect.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }
        });
        // Closing the drawer also hides the selector, so it starts collapsed the next time the
        // drawer opens.
        bind.dl.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                if (bind.fragmentMy.llRiderTypeSelect.getVisibility() == View.VISIBLE) {
                    bind.fragmentMy.llRiderTypeSelect.setVisibility(View.GONE);
                }
            }
        });

        bind.fragmentMy.ivShezhi.setOnClickListener(v -> {
            //设置
            startActivity(new Intent(this, SettingActivity.class));
        });
        // Every drawer entry from here on applies the same gate: status 3 opens its screen, and
        // any other status shows the same verification toast.
        bind.fragmentMy.llInvite.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //邀请有奖
                startActivity(new Intent(this, InviteActivity.class));
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }
        });
        bind.fragmentMy.llEvents.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //活动中心
                startActivity(new Intent(this, NewEventsActivity.class));
                overridePendingTransition(R.anim.anim_no, 0);
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }

        });
        bind.fragmentMy.llViolationAppeals.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //违规申诉
                startActivity(new Intent(this, ViolationAppealsActivity.class));
                overridePendingTransition(R.anim.anim_right_enter_left, R.anim.bottom_silent);
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }
        });
        bind.fragmentMy.llSchedule.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //配送排班
                startActivity(new Intent(this, ScheduleActivity.class));
                overridePendingTransition(R.anim.anim_right_enter_left, R.anim.bottom_silent);


            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }
        });
        bind.fragmentMy.llRiderTeam.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //我的骑手团队
                startActivity(new Intent(this, RiderTeamActivity.class));
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }

        });
        bind.fragmentMy.llOrderCount.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //我的订单量
                startActivity(new Intent(this, OrderCountActivity.class));
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }
        });
        // Dedicated-layout twin of llOrderCount. updateRiderUI shows only one of the two, and both
        // open the same screen.
        bind.fragmentMy.llOrderCountZs.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //我的订单量
                startActivity(new Intent(this, OrderCountActivity.class));
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }
        });
        bind.fragmentMy.llWallet.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //我的钱包
                startActivity(new Intent(this, WalletActivity.class));
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }
        });
        // Dedicated-layout twin of llWallet, made visible by updateRiderUI only for identity 1.
        bind.fragmentMy.llRiderWalletZs.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //我的钱包
                startActivity(new Intent(this, WalletActivity.class));
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }
        });
        bind.fragmentMy.llInsurance.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //我的保险
                startActivity(new Intent(this, InsuranceActivity.class));
                overridePendingTransition(0, 0);
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }
        });
        bind.fragmentMy.llRiderDetail.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                startActivity(new Intent(this, PersonCenterActivity.class));
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }
        });
        bind.fragmentMy.llRiderTags.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() == 3) {
                //我的标签
                startActivity(new Intent(this, RiderTagsActivity.class));
                overridePendingTransition(R.anim.anim_right_enter_left, R.anim.bottom_silent);
            } else {
                ToastUtil.showShort(this, "您还没有通过实名认证，认证后才可以使用该功能");
            }
        });
        bind.fragmentMy.llRiderShop.setOnClickListener(view -> {
            // Opens a mini-program page through the WeChat SDK. The request is sent only when
            // WeChat is installed; otherwise a toast asks the user to install it.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = "/pages/jump/jump?colType=3&cusColId=300";//拉起的小程序的路径

            if (WeChatShareUtil.isWeixinAvilible(this)) {
                iwxapi.sendReq(req);
            } else {
                ToastUtil.showShort(this, "请先安装微信");
            }
        });

        bind.fragmentMy.tvRiderSim.setOnClickListener(view -> {
            // The text and its row share one action, so a tap on either opens the same web page.
            bind.fragmentMy.llRiderSim.performClick();
        });
        bind.fragmentMy.llRiderSim.setOnClickListener(view -> {
            //骑士话卡
            Intent intent = new Intent(HomeActivity.this, WebActivity.class);
            // Opens the card page in the in-app WebActivity, with the URL and title passed as
            // extras.
            intent.putExtra(WebActivity.WEBURL, "https://simcard.example/platforms/card/jh.html?q=RIDER-CARD");
            intent.putExtra(WebActivity.WEBTITLE, "骑士话卡");
            startActivity(intent);
        });

    }


    private void initView() {
        if (dwApp == null) {
            dwApp = (DWApplication) getApplicationContext();
        }
        // The list is rebuilt in fixed order, and fragment instances are created only when
        // missing. A repeated call therefore reuses the same three fragments without duplicating
        // pages.
        if (!mFragments.isEmpty()) {
            mFragments.clear();
        }
        if (newOrderFragment == null) {
            newOrderFragment = new NewOrderFragment();
        }
        if (orderArriveFragment == null) {
            orderArriveFragment = new OrderArriveFragment();
        }
        if (orderShippingFragment == null) {
            orderShippingFragment = new OrderShippingFragment();
        }

        mFragments.add(newOrderFragment);
        mFragments.add(orderArriveFragment);
        mFragments.add(orderShippingFragment);

        adapter = new MyPagerAdapter(getSupportFragmentManager());
        bind.vpOrder.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive. The receiver and refresh methods call any of
        // the fragments directly, whichever page is visible.
        bind.vpOrder.setOffscreenPageLimit(3);
        //给SlidingTabLayout的加载vp
        bind.stlOrder.setViewPager(bind.vpOrder);
        // Selecting a page reloads that page's list.
        bind.vpOrder.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                refreshOrder(position);

            }
        });
        token = SharedPreferencesUtil.getString(this, "save_token", "NONE");
        // Sets up the first tab: its count badge is hidden and replaced by the sort icon, which
        // opens the sort popup.
        setOrderNum(0, 0);
        //记录当前排序
        currSort = SharedPreferencesUtil.getInt(HomeActivity.this, "save_order_sort", -1);
        newOrderFragment.setCurrSort(currSort);

        // The click listener filters rapid repeat taps. It reruns the rider-details load, then
        // shows the verification dialog with the status currently held by the application.
        bind.dfbtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                tokenIsTimeout();
                showBottomDialog();
            }

        });
        bind.orderMy.setOnClickListener(this);
        // false: only the status label is set, and no list is reloaded at startup.
        queryWorkStatus(false);
        WorkStatusUtil.setWorkStatus(this);
        bind.llOrderShezhi.setOnClickListener(this);
        bind.llStatus.setOnClickListener(v -> {
            // The status menu needs an approved account and a finished study (receiveOrdersLearn
            // 1); otherwise the verification dialog opens. isPermission returns true after it had
            // to show the location dialog. The menu therefore opens only with foreground location
            // granted and a current city already resolved.
            if (dwApp.getAccountStatus() == 3 && dwApp.getReceiveOrdersLearn() == 1) {
                //判断定位
                if (!isPermission()) {
                    if (dwApp.getCurrCity() == null) {
                        //正在定位
                        ToastUtil.showShort(this, "正在定位，请稍后");
                    } else {
                        bind.ivXl.setRotation(0);
                        showWorkStatusPopupWindow(bind.llStatus, bind.statusTv.getText().toString());
                    }

                }
            } else {
                showBottomDialog();
            }
        });

        //列表刷新
        bind.btnOrderRefresh.setOnClickListener(v -> {
            //判断是否能定位
            if (dwApp.getCurrCity() == null) {
                //正在定位
                ToastUtil.showOnceSecond(HomeActivity.this, "暂无定位，无法刷新", -1);
            } else {
                // Reloads only the visible page, and only once a current city exists.
                refrshOrderList(bind.vpOrder.getCurrentItem());
            }
        });
        //路径规划入口
        bind.ivOrderMap.setOnClickListener(v -> {
            // The server decides which route-planning screen opens. data true opens
            // MapPlanActivity; false or missing opens MapPlanOldActivity.
            new CheckPathPlanningRequest().request(HomeActivity.this, new VolleyListenerInterface<JSONObject>(HomeActivity.this) {
                @Override
                public void onMyError(VolleyError error) {

                }

                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    if (result.optInt("code") == 0) {
                        boolean data = result.optBoolean("data");
                        Intent intent = null;
                        if (data) {
                            intent = new Intent(HomeActivity.this, MapPlanActivity.class);
                        } else {
                            intent = new Intent(HomeActivity.this, MapPlanOldActivity.class);
                        }
                        startActivity(intent);
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(HomeActivity.this, msg);
                    }
                    return null;
                }
            });
        });
        //消息中心
        bind.btnMsg.setOnClickListener(v -> {
            startActivity(new Intent(this, NoticeCenterActivity.class));
            overridePendingTransition(R.anim.anim_no, R.anim.anim_no);

        });
        // The unread badge forwards its taps to the message-center button.
        bind.ivMeUnreadNotice.setOnClickListener(v -> {
            bind.btnMsg.performClick();
        });
        //请求接口获取未读消息弹窗
        getUnreadNoticePop();

    }

    /**
     * Each unread popup notice is passed to showNoticePop, which skips ids already shown or
     * without an id.
     */
    private void getUnreadNoticePop() {
        NoticePopRequest request = new NoticePopRequest();
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "未读弹窗消息: " + error);
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "未读弹窗消息: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    JSONArray jsonArray = result.optJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            //取出通知标题，展示弹窗
                            JSONObject data = jsonArray.optJSONObject(i);
                            String noticeTitle = data.optString("noticeTitle");
                            String id = data.optString("id");
                            showNoticePop(noticeTitle, id);
                        }
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(HomeActivity.this, msg);
                }
                return null;
            }
        });
    }

    /**
     * Marks one notice as read. On success the unread count is fetched again so the badge drops.
     */
    private void updateNoticeStatus(String id) {
        NoticeUpdateStatusRequest request = new NoticeUpdateStatusRequest(id);
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "消息更新状态: " + error);
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "消息更新状态: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    getNoticeNum();
                } else {
                    ToastUtil.showShort(HomeActivity.this, result.optString("msg"));
                }
                return null;
            }
        });
    }


    /**
     * The dialog map lives in the application and is keyed by notice id. An empty id, or an id
     * already in the map, returns without a second dialog. A dialog enters the map only when it is
     * actually shown. 查看详情 opens the detail screen without marking the notice read; 我已知晓 marks it
     * read. Both buttons remove the id from the map.
     */
    private void showNoticePop(String noticeTitle, String id) {
        Map<String, Dialog> dialogMap = dwApp.getDialogMap();
        if (!StringUtils.isNotNull(id)) {
            return;
        }
        if (dialogMap.get(id) != null) {
            return;
        }
        Dialog dialog = new Dialog(this, R.style.MyDialogQRBottom);
        DialogBaseBinding binding = DialogBaseBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        binding.tvTitle.setText("新消息提醒");
        binding.tvTitle.setTextSize(ConvertUtils.sp2px(5));
        binding.btnCancel.setText("查看详情");
        binding.btnSure.setText("我已知晓");
        if (StringUtils.isNotNull(noticeTitle)) {
            binding.tvMessage.setText(noticeTitle);
            binding.tvMessage.setTextSize(ConvertUtils.sp2px(6));
        }
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
            dialogMap.put(id, dialog);
        }
        binding.btnCancel.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, NoticeDetailActivity.class);
            intent.putExtra(NoticeDetailActivity.MessageId, id);
            HomeActivity.this.startActivity(intent);
            dialog.dismiss();
            dialogMap.remove(id);
        });
        binding.btnSure.setOnClickListener(v -> {
            updateNoticeStatus(id);
            dialog.dismiss();
            dialogMap.remove(id);
        });
    }

    /**
     * Same page mapping as refreshOrder. Indices outside 0 to 2 are ignored.
     */
    public void refrshOrderList(int currentItem) {
        switch (currentItem) {
            case 0:
                newOrderFragment.BtnRefrsh(currSort);
                break;
            case 1:
                orderArriveFragment.BtnRefrsh();
                break;
            case 2:
                orderShippingFragment.BtnRefrsh();
                break;
        }
    }

    /**
     * 获取未读消息数量
     */
    public void getNoticeNum() {
        NoticeNumRequest request = new NoticeNumRequest();
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {

            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "消息数量: " + result);
                int code = result.optInt("code");
                if (code == 0) {

                    // Any count of 99 or more shows 99+; zero or less hides the badge. For
                    // example, 120 shows 99+ and 7 shows 7.
                    int data = result.optInt("data");
                    if (data > 0) {
                        if (data >= 99) {
                            bind.ivMeUnreadNotice.setText("99+");
                        } else {
                            bind.ivMeUnreadNotice.setText(data + "");
                        }
                        bind.ivMeUnreadNotice.setVisibility(View.VISIBLE);

                    } else {

                        bind.ivMeUnreadNotice.setText("");
                        bind.ivMeUnreadNotice.setVisibility(View.GONE);
                    }

                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(HomeActivity.this, msg);
                }
                return null;
            }
        });
    }

    /**
     * 查询骑手工作状态
     */
    private void queryWorkStatus(boolean isAdminUpdateWorkStatus) {
        // Server values 1 to 3 map to mPopState[value - 1], so 2 gives 收工 and the label 已收工. A
        // value of 0 leaves the display unchanged. With isAdminUpdateWorkStatus true, as from
        // getWorkStatus, the new-order page is reloaded as well.
        QueryWorkStatusRequest request = new QueryWorkStatusRequest();
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {

            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "查询工作状态: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    int data = result.optInt("data");
                    //0-无效，1-开工，2-收工，3-小休
                    if (data != 0) {
                        mCurrPopState = mPopState[data - 1];
                        initWorkStatusDat(mPopState[data - 1]);
                        if (isAdminUpdateWorkStatus) {
                            refreshOrder(0);
                        }
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(HomeActivity.this, msg);
                }
                return null;
            }
        });
    }

    /**
     * One receiver covers all four actions, and it is registered only while the field is null.
     */
    private void initReceiver() {
        if (orderAndRefrshReceiver == null) {
            orderAndRefrshReceiver = new OrderAndRefrshReceiver();
            IntentFilter intentFilter = new IntentFilter(LOCATION_SUCC);
            intentFilter.addAction(RECEIVER_ORDER);
            intentFilter.addAction(REFRESH_ORDER);
            intentFilter.addAction(CREATE_CID);
            registerReceiver(orderAndRefrshReceiver, intentFilter);
        }
    }

    /**
     * 获取当前工作状态(开工、收工、小休)
     */
    private void initWorkStatusDat(String workStatus) {

        // Returns before the binding exists. Known popup labels set the display text, the icon and
        // the static mCurrPopState; unknown or empty labels change nothing.
        if (null == bind) {
            return;
        }
        if (!TextUtils.isEmpty(workStatus)) {
            if (TextUtils.equals(workStatus, mPopState[0])) {
                bind.statusTv.setText(mState[0]);
                mCurrPopState = mPopState[0];
                bind.statusIv.setImageResource(R.mipmap.kaigong);
            } else if (TextUtils.equals(workStatus, mPopState[1])) {
                bind.statusTv.setText(mState[1]);
                mCurrPopState = mPopState[1];
                bind.statusIv.setImageResource(R.mipmap.shougong);
            } else if (TextUtils.equals(workStatus, mPopState[2])) {
                bind.statusTv.setText(mState[2]);
                mCurrPopState = mPopState[2];
                bind.statusIv.setImageResource(R.mipmap.xiaoxiu);
            }
        }
    }

    /**
     * 设置popwindow
     */
    private void showWorkStatusPopupWindow(View view, String workStatus) {
        // The menu offers a single item: 开工 when the label shows 已收工, otherwise 收工. 小休 is never
        // offered here. The arrow turns 180 degrees while open and is reset by the dismiss
        // listener.
        bind.ivXl.setRotation(180);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_spinner, null);

        final PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popup, null));
        ImageView img_item = contentView.findViewById(R.id.iv);
        TextView tv_item = contentView.findViewById(R.id.tv);
        popupWindow.setOnDismissListener(() -> bind.ivXl.setRotation(0));
        popupWindow.showAsDropDown(view, 10, 10, Gravity.BOTTOM);
        if (TextUtils.equals(workStatus, mState[1])) {
            img_item.setImageResource(R.mipmap.kaigong);
            tv_item.setText(mPopState[0]);
        } else {
            img_item.setImageResource(R.mipmap.shougong);
            tv_item.setText(mPopState[1]);
        }
        //弹窗点击
        contentView.setOnClickListener(v -> {
            //传入点击事件，工作状态的文字即可
            setWorkStatusDat(tv_item.getText().toString());
            popupWindow.dismiss();
        });
        popupWindow.update();
    }

    /**
     * 根据选择的工作状态更新
     *
     * @param workStatus 要切换到的工作状态文字（开工、收工、小休）
     */
    private void setWorkStatusDat(String workStatus) {
        // Starting work goes through the verifyKai checks. Off and break send codes 2 and 3
        // straight to updateWorkStatus.
        if (!TextUtils.isEmpty(workStatus)) {
            if (TextUtils.equals(workStatus, mPopState[0])) {

                verifyKai();


            } else if (TextUtils.equals(workStatus, mPopState[1])) {

                updateWorkStatus(2);

            } else if (TextUtils.equals(workStatus, mPopState[2])) {

                updateWorkStatus(3);

            }

        }
    }

    /**
     * 开工判断骑手状态
     */
    private void verifyKai() {

        // Work can start only when the located city equals the work city. Server codes: 7050 means
        // an agreement must be signed, and its dialog uses data when present, else the message is
        // toasted. 1002 opens the insurance agreement, and 0 proceeds to the confirmation dialog.
        if (TextUtils.equals(dwApp.getCurrCity(), dwApp.getWorkCity())) {

            RiderSignRequest riderSign = new RiderSignRequest();
            riderSign.request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public void onMyError(VolleyError error) {
                    Log.e(TAG, "onMyError: " + error);
                }

                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e(TAG, "平台协议签署、专送保险校验: " + result);
                    int code = result.optInt("code");
                    //7050平台协议； 1002-保险协议
                    if (7050 == code) {
                        String msg = result.optString("data");
                        if (StringUtils.isNotNull(msg)) {
                            showYBDialog(msg);
                        } else {
                            msg = result.optString("msg");
                            ToastUtil.showShort(HomeActivity.this, msg);
                        }
                    } else if (1002 == code) {
                        //专送骑手保险协议签署
                        String msg = result.optString("msg");
                        showInsuranceDialog(msg);
                    } else if (code == 0) {
                        //显示开工确认弹窗
                        showKaiDia();
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(HomeActivity.this, msg);
                    }
                    return null;
                }
            });

        } else {
            // An empty current city means no location yet and gets a retry toast. A different city
            // opens the city-mismatch dialog.
            if (TextUtils.isEmpty(dwApp.getCurrCity())) {
                ToastUtil.showShort(this, "暂未获取到定位，请稍后重试");
            } else {
                //显示无法工作
                showLocDia();
            }
        }
    }

    /**
     * 显示专送保险协议签署
     *
     * @param msg
     */
    private void showInsuranceDialog(String msg) {
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
        dialogBaseUtil.showInsuranceDialog(msg);

    }


    /**
     * 显示平台协议签署弹窗
     */
    private void showYBDialog(String msg) {
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
        dialogBaseUtil.showYBDialog(msg);

    }

    /**
     * 显示工作城市不一致，无法工作弹窗
     */
    private void showLocDia() {
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
        dialogBaseUtil.showLocErrorDialog();

    }

    /**
     * 显示开工弹窗
     */
    public void showKaiDia() {
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
        // Confirm starts the face check and closes the dialog; cancel only closes it.
        dialogBaseUtil.showBaseDialog("请确认开工", "请确认已做好接单准备，开始工作后可以接单", "取消", "确认", true, new DialogBaseUtil.BtnOnclick() {
            @Override
            public void onNavBtn() {
                dialogBaseUtil.dismissBaseDialog();
            }

            @Override
            public void onPosBtn() {
                // 校验是否需要刷脸，不需要则直接开工
                VerifyWhetherFace();
                dialogBaseUtil.dismissBaseDialog();
            }
        });

    }

    /**
     * Set by getZfbSchemaFaceAil and sent with every result query after the verifying app returns
     * through onNewIntent.
     */
    private String registerId = "";
    private int inProgressReplies = 0;
    /**
     * Main-looper handler used for the one-second result retries. onDestroy removes its pending
     * callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 校验是否人脸
     */
    private void VerifyWhetherFace() {
        // needFace false sets status 1 directly. When needFace is true, the container flag opens
        // FaceStartActivity. Otherwise, needAliFace together with Alipay being installed starts
        // the external verification, and anything else opens CheckFaceWayActivity. Both in-app
        // screens receive the extra kai. A missing data object does nothing.
        CheckFaceRequest request = new CheckFaceRequest();
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "onMyError: " + error);
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "校验是否人脸: " + result);
                //needFace: 是否需要刷脸--true 需要，false 不需要
                //needAliFace: 用于点开工验证时，是调用支付宝刷脸，还是跳转我们自己的刷脸界面
                int code = result.optInt("code");
                if (code == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        boolean needFace = data.optBoolean("needFace");
                        boolean needAliFace = data.optBoolean("needAliFace");
                        if (needFace) {
                            //需要刷脸
                            boolean alipayInstalled = PMUtil.Companion.isAlipayInstalled(HomeActivity.this);
                            if (isIsuladContainer) {
                                Intent intent = new Intent(HomeActivity.this, FaceStartActivity.class);
                                intent.putExtra("kai", "kai");
                                HomeActivity.this.startActivity(intent);
                            } else if (needAliFace && alipayInstalled) {
                                //走支付宝接口
                                getZfbSchemaFaceAil();
                            } else {
                                //走我们自己的接口
                                Intent intent = new Intent(HomeActivity.this, CheckFaceWayActivity.class);
                                intent.putExtra("kai", "kai");
                                HomeActivity.this.startActivity(intent);
                            }
                        } else {
                            //不需要刷脸--更新工作状态 1:开工 2:收工 3:小休中
                            updateWorkStatus(1);
                        }
                    }

                } else {
                    ToastUtil.showShort(HomeActivity.this, result.optString("msg"));
                }
                return null;
            }
        });
    }


    /**
     * 获取支付宝登录链接
     */
    private void getZfbSchemaFaceAil() {
        // Requests a verification link for WORK_SCENE and stores registerId for the later result
        // query. It appends a thirdPartSchema return address and opens the link with ACTION_VIEW.
        AppSchemaFaceAilRequest request = new AppSchemaFaceAilRequest("WORK_SCENE");
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "onMyError: " + error);
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "支付宝登录链接: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        registerId = data.optString("registerId");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        String schema = data.optString("schema");
                        String url = schema + "&thirdPartSchema=txbdrider://home";
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        startActivity(intent);

                    }
                } else {
                    ToastUtil.showShort(HomeActivity.this, result.optString("msg"));
                }
                return null;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only VIEW intents that carry data are handled. verifyResult SUCCESS resets the
        // in-progress count and starts polling. Any other value toasts the link's msg parameter,
        // or 人脸核验失败 when msg is absent.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            //用于判断当前上线状态能进行
            Uri data = intent.getData();
            if (data != null) {
                String verifyResult = data.getQueryParameter("verifyResult");
                if (TextUtils.equals("SUCCESS", verifyResult)) {
                    inProgressReplies = 0;
                    //人脸识别成功，查询结果
                    getResultsFaceAil();
                } else {
                    String msg = data.getQueryParameter("msg");
                    ToastUtil.showShort(this, msg != null ? msg : "人脸核验失败");
                }
            }
        }

    }

    /**
     * 获取人脸识别结果
     */
    private void getResultsFaceAil() {
        // The progress dialog is shown only if not already showing, so one dialog spans all
        // retries. Every exit path below dismisses it.
        if (progressDialogUtil == null) {
            progressDialogUtil = new ProgressDialogUtil();
        }
        if (!progressDialogUtil.isShowing()) {
            progressDialogUtil.showProcess(this, "核验中...", false);
        }
        AppResultFaceAilRequest request = new AppResultFaceAilRequest(registerId, 0);
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {

            @Override
            public void onMyError(VolleyError error) {
                if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                    progressDialogUtil.dismissProcess();
                }
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                //pass: 1(通过), 2（进行中), 其他（未通过)
                Log.e(TAG, "人脸验证结果: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        int pass = data.optInt("pass");
                        if (pass == 2) {
                            //查询中
                            inProgressReplies += 1;
                            // inProgressReplies counts "still in progress" replies and is reset to 0
                            // before the first query. Replies of 2, then 2, then 2 give one initial
                            // request plus two retries one second apart. The third in-progress
                            // reply stops polling with a failure toast.
                            if (inProgressReplies < 3) {
                                handler.postDelayed(() -> getResultsFaceAil(), 1000);
                            } else {
                                if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                                    progressDialogUtil.dismissProcess();
                                }
                                ToastUtil.showShort(HomeActivity.this, "核验失败，结果未返回");
                            }

                        } else if (pass == 1) {
                            // A pass of 1 closes the progress dialog and switches the rider to
                            // working (status 1).
                            if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                                progressDialogUtil.dismissProcess();
                            }
                            //校验成功更新接口
                            updateWorkStatus(1);

                        } else {
                            if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                                progressDialogUtil.dismissProcess();
                            }
                            ToastUtil.showShort(HomeActivity.this, "人脸核验失败");
                        }
                    }
                } else {
                    if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                        progressDialogUtil.dismissProcess();
                    }
                    ToastUtil.showShort(HomeActivity.this, result.optString("msg"));
                }
                return null;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The progress dialog is closed when the screen stops.
        if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
            progressDialogUtil.dismissProcess();
        }
    }

    /**
     * Null-tolerant dismiss, used in onDestroy for dialogs that may never have been created.
     */
    private void dismissDia(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "";
    }

    /**
     * 订单及刷新广播接收器
     */
    class OrderAndRefrshReceiver extends BroadcastReceiver {

        /**
         * The checks are independent ifs, one per action. The fragment fields are created in
         * initView during onCreate, before onStart registers this receiver.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Location became available: all three pages reload, and app info is uploaded.
            if (intent.getAction() != null && intent.getAction().equals(LOCATION_SUCC)) {
                Log.e(TAG, "广播: 定位成功");
                newOrderFragment.BtnRefrsh(currSort);
                orderArriveFragment.BtnRefrsh();
                orderShippingFragment.BtnRefrsh();
                //上报应用信息
                AppInfo.uploadAppInfo(HomeActivity.this);
            }
            if (intent.getAction() != null && intent.getAction().equals(REFRESH_ORDER)) {
                Log.e(TAG, "广播: 刷新订单列表");
                newOrderFragment.BtnRefrsh(currSort);
                orderArriveFragment.BtnRefrsh();
                orderShippingFragment.BtnRefrsh();
            }
            // A new push id is reported right away and the new-order page reloads.
            if (intent.getAction() != null && intent.getAction().equals(CREATE_CID)) {

                //还是要获取下CID
                String cid = dwAPP.getCid();
                AppInfo.uploadRiderCid(HomeActivity.this, cid);
                refrshOrderList(0);
            }
            // Reloads the new and pickup pages; the delivering page is left as is.
            if (intent.getAction() != null && intent.getAction().equals(RECEIVER_ORDER)) {
                refreshOrder(0);
                refreshOrder(1);
            }
        }
    }


    /**
     * Serves pages straight from mFragments and titles from mTitles by position, so both must hold
     * three entries in the same order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 设置订单数量
     */
    public void setOrderNum(int position, int num) {
        // Page 0 never shows a count: its badge is hidden and the sort icon, found by R.id.iv
        // inside the tab strip, opens the sort popup. Other pages show the title plus a count in
        // parentheses when it is above zero. Position 1 with 4 gives 待取货(4), and 0 gives just the
        // title.
        MsgView mv_num = bind.stlOrder.getMsgView(position);

        if (position == 0) {
            ImageView ivOrderSort = bind.stlOrder.findViewById(R.id.iv);
            mv_num.setVisibility(View.GONE);
            ivOrderSort.setVisibility(View.VISIBLE);
            ivOrderSort.setOnClickListener(v -> {
                showOrderSortPopupWindow(v);
            });

        } else {
            TextView textView = bind.stlOrder.getTitleView(position);
            SpannableStringBuilder sCount = new SpannableStringBuilder(mTitles[position]);
            if (num > 0) {
                SpannableString sString = new SpannableString("(" + num + ")");
                sCount.append(sString);
            }

            textView.setText(sCount);

        }
    }

    /**
     * Stores the rejection reason for showBottomDialog. Status 3 hides the floating verification
     * button, and any other status shows it.
     */
    public void update(int status, String reviewDsc) {
        this.reviewDsc = reviewDsc;
        if (status == 3) {
            bind.dfbtn.setVisibility(View.GONE);
        } else {
            bind.dfbtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the two views that register this class as listener. The order-settings entry
        // opens the settings dialog for approved riders and the verification dialog for others.
        // The avatar refreshes revenue, identity, name, the update prompt and the work status,
        // then opens the drawer.
        int i = view.getId();
        if (i == R.id.ll_order_shezhi) {
            if (dwApp.getAccountStatus() != 3) {
                showBottomDialog();
            } else {
                showTakeOrderDia();
            }
            return;
        }
        if (i != R.id.order_my) {
            //判断是否通过审核，0未认证
            if (dwApp != null) {
                if (dwApp.getAccountStatus() == 0) {
                    tokenIsTimeout();
                }

            }

        }
        //获取 预计收入、当日完成、专送信息
        getExpectedTotal();
        //获取用户类型，更新ui
        getRiderType();
        //更新骑手姓名
        updateRiderName();
        //检查应用更新
        updateAppOrder(dwAPP.getAppUpdateState());
        bind.dl.openDrawer(Gravity.LEFT);
        queryWorkStatus(false);
    }

    /**
     * Only 10001 (forced) and 10002 (optional) trigger the update flow; other codes do nothing.
     */
    public void updateAppOrder(int code) {
        //强更弹窗
        if (10001 == code) {
            updateAPK(true);
        }
        //非强制更新
        if (10002 == code) {
            updateAPK(false);
        }
    }

    /**
     * 接单设置弹窗
     */
    private void showTakeOrderDia() {
        // Returns while a dialog is already showing. The switch is seeded from ORDER_SETTING
        // before the listener is attached, so seeding sends no request. The store-group rows are
        // hidden.
        if (takeOrderDia != null && takeOrderDia.isShowing()) {
            return;
        }
        takeOrderDia = new Dialog(this, R.style.MyDialogStyleBottom);
        DialogTakeOrderBinding binding = DialogTakeOrderBinding.inflate(getLayoutInflater());
        takeOrderDia.setContentView(binding.getRoot());
        takeOrderDia.setCanceledOnTouchOutside(true);
        Window window = takeOrderDia.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        binding.sc.setChecked(SharedPreferencesUtil.getBoolean(this, "ORDER_SETTING", false));
        binding.llStoreAutoTakeOrder.setVisibility(View.GONE);
        binding.tvStoreAutoTakeOrderTip.setVisibility(View.GONE);
        takeOrderDia.show();

        // Turning the switch on sends 1 and turning it off sends 2.
        binding.sc.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (revertingOrderSetting) {
                return;
            }
            if (isChecked) {
                accOrderSetting(1, buttonView);
            } else {
                accOrderSetting(2, buttonView);
            }
        });
    }

    /**
     * 接单设置. A failed or refused change puts the switch back.
     */
    private void accOrderSetting(int i, CompoundButton sw) {
        // On code 0, ORDER_SETTING is stored as true for 1 and false for 2. A network error or
        // non-zero code puts the switch back: a failed attempt to turn it on (i = 1) sets it
        // unchecked again.
        AcceptOrderSettingRequest request = new AcceptOrderSettingRequest(i);
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {
                revertOrderSetting(sw, i);
            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "更新接单设置: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    SharedPreferencesUtil.putBoolean(HomeActivity.this, "ORDER_SETTING", 1 == i);
                } else {
                    revertOrderSetting(sw, i);
                    String msg = result.optString("msg");
                    ToastUtil.showShort(HomeActivity.this, msg);
                }
                return null;
            }
        });
    }

    /**
     * The flag is set around setChecked because the change callback fires synchronously and must
     * return early. setChecked(1 != i) restores the state from before the tap.
     */
    private void revertOrderSetting(CompoundButton sw, int i) {
        revertingOrderSetting = true;
        sw.setChecked(1 != i);
        revertingOrderSetting = false;
    }

    /**
     * 门店接单设置
     */
    private void accStoreOrderSetting(int i) {
        // Like accOrderSetting, but for store-group orders: STORE_ORDER_SETTING is stored on
        // success, and failures only show the message without touching any switch.
        AcceptStoreOrderSettingRequest request = new AcceptStoreOrderSettingRequest(i);
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {

            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "更新门店组接单设置: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    SharedPreferencesUtil.putBoolean(HomeActivity.this, "STORE_ORDER_SETTING", 1 == i);
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(HomeActivity.this, msg);
                }
                return null;
            }
        });
    }

    @Override
    public void getWorkStatus() {
        if (bind != null) {
            queryWorkStatus(true);
        }
    }

    /**
     * 0 reloads new orders with the current sort, 1 the pickup page and 2 the delivering page.
     * Other values are ignored.
     */
    public void refreshOrder(int currentItem) {
        switch (currentItem) {
            case 0:
                newOrderFragment.BtnRefrsh(currSort);
                break;
            case 1:
                orderArriveFragment.BtnRefrsh();
                break;
            case 2:
                orderShippingFragment.BtnRefrsh();
                break;
        }
    }


    /**
     * Returns when closing or already showing. Inside this method the local bind is the dialog's
     * binding and hides the activity's field.
     */
    public void showBottomDialog() {

        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new Dialog(this, R.style.MyDialogStyleBottom);
        DialogRealNameBinding bind = DialogRealNameBinding.inflate(getLayoutInflater());
        bottomDialog.setContentView(bind.getRoot());
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Log.e(TAG, "showBottomDialog: " + dwApp.getAccountStatus());
        // Status 1 (reviewing) and 3 (approved) disable the button, so it cannot open
        // registration. Status 2 enables re-verification and shows reviewDsc as the tip. Status 0
        // and unknown values show 待认证, and only unknown values replace the tip with the privacy
        // note.
        switch (dwApp.getAccountStatus()) {
            case 1:
                bind.diaAudit.setText("审核中");
                bind.diaAudit.setEnabled(false);
                bind.diaAudit.setTextColor(getResources().getColor(R.color.tv_status_audit, null));
                bind.diaAudit.setBackgroundResource(R.drawable.btn_status_audit);
                break;
            case 2:
                bind.diaAudit.setEnabled(true);
                bind.diaAudit.setText("重新认证");
                bind.diaAuditTip.setText(reviewDsc);
                bind.diaAuditTip.setTextColor(getResources().getColor(R.color.tv_FF6A39, null));
                break;
            case 3:
                bind.diaAudit.setText("审核通过");
                bind.diaAudit.setEnabled(false);
                bind.diaAudit.setBackgroundResource(R.drawable.btn_disable);
                break;
            case 0:
                bind.diaAudit.setText("待认证");
                bind.diaAudit.setTextColor(getResources().getColor(R.color.white, null));
                bind.diaAudit.setBackgroundResource(R.drawable.btn_enable);
                break;
            default:
                bind.diaAuditTip.setText("平台会保护你的个人信息安全");
                bind.diaAuditTip.setTextColor(getResources().getColor(R.color.tv_A5A3A2, null));
                bind.diaAudit.setText("待认证");
                bind.diaAudit.setTextColor(getResources().getColor(R.color.white, null));
                bind.diaAudit.setBackgroundResource(R.drawable.btn_enable);
                break;
        }
        // A study value of 1 marks the row done; the row stays clickable in both states.
        if (dwApp.getReceiveOrdersLearn() == 1) {
            //接单学习已完成
            bind.diaStudy.setText("已完成");
            bind.diaStudy.setBackground(getResources().getDrawable(R.drawable.btn_disable, null));
        } else {
            bind.diaStudy.setText("去参加");
            bind.diaStudy.setBackground(getResources().getDrawable(R.drawable.btn_enable, null));
        }
        bottomDialog.show();
        bind.cancel.setOnClickListener(view -> {
            bottomDialog.dismiss();
        });
        bind.diaAudit.setOnClickListener(view -> {
            Intent intent = new Intent(this, RegisterInfoActivity.class);
            intent.putExtra(RegisterInfoActivity.SFZ, RegisterInfoActivity.SFZ);
            startActivity(intent);
            bottomDialog.dismiss();
        });
        bind.diaStudy.setOnClickListener(view -> {
            //去学习
            startActivity(new Intent(this, StudyActivity.class));
            bottomDialog.dismiss();
        });

    }


    /**
     * The radio button for the current sort is checked before the listener is attached, so opening
     * the popup does not trigger a reload. Without coordinates a choice shows a toast and returns,
     * leaving the sort unchanged and the popup open. Otherwise the sort is stored, the new-order
     * page reloaded, the value persisted and the popup closed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showOrderSortPopupWindow(View view) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popupwindow_credit_add_screen_radio, null);
        contentView.setBackgroundColor(getResources().getColor(R.color.white, null));
        // 声明一个弹出框
        final PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, -135, 20, Gravity.BOTTOM);
        RadioGroup rg_order = contentView.findViewById(R.id.pop_rg);

        // 根据当前排序选中对应选项
        if (currSort != -1) {
            switch (currSort) {
                case 0:
                    rg_order.check(R.id.pick_up);
                    break;
                case 1:
                    rg_order.check(R.id.deliver_short_long);
                    break;
                case 2:
                    rg_order.check(R.id.deliver_long_short);
                    break;
                case 3:
                    rg_order.check(R.id.amount);
                    break;
            }
        } else {
            rg_order.check(R.id._default);
        }

        rg_order.setOnCheckedChangeListener((group, checkedId) -> {
            //判断是否能定位
            if (dwApp.getmLatLng() == null) {
                ToastUtil.showShort(this, "正在定位中，请稍后");
                return;
            }
            switch (checkedId) {
                case R.id._default:
                    currSort = -1;
                    newOrderFragment.BtnRefrsh(currSort);
                    SharedPreferencesUtil.putInt(HomeActivity.this, "save_order_sort", currSort);

                    popupWindow.dismiss();
                    break;
                case R.id.pick_up:
                    currSort = 0;
                    newOrderFragment.BtnRefrsh(currSort);
                    SharedPreferencesUtil.putInt(HomeActivity.this, "save_order_sort", currSort);
                    popupWindow.dismiss();
                    break;
                case R.id.deliver_short_long:
                    currSort = 1;
                    newOrderFragment.BtnRefrsh(currSort);
                    SharedPreferencesUtil.putInt(HomeActivity.this, "save_order_sort", currSort);

                    popupWindow.dismiss();
                    break;
                case R.id.deliver_long_short:
                    currSort = 2;
                    newOrderFragment.BtnRefrsh(currSort);
                    SharedPreferencesUtil.putInt(HomeActivity.this, "save_order_sort", currSort);

                    popupWindow.dismiss();
                    break;
                case R.id.amount:
                    currSort = 3;
                    newOrderFragment.BtnRefrsh(currSort);
                    SharedPreferencesUtil.putInt(HomeActivity.this, "save_order_sort", currSort);
                    popupWindow.dismiss();
                    break;
            }
        });

        popupWindow.update();

    }


    /**
     * 修改骑手工作状态 //1:开工 2:收工 3:小休中
     */
    private void updateWorkStatus(int workStatus) {
        // workStatus 1 to 3 indexes mPopState[workStatus - 1]; 3 gives 小休, displayed as 小休中. On
        // success the new-order page reloads, because work status affects which orders are listed.
        UpdateWorkStatusRequest updateWorkStatusRequest = new UpdateWorkStatusRequest(workStatus);
        updateWorkStatusRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public void onMyError(VolleyError error) {

            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "更新工作状态: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    mCurrPopState = mPopState[workStatus - 1];
                    initWorkStatusDat(mPopState[workStatus - 1]);
                    //更改状态后，刷新接单列表
                    refrshOrderList(0);
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(HomeActivity.this, msg);
                }
                return null;
            }
        });
    }

    /**
     * Sends two independent requests; either can fail without affecting the other. The
     * completed-order count updates both the crowdsourced and dedicated labels.
     */
    private void getExpectedTotal() {
        //完成订单量
        CompleteOrderTotalRequest completeOrderTotalRequest = new CompleteOrderTotalRequest();
        completeOrderTotalRequest.request(this, new VolleyListenerInterface<JSONObject>(HomeActivity.this) {
            @Override
            public void onMyError(VolleyError error) {

            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "当天完成: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    orderCount = result.optInt("data");
                    bind.fragmentMy.tvOrderCount.setText(orderCount + "");
                    bind.fragmentMy.tvOrderCountZs.setText(orderCount + "");

                } else {
                    ToastUtil.showShort(HomeActivity.this, result.optString("msg"));
                }
                return null;
            }
        });
        ExpectedRevenueRequest expectedRevenueRequest = new ExpectedRevenueRequest();
        expectedRevenueRequest.request(this, new VolleyListenerInterface<JSONObject>(HomeActivity.this) {
            @Override
            public void onMyError(VolleyError error) {

            }

            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "预计收入: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    moneyCount = result.optDouble("data");
                    // Revenue is divided by 100 and shown with two decimals in the default locale.
                    // 1250 becomes 12.50.
                    bind.fragmentMy.tvMoneyCount.setText(String.format("%.2f", (moneyCount / 100)));

                } else {
                    ToastUtil.showShort(HomeActivity.this, result.optString("msg"));
                }
                return null;
            }
        });
    }

    /**
     * Inverted meaning: returns false when foreground location is usable, under the same rule as
     * getLocationPermission. Otherwise it shows the location dialog and returns true, so callers
     * stop.
     */
    private boolean isPermission() {
        List<String> denied = XXPermissions.getDenied(this,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_BACKGROUND_LOCATION);
        if (denied.size() == 0 || (denied.size() == 1 && TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, denied.get(0)))) {
            return false;
        }
        LocPermissUtil.showLocDialog(this);
        return true;
    }


}
