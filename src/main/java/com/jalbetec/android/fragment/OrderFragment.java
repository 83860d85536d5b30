/*
 * Hosts the courier's order screen: a tabbed pager over three child order lists, a work-status
 * switcher, notice popups and a side drawer of account features. Lists are refreshed from the tab
 * change, the refresh button, the sort popup and two broadcast receivers, all calling BtnRefrsh on
 * the child fragments, with the new-task list also given the saved sort code. Going on shift runs
 * in a chain: city check, agreement-sign request, confirm dialog, face check, then
 * updateWorkStatus, which repaints the status through initWorkStatusDat. Receivers are registered
 * in onStart and released in onDestroy, along with every dialog this fragment opened. Notice
 * popups are kept in an application-wide map keyed by notice id, so the same notice is not stacked
 * twice.
 */
package com.jalbetec.android.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.home.StudyActivity;
import com.jalbetec.android.activity.login.workplace.WorkPlaceActivity;
import com.jalbetec.android.activity.my.appeals.ViolationAppealsActivity;
import com.jalbetec.android.activity.my.events.NewEventsActivity;
import com.jalbetec.android.activity.my.insurance.InsuranceActivity;
import com.jalbetec.android.activity.my.invite.InviteActivity;
import com.jalbetec.android.activity.my.notice.NoticeCenterActivity;
import com.jalbetec.android.activity.my.notice.NoticeDetailActivity;
import com.jalbetec.android.activity.my.orderCount.OrderCountActivity;
import com.jalbetec.android.activity.my.personCenter.PersonCenterActivity;
import com.jalbetec.android.activity.my.riderTags.RiderTagsActivity;
import com.jalbetec.android.activity.my.riderTeam.RiderTeamActivity;
import com.jalbetec.android.activity.my.setting.SettingActivity;
import com.jalbetec.android.activity.my.wallet.WalletActivity;
import com.jalbetec.android.activity.order.MapPlanActivity;
import com.jalbetec.android.activity.order.MapPlanOldActivity;
import com.jalbetec.android.activity.register.FaceStartActivity;
import com.jalbetec.android.activity.register.RegisterInfoActivity;
import com.jalbetec.android.databinding.DialogBaseBinding;
import com.jalbetec.android.databinding.DialogOrderBaseBinding;
import com.jalbetec.android.databinding.DialogRealNameBinding;
import com.jalbetec.android.databinding.DialogTakeOrderBinding;
import com.jalbetec.android.databinding.DialogYunBaoBinding;
import com.jalbetec.android.databinding.FragmentMyBinding;
import com.jalbetec.android.databinding.FrangmentOrderBinding;
import com.jalbetec.android.fragment.order.NewOrderFragment;
import com.jalbetec.android.fragment.order.OrderArriveFragment;
import com.jalbetec.android.fragment.order.OrderShippingFragment;
import com.jalbetec.android.fragment.order.beans.RefreshOrderListener;
import com.jalbetec.android.fragment.order.beans.WorkStatusListener;
import com.jalbetec.android.request.agreement.CheckPathPlanningRequest;
import com.jalbetec.android.request.notice.NoticeNumRequest;
import com.jalbetec.android.request.notice.NoticePopRequest;
import com.jalbetec.android.request.notice.NoticeUpdateStatusRequest;
import com.jalbetec.android.request.order.AcceptOrderSettingRequest;
import com.jalbetec.android.request.order.CompleteOrderTotalRequest;
import com.jalbetec.android.request.order.ExpectedRevenueRequest;
import com.jalbetec.android.request.order.QueryWorkStatusRequest;
import com.jalbetec.android.request.order.UpdateWorkStatusRequest;
import com.jalbetec.android.request.rider.RiderSignRequest;
import com.jalbetec.android.request.rider.VerifyWhetherFaceRequest;
import com.jalbetec.android.util.AppInfo;
import com.jalbetec.android.util.DialogBaseUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.util.WeChatShareUtil;
import com.jalbetec.android.util.WorkStatusUtil;
import com.flyco.tablayout.widget.MsgView;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderFragment extends BaseFragment<FrangmentOrderBinding> implements View.OnClickListener, RefreshOrderListener, WorkStatusListener {

    public OrderFragment() {
    }

    /**
     * Broadcast actions matched by the two receivers registered in initReceiver; LOCATION_SUCC and
     * REFRESH_ORDER share one receiver, and RECEIVER_ORDER has its own.
     */
    public static final String LOCATION_SUCC = "android.jalbetec.action.location.succ";
    public static final String KAI_ACTION = "android.jalbetec.action.Kai";
    public static final String REFRESH_ORDER = "android.jalbetec.action.location.refreshOrder";
    public static final String RECEIVER_ORDER = "android.jalbetec.action.receiver_order";


    /**
     * Kept as fields rather than locals so that onDestroy can dismiss whichever of them is still
     * showing through dismissDia.
     */
    private Dialog kaiDia, locDia, dialog, myDialog, ybDia, takeOrderDia;
    private ReceiveOrderReceiver receiveOrderReceiver;
    private LocSuccReceiver locSuccReceiver;
    private FrangmentOrderBinding bind;
    private FragmentMyBinding myInflate;

    /**
     * The child lists are built with the fragment, so the receivers and refresh methods can call
     * BtnRefrsh on them by direct reference instead of looking them up through the child
     * FragmentManager.
     */
    private NewOrderFragment newOrderFragment = new NewOrderFragment();
    private OrderArriveFragment orderArriveFragment = new OrderArriveFragment();
    private OrderShippingFragment orderShippingFragment = new OrderShippingFragment();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter adapter;
    /**
     * Time of the last accepted dfbtn click, used to drop taps closer than FAST_CLICK_DELAY_TIME:
     * a tap at 1000 ms is accepted, a tap at 1300 ms is ignored (300 is not greater than 500), and
     * a tap at 1600 ms is accepted again.
     */
    private long lastClickTime = 0;
    /**
     * Tab titles, read by position in MyPagerAdapter.getPageTitle, so their order must match the
     * order in which initView adds the fragments to mFragments.
     */
    private final String[] mTitles = {
            "新任务", "待取货", "配送中"
    };
    private DWApplication dwApp;
    /**
     * Labels shown in statusTv, index-aligned with mPopState: initWorkStatusDat shows mState[i]
     * when given mPopState[i], and showWorkStatusPopupWindow compares the current label against
     * mState[1].
     */
    private final String[] mState = {
            "已开工", "已收工", "小休中"
    };
    /**
     * Work-status choices as the server codes them minus one: code 1 is mPopState[0], 2 is
     * mPopState[1] and 3 is mPopState[2], both in queryWorkStatus and in updateWorkStatus.
     */
    private final String[] mPopState = {
            "开工", "收工", "小休"
    };
    /**
     * Last applied work-status choice, written by queryWorkStatus and initWorkStatusDat; it is
     * public and static, so every instance and any other class reading it see the same value.
     */
    public static String mCurrPopState = "";

    private String TAG = "OrderFragment";
    private String token;
    private static final int FAST_CLICK_DELAY_TIME = 500;// 快速点击间隔
    /**
     * Cached today totals from getExpectedTotal; being static, a freshly built drawer shows the
     * last fetched values until the new requests return.
     */
    private static double moneyCount;
    private static int orderCount;

    /**
     * Sort code for the new-task list: -1 default, 0 to 3 for the four radio choices in
     * showPopupWindow; restored from and saved to "save_order_sort".
     */
    private int currSort;
    /**
     * The switch of the currently open take-order dialog, kept so a failed accOrderSetting request
     * can flip it back.
     */
    private CompoundButton orderSettingSwitch;
    /**
     * Set only while revertOrderSetting calls setChecked, so the switch listener ignores that
     * programmatic change instead of sending a second request.
     */
    private boolean revertingOrderSetting = false;
    private int isRealName = 0;
    private boolean isFirst = true;

    @Override
    protected FrangmentOrderBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FrangmentOrderBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base class sets up the binding here, so getBind is read only after the super call.
        super.onViewCreated(view, savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        // The application object holds account status, cities, location and the notice-dialog map,
        // and is read by most handlers below.
        if (dwApp == null) {
            dwApp = (DWApplication) getContext().getApplicationContext();
        }
        // Adding order fixes the page indices 0, 1 and 2 that refrshOrderList, refreshOrder and
        // the tab titles all rely on.
        mFragments.add(newOrderFragment);
        mFragments.add(orderArriveFragment);
        mFragments.add(orderShippingFragment);

        // Only the new-task and pickup lists get this fragment as their RefreshOrderListener; the
        // shipping list is refreshed only from here.
        newOrderFragment.setRefreshOrderListener(this);
        orderArriveFragment.setRefreshOrderListener(this);

        adapter = new MyPagerAdapter(getChildFragmentManager());
        bind.vpOrder.setAdapter(adapter);
        // A limit of 3 keeps all three child pages alive while switching tabs, so the broadcast
        // refreshes reach lists that are not on screen.
        bind.vpOrder.setOffscreenPageLimit(3);
        // The tab strip reads its titles from the pager's adapter, so the adapter is set before
        // the pager is handed over.
        bind.stlOrder.setViewPager(bind.vpOrder);

        bind.vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each tab switch re-checks location permission and reloads the selected list
                // through refreshOrder.
                refreshOrder(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Read once here; queryWorkStatus and updateWorkStatus use this copy, while
        // accOrderSetting reads the stored token again on each call.
        token = SharedPreferencesUtil.getString(getContext(), "save_token", "NONE");

        // Index 0 makes the first tab show the sort icon instead of a count; the num argument is
        // not used for that tab.
        setOrderNum(0, 0);

        // Restores the saved sort code (-1 if none) and hands it to the new-task list before its
        // first load.
        currSort = SharedPreferencesUtil.getInt(getContext(), "save_order_sort", -1);
        newOrderFragment.setCurrSort(currSort);

        // Debounced by lastClickTime, so a double tap opens the verification dialog only once; the
        // host activity first gets a chance to handle an expired token.
        bind.dfbtn.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (now - lastClickTime > FAST_CLICK_DELAY_TIME) {
                lastClickTime = now;
                FragmentActivity activity = getActivity();
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).tokenIsTimeout();
                }
                showBottomDialog();
            }
        });
        bind.orderMy.setOnClickListener(this);//我的弹窗

        // Loads the server's work status once at view creation; later reloads come through
        // getWorkStatus and the drawer button.
        queryWorkStatus();

        // Registers this fragment with WorkStatusUtil as its WorkStatusListener, so getWorkStatus
        // is called back when the status has to be reloaded.
        WorkStatusUtil.setWorkStatus(this);

        bind.llOrderShezhi.setOnClickListener(this);//设置
        // Gate order for changing work status: token check in the host, verified account (status
        // 3), location permission granted (initPermission shows its own prompt when not), then a
        // known current city; only then does the status popup open.
        bind.llStatus.setOnClickListener(v -> {
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).tokenIsTimeout();
            }
            if (dwApp.getAccountStatus() != 3) {
                ToastUtil.showShort(getContext(), "您还没有通过实名认证，认证后才可以使用该功能");
                return;
            }
            if (!initPermission()) {
                if (dwApp.getCurrCity() == null) {
                    ToastUtil.showShort(getContext(), "正在定位，请稍后");
                    return;
                }
                showWorkStatusPopupWindow(bind.llStatus, bind.statusTv.getText().toString());
            }
        });
        // A refresh needs a known position; without one, the host activity is asked to request
        // location permission and the list is left as it is.
        bind.btnOrderRefresh.setOnClickListener(v -> {
            String currCity = dwApp.getCurrCity();
            if (dwApp.getmLatLng() == null) {

                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).initLoadOrderPermission();
                }
                ToastUtil.showOnceSecond(getContext(), "暂无定位，无法刷新", -1);
                return;
            }
            // Refreshes only the page currently on screen.
            refrshOrderList(bind.vpOrder.getCurrentItem());
        });
        bind.ivOrderMap.setOnClickListener(v -> {
            //选择模式，跳转到哪个地图页面
            CheckPathPlanningRequest checkPathPlanningRequest = new CheckPathPlanningRequest();
            // The server decides which map screen opens: a true "data" opens MapPlanActivity,
            // false opens MapPlanOldActivity; a non-zero code only shows the server message.
            checkPathPlanningRequest.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    if (result.optInt("code") == 0) {
                        Intent intent = null;
                        boolean data = result.optBoolean("data");
                        if (data) { //新版地图模式
                            intent = new Intent(getActivity(), MapPlanActivity.class);
                        } else { //旧版地图模式
                            intent = new Intent(getActivity(), MapPlanOldActivity.class);
                        }
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(getContext(), result.optString("msg"));
                    }
                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {

                }
            });

        });//开始进入地图页面
        bind.btnMsg.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), NoticeCenterActivity.class));
            // getActivity can be null if the fragment is detached by the time of the click, so the
            // transition call is wrapped and any failure only logged.
            try {
                getActivity().overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
            } catch (Exception e) {
                Log.e(TAG, "跳转动画: " + e);
            }
        });
        bind.ivMeUnreadNotice.setOnClickListener(v -> {
            // The unread badge acts as a second entry to the notice center by forwarding the click
            // to btnMsg.
            bind.btnMsg.performClick();
        });
        // Popups for unread notices are fetched once per view creation; the badge count itself is
        // refreshed in onResume.
        getUnreadNoticePop();
    }

    /**
     * 获取未读弹窗消息
     */
    private void getUnreadNoticePop() {
        NoticePopRequest req = new NoticePopRequest();
        // Each entry of the "data" array becomes its own popup through showNoticePop; an empty or
        // missing array shows nothing, and a non-zero code only shows the server message.
        req.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "未读弹窗消息: " + result);
                if (result.optInt("code") == 0) {
                    JSONArray data = result.optJSONArray("data");
                    if (data == null || data.length() <= 0) {
                        return null;
                    }
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject json = data.optJSONObject(i);
                        String noticeTitle = json.optString("noticeTitle");
                        String id = json.optString("id");
                        showNoticePop(noticeTitle, id);
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(getContext(), msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "未读弹窗消息: " + error);
            }
        });
    }

    /**
     * Marks one notice as read on the server and, on success, reloads the badge count so it drops
     * right away.
     */
    private void updateNoticeStatus(String id) {
        NoticeUpdateStatusRequest req = new NoticeUpdateStatusRequest(id);
        req.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "消息更新状态: " + result);
                if (result.optInt("code") == 0) {
                    getNoticeNum();
                } else {
                    ToastUtil.showShort(getContext(), result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "消息更新状态: " + error);
            }
        });
    }

    private void showNoticePop(String title, String id) {
        // The map lives in the application, not in this fragment, so a notice already on screen is
        // not shown again even by a new instance of this fragment.
        Map<String, Dialog> dialogMap = dwApp.getDialogMap();
        // Nothing is shown for an id that fails StringUtils.isNotNull, since the id is both the
        // map key and the detail-screen argument.
        if (StringUtils.isNotNull(id)){
            Dialog dia = dialogMap.get(id);
            if (dia!=null){
                return;
            }
            Dialog noticePopDia = new Dialog(getContext(), R.style.MyDialogQRBottom);
            DialogBaseBinding diaNoticePop = DialogBaseBinding.inflate(getLayoutInflater());
            noticePopDia.setContentView(diaNoticePop.getRoot());
            // Outside taps are disabled so the popup is closed only through its two buttons, which
            // are also the only places that remove its map entry.
            noticePopDia.setCanceledOnTouchOutside(false);
            Window window = noticePopDia.getWindow();
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //宽高可设置具体大小

            diaNoticePop.tvTitle.setText("新消息提醒");
            diaNoticePop.tvTitle.setTextSize(ConvertUtils.sp2px(5));
            diaNoticePop.btnCancel.setText("查看详情");
            diaNoticePop.btnSure.setText("我已知晓");
            if (StringUtils.isNotNull(title)){
                diaNoticePop.tvMessage.setText(title);
                diaNoticePop.tvMessage.setTextSize(ConvertUtils.sp2px(6));
            }
            noticePopDia.show();
            //记录已显示的弹窗，避免重复弹出
            dialogMap.put(id, noticePopDia);


            // The "details" button opens the notice but does not mark it read, so the unread count
            // stays until the detail screen or the other button updates it.
            diaNoticePop.btnCancel.setOnClickListener(v -> {
                //点击按钮之后跳转到详情
                Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                intent.putExtra(NoticeDetailActivity.MessageId,id);
                startActivity(intent);
                noticePopDia.dismiss();

                //从map中移除该弹窗
                dialogMap.remove(id);
            });
            // The "acknowledge" button marks the notice read, and updateNoticeStatus then reloads
            // the badge count.
            diaNoticePop.btnSure.setOnClickListener(v -> {
                //关闭当前通知，并且更新为已读
                updateNoticeStatus(id);
                noticePopDia.dismiss();

                //从map中移除该弹窗
                dialogMap.remove(id);
            });
        }
    }

    /**
     * 刷新当前页的订单列表
     */
    public void refrshOrderList(int currentItem) {
        // Page index to list: 0 new tasks (only this one takes the sort code), 1 awaiting pickup,
        // 2 in delivery; any other index does nothing.
        switch (currentItem) {
            case 0: //新任务列表
                newOrderFragment.BtnRefrsh(currSort);
                break;
            case 1: //待取货列表
                orderArriveFragment.BtnRefrsh();
                break;
            case 2:
                orderShippingFragment.BtnRefrsh();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // initReceiver checks for existing receivers, so the repeated onStart calls of a fragment
        // coming back to the foreground do not register them twice.
        initReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: " + dwApp.getAccountStatus());
        // Only a verified account (status 3) refreshes the drawer totals, hides the verification
        // button, checks for a change in location permission and asks WorkStatusUtil to refresh
        // the status.
        if (dwApp.getAccountStatus() == 3) { //实名状态
            //刷新我的页面数据
            getExpectedTotal();
            bind.dfbtn.setVisibility(View.GONE);

            updateLocStatus();

            WorkStatusUtil.updateWorkStatus();
        }

        //查询消息数量
        getNoticeNum();
    }

    public void getNoticeNum() {
        NoticeNumRequest req = new NoticeNumRequest();
        req.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "消息数量: " + result);
                if (result.optInt("code") == 0) {
                    int data = result.optInt("data");

                    // Badge text is capped: 120 shows "99+", 99 also shows "99+", 5 shows "5", and
                    // zero or a negative count clears and hides the badge.
                    if (data > 0) {
                        if (data >= 99) {
                            bind.ivMeUnreadNotice.setText("99+");
                        } else {
                            bind.ivMeUnreadNotice.setText("" + data);
                        }
                        bind.ivMeUnreadNotice.setVisibility(View.VISIBLE);
                    } else {
                        bind.ivMeUnreadNotice.setText("");
                        bind.ivMeUnreadNotice.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showShort(getContext(), result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    private void updateLocStatus() {
        String status = "";
        // Classifies the denied location permissions: none denied means "always allow", only
        // background denied means "while in use", anything else means "denied".
        List<String> denied = XXPermissions.getDenied(getContext(), Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION);
        if (denied.size() == 1 && TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, denied.get(0))) {
            status = "仅使用期间允许";
        }

        if (denied.size() == 0) {
            status = "始终允许";
        }

        if (denied.size() > 1 || denied.size() == 1 && !TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, denied.get(0))) {
            status = "拒绝";
        }

        String oldStatus = SharedPreferencesUtil.getString(getContext(), "location_status", "");
        // App info is uploaded only when both the new and the stored status are non-empty and
        // differ, so a first run with no stored status uploads nothing.
        if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(oldStatus)) {
            if (!TextUtils.equals(status, oldStatus)) { //定位权限状态有变化，上传应用信息
                AppInfo.uploadAppInfo(getContext());
            }
        }

    }

    private void queryWorkStatus() {
        QueryWorkStatusRequest req = new QueryWorkStatusRequest(token);
        req.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "QueryWorkStatusRequest: " + result);
                if (result.optInt("code") == 0) {
                    // A code of 0 leaves the display untouched; codes 1 to 3 pick mPopState[data -
                    // 1], so for example 2 selects mPopState[1].
                    int data = result.optInt("data");
                    if (data != 0) {
                        mCurrPopState = mPopState[data - 1];
                        initWorkStatusDat(mPopState[data - 1]);
                    }
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(getContext(), msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * 接单广播，定位成功和刷新订单广播
     */
    private void initReceiver() {
        // Receivers are registered on the host activity, so they keep working while the fragment's
        // view is recreated and are released only in onDestroy.
        if (receiveOrderReceiver == null) {
            receiveOrderReceiver = new ReceiveOrderReceiver();
            getActivity().registerReceiver(receiveOrderReceiver, new IntentFilter(RECEIVER_ORDER));
        }
        if (locSuccReceiver == null) {
            locSuccReceiver = new LocSuccReceiver();
            IntentFilter filter = new IntentFilter(LOCATION_SUCC);
            filter.addAction(REFRESH_ORDER);
            getActivity().registerReceiver(locSuccReceiver, filter);
        }
    }

    /**
     * A new-order broadcast reloads the new-task and pickup lists; the in-delivery list is left as
     * it is.
     */
    class ReceiveOrderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(RECEIVER_ORDER)) {
                newOrderFragment.BtnRefrsh(currSort);
                orderArriveFragment.BtnRefrsh();
            }
        }
    }

    /**
     * 初始化工作状态
     *
     * @param status
     */
    private void initWorkStatusDat(String status) {
        // Callers include network callbacks and WorkStatusListener events, which can arrive before
        // onViewCreated has set bind.
        if (bind==null){
            return ;
        }
        // Maps each choice to its label, shared state and icon; an empty or unknown string leaves
        // the display unchanged.
        if (!TextUtils.isEmpty(status)) {
            if (TextUtils.equals(status, mPopState[0])) { //开工
                bind.statusTv.setText(mState[0]);
                mCurrPopState = mPopState[0];
                bind.statusIv.setImageResource(R.mipmap.kaigong);
            } else if (TextUtils.equals(status, mPopState[1])) { //收工
                bind.statusTv.setText(mState[1]);
                mCurrPopState = mPopState[1];
                bind.statusIv.setImageResource(R.mipmap.shougong);
            } else if (TextUtils.equals(status, mPopState[2])) { //小休
                bind.statusTv.setText(mState[2]);
                mCurrPopState = mPopState[2];
                bind.statusIv.setImageResource(R.mipmap.xiaoxiu);
            }
        }
    }

    /**
     * 弹出下拉工作状态框
     *
     * @param anchor
     */
    private void showWorkStatusPopupWindow(View anchor, String status) {
        PopupWindow popupWindow;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, null);
        popupWindow = new PopupWindow(inflate);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popup, null));
        ImageView iv = inflate.findViewById(R.id.iv);
        TextView tv = inflate.findViewById(R.id.tv);
        // The showAsDropDown overload with a gravity argument exists only from KitKat (API 19), so
        // on older systems the popup is built but never shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(anchor, 10, 10, Gravity.BOTTOM);
        }

        // Offers a single option: when the label shows mState[1] the popup offers mPopState[0],
        // otherwise mPopState[1], so the third choice is never offered from here.
        if (TextUtils.equals(status, mState[1])) {
            iv.setImageResource(R.mipmap.kaigong);
            tv.setText(mPopState[0]);
        } else {
            iv.setImageResource(R.mipmap.shougong);
            tv.setText(mPopState[1]);
        }
        // The option's own text is read back and routed through setWorkStatusDat, so the text set
        // above decides which request runs.
        inflate.setOnClickListener(view -> {
            setWorkStatusDat(tv.getText().toString());
            popupWindow.dismiss();
        });
        popupWindow.update();
    }

    /**
     * 设置工作状态
     *
     * @param status
     */
    private void setWorkStatusDat(String status) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // The first choice must pass the verification chain in verifyKai; the other two go
        // straight to the server as codes 2 and 3.
        if (TextUtils.equals(status, mPopState[0])) { //开工
            verifyKai();
        } else if (TextUtils.equals(status, mPopState[1])) { //收工
            updateWorkStatus(2);
        } else if (TextUtils.equals(status, mPopState[2])) { //小休
            updateWorkStatus(3);
        }
    }

    private void verifyKai() {
        String currCity = dwApp.getCurrCity();
        String workCity = dwApp.getWorkCity();
        // TextUtils.equals is also true when both cities are null; any mismatch opens the
        // work-city dialog instead of the signing check.
        if (TextUtils.equals(currCity, workCity)) { //校验城市
            RiderSignRequest req = new RiderSignRequest();
            req.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e(TAG, "灵工平台协议签署: " + result);
                    int code = result.optInt("code");
                    // Code 7050 with a non-empty "data" URL opens the signing dialog for that URL,
                    // code 0 goes on to the confirmation dialog, and any other code only shows the
                    // server message.
                    if (7050 == code) { //未签署协议
                        String data = result.optString("data");
                        if (StringUtils.isNotNull(data)) {
                            showYBDialog(data);
                        } else {
                            String msg = result.optString("msg");
                            ToastUtil.showShort(getContext(), msg);
                        }
                    } else if (code == 0) {
                        showKaiDia();
                    } else { //签署平台协议失败
                        String msg = result.optString("msg");
                        ToastUtil.showShort(getContext(), msg);
                    }
                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {
                    Log.e(TAG, "onMyError: " + error);
                }
            });
        } else { //定位城市与工作城市不匹配
            showLocDia();
        }
    }

    /**
     * Replaces the ybDia field on each call; onDestroy dismisses only the most recent one.
     */
    private void showYBDialog(String url) {
        ybDia = new Dialog(getContext(), R.style.MyDialogQRBottom);
        DialogYunBaoBinding diaYb = DialogYunBaoBinding.inflate(getLayoutInflater());
        ybDia.setContentView(diaYb.getRoot());
        ybDia.setCanceledOnTouchOutside(true);
        Window window = ybDia.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //宽高可设置具体大小

        diaYb.tvTitle.setText("签署自由职业者协议后可接单");
        diaYb.btnSure.setText("去签署");
        ybDia.show();
        diaYb.ivClose.setOnClickListener(v -> {
            ybDia.dismiss();
        });
        diaYb.btnSure.setOnClickListener(v -> {
            // The server-provided URL is opened in the in-app WebActivity; the dialog closes as
            // the web screen starts.
            Intent it = new Intent(getActivity(), WebActivity.class);
            it.putExtra(WebActivity.WEBURL, url);
            it.putExtra(WebActivity.WEBTITLE, "协议签署");
            startActivity(it);
            ybDia.dismiss();
        });
    }

    private void showLocDia() {
        // Without a current city, the mismatch text would be misleading, so a toast asks the user
        // to retry once location arrives.
        if (TextUtils.isEmpty(dwApp.getCurrCity())) {
            ToastUtil.showShort(getContext(), "暂未获取到定位，请稍后重试");
            return;
        }
        locDia = new Dialog(getContext(), R.style.MyDialogQRBottom);
        DialogOrderBaseBinding base = DialogOrderBaseBinding.inflate(getLayoutInflater());
        locDia.setContentView(base.getRoot());
        locDia.setCanceledOnTouchOutside(true);
        Window window = locDia.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //宽高可设置具体大小

        base.tvTitle.setText("工作地点与定位城市不符");
        base.tvMessage.setText("无法查看附近的订单，请切换您的工作城市");
        base.btnCancel.setText("稍后再说");
        base.btnSure.setText("去修改");
        locDia.show();

        base.btnCancel.setOnClickListener(v -> {
            locDia.dismiss();
        });
        base.btnSure.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WorkPlaceActivity.class);
            // The "kai" extra is passed so WorkPlaceActivity can tell it was opened from the
            // start-work flow.
            intent.putExtra("kai", "kai");
            startActivity(intent);
            locDia.dismiss();
        });
    }

    private void showKaiDia() {
        // Reached from a network callback, so the host activity may already be finishing or gone;
        // showing a Dialog on it then would fail, hence the early return.
        if (getContext() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        kaiDia = new Dialog(getContext(), R.style.MyDialogQRBottom);
        DialogOrderBaseBinding base = DialogOrderBaseBinding.inflate(getLayoutInflater());
        kaiDia.setContentView(base.getRoot());
        kaiDia.setCanceledOnTouchOutside(true);
        Window window = kaiDia.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //宽高可设置具体大小

        base.tvTitle.setText("请确认开工");
        base.tvMessage.setText("请确认已做好接单准备，开始工作后可以接单");
        kaiDia.show();

        base.btnCancel.setOnClickListener(v -> {
            kaiDia.dismiss();
        });
        // Confirming hands over to the face check, which decides whether the status update is sent
        // or the face flow opens first.
        base.btnSure.setOnClickListener(v -> {
            VerifyWhetherFace();
            kaiDia.dismiss();
        });
    }

    private void VerifyWhetherFace() {
        VerifyWhetherFaceRequest req = new VerifyWhetherFaceRequest();
        req.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "校验是否人脸: " + result);
                if (result.optInt("code") == 0) {
                    boolean data = result.optBoolean("data");

                    // A false "data" sends the user to face capture with the "kai" extra instead
                    // of starting work; true sends work-status code 1, the end of the start-work
                    // chain.
                    if (data == false) {
                        Intent intent = new Intent(getActivity(), FaceStartActivity.class);
                        intent.putExtra("kai","kai");
                        startActivity(intent);
                    }else {
                        updateWorkStatus(1);
                    }

                }else {
                    ToastUtil.showShort(getContext(), result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "onMyError: " + error);
            }
        });
    }

    /**
     * Dismisses only a dialog that exists and is showing, so onDestroy can pass fields that were
     * never assigned.
     */
    private void dismissDia(Dialog dia) {
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
        }
    }

    /**
     * 设置订单数量
     *
     * @param index 哪个子item
     * @param num   数量
     */
    public void setOrderNum(int index, int num) {
        // Tab 0 hides its count badge and shows the sort icon (R.id.iv inside the tab strip),
        // whose click opens the sort popup; other tabs show the count in brackets, for example num
        // 4 gives "(4)".
        MsgView msgView = bind.stlOrder.getMsgView(index);
        if (index == 0) {
            ImageView iv = bind.stlOrder.findViewById(R.id.iv);
            msgView.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(v -> showPopupWindow(v));
        } else {
            msgView.setPadding(dp2px(2), 0, 0, 0);
            msgView.setStrokeWidth(0);
            msgView.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
            msgView.setText("(" + num + ")");
            msgView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 取消小红点
     *
     * @param index
     */
    public void setMsgView(int index) {
        // Hides the badge of the given tab without changing its text.
        bind.stlOrder.getMsgView(index).setVisibility(View.GONE);
    }

    private static String reviewDsc;

    /**
     * Stores the review text for showBottomDialog's rejected case and shows the verification
     * button only for accounts that are not verified (status other than 3).
     */
    public void update(int accountStatus, String reviewDsc, int isFill) {
        this.reviewDsc = reviewDsc;
        if (accountStatus == 3) {
            bind.dfbtn.setVisibility(View.GONE);
        } else {
            bind.dfbtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The drawer button refreshes the totals before showing the drawer, so the callbacks in
        // getExpectedTotal can fill it; status 0 also hands over to the host's expired-token
        // handling.
        switch (v.getId()) {
            case R.id.order_my:
                getExpectedTotal();
                showMyDialog();
                updateApp();
                queryWorkStatus();
                if (dwApp!=null){
                    int accountStatus = dwApp.getAccountStatus();
                    if (accountStatus==0){ //过期
                        if (getActivity() instanceof HomeActivity){
                            ((HomeActivity) getActivity()).tokenIsTimeout();
                        }
                    }
                }
                break;
            case R.id.ll_order_shezhi:
                // Take-order settings are open only to verified accounts; others get a toast and
                // no dialog.
                if (dwApp.getAccountStatus() != 3) {
                    ToastUtil.showShort(getContext(), "您还没有通过实名认证，认证后才可以使用该功能");
                    return;
                }
                showTakeOrderDia();
                if (dwApp!=null){
                    int accountStatus = dwApp.getAccountStatus();
                    if (accountStatus==0){ //过期
                        if (getActivity() instanceof HomeActivity){
                            ((HomeActivity) getActivity()).tokenIsTimeout();
                        }
                    }
                }
                break;
        }
    }

    public void updateApp() {
        // The stored update code picks the argument passed to the host's updateAPK; any other
        // value, including the default -1, prompts nothing. The cast assumes HomeActivity is the
        // host.
        int mAppVersion = SharedPreferencesUtil.getInt(getContext(), "app_update_state", -1);
        if (10001 == mAppVersion) {
            ((HomeActivity) getActivity()).updateAPK(true);
        }
        if (10002 == mAppVersion) {
            ((HomeActivity) getActivity()).updateAPK(false);
        }
    }

    private void showTakeOrderDia() {
        takeOrderDia = new Dialog(getContext(), R.style.MyDialogStyleBottom);
        DialogTakeOrderBinding diaTakeOrder = DialogTakeOrderBinding.inflate(getLayoutInflater());
        takeOrderDia.setContentView(diaTakeOrder.getRoot());
        takeOrderDia.setCanceledOnTouchOutside(true);
        Window window = takeOrderDia.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //宽高可设置具体大小

        // The saved state is applied before the listener is attached, so opening the dialog does
        // not send a settings request.
        boolean setting = SharedPreferencesUtil.getBoolean(getContext(), "ORDER_SETTING", false);
        diaTakeOrder.sc.setChecked(setting);
        orderSettingSwitch = diaTakeOrder.sc;

        takeOrderDia.show();

        // Checked sends status 1 and unchecked sends 2; the revert guard keeps a rollback from
        // sending another request.
        diaTakeOrder.sc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (revertingOrderSetting) {
                    return;
                }
                if (isChecked) {
                    accOrderSetting(1);
                } else {
                    accOrderSetting(2);
                }
            }
        });
    }

    private void accOrderSetting(int status) {
        // Token and tenant code are read fresh from preferences on each call; "NONE" is sent when
        // either is missing.
        String token = SharedPreferencesUtil.getString(getContext(), "save_token", "NONE");
        String tenantCode = SharedPreferencesUtil.getString(getContext(), "TENANT_CODE", "NONE");
        AcceptOrderSettingRequest acceptOrderSettingRequest = new AcceptOrderSettingRequest(token, tenantCode, status);
        // Captured now so the rollback targets the switch the user actually toggled, even if a
        // newer dialog replaces orderSettingSwitch before the response arrives.
        CompoundButton sw = orderSettingSwitch;
        acceptOrderSettingRequest.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "更新接单设置: " + result);
                if (result.optInt("code") == 0) {
                    // The stored flag changes only after the server accepts, so preferences hold
                    // the last confirmed setting: status 1 stores true, 2 stores false.
                    SharedPreferencesUtil.putBoolean(getContext(), "ORDER_SETTING", 1 == status);
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(getContext(), msg);
                    revertOrderSetting(sw, status);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                revertOrderSetting(sw, status);
            }
        });
    }

    private void revertOrderSetting(CompoundButton sw, int status) {
        if (sw == null) {
            return;
        }
        // setChecked calls the listener right away, so the flag must be set before it and cleared
        // after it. Example: a failed status 1 (turned on) sets the switch back to off.
        revertingOrderSetting = true;
        sw.setChecked(1 != status);
        revertingOrderSetting = false;
    }

    private void showMyDialog() {
        // Returns early while the drawer is showing, so a repeated tap does not stack a second
        // drawer or replace myInflate under the callbacks.
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        myDialog = new Dialog(getContext(), R.style.MyDialogStyle);
        myInflate = FragmentMyBinding.inflate(getLayoutInflater());
        myDialog.setContentView(myInflate.getRoot());
        myDialog.setCanceledOnTouchOutside(true);
        Window window = myDialog.getWindow();
        window.setGravity(Gravity.LEFT);
        window.setStatusBarColor(Color.WHITE);
        window.setNavigationBarColor(Color.WHITE);
        // Width is two thirds of the screen with integer division first: 1080 px gives 1080 / 3 *
        // 2 = 720 px.
        window.setLayout(ScreenUtils.getScreenWidth() / 3 * 2, ViewGroup.LayoutParams.MATCH_PARENT); //宽高可设置具体大小


        // The stored rider name is shown only for a verified account and only when it is neither
        // empty nor the "NONE" default; otherwise a plain greeting is shown.
        if (dwApp.getAccountStatus() == 3) {
            String riderName = SharedPreferencesUtil.getString(getContext(), "save_rider_name", "NONE");
            if (!TextUtils.isEmpty(riderName) && !TextUtils.equals(riderName, "NONE")) {
                myInflate.tvMyRiderName.setText(riderName);
            } else {
                myInflate.tvMyRiderName.setText("您好");
            }

        } else {
            myInflate.tvMyRiderName.setText("您好");
        }

        myInflate.tvOrderCount.setText(orderCount + "");
        // Revenue is divided by 100 and shown with two decimals, so 1234 shows as "12.34";
        // getExpectedTotal overwrites both numbers if fresher values arrive while the drawer is
        // open.
        myInflate.tvMoneyCount.setText(String.format("%.2f", moneyCount / 100));

        myDialog.show();

        //设置
        myInflate.ivShezhi.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });

        //邀请有奖
        myInflate.llInvite.setOnClickListener(v -> {
            // Every drawer entry except settings repeats the same verified-account check (status
            // 3) before opening its screen.
            if (dwApp.getAccountStatus() != 3) {
                ToastUtil.showShort(getContext(), "您还没有通过实名认证，认证后才可以使用该功能");
                return;
            }
            startActivity(new Intent(getActivity(), InviteActivity.class));
        });

        //活动中心
        myInflate.llEvents.setOnClickListener(v -> {

            if (dwApp.getAccountStatus() != 3) {
                ToastUtil.showShort(getContext(), "您还没有通过实名认证，认证后才可以使用该功能");
                return;
            }

            Intent intent = new Intent(getActivity(), NewEventsActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_no, 0);

        });

        //违规申诉
        myInflate.llViolationAppeals.setOnClickListener(v -> {

            if (dwApp.getAccountStatus() != 3) {
                ToastUtil.showShort(getContext(), "您还没有通过实名认证，认证后才可以使用该功能");
                return;
            }
            startActivity(new Intent(getActivity(), ViolationAppealsActivity.class));
            getActivity().overridePendingTransition(R.anim.anim_right_enter_left, R.anim.bottom_silent);
        });

        //骑手团队
        myInflate.llRiderTeam.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() != 3) {
                ToastUtil.showShort(getContext(), "您还没有通过实名认证，认证后才可以使用该功能");
                return;
            }
            startActivity(new Intent(getActivity(), RiderTeamActivity.class));
        });

        //订单数量
        myInflate.llOrderCount.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() != 3) {
                ToastUtil.showShort(getContext(), "您还没有通过实名认证，认证后才可以使用该功能");
                return;
            }
            startActivity(new Intent(getActivity(), OrderCountActivity.class));
        });

        //我的钱包
        myInflate.llWallet.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() != 3) {
                ToastUtil.showShort(getContext(), "您还没有通过实名认证，认证后才可以使用该功能");
                return;
            }
            startActivity(new Intent(getActivity(), WalletActivity.class));
        });

        //骑手保险
        myInflate.llInsurance.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() != 3) {
                ToastUtil.showShort(getContext(), "您还没有通过实名认证，认证后才可以使用该功能");
                return;
            }
            startActivity(new Intent(getActivity(), InsuranceActivity.class));
        });

        //骑手详情
        myInflate.llRiderDetail.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() != 3) {
                ToastUtil.showShort(getContext(), "您还没有通过实名认证，认证后才可以使用该功能");
                return;
            }
            startActivity(new Intent(getActivity(), PersonCenterActivity.class));
        });

        //骑手标签
        myInflate.llRiderTags.setOnClickListener(v -> {
            if (dwApp.getAccountStatus() != 3) {
                ToastUtil.showShort(getContext(), "您还没有通过实名认证，认证后才可以使用该功能");
                return;
            }
            startActivity(new Intent(getActivity(), RiderTagsActivity.class));
            getActivity().overridePendingTransition(R.anim.anim_right_enter_left, R.anim.bottom_silent);
        });

        //骑手商城，打开微信小程序
        myInflate.llRiderShop.setOnClickListener(v -> {
            // Opens a WeChat mini program page through the WeChat SDK, but only when WeChat is
            // installed; otherwise a toast asks the user to install it.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            //拉起的小程序的路径
            req.path = "/pages/jump/jump?colType=3&cusColId=300";
            if (WeChatShareUtil.isWeixinAvilible(getContext())){
                iwxapi.sendReq(req);
            } else {
                ToastUtil.showShort(getContext(),"请先安装微信");
            }
        });
    }

    @Override
    public void getWorkStatus() {
        // WorkStatusUtil may call back before the view exists; the query is skipped until bind is
        // set.
        if (bind != null) {
            queryWorkStatus();
        }
    }

    @Override
    public void refreshOrder(int currentItem) {
        try {
            // Stored location state 1 only shows a toast; any other value asks the host to request
            // permission. Failures, for example a null activity, are only logged so the list still
            // reloads below.
            int status = SharedPreferencesUtil.getSingleInt(getContext(), "location_status_int", 0);
            if (status == 1) { //定位没有打开
                ToastUtil.showOnceSecond(getContext(), "您已禁止定位权限，请去设置中打开定位权限", 2000);
            } else {
                if (getActivity() instanceof HomeActivity) ((HomeActivity) getActivity()).getLocationPermission();
            }
        } catch (Exception e) {
            Log.e(TAG, "refreshOrder: " + e);
        }


        switch (currentItem) {
            case 0: //新任务列表
                newOrderFragment.BtnRefrsh(currSort);
                break;
            case 1: //待取货列表
                orderArriveFragment.BtnRefrsh();
                break;
            case 2:
                orderShippingFragment.BtnRefrsh();
                break;
        }
    }

    class LocSuccReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The two actions are checked separately; both reload all three lists, and only a
            // location success also uploads app info.
            if (intent.getAction() != null && intent.getAction().equals(LOCATION_SUCC)) {
                Log.e(TAG, "广播: 定位成功");
                newOrderFragment.BtnRefrsh(currSort);
                orderArriveFragment.BtnRefrsh();
                orderShippingFragment.BtnRefrsh();

                AppInfo.uploadAppInfo(getContext());
            }
            if (intent.getAction() != null && intent.getAction().equals(REFRESH_ORDER)) {
                Log.e(TAG,"广播: 刷新订单列表");
                newOrderFragment.BtnRefrsh(currSort);
                orderArriveFragment.BtnRefrsh();
                orderShippingFragment.BtnRefrsh();
            }
        }
    }

    public void showBottomDialog() {
        dialog = new Dialog(getContext(), R.style.MyDialogStyleBottom);
        DialogRealNameBinding student = DialogRealNameBinding.inflate(getLayoutInflater());

        dialog.setContentView(student.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //宽高可设置具体大小

        // Defaults for statuses outside 0 to 3: the study button is disabled and the verify button
        // is enabled.
        student.diaStudy.setEnabled(false);
        student.diaAudit.setEnabled(true);

        Log.e(TAG, "showBottomDialog: " + dwApp.getAccountStatus());

        // 0 unverified, 1 under review (verify button disabled), 2 rejected (verify button
        // re-enabled and the stored review text shown), 3 approved, the only case that enables the
        // study button.
        switch (dwApp.getAccountStatus()) {
            case 0: //未认证\脱认证
                student.diaAuditTip.setVisibility(View.GONE);
                student.diaStudy.setEnabled(false);
                break;
            case 1: //待审核
                student.diaAudit.setText("审核中");
                student.diaAudit.setEnabled(false);
                student.diaStudy.setEnabled(false);
                student.diaAudit.setTextColor(getResources().getColor(R.color.tv_status_audit));
                student.diaAudit.setBackgroundResource(R.drawable.btn_status_audit);
                student.diaAuditTip.setVisibility(View.GONE);
                break;
            case 2: //审核拒绝
                student.diaAudit.setEnabled(true);
                student.diaAudit.setText("重新认证");
                student.diaStudy.setEnabled(false);
                // reviewDsc is the value last given to update; before any call it is null.
                student.diaAuditTip.setText(reviewDsc);
                student.diaAuditTip.setTextColor(getResources().getColor(R.color.tv_FF6A39, null));
                student.diaAuditTip.setVisibility(View.VISIBLE);
                break;
            case 3: //审核通过
                student.diaAudit.setText("审核通过");
                student.diaAudit.setEnabled(false);
                student.diaAudit.setBackgroundResource(R.drawable.btn_disable);
                student.diaStudy.setBackgroundResource(R.drawable.btn_enable);
                student.diaStudy.setEnabled(true);
                student.diaAuditTip.setVisibility(View.GONE);
                break;
        }
        dialog.show();

        student.cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        student.diaAudit.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), RegisterInfoActivity.class);
            intent.putExtra(RegisterInfoActivity.SFZ, RegisterInfoActivity.SFZ);
            startActivity(intent);
            dialog.dismiss();
        });
        student.diaStudy.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), StudyActivity.class));
            dialog.dismiss();
        });
    }

    private void showPopupWindow(View anchor) {
        PopupWindow mPopupWindow;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_credit_add_screen_radio, null);
        inflate.setBackgroundColor(getContext().getResources().getColor(R.color.white, null));
        mPopupWindow = new PopupWindow(inflate);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Offsets are raw pixels, not dp, so the popup's position shifts with screen density.
            mPopupWindow.showAsDropDown(anchor, -135, 20, Gravity.BOTTOM);
        }

        RadioGroup rg = inflate.findViewById(R.id.pop_rg);
        // The saved sort is pre-checked before the listener is attached, so opening the popup does
        // not reload the list; an unknown code checks nothing.
        switch (currSort) {
            case 0:
                rg.check(R.id.pick_up);
                break;
            case 1:
                rg.check(R.id.deliver_short_long);
                break;
            case 2:
                rg.check(R.id.deliver_long_short);
                break;
            case 3:
                rg.check(R.id.amount);
                break;
            case -1:
                rg.check(R.id._default);
                break;
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sorting needs a position, so without one the choice is refused with a toast and
                // the popup stays open.
                if (dwApp.getmLatLng() == null) {
                    ToastUtil.showShort(getContext(), "正在定位中，请稍后");
                    return;
                }
                // Each choice sets currSort, reloads the new-task list with it, saves it under
                // "save_order_sort" for the next launch and closes the popup.
                switch (checkedId) {
                    case R.id._default:
                        currSort = -1;
                        newOrderFragment.BtnRefrsh(currSort);
                        SharedPreferencesUtil.putInt(getContext(), "save_order_sort", -1);
                        mPopupWindow.dismiss();
                        break;

                    case R.id.pick_up:
                        currSort = 0;
                        newOrderFragment.BtnRefrsh(currSort);
                        SharedPreferencesUtil.putInt(getContext(), "save_order_sort", 0);
                        mPopupWindow.dismiss();
                        break;

                    case R.id.deliver_short_long:
                        currSort = 1;
                        newOrderFragment.BtnRefrsh(currSort);
                        SharedPreferencesUtil.putInt(getContext(), "save_order_sort", 1);
                        mPopupWindow.dismiss();
                        break;

                    case R.id.deliver_long_short:
                        currSort = 2;
                        newOrderFragment.BtnRefrsh(currSort);
                        SharedPreferencesUtil.putInt(getContext(), "save_order_sort", 2);
                        mPopupWindow.dismiss();
                        break;

                    case R.id.amount:
                        currSort = 3;
                        newOrderFragment.BtnRefrsh(currSort);
                        SharedPreferencesUtil.putInt(getContext(), "save_order_sort", 3);
                        mPopupWindow.dismiss();
                        break;
                }
            }
        });
        mPopupWindow.update();
    }

    //ViewPager的适配器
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
            //用TabLayout做导航
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any dialog still showing is dismissed here, so none of them outlives the host window.
        dismissDia(dialog);
        dismissDia(locDia);
        dismissDia(kaiDia);
        dismissDia(myDialog);
        dismissDia(ybDia);
        dismissDia(takeOrderDia);

        // Receivers are released here rather than in onStop, matching their registration in
        // onStart through initReceiver's null checks.
        if (receiveOrderReceiver != null) {
            getContext().unregisterReceiver(receiveOrderReceiver);
            receiveOrderReceiver = null;
        }
        if (locSuccReceiver != null) {
            getActivity().unregisterReceiver(locSuccReceiver);
            locSuccReceiver = null;
        }

        try {
            // Closes every notice popup and clears the shared map, so the same notices can be
            // shown again by a later showNoticePop.
            if (dwApp!=null&&dwApp.getDialogMap()!=null)
            if (dwApp.getDialogMap() != null && dwApp.getDialogMap().size() > 0) {
                Map<String, Dialog> dialogMap = dwApp.getDialogMap();
                for (Dialog dialog : dialogMap.values()) {
                    if (dialog != null) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                    }
                }
                dwApp.getDialogMap().clear();
            }
        } catch (Exception e) {
            Log.e("TAG", "关闭消息弹窗: " + e);
        }
    }

    public int dp2px(float dp) {
        // Scales by display density and adds 0.5 before truncating to round: density 1.5 and 3 dp
        // give 4.5 + 0.5 = 5 px.
        float v = getResources().getDisplayMetrics().density;
        return (int) (v * dp + 0.5f);
    }

    private void updateWorkStatus(int workStatus) {
        // Codes 1 to 3 are the same as in queryWorkStatus; on success the display is repainted
        // from mPopState[workStatus - 1], so 3 shows mPopState[2]. A server error shows its
        // message, and a network error changes nothing.
        UpdateWorkStatusRequest updateWorkStatusRequest = new UpdateWorkStatusRequest(token, workStatus);
        updateWorkStatusRequest.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "更新工作状态: " + result);
                if (result.optInt("code") == 0) {
                    initWorkStatusDat(mPopState[workStatus - 1]);
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(getContext(), msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }


    /**
     * 假如没有定位权限，返回true
     *
     * @return
     */
    private boolean initPermission() {
        // Returns false, meaning permission is usable, when nothing is denied or only background
        // location is denied; the status popup opens only in that case.
        List<String> denied = XXPermissions.getDenied(getContext(), Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_BACKGROUND_LOCATION);
        Log.e(TAG, "initPermission: " + denied);
        if (denied.size() == 0 || denied.size() == 1 && TextUtils.equals(Permission.ACCESS_BACKGROUND_LOCATION, denied.get(0))) {
            return false;
        } else { //没有通过权限
            int locStatus = SharedPreferencesUtil.getSingleInt(getContext(), "location_status_int", 0);
            Log.e("TAG", "定位拒绝: " + locStatus);
            // Stored location state 1 only gets a toast; otherwise an info dialog whose button
            // asks the host activity to request location permission.
            if (locStatus == 1) { //定位没有打开
                ToastUtil.showOnceSecond(getContext(), "您已禁止定位权限，请去设置中打开定位权限", 2000);
            } else {
                DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(getActivity());
                dialogBaseUtil.showBaseDialog("权限申请", "开工功能需要使用定位权限才能在获取您当前的位置", "", "我知道了", false, new DialogBaseUtil.BtnOnclick() {
                    @Override
                    public void onPosBtn() {
                        if (getActivity() instanceof HomeActivity) ((HomeActivity) getActivity()).getLocationPermission();
                        dialogBaseUtil.dismissBaseDialog(false);
                    }

                    @Override
                    public void onNavBtn() {

                    }
                });
            }
            return true;
        }
    }

    /**
     * Sends two independent requests, for today's completed order count and for expected revenue;
     * each stores its result in the static field and, if the drawer is open, writes it into the
     * drawer at once.
     */
    private void getExpectedTotal() {
        CompleteOrderTotalRequest req = new CompleteOrderTotalRequest();
        req.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("TAG", "当天完成: " + result);
                if (result.optInt("code") == 0) {
                    // Stored even when the drawer is closed, so showMyDialog can show it on the
                    // next open.
                    orderCount = result.optInt("data");
                    if (myDialog != null && myDialog.isShowing() && myInflate != null) {
                        Log.e(TAG, "单数: " + orderCount);
                        myInflate.tvOrderCount.setText(orderCount + "");
                    }
                } else {
                    ToastUtil.showShort(getContext(), result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });

        ExpectedRevenueRequest expectedRevenueRequest = new ExpectedRevenueRequest();
        expectedRevenueRequest.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("TAG", "预计收入: " + result);
                if (result.optInt("code") == 0) {
                    // Kept in the server's unit; display divides by 100, as in showMyDialog.
                    moneyCount = result.optDouble("data");
                    if (myDialog != null && myDialog.isShowing() && myInflate != null) {
                        Log.e(TAG, "今日收入: " + moneyCount);
                        myInflate.tvMoneyCount.setText(String.format("%.2f", moneyCount / 100));
                    }
                } else {
                    ToastUtil.showShort(getContext(), result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }
}
