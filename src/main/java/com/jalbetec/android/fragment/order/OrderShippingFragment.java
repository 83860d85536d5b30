/*
 * Shows the orders that are out for delivery, loads them from the server for the current location,
 * and lets the rider mark each one delivered. getShippingOrders stops the one-second countdown,
 * sends the location and a status list, refills orderList and starts the countdown again. The
 * fragment and ShippingOrderAdapter hold the same orderList instance. Each tick lowers every
 * order's remaining seconds and redraws only its time text. Delivering takes two requests:
 * overDisAndUpload asks the server about distance and proof and picks a dialog from the answer,
 * then orderCom completes the waybill and reloads the list.
 */
package com.jalbetec.android.fragment.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.jalbetec.android.activity.order.ProofDeliveryActivity;
import com.jalbetec.android.activity.order.orderque.OrderQuestionActivity;
import com.jalbetec.android.beans.LabelInfo;
import com.jalbetec.android.beans.OrderListBean;
import com.jalbetec.android.databinding.DialogOrderComBinding;
import com.jalbetec.android.databinding.DialogQsQrBinding;
import com.jalbetec.android.databinding.FragmentOrderCompleteBinding;
import com.jalbetec.android.databinding.ItemOrderArrComNewBinding;
import com.jalbetec.android.fragment.BaseFragment;
import com.jalbetec.android.request.order.ArrAndShipListRequest;
import com.jalbetec.android.request.order.CompleteDisAndUploadRequest;
import com.jalbetec.android.request.order.CompleteOrderRequest;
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

public class OrderShippingFragment extends BaseFragment<FragmentOrderCompleteBinding> {
    private String TAG = "OrderShippingFragment";
    /**
     * Application object, read for the current location and the account status. It stays null
     * until onViewCreated, which is why BtnRefrsh and getShippingOrders check it before anything
     * else.
     */
    private DWApplication dwApp;

    /**
     * Created in initView over orderList itself, so any clear or add on orderList changes what the
     * rows read.
     */
    private ShippingOrderAdapter adapter;
    /**
     * Login token read from preferences under "save_token", or "NONE" when that key is absent; it
     * is sent with every list request.
     */
    private String token;
    /**
     * Status codes handed to ArrAndShipListRequest with each list request; initView fills it once.
     */
    private ArrayList<Integer> integers;
    /**
     * Shared with the adapter as its list. getShippingOrders clears and refills it, and timer
     * ticks change each bean's remaining seconds on the UI thread.
     */
    private List<OrderListBean> orderList;
    /**
     * Non-null exactly while a countdown is scheduled. cancelTimer sets it back to null so that
     * createTimer builds a new Timer, because a cancelled java.util.Timer cannot schedule tasks
     * again.
     */
    private Timer comOrderTimer;//倒计时定时器
    private TimerTask comOrderTimerTask;
    private ProgressDialogUtil progressDialogUtil;
    /**
     * Holds the latest pickup-code dialog so onDestroy can dismiss it if it is still showing; each
     * tap on the code icon replaces it.
     */
    private Dialog qjmDialog;//取件码
    private FragmentOrderCompleteBinding bind;

    /**
     * Inflates the fragment layout without attaching it to container.
     */
    @Override

    protected FragmentOrderCompleteBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrderCompleteBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding, the application object and the progress helper are set here before
        // initView, because initView and the refresh listener use all three.
        bind = getBind();
        dwApp = (DWApplication) getContext().getApplicationContext();
        progressDialogUtil = new ProgressDialogUtil();
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Vertical list with no reversed order, using the project's own
        // WrapContentLinearLayoutManager.
        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Pull-to-refresh handler. With no location fix it ends the refresh at once, asks
        // HomeActivity to run its permission flow when that is the host, shows a toast and sends
        // no request.
        bind.sr.setOnRefreshListener(refreshLayout -> {
            Log.e(TAG, "initView: 下拉刷新");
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
            // The request is sent, and finishRefresh(2000) ends the header after a 2000 ms delay;
            // the response and error callbacks also call finishRefresh when they arrive.
            getShippingOrders();
            bind.sr.finishRefresh(2000);
        });
        //设置下拉刷新 Header
        bind.sr.setRefreshHeader(new MaterialHeader(getActivity()));

        // The token is read once here, so a token saved later is not seen until the view is
        // created again.
        token = SharedPreferencesUtil.getString(getContext(), "save_token", "NONE");
        orderList = new ArrayList<>();
        adapter = new ShippingOrderAdapter(orderList);
        bind.rv.setAdapter(adapter);
        bind.rv.setNestedScrollingEnabled(false);
        // Double-brace initialisation: an anonymous ArrayList subclass whose initializer adds the
        // single status 50.
        integers = new ArrayList<Integer>() {
            {
                add(50);//50 配送中(已拣货) ， 6 待送达
            }
        };
        // The first load happens only when a location exists and neither coordinate is 0. Other
        // paths check only that the location is non-null.
        if (dwApp.getmLatLng() != null && dwApp.getmLatLng().latitude != 0 && dwApp.getmLatLng().longitude != 0)
            getShippingOrders();
    }

    /**
     * Starts the one-second countdown, at most one timer at a time because a non-null timer is
     * left running. The first tick comes 1 s after scheduling, and each tick takes one second off
     * every order's timeSecond. The task posts each tick to the UI thread, where orderList is
     * also changed.
     */
    private void createTimer() {
        // When a timer already exists, nothing is scheduled, so calling this after every response
        // never stacks two countdowns.
        if (comOrderTimer == null) {
            comOrderTimer = new Timer();
            comOrderTimerTask = new TimerTask() {

                @Override
                public void run() {
                    // After the fragment leaves its activity the tick does nothing, but the timer
                    // keeps running until cancelTimer is called.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        try {
                            if (orderList != null && orderList.size() > 0) {
                                //修改时间
                                for (int i1 = 0; i1 < orderList.size(); i1++) {
                                    if (orderList != null && orderList.size() > 0 && i1 < orderList.size()) {
                                        OrderListBean orderListBean = orderList.get(i1);
                                        // The remaining seconds are narrowed from long to int,
                                        // lowered by one and written back. They go on below zero,
                                        // and the row then shows the overdue text.
                                        int timeSecond = (int) orderListBean.getTimeSecond();
                                        timeSecond -= 1;
                                        // The voice prompt plays once per threshold, because the
                                        // value falls by exactly one each tick. Example: 61
                                        // becomes 60 and plays; the next tick, 60 becomes 59 and
                                        // stays silent.
                                        if (timeSecond == 300 || timeSecond == 120 || timeSecond == 60) {
                                            //播放语音
                                            MediaPlayUtils mediaPlayUtils = new MediaPlayUtils(getContext());
                                            mediaPlayUtils.playComOverTime();
                                        }
                                        orderListBean.setTimeSecond(timeSecond);
                                        // The payload 1 sends the row to the payload overload of
                                        // onBindViewHolder, which redraws only the time text and
                                        // not the whole row.
                                        adapter.notifyItemChanged(i1, 1);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "run: " + e);
                        }
                    });
                }
            };
            comOrderTimer.schedule(comOrderTimerTask, 1000, 1000);
        }
    }

    /**
     * Cancels the task first and then the timer, purges it and clears both fields, so the next
     * createTimer starts a fresh one. With no timer it does nothing.
     */
    private void cancelTimer() {
        if (comOrderTimer != null) {
            if (comOrderTimerTask != null) {
                comOrderTimerTask.cancel();
                comOrderTimerTask = null;
            }
            comOrderTimer.cancel();
            comOrderTimer.purge();
            comOrderTimer = null;
        }
    }

    /**
     * Stays false until the first onResume. That first resume comes right after initView, which
     * has already started a load, so only later resumes reload.
     */
    private boolean First = false;

    @Override
    public void onResume() {
        super.onResume();
        // On each return to the screen after the first, the list reloads with a loading dialog,
        // but only when a location is known.
        if (First) {
            if (dwApp.getmLatLng() == null) {
                return;
            }
            if (!progressDialogUtil.isShowing()) {
                progressDialogUtil.showProcess(getContext(), "加载中...", true,  2000);
            }
            getShippingOrders();
        }
        First = true;
    }

    /**
     * 需要主动刷新
     */
    public void BtnRefrsh() {
        // Public entry point that can run before onViewCreated or after the view is gone. The
        // dwApp and bind checks keep the request and its callbacks from touching fields that are
        // not set yet.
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
            progressDialogUtil.showProcess(getContext(), "加载中...", true, 2000);
        }
        getShippingOrders();
    }

    /**
     * 网络请求
     */
    private void getShippingOrders() {
        if (dwApp == null) {
            return;
        }
        if (dwApp.getmLatLng() == null) {
            return;
        }
        // The countdown is stopped before the list is reloaded. It starts again when the response
        // or an error arrives, so it never ticks while the request is still pending.
        cancelTimer();
        // Both coordinates are sent as decimal strings taken from the application's latest
        // location.
        String lat = String.valueOf(dwApp.getmLatLng().latitude);//纬度 静止的时候纬度
        String lon = String.valueOf(dwApp.getmLatLng().longitude);//经度 静止的时候经度

        // The constructor takes longitude before latitude.
        ArrAndShipListRequest request = new ArrAndShipListRequest(token, lon, lat, integers);
        request.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // Success and error both close the progress dialog and the refresh header,
                // whatever the response code.
                progressDialogUtil.dismissProcess();
                bind.sr.finishRefresh();
                Log.e("TAG", "配送中: " + result);
                // Code 0 marks success. Any other code shows the server's msg as a toast, keeps
                // the rows as they were and restarts the countdown.
                int code = result.optInt("code");
                if (code == 0) {
                    JSONArray jsonArray = result.optJSONArray("data");
                    // The countdown restarts before the rows are rebuilt. When the list turns out
                    // empty, showOrderList cancels it again, so nothing ticks over an empty list.
                    createTimer();
                    // A missing "data" array counts as zero orders. The count is then given to the
                    // host through setOrderNum, which assumes the host is a HomeActivity.
                    int length = jsonArray == null ? 0 : jsonArray.length();
                    if (getActivity() != null) {
                        if (length > 0) {
                            bind.llOrderIsNull.setVisibility(View.GONE);
                        } else {
                            bind.llOrderIsNull.setVisibility(View.VISIBLE);
                        }
                        (((HomeActivity) getActivity())).setOrderNum(2, length);//设置数量
                    }
                    // Old rows are cleared and the adapter told at once, so no row keeps pointing
                    // at an index that the refill will no longer have.
                    if (orderList != null) {
                        orderList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Refills the cleared list from the response array.
                    showOrderList(jsonArray);
                } else {
                    // On a failure code the timer restarts over the old rows, which keep counting
                    // down.
                    createTimer();
                    String msg = result.optString("msg");
                    ToastUtil.showShort(getContext(), msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                progressDialogUtil.dismissProcess();
                bind.sr.finishRefresh();
                // A network error keeps the old list and only restarts the countdown that
                // getShippingOrders stopped.
                createTimer();
            }
        });

    }

    private void showOrderList(JSONArray jsonArray) {
        // A null or empty array shows the empty-state view, hides the list and stops the
        // countdown.
        if (jsonArray == null || jsonArray.length() == 0) {
            bind.llOrderIsNull.setVisibility(View.VISIBLE);
            bind.rv.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            cancelTimer();
            return;
        }
        bind.rv.setVisibility(View.VISIBLE);
        for (int i = 0; i < jsonArray.length(); i++) {
            OrderListBean orderListBean = null;
            try {
                // Each element's JSON text is parsed with Gson into an OrderListBean and appended,
                // and the adapter is notified after every single add.
                orderListBean = GsonUtils.fromJson(jsonArray.getString(i), OrderListBean.class);
                orderList.add(orderListBean);
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                // A JSONException while reading an element is rethrown unchecked, so the loop
                // stops at that element.
                throw new RuntimeException(e);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Tear-down order: the pickup-code dialog, the progress dialog, the tag dialogs through
        // TagsUtil, and then the countdown, so no further tick posts to the UI.
        super.onDestroy();
        if (qjmDialog != null)
            if (qjmDialog.isShowing()) {
                qjmDialog.dismiss();
            }
        if (progressDialogUtil != null) {
            progressDialogUtil.dismissProcess();
        }
        //销毁弹窗
        TagsUtil.dismissDia();
        cancelTimer();
    }

    /**
     * Binds each waybill to a row with its countdown, addresses, phone dialog, labels and the
     * "delivered" slide button. It also runs the delivery requests and dialogs that follow a slide
     * or tap.
     */
    private class ShippingOrderAdapter extends RecyclerView.Adapter<ShippingOrderAdapter.ShippingOrderHolder> {
        // data
        private final List<OrderListBean> list;

        public ShippingOrderAdapter(List<OrderListBean> list) {
            this.list = list;
        }

        /**
         * Each time a row attaches it resets the two point icons and hides the serve-meals text.
         * The store address shows only when the account status is 3.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull ShippingOrderHolder holder) {
            holder.bind.ivQuPoint.setImageResource(R.drawable.order_point_grey);
            holder.bind.ivSonPoint.setImageResource(R.drawable.order_point_qu);
            holder.bind.tvOrderServeMeals.setVisibility(View.GONE);
            holder.bind.storeAddress.setVisibility(dwApp.getAccountStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * 创建ViewHolder
         */
        @Override
        public ShippingOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemOrderArrComNewBinding inflate = ItemOrderArrComNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new ShippingOrderHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ShippingOrderHolder holder, int position, @NonNull List<Object> payloads) {
            // An empty payload list means a full bind. Any non-empty payload, whatever its value,
            // redraws only the time text and the stop-time visibility.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                try {
                    int timeSecond = (int) list.get(position).getTimeSecond();
                    // An order whose time has run out hides the stop-time note, in the same way as
                    // the full bind.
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
         * Maps the question-order review status 0 to 3 to a label text and colour, where 0 and 1
         * share the same orange. Any other value returns null, and then no status label is added.
         */
        private LabelInfo getTvTicketStatusLabel(int flag) {
            if (flag == 0) {
                return new LabelInfo(getString(R.string.str_ticketStatus_0), "#DA7225");
            }
            if (flag == 1) {
                return new LabelInfo(getString(R.string.str_ticketStatus_1), "#DA7225");
            }
            if (flag == 2) {
                return new LabelInfo(getString(R.string.str_ticketStatus_2), "#1A8538");
            }
            if (flag == 3) {
                return new LabelInfo(getString(R.string.str_ticketStatus_3), "#CF1808");
            }
            return null;
        }

        /**
         * Builds the time text for a row. When inTime is true, the span covers the time and "内",
         * and "送达" is appended after setSpan with exclusive bounds, so it keeps the default
         * colour. When inTime is false, the whole "已超时" plus time string is red.
         */
        private SpannableStringBuilder getOrderTimeStringBuilder(int timeSecond, boolean inTime) {
            String timeString = OrderTimeUtil.getSecondTimeString(timeSecond);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            if (inTime) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.tv_4E80ED, null));
                stringBuilder.append(timeString).append("内");
                stringBuilder.setSpan(colorSpan, 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append("送达");
            } else {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.tv_red_DD3700, null));
                stringBuilder.append("已超时").append(timeString);
                stringBuilder.setSpan(colorSpan, 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return stringBuilder;
        }

        /**
         * 绑定data
         */
        @Override
        public void onBindViewHolder(@NonNull ShippingOrderHolder holder,
                                     final int position) {
            // The slide button is reset before its texts, enabled state and listeners are set
            // again for this position.
            holder.bind.orderBtnArrDdCom.reset();
            OrderListBean orderListBean = list.get(position);
            int waybillStatus = orderListBean.getWaybillStatus();
            // Status 100 (transfer) and 110 (reassignment) show a disabled button with the status
            // text, and no delivery action is attached. Every other status gets the "我已送达" button.
            if (waybillStatus == 100) {//转单中 转单成功不可操作
                holder.bind.orderBtnArrDdCom.setmBgText("转单中");
                holder.bind.orderBtnArrDdCom.setmBgTextComplete("转单中");
                holder.bind.orderBtnArrDdCom.setEnabled(false);

                holder.bind.orderBtnArrDdCom.setBackground(getResources().getDrawable(R.drawable.btn_disable,null));
            } else if (waybillStatus == 110) {//改派中 不可操作
                holder.bind.orderBtnArrDdCom.setmBgText("改派中");
                holder.bind.orderBtnArrDdCom.setmBgTextComplete("改派中");
                holder.bind.orderBtnArrDdCom.setEnabled(false);
                holder.bind.orderBtnArrDdCom.setBackground(getResources().getDrawable(R.drawable.btn_disable,null));
            } else {
                //设置默认值
                holder.bind.orderBtnArrDdCom.setmBgText("我已送达");
                holder.bind.orderBtnArrDdCom.setmBgTextComplete("我已送达");
                holder.bind.orderBtnArrDdCom.setEnabled(true);

                holder.bind.orderBtnArrDdCom.setBackground(getResources().getDrawable(R.drawable.btn_enable,null));
                // The "save_com_order" preference, true by default, picks how the rider confirms.
                // When true the rider slides the button and its click listener is removed; when
                // false the slide icon is hidden and a single tap confirms.
                if (SharedPreferencesUtil.getBoolean(getContext(), "save_com_order", true)) {
                    holder.bind.orderBtnArrDdCom.getmSlideIcon().setVisibility(View.VISIBLE);
                    holder.bind.orderBtnArrDdCom.setOnClickListener(null);//取消点击
                    // Both paths capture this bind's position and bean, and pass waybill id,
                    // status, inside order number and store id on to overDisAndUpload.
                    holder.bind.orderBtnArrDdCom.addSlideListener(() -> overDisAndUpload(orderListBean.getWaybillId(),
                            holder.bind.orderBtnArrDdCom, position,
                            orderListBean.getWaybillStatus(), orderListBean.getInsideOrderNo(),
                            orderListBean.getStoreId()));
                } else {
                    holder.bind.orderBtnArrDdCom.getmSlideIcon().setVisibility(View.INVISIBLE);
                    holder.bind.orderBtnArrDdCom.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            overDisAndUpload(orderListBean.getWaybillId(),
                                    holder.bind.orderBtnArrDdCom,
                                    position,
                                    orderListBean.getWaybillStatus(),
                                    orderListBean.getInsideOrderNo(),
                                    orderListBean.getStoreId()
                            );
                        }
                    });
                }
            }


            // When there is no flag group, both the serve-meals text and the stop-time text are
            // hidden.
            OrderListBean.OrderFlagGroupVo orderFlagGroupVo = orderListBean.getOrderFlagGroupVo();
            if (orderFlagGroupVo != null) {
                int injuryTime = orderFlagGroupVo.getInjuryTime();
                // Only a positive injuryTime shows the extra-time note, built as "(含商家 +" plus the
                // minute string from OrderTimeUtil and ")".
                if (injuryTime > 0) {
                    String timeMinString = OrderTimeUtil.getTimeMinString(injuryTime);
                    holder.bind.tvOrderStopTime.setText("(含商家 " + "+" + timeMinString + ")");
                    holder.bind.tvOrderStopTime.setVisibility(View.VISIBLE);
                } else {
                    holder.bind.tvOrderStopTime.setVisibility(View.GONE);
                }
            } else {
                holder.bind.tvOrderServeMeals.setVisibility(View.GONE);
                holder.bind.tvOrderStopTime.setVisibility(View.GONE);
            }
            // Only order type 1 shows the booking tag.
            if (orderListBean.getOrderType() == 1) {//0普通 订单类型(0立即送 1预约送 3全城送)
                holder.bind.tvOrderYu.setVisibility(View.VISIBLE);//预约单
            } else {
                holder.bind.tvOrderYu.setVisibility(View.GONE);
            }

            try {
                int timeSecond = (int) orderListBean.getTimeSecond();
                // This runs after the flag-group block, so an expired order hides the stop-time
                // note even when injuryTime set it visible above.
                if (timeSecond <= 0) {
                    holder.bind.tvOrderStopTime.setVisibility(View.GONE);
                }
                holder.bind.tvOrderTime.setText(getOrderTimeStringBuilder(timeSecond, timeSecond > 0));
            } catch (Exception e) {
                Log.e(TAG, "onBindViewHolder: shipOrder 转换异常" + e);
            }


            //显示数据
            String storeName = orderListBean.getStoreName();
            String storeAddress = orderListBean.getSenderAddress();
            String cusName = orderListBean.getReceiverAddress();
            int virtualStore = orderListBean.getVirtualStore();
            // Account status 3 shows the real names and addresses, and it is also the only status
            // for which tapping the row opens the map screen.
            int accountStatus = dwApp.getAccountStatus();//骑手帐号状态
            String senderName = orderListBean.getSenderName();
            if (accountStatus == 3) {
                // For virtualStore 1 the sender name is shown in place of the store name. Null
                // values become empty text.
                if (virtualStore == 1) {
                    holder.bind.storeName.setText(!StringUtils.isNotNull(senderName) ? ("") : (senderName));
                } else {
                    holder.bind.storeName.setText(!StringUtils.isNotNull(storeName) ? ("") : (storeName));
                }
                holder.bind.storeAddress.setText(!StringUtils.isNotNull(storeAddress) ? ("") : (storeAddress));
                holder.bind.cusName.setText(!StringUtils.isNotNull(cusName) ? ("") : (cusName));
                holder.bind.storeAddress.setVisibility(View.VISIBLE);
                holder.bind.storeAddress.setTextColor(getResources().getColor(R.color.tv_666666, null));
                holder.bind.storeName.setTextColor(getResources().getColor(R.color.tv_666666, null));
                holder.bind.storeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                // Any other account status shows placeholder strings, and the store address stays
                // invisible.
                holder.bind.storeAddress.setText(getResources().getString(R.string.order_status_default_qu));//商家地址
                holder.bind.storeAddress.setVisibility(View.INVISIBLE);//默认隐藏
                holder.bind.cusName.setText(getResources().getString(R.string.order_status_default_son));//客户地址
            }
            //显示 备注
            String remarks = orderListBean.getRemarks();
            // An empty or null remark hides the remark area. Otherwise the text is shown
            // collapsed, since setExpanded(false) runs before setText.
            if (TextUtils.isEmpty(remarks)) {
                holder.bind.llRemarksContent.setVisibility(View.GONE);
            } else {
                holder.bind.tvRemarksNormal.setExpanded(false);
                holder.bind.llRemarksContent.setVisibility(View.VISIBLE);
                holder.bind.tvRemarksNormal.setText(remarks);
            }
            String orderSerialNo = orderListBean.getOrderSerialNo();//订单号
            // A literal "null" string counts as no number. The text gets a single leading '#':
            // "123" becomes "#123", and "#123" is shown unchanged.
            if (!TextUtils.isEmpty(orderSerialNo) && !TextUtils.equals(orderSerialNo, "null") && orderSerialNo.length() > 0) {
                char c = orderSerialNo.charAt(0);
                if ('#' == c) {
                    holder.bind.tvOrderId.setText(orderSerialNo);
                } else {
                    holder.bind.tvOrderId.setText("#" + orderSerialNo);
                }
            } else {
                holder.bind.tvOrderId.setText("");
            }
            int receiverDistance = orderListBean.getReceiverDistance();//客户距离
            // The distance comes in metres and is shown in km with two decimals in the default
            // locale, then a line break and "km". Example: 1234 becomes "1.23\nkm".
            holder.bind.tvKmSon.setText(String.format("%.2f", receiverDistance / 1000.0) + "\nkm");
            //1.拿到转单人的手机号 2.拿到接收人的号码集合 3.拿到订单号
            String senderPhone = orderListBean.getSenderPhone();
            String receiverPhone = orderListBean.getReceiverPhone();
            List<String> receiverPhones = orderListBean.getReceiverPhones();
            // With no phone list, a one-element list holding receiverPhone is used, even if that
            // value is null.
            if (receiverPhones == null || receiverPhones.size() == 0) {
                receiverPhones = new ArrayList<>();
                receiverPhones.add(receiverPhone);
            }
            List<String> finalReceiverPhones = receiverPhones;
            // The phone dialog receives the receiver numbers, the sender's number and the waybill
            // id as a string.
            holder.bind.orderLlPhone.setOnClickListener(v -> CallPhoneDialogUtil.
                    showCallPhone(
                            getContext(),
                            finalReceiverPhones,
                            senderPhone,//转单人的手机号
                            String.valueOf(orderListBean.getWaybillId())
                    ));
            holder.bind.llItem.setOnClickListener(v -> {
                // Any status other than 3 only shows a toast asking the rider to finish real-name
                // registration.
                if (accountStatus != 3) {
                    ToastUtil.showShort(getContext(), "请先完成实名注册");
                    return;
                }
                //跳转地图界面
                Intent intent = new Intent(getContext(), GDMapActivity.class);
                intent.putExtra("waybillId", orderListBean.getWaybillId());
                // The map screen gets the waybill id and the whole bean serialised to JSON with
                // fastjson under "orderStr". Transition animations are turned off with
                // overridePendingTransition(0, 0), which assumes the context is an Activity.
                String jsonString = JSON.toJSONString(orderListBean);
                Log.e(TAG, "onBindViewHolder: " + jsonString);
                intent.putExtra("orderStr", jsonString);
                getContext().startActivity(intent);
                /*隐藏切换动画*/
                ((Activity) getContext()).overridePendingTransition(0, 0);
            });
            String receiveCode = orderListBean.getReceiveCode();//取件码不为空
            // The QR icon and its dashed divider show only for a non-empty code that is not the
            // literal "null".
            if (!TextUtils.isEmpty(receiveCode) && !TextUtils.equals(receiveCode, "null")) {
                holder.bind.ivQjm.setVisibility(View.VISIBLE);
                holder.bind.view2.setVisibility(View.VISIBLE);//设置虚线
                holder.bind.ivQjm.setOnClickListener(v -> {
                    showQjmDialog(receiveCode);
                });
            } else {
                holder.bind.ivQjm.setVisibility(View.GONE);
                holder.bind.view2.setVisibility(View.GONE);
            }

            Integer questionOrderExamineStatus = orderListBean.getQuestionOrderExamineStatus();//出单工单状态（0. 未提交 1. 已提交但待审核 2. 审核失败 3. 审核通过
            List<LabelInfo> labelInfos = orderListBean.getLabelInfos();
            // A null review status adds no label. A mapped status label is put first, into a copy
            // of the bean's list, so the bean's own list is not changed. hasLabel tells TagsUtil
            // that the first entry is that status label.
            LabelInfo ticketStatusLabel = questionOrderExamineStatus == null ? null : getTvTicketStatusLabel(questionOrderExamineStatus);
            boolean hasLabel = ticketStatusLabel != null;
            if (hasLabel) {
                labelInfos = labelInfos == null ? new ArrayList<>() : new ArrayList<>(labelInfos);
                labelInfos.add(0, ticketStatusLabel);
            }
            if (labelInfos != null && labelInfos.size() > 0) {
                holder.bind.tvRiderTags.setVisibility(View.VISIBLE);
                TagsUtil.setRiderTags(getContext(), labelInfos, holder.bind.tvRiderTags, hasLabel);

            } else {
                holder.bind.tvRiderTags.setVisibility(View.GONE);
            }
        }

        private void showQjmDialog(String receiveCode) {
            // A new dialog is built on every tap and stored in qjmDialog, replacing any earlier
            // one.
            qjmDialog = new Dialog(getContext(), R.style.MyDialogQRBottom);
            DialogQsQrBinding inflate = DialogQsQrBinding.inflate(getLayoutInflater());
            qjmDialog.setContentView(inflate.getRoot());
            qjmDialog.setCanceledOnTouchOutside(true);//触碰成功
            Window window = qjmDialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The cabinet-code line is always hidden here. The code text and the QR bitmap from
            // QrCode.qrcode show only when the code passes StringUtils.isNotNull.
            inflate.tvTakeCabinetCode.setVisibility(View.GONE);
            if (StringUtils.isNotNull(receiveCode)) {
                inflate.tvQsCode.setText("收货码：" + receiveCode);
                QrCode qrCode = new QrCode();
                Bitmap qrcode = qrCode.qrcode(receiveCode);
                inflate.ivQsQr.setImageBitmap(qrcode);
            } else {
                inflate.ivQsQr.setVisibility(View.GONE);
                inflate.tvQsCode.setVisibility(View.GONE);
            }
            qjmDialog.show();
            inflate.ivQsClose.setOnClickListener(v -> qjmDialog.dismiss());
        }

        /**
         * First step of delivery: it sends the waybill id and location to
         * CompleteDisAndUploadRequest and opens a dialog from the answer. The button is reset when
         * there is no location, when the server returns an error code, and when the network fails.
         */
        private void overDisAndUpload(long waybillId,
                                      SlideView btnCom,
                                      int position,
                                      int waybillStatus,
                                      long orderId,
                                      long storeId
        ) {
            if (dwApp.getmLatLng() == null) {
                if (btnCom != null) {
                    btnCom.reset();
                }
                return;
            }
            if (!LocationUtil.checkNetState(getContext())) {
                if (btnCom != null) {
                    btnCom.reset();
                }
                ToastUtil.showShort(getContext(), "网络异常");
            }
            // More than 5 location errors from SendingLocationService only add a warning toast;
            // the request is still sent.
            if (SendingLocationService.getErrorNum() > 5) {
                ToastUtil.showShort(getContext(), "获取您当前精准定位失败，请开启WIFI和数据流量后，等待几秒进行重新定位或者重启APP");
            }
            // These coordinate strings are captured and passed on to showComDia, so completion and
            // the proof screen use the same location as this check.
            String lat = String.valueOf(dwApp.getmLatLng().latitude);//纬度 静止的时候纬度
            String lon = String.valueOf(dwApp.getmLatLng().longitude);//经度 静止的时候经度

            CompleteDisAndUploadRequest request = new CompleteDisAndUploadRequest(waybillId, lon, lat);
            request.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e(TAG, "送达条件: " + result);
                    int code = result.optInt("code");
                    if (code == 0) {
                        JSONObject data = result.optJSONObject("data");
                        if (data != null) {
                            // Only statuses 1 and 2 open a dialog. A missing
                            // overDistanceReportException reads as -1, which with status 2 leads
                            // to the confirm dialog as type 2.
                            int overDistanceStatus = data.optInt("overDistanceStatus");//0.没超过配送范围 1.超过配送范围 2.超过配送范围不允许完单
                            int overDistance = data.optInt("overDistance");//超出配送范围距离
                            int uploadDeliveryProve = data.optInt("uploadDeliveryProve");//是否需要上传凭证（0.不上传 1.需要上传）
                            //提前送达扣罚金额 后台单位是元
                            String penaltyDeductionMoney = data.optString("penaltyDeductionMoney");
                            int overDistanceReportException = data.optInt("overDistanceReportException", -1);//是否需要上报异常（0.需要上报 1.不需要上报）
                            if (overDistanceStatus == 1) {
                                showComDia(1, overDistance, uploadDeliveryProve, btnCom, waybillId, position, penaltyDeductionMoney, lat, lon);
                            } else if (overDistanceStatus == 2) {//超过配送范围不允许完单
                                // Status 2 with a reporting flag of 0 opens the exception-report
                                // dialog in place of the confirm dialog.
                                if (overDistanceReportException == 0) {//需要上报异常（0.需要上报 1.不需要上报
                                    showReportExceptionDia(overDistance, btnCom, waybillId,
                                            waybillStatus,
                                            orderId,
                                            storeId
                                    );
                                } else {
                                    showComDia(2, overDistance, uploadDeliveryProve, btnCom, waybillId, position, penaltyDeductionMoney, lat, lon);
                                }
                            }
                        }
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(getContext(), msg);
                        btnCom.reset();
                    }
                    return null;
                }

                // Dialog shown when the rider is out of range and must report first. Its sure
                // button opens OrderQuestionActivity with the order state, order id, waybill id
                // and store id. Its cancel button resets the slide button.
                private void showReportExceptionDia(int overDistance, SlideView btnCom, long waybillId,
                                                    int waybillStatus,
                                                    long orderId,
                                                    long storeId) {
                    Dialog dia = new Dialog(getContext(), R.style.MyDialogQRBottom);
                    DialogOrderComBinding inflate = DialogOrderComBinding.inflate(getLayoutInflater());
                    dia.setContentView(inflate.getRoot());
                    dia.setCanceledOnTouchOutside(true);//触碰成功
                    Window window = dia.getWindow();
                    window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
                    window.setGravity(Gravity.CENTER);
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    inflate.tvTitle.setText("送达超距");
                    inflate.tvMessage.setVisibility(View.VISIBLE);
                    inflate.tvMessage.setText("您当前位置超过配送范围" + overDistance + "米， "
                            + "请上报异常情况后完单");
                    inflate.btnSonDetail.setVisibility(View.GONE);
                    inflate.btnSure.setText("上报异常");
                    inflate.btnCancel.setText("我知道了");
                    inflate.btnSure.setOnClickListener(v -> {
                        //异常上报界面
                        Intent intent = new Intent(getContext(), OrderQuestionActivity.class);
                        intent.putExtra("order_state", waybillStatus);
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("waybill_id", waybillId);
                        intent.putExtra("storeId", storeId);
                        startActivity(intent);
                        dia.dismiss();
                    });
                    dia.show();
                    inflate.btnCancel.setOnClickListener(v -> {
                        btnCom.reset();
                        dia.dismiss();
                    });
                }


                // Confirm dialog. Type 1 has only a title. Type 2 adds the out-of-range message
                // with any penalty. The proof button opens ProofDeliveryActivity with the waybill
                // id and the same coordinates.
                private void showComDia(int type, int overDistance, int uploadDeliveryProve, SlideView btnCom,
                                        long waybillId, int position, String penaltyDeductionMoney, String lat, String lon) {
                    // Returns without a dialog when the fragment has no context or its activity is
                    // finishing or destroyed.
                    if (getContext() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;

                    Dialog dia = new Dialog(getContext(), R.style.MyDialogQRBottom);
                    DialogOrderComBinding inflate = DialogOrderComBinding.inflate(getLayoutInflater());
                    dia.setContentView(inflate.getRoot());
                    dia.setCanceledOnTouchOutside(true);//触碰成功
                    Window window = dia.getWindow();
                    window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
                    window.setGravity(Gravity.CENTER);
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (type == 1) {//在配送范围 正常弹窗
                        inflate.tvTitle.setText("确认送达");
                        inflate.tvMessage.setVisibility(View.GONE);
                    } else if (type == 2) {//超过配送范围可以完单 弹窗上显示提前送达的扣罚金额
                        inflate.tvTitle.setText("送达超距");
                        inflate.tvMessage.setVisibility(View.VISIBLE);
                        try {
                            // The penalty is parsed as yuan and formatted with two decimals plus
                            // "元", and only that tail is coloured red. Example: "5" gives "5.00元",
                            // and the last 5 characters are red. If parsing fails, the exception
                            // is logged and the message text is not set.
                            if (StringUtils.isNotNull(penaltyDeductionMoney)) {
                                double penaltyAmount = Double.parseDouble(penaltyDeductionMoney);
                                String priceSta = String.format("%.2f", penaltyAmount) + "元";
                                String sta = "您当前位置超过配送范围" + overDistance + "米， 确认送达可能会产生提前送达扣罚" + priceSta;
                                SpannableString spStr = new SpannableString(sta);
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getColor(R.color.tv_red_DD3700));
                                spStr.setSpan(colorSpan, sta.length() - priceSta.length(), sta.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                inflate.tvMessage.setText(spStr);
                            } else {
                                String sta = "您当前位置超过配送范围" + overDistance + "米， 确认送达可能会产生提前送达扣罚";
                                inflate.tvMessage.setText(sta);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "showComDia: " + e);
                        }

                    }
                    // uploadDeliveryProve 0 makes the sure button only ask for proof first. Value
                    // 1 completes the order and closes the dialog. Any other value sets no
                    // listener on it here.
                    if (uploadDeliveryProve == 0) {//提示先上传送达证明
                        inflate.btnSure.setOnClickListener(v -> ToastUtil.showShort(getContext(), "请先上传送达证明"));
                    } else if (uploadDeliveryProve == 1) {
                        inflate.btnSure.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                orderCom(waybillId, btnCom, position, lat, lon);
                                dia.dismiss();
                            }
                        });
                    }
                    inflate.btnSonDetail.setOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), ProofDeliveryActivity.class);
                        intent.putExtra("waybillId", waybillId);
                        intent.putExtra("lat", lat);
                        intent.putExtra("lng", lon);
                        startActivity(intent);
                        dia.dismiss();
                    });
                    dia.show();
                    // Cancel resets the slide button before it closes the dialog.
                    inflate.btnCancel.setOnClickListener(v -> {
                        btnCom.reset();
                        dia.dismiss();
                    });
                }

                @Override
                public void onMyError(VolleyError error) {
                    // A network failure on the range check resets the slide button so the rider
                    // can try again.
                    btnCom.reset();
                }
            });
        }

        /**
         * Second step: it sends the waybill id and coordinates to CompleteOrderRequest. On code 0
         * it reloads the whole list through getShippingOrders. Any other code shows msg and resets
         * the button.
         */
        private void orderCom(long waybillId, SlideView btnCom, int position, String lat, String lon) {
            if (dwApp.getmLatLng() == null) {
                if (btnCom != null) {
                    btnCom.reset();
                }
                return;
            }
            if (SendingLocationService.getErrorNum() > 5) {
                ToastUtil.showShort(getContext(), "获取您当前精准定位失败，请开启WIFI和数据流量后，等待几秒进行重新定位或者重启APP");
            }
            // Empty coordinates passed in are replaced by the application's current location
            // before sending.
            if (!StringUtils.isNotNull(lat)) {
                lat = String.valueOf(dwApp.getmLatLng().latitude);//纬度 静止的时候纬度
            }
            if (!StringUtils.isNotNull(lon)) {
                lon = String.valueOf(dwApp.getmLatLng().longitude);//经度 静止的时候经度
            }
            CompleteOrderRequest request = new CompleteOrderRequest(waybillId, lon, lat);
            request.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e(TAG, "订单送达: " + result);
                    int code = result.optInt("code");
                    if (code == 0) {
                        getShippingOrders();
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(getContext(), msg);
                        btnCom.reset();
                    }
                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {
                    btnCom.reset();
                }
            });
        }

        //一般item在onBindViewHolder时需根据viewType设置view即可,不同布局的item需在onCreateViewHolder创建不同的Holder
        //若还不能满足可以多写几个ViewType，然后在onBindViewHolder里做if判断即可
        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is only reused for the same
            // position.
            return position;
        }

        /**
         * 设置item Id用来进行更新(根据需求设置，也可按照默认)
         */
        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        /**
         * 设置条目数量
         */
        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the row binding made in onCreateViewHolder; binding code reaches every view
         * through it.
         */
        public class ShippingOrderHolder extends RecyclerView.ViewHolder {
            private final ItemOrderArrComNewBinding bind;

            public ShippingOrderHolder(ItemOrderArrComNewBinding inflate) {
                super(inflate.getRoot());
                this.bind = inflate;
            }
        }
    }
}
