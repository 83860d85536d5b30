/*
 * Shows the rider's orders that are waiting for store arrival or pickup near the current location,
 * and lets the rider report arrival or confirm pickup from each card. getArrOrders loads the list,
 * clears and refills orderList in place, and ArrOrderAdapter reads that same list object. A
 * one-second Timer counts down each order's remaining time and redraws only the time text through
 * a payload bind. The timer is cancelled before every reload and recreated when the reply arrives.
 * The arrive and pickup actions send a request and then reload; an over-distance reply opens a
 * dialog that can resend the arrival with status 2.
 */
package com.jalbetec.android.fragment.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.GsonUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.order.GDMapActivity;
import com.jalbetec.android.beans.LabelInfo;
import com.jalbetec.android.beans.OrderListBean;
import com.jalbetec.android.databinding.DialogOrderBaseBinding;
import com.jalbetec.android.databinding.DialogQsQrBinding;
import com.jalbetec.android.databinding.FragmentOrderArriveBinding;
import com.jalbetec.android.databinding.ItemOrderArrComNewBinding;
import com.jalbetec.android.fragment.BaseFragment;
import com.jalbetec.android.request.order.ArrAndShipListRequest;
import com.jalbetec.android.request.order.ArriveStoreOrderRequest;
import com.jalbetec.android.request.order.ConfirmPickupOrderRequest;
import com.jalbetec.android.service.SendingLocationService;
import com.jalbetec.android.util.CallPhoneDialogUtil;
import com.jalbetec.android.util.LocationUtil;
import com.jalbetec.android.util.MediaPlayUtils;
import com.jalbetec.android.util.OrderTimeUtil;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.QrCode;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.TagsUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.SlideView;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderArriveFragment extends BaseFragment<FragmentOrderArriveBinding> {

    /**
     * Read once in initView from shared preferences, with "NONE" as the default, and sent with
     * every request made here.
     */
    private String token;
    private String TAG = "OrderArriveFragment";
    private DWApplication dwApp;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled rather than
     * replaced. The timer task changes its items on the UI thread.
     */
    private List<OrderListBean> orderList;
    private ArrOrderAdapter adapter;
    /**
     * The timer and its task are non-null only between createTimer and cancelTimer. createTimer
     * does nothing while a timer exists, so cancelTimer must run first to start a fresh countdown.
     */
    private Timer arrOrderTimer;
    private TimerTask arrOrderTimerTask;
    /**
     * Sent as a filter with every list request. initView fills it with 30 and 40, the two waybill
     * statuses for which the adapter wires the arrive and pickup actions.
     */
    private ArrayList<Integer> integers;
    /**
     * Kept as a field so onDestroy can dismiss a take-code dialog that is still open.
     */
    private Dialog qjmDialog;
    /**
     * Cached from getBind in onViewCreated. BtnRefrsh treats null here as "view not created yet"
     * and returns.
     */
    private FragmentOrderArriveBinding bind;
    private ProgressDialogUtil progressDialogUtil;
    /**
     * Stays false until the first onResume, so that resume skips the load initView has already
     * started. Every later resume reloads the list.
     */
    private boolean First = false;

    @Override
    protected FragmentOrderArriveBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrderArriveBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = getBind();
        progressDialogUtil = new ProgressDialogUtil();
        // The application context must be a DWApplication. It supplies the current coordinates and
        // the account status used throughout this fragment.
        dwApp = (DWApplication) getContext().getApplicationContext();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after onViewCreated, where initView already requested the
        // list, so only later resumes reach the reload below.
        if (First) {
            if (dwApp.getmLatLng() == null) {
                return;
            }
            // Avoids stacking a second progress dialog when one from an earlier load is still
            // showing.
            if (!progressDialogUtil.isShowing()) {
                progressDialogUtil.showProcess(getContext(), "加载中...", true, 200 * 10);
            }
            getArrOrders(false);
        }
        First = true;
    }

    private void initView() {
        token = SharedPreferencesUtil.getString(getContext(), "save_token", "NONE");
        bind.sr.setRefreshHeader(new MaterialHeader(getActivity()));
        // Without a location, the listener ends the refresh, asks HomeActivity to request location
        // permission when it is the host, shows a toast and stops. The network check only shows a
        // toast; the load still runs, and the refresh is finished after a 2000 ms delay.
        bind.sr.setOnRefreshListener(refreshLayout -> {
            if (dwApp.getmLatLng() == null) {
                bind.sr.finishRefresh();
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).initLoadOrderPermission();
                }
                ToastUtil.showOnceSecond(getContext(), "暂无定位，无法刷新", -1);
                return;
            }
            if (!LocationUtil.checkNetState(getContext())) {
                bind.sr.finishRefresh();
                ToastUtil.showShort(getContext(), "网络异常");
            }
            getArrOrders(false);
            bind.sr.finishRefresh(200 * 10);
        });
        orderList = new ArrayList<>();
        // The adapter gets the same list object, so later clear and add calls on orderList are
        // what it displays.
        adapter = new ArrOrderAdapter(orderList);

        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        bind.rv.setAdapter(adapter);
        bind.rv.setNestedScrollingEnabled(false);

        // The double-brace form builds an ArrayList holding 30 then 40. It is created before the
        // location check so later loads from onResume or BtnRefrsh have it.
        integers = new ArrayList<Integer>() {
            {
                add(30);
                add(40);
            }
        };
        // The first load needs both coordinates to be nonzero, so a zero latitude or longitude
        // counts as no fix here. The other entry points check only for null.
        if (dwApp.getmLatLng() == null || dwApp.getmLatLng().latitude == 0 || dwApp.getmLatLng().longitude == 0) {
            return;
        }
        getArrOrders(false);
    }

    /**
     * 计时器
     */
    private void createTimer() {
        /**
         * 创建一个定时器并且启动它
         */
        if (arrOrderTimer == null) {
            /**
             * 实例化定时器
             */
            arrOrderTimer = new Timer();
            /**
             * 实例化定时任务
             */
            final int[] runNum = {0};
            // Each tick is posted to the UI thread, where orderList is also changed. Any exception
            // is only logged so one bad tick does not kill the timer.
            arrOrderTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // getActivity is null once the fragment is detached. The tick is skipped, but
                    // the timer keeps firing until cancelTimer runs.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        try {
                            // runNum is a one-element array so the lambda can change it. It counts
                            // ticks, so the value 60 marks about one minute at the one-second
                            // period.
                            runNum[0]++;

                            if (orderList != null && orderList.size() > 0) {
                                for (int i = 0; i < orderList.size(); i++) {
                                    if (orderList == null || orderList.size() <= 0 || i >= orderList.size()) {
                                        continue;
                                    }
                                    OrderListBean Order = orderList.get(i);
                                    long timeSecond = Order.getTimeSecond();
                                    // Each tick lowers timeSecond by one, so 90 becomes 89. It
                                    // keeps going below zero, and the binder then shows the order
                                    // as overtime.
                                    Order.setTimeSecond((int) (timeSecond - 1));
                                    // Payload 1 sends onBindViewHolder down its partial path,
                                    // which rewrites only the time text and leaves listeners and
                                    // slide state alone.
                                    adapter.notifyItemChanged(i, 1);

                                    // Once a minute, for each order with status 30 and a positive
                                    // arriveStoreTime, the value drops by one. A sound plays when
                                    // the new value is 1 or 2: 3 to 2 plays, 2 to 1 plays, 1 to 0
                                    // stays silent.
                                    if (runNum[0] == 60 && 30 == Order.getWaybillStatus()) {
                                        if (Order.getArriveStoreTime() != null && Order.getArriveStoreTime() > 0) {
                                            Integer arriveStoreTime = Order.getArriveStoreTime() - 1;
                                            if (arriveStoreTime == 1 || arriveStoreTime == 2) {
                                                new MediaPlayUtils(getContext()).playArrOverTime();
                                            }
                                            Order.setArriveStoreTime(arriveStoreTime);
                                        }
                                    }
                                }
                                // The counter resets only after the loop, so every order in the
                                // list sees the same minute tick.
                                if (runNum[0] == 60) {
                                    runNum[0] = 0;
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "run: " + e);
                        }
                    });
                }
            };
            // The first run is after 1000 ms, then one every 1000 ms on the Timer's own thread.
            // For that reason each run hands its work to runOnUiThread.
            arrOrderTimer.schedule(arrOrderTimerTask, 1000, 1000);
        }
    }

    /**
     * Cancels the task, then the timer, purges it and nulls both fields so the next createTimer
     * builds a new pair. Calling it when no timer exists does nothing.
     */
    private void cancelTimer() {
        if (arrOrderTimer != null) {
            if (arrOrderTimerTask != null) {
                arrOrderTimerTask.cancel();
                arrOrderTimerTask = null;
            }
            arrOrderTimer.cancel();
            arrOrderTimer.purge();
            arrOrderTimer = null;
        }
    }


    /**
     * Public entry for reloading from outside the fragment. The guards return quietly when it is
     * called before onViewCreated has set dwApp and bind, or before any location is known.
     */
    public void BtnRefrsh() {
        if (dwApp == null) {
            return;
        }
        if (dwApp.getmLatLng() == null) {
            return;
        }
        if (bind == null) {
            return;
        }
        if (progressDialogUtil != null && !progressDialogUtil.isShowing()) {
            progressDialogUtil.showProcess(getContext(), "加载中...", true, 200 * 10);
        }
        getArrOrders(false);
    }

    /**
     * 获取订单列表
     */
    private void getArrOrders(final boolean isAutoSwitchToShipping) {
        // isAutoSwitchToShipping is true only on the reload after a successful pickup. In that
        // case an empty reply makes HomeActivity call autoSwitchFragment(2).
        if (dwApp == null) {
            return;
        }
        if (dwApp.getmLatLng() == null) {
            return;
        }

        /**
         * 刷新定时器
         */
        cancelTimer();

        // The timer was stopped just above so that no tick changes orderList while it is cleared
        // and refilled. Every reply path, including errors, calls createTimer again.
        String lat = String.valueOf(dwApp.getmLatLng().latitude);
        String lng = String.valueOf(dwApp.getmLatLng().longitude);
        // The coordinates go as strings, with longitude before latitude in the constructor,
        // together with the status filter.
        ArrAndShipListRequest arrAndShipListRequest = new ArrAndShipListRequest(token, lng, lat, integers);
        arrAndShipListRequest.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // The refresh and the progress dialog are ended first, so a reply with any code
                // does not leave them showing.
                bind.sr.finishRefresh();
                progressDialogUtil.dismissProcess();
                Log.e("TAG", "待取货: " + result);
                // Code 0 is handled as success. Any other code shows the reply's msg as a toast;
                // the timer is still restarted, so countdowns continue on the old list.
                int code = result.optInt("code");
                if (code == 0) {
                    JSONArray jsonData = result.optJSONArray("data");
                    /**
                     * 创建计时器
                     */
                    createTimer();
                    // length is 0 when data is missing or empty. It drives the empty view, the
                    // count passed to HomeActivity.setOrderNum(1, length) and the automatic
                    // switch.
                    int length = jsonData == null ? 0 : jsonData.length();
                    // Switches only when the reload was triggered by a pickup and no orders
                    // remain. The cast assumes the host is HomeActivity.
                    if (getActivity() != null && isAutoSwitchToShipping && length == 0) {
                        ((HomeActivity) getActivity()).autoSwitchFragment(2);
                    }
                    if (getActivity() != null) {
                        if (length > 0) {
                            bind.llOrderIsNull.setVisibility(View.GONE);
                        } else {
                            bind.llOrderIsNull.setVisibility(View.VISIBLE);
                        }
                        ((HomeActivity) (getActivity())).setOrderNum(1, length);
                        // The list is cleared and the adapter notified before showOrderList
                        // appends, so the shared list never holds old and new orders together.
                        if (orderList != null) {
                            orderList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // With empty data, showOrderList cancels the timer created just above, so no
                    // ticks run over an empty list.
                    showOrderList(jsonData);
                } else {
                    createTimer();
                    String strMsg = result.optString("msg");
                    ToastUtil.showShort(getContext(), strMsg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // On a network error the current list stays as it was and the countdown resumes.
                progressDialogUtil.dismissProcess();
                bind.sr.finishRefresh();
                createTimer();
            }
        });
    }

    /**
     * Converts each array element to a string, parses it with Gson into an OrderListBean and
     * appends it to the shared list. An element that throws JSONException is logged and skipped,
     * and the rest still load.
     */
    private void showOrderList(JSONArray data) {
        // The empty branch shows the empty view, hides the list and stops the timer. orderList was
        // already cleared by the caller.
        if (data == null || data.length() == 0) {
            bind.llOrderIsNull.setVisibility(View.VISIBLE);

            adapter.notifyDataSetChanged();
            bind.rv.setVisibility(View.GONE);
            cancelTimer();
            return;
        }
        /**
         * 有订单时显示列表
         */
        bind.rv.setVisibility(View.VISIBLE);
        for (int i = 0; i < data.length(); i++) {
            try {
                String strJson = data.getString(i);
                OrderListBean arrBean = GsonUtils.fromJson(strJson, OrderListBean.class);
                orderList.add(arrBean);
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                Log.e(TAG, "showOrderList: " + e);
            }
        }
    }


    /**
     * 骑手点击取货按钮
     */
    private void confirmPickupOrder(long waybillId, final SlideView slideView) {
        // Sends the pickup confirmation for one waybill with the current coordinates. The
        // SlideView is passed in so it can be reset when the server refuses or the request fails.
        if (dwApp == null) {
            return;
        }
        if (dwApp.getmLatLng() == null) {
            return;
        }
        // The network check only warns; the request is still sent.
        if (!LocationUtil.checkNetState(getContext())) {
            ToastUtil.showShort(getContext(), "网络异常");
        }
        String lat = String.valueOf(dwApp.getmLatLng().latitude);
        String lng = String.valueOf(dwApp.getmLatLng().longitude);
        ConfirmPickupOrderRequest confirmPickupOrderRequest = new ConfirmPickupOrderRequest(token, waybillId, lng, lat);
        confirmPickupOrderRequest.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "取货: " + result);
                int code = result.optInt("code");
                // On success the list reloads with auto-switch enabled, and a host HomeActivity is
                // told refreshOrder(2).
                if (code == 0) {
                    //取货之后直接刷新当前页面订单
                    getArrOrders(true);
                    if (getActivity() != null && (getActivity() instanceof HomeActivity)) {
                        ((HomeActivity) getActivity()).refreshOrder(2);
                    }
                } else {
                    // On refusal the slider returns to its start so the rider can try again.
                    // onMyError does the same.
                    if (slideView != null) {
                        slideView.reset();
                    }
                    String strMsg = result.optString("msg");
                    ToastUtil.showShort(getContext(), strMsg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

                if (slideView != null) {
                    slideView.reset();
                }
            }
        });
    }


    /**
     * 到店
     *
     * @param overDistanceStatus 1:未超距异常；  2：超距待上报异常
     */
    private void arriveStore(long waybillId, final int overDistanceStatus, SlideView slideView) {
        // Reports arrival at the store for one waybill. overDistanceStatus is 1 when the rider
        // slides or taps on the card, and 2 when the rider confirms in the over-distance dialog.
        if (dwApp == null) {
            return;
        }
        if (dwApp.getmLatLng() == null) {
            return;
        }
        if (!LocationUtil.checkNetState(getContext())) {
            ToastUtil.showShort(getContext(), "网络异常");
        }
        // When SendingLocationService reports more than 5 location errors, a warning toast
        // appears. The request is still sent with the last known coordinates.
        if (SendingLocationService.getErrorNum() > 5) {
            ToastUtil.showShort(getContext(), "获取您当前精准定位失败，请开启WIFI和数据流量后，等待几秒进行重新定位或者重启APP");
        }
        String lat = String.valueOf(dwApp.getmLatLng().latitude);
        String lng = String.valueOf(dwApp.getmLatLng().longitude);
        ArriveStoreOrderRequest confirmPickupOrderRequest = new ArriveStoreOrderRequest(token, waybillId, lng, lat, overDistanceStatus);
        confirmPickupOrderRequest.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // Only the first attempt (status 1) resets the slider on any reply. A status-2
                // resend from the dialog leaves the slider as it is.
                if (1 == overDistanceStatus) {
                    if (slideView != null) {
                        slideView.reset();
                    }
                }

                Log.e(TAG, "到店: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    // Success reloads the list without auto-switch, so the card is rebuilt with
                    // whatever status the server now returns.
                    getArrOrders(false);
                } else {
                    // Code 1008 opens the over-distance dialog with the server's msg instead of a
                    // toast. Confirming there calls arriveStore again with status 2.
                    if (1008 == code) {
                        String strMsg = result.optString("msg");
                        showOverDistanceDia(waybillId, strMsg, slideView);
                    } else {
                        String strMsg = result.optString("msg");
                        ToastUtil.showShort(getContext(), strMsg);
                    }
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                if (1 == overDistanceStatus) {
                    if (slideView != null) {
                        slideView.reset();
                    }
                }
            }
        });
    }

    /**
     * Builds a centered, wrap-content dialog that shows the server message and lets the rider
     * dismiss it or resend arrival with status 2. The dialog is local and is not tracked for
     * onDestroy.
     */
    private void showOverDistanceDia(long waybillId, String strMsg, SlideView slideView) {
        Dialog overDis = new Dialog(getContext(), R.style.MyDialogQRBottom);
        DialogOrderBaseBinding bind = DialogOrderBaseBinding.inflate(getLayoutInflater());
        overDis.setContentView(bind.getRoot());
        overDis.setCanceledOnTouchOutside(true);
        Window window = overDis.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bind.tvTitle.setText("距离取货点过远");
        if (StringUtils.isNotNull(strMsg)) {
            // The message is cut before its first '[' if one exists. The text after its last '罚'
            // is then coloured red: "A罚5元[x]" becomes "A罚5元", i is 1, and the span covers indexes
            // 2 to 4, that is "5元".
            int bracketIndex = strMsg.indexOf('[');
            String endStr = bracketIndex >= 0 ? strMsg.substring(0, bracketIndex) : strMsg;
            SpannableString ss = new SpannableString(endStr);
            int i = endStr.lastIndexOf("罚");
            // i must be above 0, so a message without '罚', or with it only as the first character,
            // falls back to the fixed warning text.
            if (i > 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getColor(R.color.tv_red_DD3700));
                ss.setSpan(colorSpan, i + 1, endStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bind.tvMessage.setText(ss);
            } else {
                bind.tvMessage.setText("您当前位置距离取货点过远，上报到店可能产生超距到店违规");
            }
        } else {
            bind.tvMessage.setText("您当前位置距离取货点过远，上报到店可能产生超距到店违规");
        }
        bind.btnCancel.setText("我知道了");
        bind.btnSure.setText("确定上报到店");
        overDis.show();
        bind.btnCancel.setOnClickListener(view -> overDis.dismiss());
        bind.btnSure.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Resends arrival for the same waybill and slider with status 2, then closes the
                // dialog.
                arriveStore(waybillId, 2, slideView);
                overDis.dismiss();
            }
        });
    }

    /**
     * Binds each OrderListBean to an ItemOrderArrComNewBinding card. It reads the fragment's
     * shared list and calls back into arriveStore, confirmPickupOrder and showQjmDialog.
     */
    private class ArrOrderAdapter extends RecyclerView.Adapter<ArrOrderAdapter.ArrOrderHolder> {
        private final List<OrderListBean> list;

        public ArrOrderAdapter(List<OrderListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ArrOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemOrderArrComNewBinding view = ItemOrderArrComNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ArrOrderHolder(view);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ArrOrderHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Runs each time a card comes into view. It restores the text colours and resets the
            // slide button, so a card never reappears half slid.
            holder.bind.storeAddress.setTextColor(getResources().getColor(R.color.tv_333333, null));
            holder.bind.storeName.setTextColor(getResources().getColor(R.color.tv_333333, null));
            holder.bind.orderBtnArrDdCom.reset();
        }

        @Override
        public void onBindViewHolder(@NonNull ArrOrderHolder holder, int position, @NonNull List<Object> payloads) {
            // Timer ticks send a payload and get the cheap time-only update. Notifies without a
            // payload fall back to the full bind.
            if (payloads.isEmpty()) {
                //不是局部刷新
                onBindViewHolder(holder, position);
            } else {
                int timeSecond = 0;
                try {
                    timeSecond = (int) list.get(position).getTimeSecond();
                    // Once time runs out the stop-time text is hidden. Partial binds never show it
                    // again; only a full bind can.
                    if (timeSecond <= 0) {
                        holder.bind.tvOrderStopTime.setVisibility(View.GONE);
                    }
                    holder.bind.tvOrderTime.setText(getOrderTimeStringBuilder(timeSecond, timeSecond > 0));
                } catch (Exception e) {
                    Log.e(TAG, "onBindViewHolder: shipOrder 转换异常" + e);
                }
            }
        }

        /**
         * Maps the values 0 to 3 to a string resource and a colour. Any other value returns null,
         * so no extra tag is added.
         */
        private LabelInfo getTvTicketStatusLabel(int questionOrderExamineStatus) {
            String tip;
            if (questionOrderExamineStatus == 0) {
                tip = getString(R.string.str_ticketStatus_0);
                return new LabelInfo(tip, "#DA7225");//证明是0的状态，要展示
            }
            if (questionOrderExamineStatus == 1) {
                tip = getString(R.string.str_ticketStatus_1);
                return new LabelInfo(tip, "#DA7225");//证明是1的状态，要展示
            }
            if (questionOrderExamineStatus == 2) {
                tip = getString(R.string.str_ticketStatus_2);
                return new LabelInfo(tip, "#1A8538");//证明是2的状态，要展示
            }
            if (questionOrderExamineStatus == 3) {
                tip = getString(R.string.str_ticketStatus_3);
                return new LabelInfo(tip, "#CF1808");//证明是3的状态，要展示
            }
            return null;
        }

        /**
         * With isIn true, the blue span covers the time plus "内", and "送达" is appended after it
         * with an exclusive span, so it stays uncoloured. With isIn false, the whole "已超时" plus
         * time is red.
         */
        private SpannableStringBuilder getOrderTimeStringBuilder(int timeSecond, boolean isIn) {
            String timeStr = OrderTimeUtil.getSecondTimeString(timeSecond);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (isIn) {
                ForegroundColorSpan colorSpanIn = new ForegroundColorSpan(getResources().getColor(R.color.tv_4E80ED, null));
                spannableStringBuilder.append(timeStr).append("内");
                spannableStringBuilder.setSpan(colorSpanIn, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append("送达");
            } else {
                ForegroundColorSpan colorSpanOut = new ForegroundColorSpan(getResources().getColor(R.color.tv_red_DD3700, null));
                spannableStringBuilder.append("已超时").append(timeStr);
                spannableStringBuilder.setSpan(colorSpanOut, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableStringBuilder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ArrOrderHolder holder, int position) {
            // The full bind sets every part of the card, and that reset matters because a holder
            // can be bound again for the same row.
            final OrderListBean order = list.get(position);
            OrderListBean.OrderFlagGroupVo orderFlagGroupVo = order.getOrderFlagGroupVo();
            if (orderFlagGroupVo != null) {
                if (1 == orderFlagGroupVo.getDiningOutStatus()) {
                    holder.bind.tvOrderServeMeals.setText("出餐完成");
                    holder.bind.tvOrderServeMeals.setVisibility(View.VISIBLE);
                } else {
                    String estimateDiningOutTime = orderFlagGroupVo.getEstimateDiningOutTime();
                    // Shows everything from index 5 on, so a 10-character value "ABCDE12:30" shows
                    // "12:30". Values of 5 characters or fewer hide the line.
                    if (StringUtils.isNotNull(estimateDiningOutTime) && estimateDiningOutTime.length() > 5) {
                        String substring = estimateDiningOutTime.substring(5);
                        holder.bind.tvOrderServeMeals.setText("预计出餐时间 " + substring);
                        holder.bind.tvOrderServeMeals.setVisibility(View.VISIBLE);
                    } else {
                        holder.bind.tvOrderServeMeals.setVisibility(View.GONE);
                    }
                }

                // A positive injuryTime is formatted by OrderTimeUtil.getTimeMinString and shown
                // in brackets after the time.
                int injuryTime = orderFlagGroupVo.getInjuryTime();
                if (injuryTime > 0) {
                    String minStr = OrderTimeUtil.getTimeMinString(injuryTime);
                    holder.bind.tvOrderStopTime.setText("(含商家 +" + minStr + ")");
                    holder.bind.tvOrderStopTime.setVisibility(View.VISIBLE);
                } else {
                    holder.bind.tvOrderStopTime.setVisibility(View.GONE);
                }
            } else {
                holder.bind.tvOrderServeMeals.setVisibility(View.GONE);
                holder.bind.tvOrderStopTime.setVisibility(View.GONE);
            }

            if (order.getOrderType() == 1) {
                holder.bind.tvOrderYu.setVisibility(View.VISIBLE);
            } else {
                holder.bind.tvOrderYu.setVisibility(View.GONE);
            }

            // This runs after the injuryTime block, so an order with time at or below zero hides
            // the stop-time text even when injuryTime is positive.
            int timeSecond;
            try {
                timeSecond = (int) order.getTimeSecond();
                if (timeSecond <= 0) {
                    holder.bind.tvOrderStopTime.setVisibility(View.GONE);
                }
                holder.bind.tvOrderTime.setText(getOrderTimeStringBuilder(timeSecond, timeSecond > 0));
            } catch (Exception e) {
                Log.e(TAG, "onBindViewHolder: arrOrder 转换异常" + e);
            }
            // The value from getStoreName is held in storeAddress and shown in the storeName view.
            // The value from getSenderAddress goes to the storeAddress view.
            String storeAddress = order.getStoreName();//店铺名
            String storeName = order.getSenderAddress();//店铺地址
            String regionStr = order.getReceiverAddress();//地址描述

            int virtualStore = order.getVirtualStore();

            // Account status 3 shows the real store and receiver details. Any other status shows
            // placeholder strings, and tapping the card gives a toast instead of opening the map.
            int status = dwApp.getAccountStatus();
            if (status == 3) {
                // For a virtual store (value 1), the sender's name replaces the store name. Null
                // values become empty text.
                if (1 == virtualStore) {
                    String senderName = order.getSenderName();
                    holder.bind.storeName.setText(!StringUtils.isNotNull(senderName) ? "" : senderName);
                } else {
                    holder.bind.storeName.setText(!StringUtils.isNotNull(storeAddress) ? "" : storeAddress);
                }
                holder.bind.storeAddress.setText(!StringUtils.isNotNull(storeName) ? "" : storeName);
                holder.bind.storeAddress.setVisibility(View.VISIBLE);
                holder.bind.cusName.setText(!StringUtils.isNotNull(regionStr) ? "" : regionStr);
                holder.bind.cusName.setTextColor(getResources().getColor(R.color.tv_666666, null));
                holder.bind.cusName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                holder.bind.storeName.setText(getResources().getString(R.string.order_status_default_qu));
                holder.bind.storeAddress.setVisibility(View.INVISIBLE);
                holder.bind.cusName.setText(getResources().getString(R.string.order_status_default_son));
            }

            String remarks = order.getRemarks();
            if (TextUtils.isEmpty(remarks)) {
                holder.bind.llRemarksContent.setVisibility(View.GONE);
            } else {
                // The remarks view is collapsed on every full bind before its text is set, so an
                // expanded state does not carry over.
                holder.bind.tvRemarksNormal.setExpanded(false);
                holder.bind.llRemarksContent.setVisibility(View.VISIBLE);
                holder.bind.tvRemarksNormal.setText(remarks);
            }

            String orderId = order.getOrderSerialNo();
            // The literal string "null" counts as no number. A '#' is added once: "123" shows as
            // "#123", and "#123" is unchanged.
            if (!TextUtils.isEmpty(orderId) && !TextUtils.equals(orderId, "null") && orderId.length() > 0) {
                if ('#' != orderId.charAt(0)) {
                    holder.bind.tvOrderId.setText("#" + orderId);
                } else {
                    holder.bind.tvOrderId.setText(orderId);
                }
            } else {
                holder.bind.tvOrderId.setText("");
            }

            // The distance is divided by 1000 and shown with two decimals above "km", so 1534
            // becomes "1.53" on one line and "km" on the next.
            double m = (double) order.getReceiverDistance() / 1000;
            holder.bind.tvKmSon.setText(String.format("%.2f", m) + "\nkm");
            final String takeCode = order.getTakeCode();
            final String takeCabinet = order.getTakeCabinet();
            // The take-code icon and its divider appear when either a take code or a cabinet
            // exists. Tapping opens the dialog with both values.
            if (StringUtils.isNotNull(takeCode) || StringUtils.isNotNull(takeCabinet)) {
                holder.bind.ivQjm.setVisibility(View.VISIBLE);
                holder.bind.view2.setVisibility(View.VISIBLE);
                holder.bind.ivQjm.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        showQjmDialog(takeCode, takeCabinet);
                    }
                });
            } else {
                holder.bind.ivQjm.setVisibility(View.GONE);
                holder.bind.view2.setVisibility(View.GONE);
            }
            // The button depends on status. 30 wires arrival with status 1, 40 wires pickup, and
            // 100 and 110 disable it with a status text. Any other value leaves the button as an
            // earlier bind set it.
            int waybillStatus = order.getWaybillStatus();
            if (30 == waybillStatus) {
                holder.bind.orderBtnArrDdCom.setEnabled(true);
                holder.bind.orderBtnArrDdCom.setmBgText(getString(R.string.str_btn_arr));
                holder.bind.orderBtnArrDdCom.setmBgTextComplete(getString(R.string.str_btn_arr));
                holder.bind.orderBtnArrDdCom.setBackground(getResources().getDrawable(R.drawable.btn_enable, null));
                //判断是否需要滑动到店
                if (SharedPreferencesUtil.getBoolean(getContext(), "save_arr_order", true)) {
                    // Slide mode is the default when the preference is unset. The tap listener is
                    // cleared so only the slide starts the action.
                    holder.bind.orderBtnArrDdCom.getmSlideIcon().setVisibility(View.VISIBLE);
                    holder.bind.orderBtnArrDdCom.setOnClickListener(null);
                    holder.bind.orderBtnArrDdCom.addSlideListener(() -> arriveStore(order.getWaybillId(), 1, holder.bind.orderBtnArrDdCom));
                } else {
                    holder.bind.orderBtnArrDdCom.getmSlideIcon().setVisibility(View.INVISIBLE);
                    holder.bind.orderBtnArrDdCom.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            arriveStore(order.getWaybillId(), 1, holder.bind.orderBtnArrDdCom);
                        }
                    });
                }
            } else if (40 == waybillStatus) {
                holder.bind.orderBtnArrDdCom.setEnabled(true);
                holder.bind.orderBtnArrDdCom.setmBgText(getString(R.string.str_btn_dd));
                holder.bind.orderBtnArrDdCom.setmBgTextComplete(getString(R.string.str_btn_dd));
                holder.bind.orderBtnArrDdCom.setBackground(getResources().getDrawable(R.drawable.btn_enable, null));
                //判断是否需要滑动取货
                if (SharedPreferencesUtil.getBoolean(getContext(), "save_qu_order", true)) {
                    holder.bind.orderBtnArrDdCom.getmSlideIcon().setVisibility(View.VISIBLE);
                    holder.bind.orderBtnArrDdCom.setOnClickListener(null);
                    holder.bind.orderBtnArrDdCom.addSlideListener(() -> confirmPickupOrder(order.getWaybillId(), holder.bind.orderBtnArrDdCom));
                } else {
                    holder.bind.orderBtnArrDdCom.getmSlideIcon().setVisibility(View.INVISIBLE);
                    holder.bind.orderBtnArrDdCom.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            confirmPickupOrder(order.getWaybillId(), holder.bind.orderBtnArrDdCom);
                        }
                    });
                }
            } else if (100 == waybillStatus) {
                holder.bind.orderBtnArrDdCom.setEnabled(false);
                holder.bind.orderBtnArrDdCom.setmBgText(getString(R.string.str_order_status_100));
                holder.bind.orderBtnArrDdCom.setBackground(getResources().getDrawable(R.drawable.btn_disable, null));
                holder.bind.orderBtnArrDdCom.getmSlideIcon().setVisibility(View.INVISIBLE);
            } else if (110 == waybillStatus) {
                holder.bind.orderBtnArrDdCom.setEnabled(false);
                holder.bind.orderBtnArrDdCom.setmBgText(getString(R.string.str_order_status_110));
                holder.bind.orderBtnArrDdCom.setBackground(getResources().getDrawable(R.drawable.btn_disable, null));
                holder.bind.orderBtnArrDdCom.getmSlideIcon().setVisibility(View.INVISIBLE);
            }
            String senderPhone = order.getSenderPhone();//联系商家、顾客
            String receiverPhone = order.getReceiverPhone();//顾客联系电话
            List<String> receiverPhones = order.getReceiverPhones();

            // When the list of receiver phones is missing or empty, a one-item list with the
            // single receiverPhone is used for the call dialog.
            List<String> phones = receiverPhones;
            if (receiverPhones == null || receiverPhones.size() == 0) {
                phones = new ArrayList<>();
                phones.add(receiverPhone);
            }

            List<String> finalPhones = phones;
            holder.bind.orderLlPhone.setOnClickListener(v -> CallPhoneDialogUtil.showCallPhone(getContext(), finalPhones, senderPhone, String.valueOf(order.getWaybillId())));
            holder.bind.llItem.setOnClickListener(v -> {
                // status was read at bind time, so a change in account status shows up only after
                // the card is bound again.
                if (status != 3) {
                    ToastUtil.showShort(getContext(), "请先完成实名注册");
                    return;
                }
                Intent intent = new Intent(getContext(), GDMapActivity.class);
                intent.putExtra("waybillId", order.getWaybillId());
                // The whole order is serialized with fastjson and passed to GDMapActivity along
                // with waybillId. overridePendingTransition(0, 0) turns off the transition, and
                // the cast requires the context to be an Activity.
                String orderStr = JSON.toJSONString(order);
                Log.e(TAG, "onBindViewHolder: " + orderStr);
                intent.putExtra("orderStr", orderStr);
                getContext().startActivity(intent);
                ((Activity) (getContext())).overridePendingTransition(0, 0);
            });
            Integer questionOrderExamineStatus = order.getQuestionOrderExamineStatus();
            List<LabelInfo> tags = order.getLabelInfos();
            LabelInfo tvTicketStatusLabel = null;
            // A null questionOrderExamineStatus means no ticket label, the same as a value outside
            // 0 to 3.
            if (questionOrderExamineStatus != null) {
                tvTicketStatusLabel = getTvTicketStatusLabel(questionOrderExamineStatus);
            }

            // 是否将问题订单tip插入到第一个
            boolean isTicketTag = tvTicketStatusLabel != null;
            if (isTicketTag) {
                // The tags are copied into a new ArrayList before the label is put at index 0, so
                // the bean's own list is not changed by repeated binds.
                tags = tags == null ? new ArrayList<>() : new ArrayList<>(tags);
                tags.add(0, tvTicketStatusLabel);
            }
            if (tags != null && tags.size() > 0) {
                holder.bind.tvRiderTags.setVisibility(View.VISIBLE);
                // isTicketTag tells TagsUtil.setRiderTags whether the first entry was inserted
                // here.
                TagsUtil.setRiderTags(getContext(), tags, holder.bind.tvRiderTags, isTicketTag);
            } else {
                holder.bind.tvRiderTags.setVisibility(View.GONE);
            }
        }

        /**
         * Replaces the qjmDialog field on each call. When a take code is present, its QR bitmap
         * comes from QrCode.qrcode; a missing code or cabinet hides its own lines.
         */
        private void showQjmDialog(final String takeCode, final String takeCabinet) {
            qjmDialog = new Dialog(getContext(), R.style.MyDialogQRBottom);
            DialogQsQrBinding bind = DialogQsQrBinding.inflate(getLayoutInflater());
            qjmDialog.setContentView(bind.getRoot());
            qjmDialog.setCanceledOnTouchOutside(true);
            Window window = qjmDialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (StringUtils.isNotNull(takeCode)) {
                bind.tvQsCode.setText("取货码：" + takeCode);
                QrCode code = new QrCode();
                Bitmap bt = code.qrcode(takeCode);
                bind.ivQsQr.setImageBitmap(bt);
            } else {
                bind.ivQsQr.setVisibility(View.GONE);
                bind.tvQsCode.setVisibility(View.GONE);
            }
            if(StringUtils.isNotNull(takeCabinet)){
                bind.tvTakeCabinetCode.setText("取货柜："+takeCabinet);
            } else {
                bind.tvTakeCabinetCode.setVisibility(View.GONE);
            }
            qjmDialog.show();
            bind.ivQsClose.setOnClickListener(v -> qjmDialog.dismiss());
        }

        @Override
        public int getItemCount() {
            // Reads the shared fragment list, so counts follow orderList after each notify.
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids follow rows rather than orders.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView reuses a holder only for the
            // same row.
            return position;
        }

        public class ArrOrderHolder extends RecyclerView.ViewHolder {
            /**
             * The binding of the inflated card. Its root is the holder's item view, and the
             * adapter reaches every card view through it.
             */
            private final ItemOrderArrComNewBinding bind;

            public ArrOrderHolder(ItemOrderArrComNewBinding view) {
                super(view.getRoot());
                bind = view;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The take-code dialog, the progress dialog and any TagsUtil dialog are closed, and the
        // timer is stopped, so no ticks or windows outlive the fragment.
        if (qjmDialog != null && qjmDialog.isShowing()) {
            qjmDialog.dismiss();
        }
        if (progressDialogUtil != null) {
            progressDialogUtil.dismissProcess();
        }
        cancelTimer();
        TagsUtil.dismissDia();
    }
}
