/*
 * Shows the orders the server lists for the device's current location, counts each order's
 * remaining seconds down once a second, and lets the user send a receive request for one row by
 * sliding or tapping. getNewOrders empties orderList, stops the countdown and sends the list
 * request. On a code 0 response it restarts the countdown and hands the array to showOrderList,
 * which parses it and skips repeated insideOrderNo values. orderList is the same list instance the
 * adapter renders, so each change to it is followed by an adapter notify call; the timer, the
 * broadcast receiver, the pull-to-refresh listener and receiveOrder all change it. The receiver is
 * registered in initView and unregistered in onDestroyView, which also stops the timer.
 */
package com.jalbetec.android.fragment.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.GsonUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.order.GDMapActivity;
import com.jalbetec.android.beans.LabelInfo;
import com.jalbetec.android.beans.OrderListBean;
import com.jalbetec.android.databinding.FragmentNewOrderBinding;
import com.jalbetec.android.databinding.ItemOrderNewBinding;
import com.jalbetec.android.fragment.BaseFragment;
import com.jalbetec.android.request.order.NewOrderGTRequest;
import com.jalbetec.android.request.order.NewOrderListRequest;
import com.jalbetec.android.request.order.ReceiveOrderRequest;
import com.jalbetec.android.util.DialogBaseUtil;
import com.jalbetec.android.util.LocationUtil;
import com.jalbetec.android.util.OrderTimeUtil;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.TagsUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.SlideView;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Location comes from dwApp.getmLatLng(), and every request path here returns early when it is
 * null, so nothing loads until the application has a position.
 */
public class NewOrderFragment extends BaseFragment<FragmentNewOrderBinding> {
    private String TAG = "newOrderList";
    /**
     * Filled from getBind() in onViewCreated and null before that, which is what BtnRefrsh checks
     * before loading.
     */
    private FragmentNewOrderBinding bind;
    /**
     * Application object cast in onViewCreated; it supplies the location, getCid(), account
     * status, getReceiveOrdersLearn() and the cities. getNewOrders and BtnRefrsh return early
     * while it is null.
     */
    private DWApplication dwApp;
    /**
     * Sort value sent with every list request; it is 0 until BtnRefrsh or setCurrSort stores
     * another.
     */
    private int currSort;
    /**
     * Read once in initView, falling back to "NONE" when nothing is saved, and sent with the list
     * request and the single-order lookup.
     */
    private String token;
    /**
     * Shared by reference with NewOrderAdapter.list, so adding, removing or clearing here changes
     * what the adapter shows and must be followed by the matching notify call.
     */
    private List<OrderListBean> orderList;
    private NewOrderAdapter adapter;
    /**
     * Both are null while no countdown runs. createTimer builds them only when newOrderTime is
     * null, so at most one timer ticks, and cancelTimer nulls both.
     */
    private Timer newOrderTime;
    private TimerTask newOrderTimerTask;
    /**
     * False until the first onResume. That first resume only sets it, because initView has already
     * requested the list; each later resume reloads.
     */
    private boolean First = false;
    /**
     * Created in onViewCreated, shown by onResume and BtnRefrsh before a reload, and dismissed by
     * either list callback or by onDestroyView.
     */
    private ProgressDialogUtil progressDialogUtil;
    /**
     * Non-null while registered; onDestroyView unregisters and nulls it so the next initView
     * registers a fresh one.
     */
    private NewOrderReceiver newOrderReceiver;
    /**
     * Actions handled by NewOrderReceiver. NEW_ORDER carries "orderNo", DELETE_ORDER_FOR_LIST
     * carries "deleteOrderNo", and UPDATE_ORDER_FEE carries "updateFeeOrderNo", "totalCostFee" and
     * "markUpFee"; changing a value here changes which broadcasts arrive.
     */
    public static String NEW_ORDER = "com.jalbetec.android.newOrder";
    public static String DELETE_ORDER_FOR_LIST = "com.jalbetec.android.deleteOrderList";
    public static String UPDATE_ORDER_FEE = "com.jalbetec.android.updateOrderFee";


    @Override
    protected FragmentNewOrderBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNewOrderBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bind = getBind();
        // The cast throws ClassCastException unless the app's Application class is DWApplication.
        dwApp = (DWApplication) getContext().getApplicationContext();
        progressDialogUtil = new ProgressDialogUtil();


        // bind, dwApp and progressDialogUtil must be set before this call, because initView reads
        // bind and dwApp and may start a request whose callbacks dismiss progressDialogUtil.
        initView();
    }

    /**
     * Starts the per-second countdown. Calling it while a timer exists does nothing, so
     * getNewOrders can call it after each successful load without stacking timers.
     */
    private void createTimer() {
        if (newOrderTime == null) {
            newOrderTime = new Timer();
            newOrderTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The tick is handed to the UI thread, so the list is only read and changed on
                    // the main thread, where refreshes and broadcasts also change it. A tick posted
                    // before the timer was cancelled is dropped.
                    Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        if (newOrderTimerTask != this || orderList == null || orderList.size() <= 0) return;
                        for (int i = 0; i < orderList.size(); i++) {
                            try {
                                // Each tick subtracts one from every order's timeSecond and keeps
                                // going below zero. For example 2 becomes 1, then 0, then -1; from
                                // 0 on, the binder shows the overdue text instead of the remaining
                                // time.
                                int time = (int) (orderList.get(i).getTimeSecond() - 1);
                                orderList.get(i).setTimeSecond(time);
                                // The non-empty payload sends the row to the partial
                                // onBindViewHolder, which rewrites only the time text; a full
                                // rebind would call orderBtnQiang.reset() and undo a slide in
                                // progress.
                                adapter.notifyItemChanged(i, 1);
                            } catch (Exception e) {
                                Log.e(TAG, "run:转换异常 " + e);
                            }
                        }
                    });
                }
            };
            // First tick after one second, then one every second on the Timer's own thread.
            newOrderTime.schedule(newOrderTimerTask, 1000, 1000);
        }
    }

    /**
     * Cancels the task before the timer and nulls both, so createTimer can build a new Timer; a
     * cancelled java.util.Timer throws IllegalStateException if asked to schedule again.
     */
    private void cancelTimer() {
        if (newOrderTime != null) {
            if (newOrderTimerTask != null) {
                newOrderTimerTask.cancel();
                newOrderTimerTask = null;
            }
            newOrderTime.cancel();
            // purge drops the cancelled task from the timer's queue before the reference is
            // released.
            newOrderTime.purge();
            newOrderTime = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (First) {
            if (dwApp.getmLatLng() == null) return;

            if (!progressDialogUtil.isShowing()) {
                // The dialog is opened only when not already showing, for example when BtnRefrsh
                // opened it just before this resume.
                progressDialogUtil.showProcess(getContext(), "加载中...", true, 2000);
            }
            getNewOrders(currSort);
        }
        First = true;
    }

    private void initView() {
        token = SharedPreferencesUtil.getString(getContext(), "save_token", "NONE");
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setInitialPrefetchItemCount(5);
        bind.rv.setLayoutManager(layoutManager);


        bind.sr.setRefreshHeader(new MaterialHeader(getContext()));
        // Without a location, the pull is ended at once, a toast is shown and the host
        // HomeActivity is asked to run initLoadOrderPermission; no request is sent.
        bind.sr.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            if (dwApp.getmLatLng() == null) {
                bind.sr.finishRefresh();
                ToastUtil.showOnceSecond(getContext(), "暂无定位，无法刷新", -1);

                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).initLoadOrderPermission();
                }
                return;
            }

            // A failed network check ends the pull and shows a toast, but control falls through,
            // so getNewOrders still sends its request.
            if (!LocationUtil.checkNetState(getContext())) {
                bind.sr.finishRefresh();
                ToastUtil.showShort(getContext(), "网络异常");
            }
            getNewOrders(currSort);
            // Ends the pull after 2000 ms even if no response arrives; a response that comes
            // earlier ends it through finishRefresh in the request callbacks.
            bind.sr.finishRefresh(2000);
        });
        // The adapter receives this exact list. getNewOrders and the receiver change it in place
        // and never replace the instance, so every later change shows once notified.
        orderList = new ArrayList<>();
        adapter = new NewOrderAdapter(orderList);
        bind.rv.setNestedScrollingEnabled(false);
        bind.rv.setAdapter(adapter);
        // With no item animator, the notifyItemChanged calls the countdown makes for every row
        // each second redraw rows without change animations.
        bind.rv.setItemAnimator(null);

        // Registered on the host activity, which is also the object onDestroyView unregisters
        // from; RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (newOrderReceiver == null) {
            newOrderReceiver = new NewOrderReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(NEW_ORDER);
            intentFilter.addAction(DELETE_ORDER_FOR_LIST);
            intentFilter.addAction(UPDATE_ORDER_FEE);
            ContextCompat.registerReceiver(getActivity(), newOrderReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // A coordinate of exactly 0 on either axis counts as no fix here, so the first list
        // request then waits for a pull, a later resume or BtnRefrsh.
        if (dwApp.getmLatLng() != null && dwApp.getmLatLng().latitude != 0 && dwApp.getmLatLng().longitude != 0) {
            getNewOrders(currSort);
        }
    }

    /**
     * Reloads the whole list. The rows are cleared and the countdown stopped before the request
     * goes out, so the old orders vanish at once and no tick runs during the load; the countdown
     * restarts only on a code 0 response.
     */
    private void getNewOrders(int currSort) {
        if (dwApp == null || dwApp.getmLatLng() == null) return;
        if (orderList != null) {
            bind.llOrderIsNull.setVisibility(View.GONE);
            bind.rv.setVisibility(View.VISIBLE);
            // Clearing in place keeps the adapter's shared reference valid, and
            // notifyDataSetChanged then removes every row from the screen.
            orderList.clear();
            adapter.notifyDataSetChanged();
        }

        cancelTimer();
        String lat = String.valueOf(dwApp.getmLatLng().latitude);
        String lun = String.valueOf(dwApp.getmLatLng().longitude);

        // An empty cid only triggers initGTsdk. The list request below does not carry the cid;
        // NewOrderGTRequest in the receiver is the one that sends it.
        if (TextUtils.isEmpty(dwApp.getCid())) {
            dwApp.initGTsdk();
        } else {
            Log.e(TAG, "cid: " + dwApp.getCid());
        }

        // Longitude goes before latitude in the constructor arguments, the same order used by
        // NewOrderGTRequest and ReceiveOrderRequest here.
        NewOrderListRequest newOrderListRequest = new NewOrderListRequest(token, currSort, lun, lat);
        newOrderListRequest.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                progressDialogUtil.dismissProcess();
                bind.sr.finishRefresh();
                Log.e("TAG", "获取新任务: " + result);
                // optInt gives 0 when "code" is missing, so such a response takes the first
                // branch, and a missing "data" array reaches showOrderList as null and shows the
                // empty view.
                int code = result.optInt("code");
                if (code == 0) {
                    // createTimer runs before showOrderList, which cancels the timer again when
                    // the array is empty.
                    createTimer();
                    JSONArray data = result.optJSONArray("data");
                    showOrderList(data);
                } else {
                    String msg = result.optString("msg");
                    ToastUtil.showShort(getContext(), msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                progressDialogUtil.dismissProcess();
                bind.sr.finishRefresh();
            }
        });
    }

    /**
     * Appends parsed orders to orderList in server order, skipping any insideOrderNo already
     * present. For example data [A(5), B(7), A(5)] on an empty list puts A at index 0, appends B
     * and skips the second A, leaving [A, B]. A null or empty array shows the empty view and stops
     * the countdown.
     */
    private void showOrderList(JSONArray data) {
        if (data == null || data.length() == 0) {
            bind.llOrderIsNull.setVisibility(View.VISIBLE);
            bind.rv.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            cancelTimer();
            return;
        }
        bind.rv.setVisibility(View.VISIBLE);
        for (int i = 0; i < data.length(); i++) {
            OrderListBean order = null;
            try {
                String s = data.getString(i);
                // JSONArray.getString turns a JSON null element into the text "null", so both an
                // empty string and that text are skipped.
                if (TextUtils.isEmpty(s) || TextUtils.equals(s, "null")) continue;
                order = GsonUtils.fromJson(s, OrderListBean.class);
            } catch (JSONException e) {
                // A JSONException from getString is rethrown unchecked and ends the loop; orders
                // added before it stay in the list.
                throw new RuntimeException(e);
            }

            // These fallbacks only take effect if initView has not run. After it, the list and
            // adapter already exist and the else branch just notifies.
            if (orderList == null) orderList = new ArrayList<>();

            if (adapter == null) {
                adapter = new NewOrderAdapter(orderList);
                bind.rv.setAdapter(adapter);
                bind.rv.setNestedScrollingEnabled(false);
            } else {
                adapter.notifyDataSetChanged();
            }

            // An empty list takes the first order at index 0. After that, each order is compared
            // by insideOrderNo against all rows and appended only when none matches.
            if (orderList.size() != 0) {
                boolean insert = false;
                for (OrderListBean ob : orderList) {
                    if (ob.getInsideOrderNo() == order.getInsideOrderNo()) {
                        insert = true;
                        break;
                    }
                }
                if (!insert) {
                    orderList.add(order);
                    adapter.notifyDataSetChanged();
                }
            } else {
                orderList.add(0, order);
                adapter.notifyItemInserted(0);
            }
        }
    }

    /**
     * Public entry for reloading with a new sort. With no location nothing happens, and currSort
     * is not stored either; with a location but no view, the sort is stored and no request goes
     * out.
     */
    public void BtnRefrsh(int currSort) {
        if (dwApp == null || dwApp.getmLatLng() == null) return;

        this.currSort = currSort;
        if (bind != null) {
            if (progressDialogUtil != null && !progressDialogUtil.isShowing()) {
                progressDialogUtil.showProcess(getContext(), "加载中...", true, 2000);
            }
            getNewOrders(this.currSort);
        }
    }

    /**
     * Stores the sort without loading; the next getNewOrders, from a resume, pull or broadcast,
     * uses it.
     */
    public void setCurrSort(int currSort) {
        this.currSort = currSort;
    }

    /**
     * Runs on the main thread for the three actions registered in initView; each branch touches
     * only the rows it matches, except the empty-list case of NEW_ORDER, which reloads everything.
     */
    class NewOrderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(NEW_ORDER)) {
                String orderNo = intent.getStringExtra("orderNo");
                if (dwApp.getmLatLng() == null) return;
                // With an empty list, no single lookup is made; the whole list is reloaded
                // instead, which also picks up the new order.
                if (orderList != null && orderList.size() == 0) {
                    if (dwApp.getmLatLng() == null) {
                        ToastUtil.showOnceSecond(getContext(), "暂无定位，无法刷新", -1);
                        return;
                    }
                    bind.llOrderIsNull.setVisibility(View.GONE);
                    bind.rv.setVisibility(View.VISIBLE);
                    getNewOrders(currSort);
                    adapter.notifyDataSetChanged();
                    return;
                }

                if (dwApp.getmLatLng() == null) return;
                String lat = String.valueOf(dwApp.getmLatLng().latitude);
                String lun = String.valueOf(dwApp.getmLatLng().longitude);
                //根据个单号查询
                Long newOrderNo = 0L;
                // A missing or non-numeric orderNo makes parseLong throw; the exception is
                // swallowed and the lookup is sent with 0.
                try {
                    newOrderNo = Long.parseLong(orderNo);
                } catch (Exception ignored) {

                }
                // Asks the server for the one order named in the broadcast, sending the device
                // position and getCid().
                NewOrderGTRequest or = new NewOrderGTRequest(token, lun, lat, dwApp.getCid(), newOrderNo);
                or.request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e(TAG, "查询订单: " + result);
                        int code = result.optInt("code");
                        if (code == 0) {
                            String data = result.optString("data");
                            // An empty or "null" data string means no order came back, and the
                            // list is left as it is.
                            if (TextUtils.isEmpty(data) || TextUtils.equals(data, "null")) return null;
                            try {
                                OrderListBean order = GsonUtils.fromJson(data, OrderListBean.class);
                                bind.llOrderIsNull.setVisibility(View.GONE);
                                // The order goes to the top only when no row has the same
                                // insideOrderNo, so a broadcast for an order already loaded by
                                // getNewOrders adds nothing.
                                boolean insert = false;
                                if (orderList != null && orderList.size() > 0) {
                                    for (OrderListBean ob : orderList) {
                                        if (ob.getInsideOrderNo() == order.getInsideOrderNo()) {
                                            insert = true;
                                            break;
                                        }
                                    }
                                }
                                if (!insert) {
                                    orderList.add(0, order);
                                    adapter.notifyItemInserted(0);
                                }
                            } catch (Exception e) {
                                // Parse failures are only logged and the list keeps its rows.
                                Log.e(TAG, "个推查单: " + e.getMessage());
                            }

                        } else {
                            String msg = result.optString("msg");
                            ToastUtil.showShort(getContext(), msg);
                        }
                        return null;
                    }

                    // Network errors for this lookup are ignored and the list is not changed.
                    @Override
                    public void onMyError(VolleyError error) {

                    }
                });
            } else if (intent.getAction() != null && intent.getAction().equals(DELETE_ORDER_FOR_LIST)) {
                // A row matches when its insideOrderNo, printed in decimal, equals the extra
                // exactly; for example "123" matches 123. A missing extra is null and matches
                // nothing.
                String deleteOrderNo = intent.getStringExtra("deleteOrderNo");
                Log.e(TAG, "deleteOrderNo: " + deleteOrderNo);
                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        if (TextUtils.equals(String.valueOf(orderList.get(i).getInsideOrderNo()), deleteOrderNo)) {
                            orderList.remove(i);
                            adapter.notifyItemRemoved(i);
                        }
                    }
                }
            } else if (intent.getAction() != null && intent.getAction().equals(UPDATE_ORDER_FEE)) {
                // Fees arrive as whole numbers that the binder divides by 100. A missing extra
                // defaults to 0, which hides the mark-up line on rebind.
                String orderNo = intent.getStringExtra("updateFeeOrderNo");
                int totalCostFee = intent.getIntExtra("totalCostFee", 0);
                int markUpFee = intent.getIntExtra("markUpFee", 0);

                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        OrderListBean orderListBean = orderList.get(i);
                        if (TextUtils.equals(String.valueOf(orderListBean.getInsideOrderNo()), orderNo)) {
                            orderListBean.setTotalCostFee(totalCostFee);
                            orderListBean.setMarkUpFee(markUpFee);
                            // notifyItemChanged without a payload gives the row a full rebind,
                            // which redraws the fee texts and also resets its slide button.
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders the shared list. A full bind sets every view of a row, while the payload bind from
     * the countdown rewrites only the time text.
     */
    private class NewOrderAdapter extends RecyclerView.Adapter<NewOrderAdapter.NewOrderHolder> {

        private final List<OrderListBean> list;

        /**
         * Keeps the caller's list reference, which is what lets the fragment change rows through
         * orderList.
         */
        public NewOrderAdapter(List<OrderListBean> orderList) {
            this.list = orderList;
        }

        @NonNull
        @Override
        public NewOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemOrderNewBinding bind = ItemOrderNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NewOrderHolder(bind);
        }

        @Override
        public void onBindViewHolder(@NonNull NewOrderHolder holder, int position, @NonNull List<Object> payloads) {
            // An empty payload list means a full rebind; any payload, such as the 1 posted by the
            // countdown, takes the time-only path.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                try {
                    int time = (int) list.get(position).getTimeSecond();
                    // Once the countdown reaches 0 the stop-time label is hidden; this path never
                    // shows it again, only a full bind can.
                    if (time <= 0) holder.bind.tvOrderStopTime.setVisibility(View.GONE);

                    holder.bind.tvOrderTime.setText(getOrderTimeStringBuilder(time, time > 0));
                } catch (Exception e) {
                    Log.e(TAG, "onBindViewHolder: shipOrder 转换异常" + e);
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull NewOrderHolder holder, int position) {
            // The slide button is reset first, so every full rebind, including those after a fee
            // broadcast or a reload, shows it in its start state.
            holder.bind.orderBtnQiang.reset();

            OrderListBean orderListBean = list.get(position);
            OrderListBean.OrderFlagGroupVo orderFlagGroupVo = orderListBean.getOrderFlagGroupVo();

            if (orderFlagGroupVo != null) {
                // Dining status 1 shows the finished text. Otherwise, an estimated time longer
                // than five characters is shown without its first five (for example "abcdefg"
                // becomes "fg"), and any other value hides the label.
                if (1 == orderFlagGroupVo.getDiningOutStatus()) {
                    holder.bind.tvOrderServeMeals.setText("出餐完成");
                    holder.bind.tvOrderServeMeals.setVisibility(View.VISIBLE);
                } else {
                    String estimateDiningOutTime = orderFlagGroupVo.getEstimateDiningOutTime();
                    if (StringUtils.isNotNull(estimateDiningOutTime) && estimateDiningOutTime.length() > 5) {
                        estimateDiningOutTime = estimateDiningOutTime.substring(5);
                        holder.bind.tvOrderServeMeals.setText("预计出餐时间 " + estimateDiningOutTime);
                        holder.bind.tvOrderServeMeals.setVisibility(View.VISIBLE);
                    } else {
                        holder.bind.tvOrderServeMeals.setVisibility(View.GONE);
                    }
                }


                // A positive injuryTime shows the extra minutes formatted by OrderTimeUtil; the
                // countdown step below still hides this label once timeSecond is 0 or less,
                // whatever injuryTime is.
                int injuryTimeSecond = orderFlagGroupVo.getInjuryTime();

                if (injuryTimeSecond > 0) {
                    String timeMin = OrderTimeUtil.getTimeMinString(injuryTimeSecond);
                    holder.bind.tvOrderStopTime.setText("(含商家 +" + timeMin + ")");
                    holder.bind.tvOrderStopTime.setVisibility(View.VISIBLE);
                } else {
                    holder.bind.tvOrderStopTime.setVisibility(View.GONE);
                }
            } else {
                holder.bind.tvOrderServeMeals.setVisibility(View.GONE);
                holder.bind.tvOrderStopTime.setVisibility(View.GONE);
            }

            // A null recommendFlag is treated like any value other than 1.
            Integer recommendFlag = orderListBean.getRecommendFlag();
            if (recommendFlag != null) {
                if (1 == recommendFlag) {
                    holder.bind.tvOrderShun.setVisibility(View.VISIBLE);
                } else {
                    holder.bind.tvOrderShun.setVisibility(View.GONE);
                }
            } else {
                holder.bind.tvOrderShun.setVisibility(View.GONE);
            }

            Integer receiveType = orderListBean.getReceiveType();
            // receiveType 2 or 3 shows tvOrderZhi, and 1 changes the button texts further down;
            // null matches none of them.
            if (receiveType != null && (3 == receiveType || 2 == receiveType)) {
                holder.bind.tvOrderZhi.setVisibility(View.VISIBLE);
            } else {
                holder.bind.tvOrderZhi.setVisibility(View.GONE);
            }

            if (1 == orderListBean.getOrderType()) {
                holder.bind.tvOrderYu.setVisibility(View.VISIBLE);
            } else {
                holder.bind.tvOrderYu.setVisibility(View.GONE);
            }


            // Same time formatting as the payload bind; the cast from getTimeSecond truncates to
            // int.
            try {
                int time = (int) orderListBean.getTimeSecond();
                if (time <= 0) holder.bind.tvOrderStopTime.setVisibility(View.GONE);

                holder.bind.tvOrderTime.setText(getOrderTimeStringBuilder(time, time > 0));
            } catch (Exception e) {
                Log.e(TAG, "onBindViewHolder: newOrder 转换异常" + e);
            }


            int totalCostFee = orderListBean.getTotalCostFee();
            // Amounts are in hundredths. The total is printed as a plain double, for example 1250
            // gives "￥12.5", while mark-up and reward use two decimals, for example 50 gives
            // "0.50".
            holder.bind.tvOrderMoney.setText("￥" + totalCostFee / 100.0);

            int markUpFee = orderListBean.getMarkUpFee();
            // Zero mark-up hides the line; any other value, negative included, is shown.
            if (0 == markUpFee) {
                holder.bind.tvOrderMoneyMore.setVisibility(View.GONE);
            } else {
                holder.bind.tvOrderMoneyMore.setText("(含加价" + String.format("%.2f", markUpFee / 100.0) + "元)");
                holder.bind.tvOrderMoneyMore.setVisibility(View.VISIBLE);
            }

            int activityReward = orderListBean.getActivityReward();
            // Only a positive reward shows the banner, and the text is cleared otherwise so a
            // rebound row keeps no old reward.
            if (activityReward > 0) {
                holder.bind.tvMoneyEvent.setText("含跑单活动奖励" + String.format("%.2f", (activityReward / 100.0)) + "元");
                holder.bind.llEventMoney.setVisibility(View.VISIBLE);
            } else {
                holder.bind.tvMoneyEvent.setText("");
                holder.bind.llEventMoney.setVisibility(View.GONE);
            }


            int receiverDistance = orderListBean.getReceiverDistance();
            // Distances are in metres and shown in kilometres with two decimals, for example 1534
            // gives "1.53" above "km".
            holder.bind.sonKm.setText(String.format("%.2f", receiverDistance / 1000.0) + "\nkm");

            int riderToSenderDistance = orderListBean.getRiderToSenderDistance();
            holder.bind.quKm.setText(String.format("%.2f", riderToSenderDistance / 1000.0) + "\nkm");

            String storeName = orderListBean.getStoreName();
            String senderAddress = orderListBean.getSenderAddress();
            String receiverAddress = orderListBean.getReceiverAddress();
            //必须是认证的骑手才显示
            int accountStatus = dwApp.getAccountStatus();

            int virtualStore = orderListBean.getVirtualStore();
            String senderName = orderListBean.getSenderName();

            // This value and accountStatus are read once per full bind. The click and slide
            // listeners below capture them, so a change on dwApp reaches a row only after that row
            // is bound again.
            int receiveOrdersLearn = dwApp.getReceiveOrdersLearn();
            // Status 3 shows the names and both addresses, with senderName replacing storeName
            // when virtualStore is 1. Any other status shows fixed resource texts and makes
            // storeAddress INVISIBLE, so it keeps its space.
            if (accountStatus == 3) {
                //是虚拟门店
                if (virtualStore == 1) {
                    holder.bind.storeName.setText(StringUtils.isNotNull(senderName) ? senderName : "");
                } else {
                    holder.bind.storeName.setText(StringUtils.isNotNull(storeName) ? storeName : "");
                }

                holder.bind.storeAddress.setText(StringUtils.isNotNull(senderAddress) ? senderAddress : "");
                holder.bind.storeAddress.setVisibility(View.VISIBLE);
                holder.bind.cusName.setText(StringUtils.isNotNull(receiverAddress) ? receiverAddress : "");
            } else {
                holder.bind.storeName.setText(getResources().getString(R.string.order_status_default_qu));
                holder.bind.storeAddress.setVisibility(View.INVISIBLE);
                holder.bind.cusName.setText(getResources().getString(R.string.order_status_default_son));
            }

            String remarks = orderListBean.getRemarks();

            //备注
            if (TextUtils.isEmpty(remarks)) {
                holder.bind.llRemarksContent.setVisibility(View.GONE);
            } else {
                holder.bind.tvRemarksNormal.setExpanded(false);
                holder.bind.llRemarksContent.setVisibility(View.VISIBLE);
                holder.bind.tvRemarksNormal.setText(remarks);
            }


            // receiveType 1 uses its own label for both button texts; every other value, null
            // included, uses str_qiang.
            if (receiveType != null && receiveType == 1) {
                holder.bind.orderBtnQiang.setmBgText("接收转单");
                holder.bind.orderBtnQiang.setmBgTextComplete("接收转单");
            } else {
                holder.bind.orderBtnQiang.setmBgText(getString(R.string.str_qiang));
                holder.bind.orderBtnQiang.setmBgTextComplete(getString(R.string.str_qiang));
            }
            // With save_qiang_order true (its default), the slide icon shows and a plain tap is
            // swallowed by an empty listener. With it false, the icon is hidden and a tap runs the
            // account and learning checks and then calls receiveOrder.
            if (SharedPreferencesUtil.getBoolean(getContext(), "save_qiang_order", true)) {
                holder.bind.orderBtnQiang.getmSlideIcon().setVisibility(View.VISIBLE);
                holder.bind.orderBtnQiang.setOnClickListener(v -> {

                });
            } else {
                holder.bind.orderBtnQiang.getmSlideIcon().setVisibility(View.INVISIBLE);
                holder.bind.orderBtnQiang.setOnClickListener(v -> {
                    // Checks run in this order: an account status other than 3 opens the host's
                    // bottom dialog, a receiveOrdersLearn other than 1 opens it too, and only then
                    // is the order sent.
                    if (accountStatus != 3) {
                        showRegisterDialog();
                        return;
                    }

                    if (receiveOrdersLearn != 1) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof HomeActivity) {
                            ((HomeActivity) activity).showBottomDialog();
                        }
                        return;
                    }
                    //订单编号
                    long insideOrderNo = orderListBean.getInsideOrderNo();
                    long waybillId = orderListBean.getWaybillId();
                    String currCity = dwApp.getCurrCity();
                    int orderStatus = orderListBean.getOrderStatus();
                    Integer receiveType1 = orderListBean.getReceiveType();
                    // A null receiveType is sent as 0.
                    if (receiveType1 == null) receiveType1 = 0;
                    receiveOrder(insideOrderNo, waybillId, currCity, orderStatus, receiveType1, holder.bind.orderBtnQiang, position);
                });
            }

            // When HomeActivity.mCurrPopState equals the literal compared here, slide and row tap
            // go through the checks to receiveOrder and the map screen. Otherwise both open
            // showKaiDia on the host after the account check.
            if (TextUtils.equals(HomeActivity.mCurrPopState, "开工")) {
                // On an account status other than 3, the button is reset here, because
                // receiveOrder is never reached on this path.
                holder.bind.orderBtnQiang.addSlideListener(() -> {
                    if (accountStatus != 3) {
                        showRegisterDialog();
                        holder.bind.orderBtnQiang.reset();
                        return;
                    }
                    if (receiveOrdersLearn != 1) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof HomeActivity) {
                            ((HomeActivity) activity).showBottomDialog();
                        }
                        return;
                    }

                    //订单编号
                    long insideOrderNo = orderListBean.getInsideOrderNo();
                    long waybillId = orderListBean.getWaybillId();
                    String currCity = dwApp.getCurrCity();
                    int orderStatus = orderListBean.getOrderStatus();
                    Integer receiveType1 = orderListBean.getReceiveType();
                    if (receiveType1 == null) receiveType1 = 0;
                    receiveOrder(insideOrderNo, waybillId, currCity, orderStatus, receiveType1, holder.bind.orderBtnQiang, position);
                });
                holder.bind.llItem.setOnClickListener(v -> {
                    if (accountStatus != 3) {
                        showRegisterDialog();
                        return;
                    }

                    if (receiveOrdersLearn != 1) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof HomeActivity) {
                            ((HomeActivity) activity).showBottomDialog();
                        }
                        return;
                    }

                    // Opens GDMapActivity with the row's waybillId. The cast requires getContext()
                    // to be an Activity, and overridePendingTransition(0, 0) turns off the
                    // transition animation.
                    Intent intent = new Intent(getContext(), GDMapActivity.class);
                    intent.putExtra("waybillId", orderListBean.getWaybillId());
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(0, 0);
                });
            } else {
                holder.bind.llItem.setOnClickListener(v -> {
                    if (accountStatus != 3) {
                        showRegisterDialog();
                        return;
                    }

                    if (getActivity() != null) {
                        ((HomeActivity) getActivity()).showKaiDia();
                    }
                });
                holder.bind.orderBtnQiang.addSlideListener(() -> {
                    // The button is reset before any check, so on this path it always springs
                    // back.
                    holder.bind.orderBtnQiang.reset();
                    if (accountStatus != 3) {
                        showRegisterDialog();
                        return;
                    }
                    if (getActivity() != null) {
                        ((HomeActivity) getActivity()).showKaiDia();
                    }
                });
            }

            List<LabelInfo> orderLabelInfos = orderListBean.getLabelInfos();

            // TagsUtil draws the tags only when there is at least one; otherwise the view is
            // hidden.
            if (orderLabelInfos != null && orderLabelInfos.size() > 0) {
                holder.bind.tvRiderTags.setVisibility(View.VISIBLE);
                TagsUtil.setRiderTags(getContext(), orderLabelInfos, holder.bind.tvRiderTags, false);
            } else {
                holder.bind.tvRiderTags.setVisibility(View.GONE);
            }
        }

        /**
         * With b true, the remaining time and its suffix are coloured, and the word appended after
         * setSpan stays uncoloured because SPAN_EXCLUSIVE_EXCLUSIVE does not grow over text added
         * at the end. With b false, the prefix and time are all coloured with tv_red_DD3700.
         */
        private SpannableStringBuilder getOrderTimeStringBuilder(int time, boolean b) {
            String secondTimeString = OrderTimeUtil.getSecondTimeString(time);
            SpannableStringBuilder span = new SpannableStringBuilder();
            if (b) {
                ForegroundColorSpan giveCash = new ForegroundColorSpan(getResources().getColor(R.color.tv_4E80ED, null));
                span.append(secondTimeString).append("内");
                span.setSpan(giveCash, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append("送达");
            } else {
                ForegroundColorSpan underPay = new ForegroundColorSpan(getResources().getColor(R.color.tv_red_DD3700, null));
                span.append("已超时").append(secondTimeString);
                span.setSpan(underPay, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return span;
        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Ids equal positions, so an id changes whenever a row above it is added or removed.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position gives every row its own view type. RecyclerView pools holders by
         * type, so a holder is reused only at the same position, and each new position inflates a
         * new one.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Holds the row binding so binds reach views without lookups.
         */
        public class NewOrderHolder extends RecyclerView.ViewHolder {
            private final ItemOrderNewBinding bind;

            public NewOrderHolder(@NonNull ItemOrderNewBinding bind) {
                super(bind.getRoot());
                this.bind = bind;
            }
        }

        /**
         * Opens the host's bottom dialog when the host is HomeActivity; any other host shows
         * nothing.
         */
        private void showRegisterDialog() {
            FragmentActivity activity = getActivity();
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).showBottomDialog();
            }
        }
    }

    /**
     * Sends the receive request for one row. It first asks HomeActivity to run updateAppOrder,
     * then stops with the slide reset when the current city is set and differs from the work city,
     * or when there is no location.
     */
    private void receiveOrder(long insideOrderNo, long waybillId, String currCity, int orderStatus, int receiveType, SlideView sv, int position) {
        FragmentActivity activity = getActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).updateAppOrder(dwApp.getAppUpdateState());
        }
        // An empty current city skips this check, so the request can still go out before a city is
        // known.
        if (StringUtils.isNotNull(dwApp.getCurrCity()) && !TextUtils.equals(dwApp.getCurrCity(), dwApp.getWorkCity())) {
            sv.reset();
            //重置
            showLocDia();
            return;
        }
        if (dwApp.getmLatLng() == null) {
            if (sv != null) {
                // 重置
                sv.reset();
            }
            return;
        }
        String lat = String.valueOf(this.dwApp.getmLatLng().latitude);
        String lun = String.valueOf(this.dwApp.getmLatLng().longitude);
        ReceiveOrderRequest rof = new ReceiveOrderRequest(insideOrderNo, waybillId, currCity, orderStatus, lun, lat, receiveType);
        rof.request(getContext(), new VolleyListenerInterface<JSONObject>(getActivity()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "接单: " + result);
                int code = result.optInt("code");
                if (code == 0) {
                    // The bounds check covers a list that shrank after the row was bound. The row
                    // disappears at once, and getNewOrders then clears and refetches everything.
                    if (orderList != null && orderList.size() > 0 && position < orderList.size()) {
                        orderList.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                    ToastUtil.showShort(getContext(), "抢单成功");

                    getNewOrders(currSort);
                    if (getActivity() != null && getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).refreshOrder(1);
                    }
                } else if (1001 == code) {
                    //重置
                    sv.reset();
                    // Codes 1001 and 1002 reset the slide and pass the server msg to a
                    // DialogBaseUtil dialog instead of a toast.
                    String msg = result.optString("msg");
                    showBZJDia(msg);
                } else if (1002 == code) {
                    //重置
                    sv.reset();
                    String msg = result.optString("msg");
                    showInsuranceDia(msg);
                } else if (7050 == code) {
                    //重置
                    sv.reset();
                    // Code 7050 passes its data text to showYBDialog, or shows msg as a toast when
                    // data is empty or "null".
                    String data = result.optString("data");
                    if (!TextUtils.isEmpty(data) && !TextUtils.equals(data, "null")) {
                        showYBDialog(data);
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(getContext(), msg);
                    }
                } else if (1009 == code) {
                    // Code 1009 reloads without a toast, and 1015 reloads and shows msg. Neither
                    // resets the slide directly, since the reload gives every row a full bind.
                    BtnRefrsh(currSort);
                } else if (1015 == code) {
                    BtnRefrsh(currSort);
                    String msg = result.optString("msg");
                    ToastUtil.showShort(getContext(), msg);
                } else {
                    //重置
                    sv.reset();
                    String msg = result.optString("msg");
                    ToastUtil.showShort(getContext(), msg);
                }

                return null;
            }

            // A failed request only resets the slide in this callback.
            @Override
            public void onMyError(VolleyError error) {
                //重置
                sv.reset();
            }
        });
    }


    /**
     * Each dialog helper builds a new DialogBaseUtil on the current context and shows one dialog;
     * nothing is kept between calls.
     */
    private void showYBDialog(String data) {
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(getContext());
        dialogBaseUtil.showYBDialog(data);
    }

    private void showBZJDia(String msg) {
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(getContext());
        dialogBaseUtil.showBZJDialog(msg);
    }

    private void showInsuranceDia(String msg) {
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(getContext());
        dialogBaseUtil.showInsuranceDialog(msg);
    }

    private void showLocDia() {
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(getContext());
        dialogBaseUtil.showLocErrorDialog();
    }

    @Override
    public void onDestroyView() {
        // Undoes what initView started. It unregisters the receiver from the same activity it was
        // registered on, closes any progress dialog, stops the countdown so no tick touches the
        // old views, and calls TagsUtil.dismissDia().
        super.onDestroyView();
        if (newOrderReceiver != null) {
            getActivity().unregisterReceiver(newOrderReceiver);
            newOrderReceiver = null;
        }
        if (progressDialogUtil != null) {
            progressDialogUtil.dismissProcess();
        }
        cancelTimer();
        TagsUtil.dismissDia();
    }

}
