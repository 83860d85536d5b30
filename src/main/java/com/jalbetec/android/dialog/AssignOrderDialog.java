/*
 * Keeps one shared popup that lists orders pushed to the rider, each with a countdown, and lets
 * the rider accept or refuse one order or accept every listed order in one request. addOrderItem
 * parses an order from JSON and builds the dialog, adapter, fee-update receiver and countdown
 * timer when they are missing. It adds the order unless it has no time left or is already listed,
 * then shows the dialog. Each timer tick lowers every order's remaining time, and orders that
 * reach zero are removed. Accept and refuse responses either remove one order or close everything.
 * dismiss clears the shared lists, stops the timer, drops the dialog and unregisters the receiver,
 * so the next addOrderItem starts a new session.
 */
package com.jalbetec.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.order.GDMapActivity;
import com.jalbetec.android.beans.LabelInfo;
import com.jalbetec.android.beans.OrderListBean;
import com.jalbetec.android.databinding.DialogOrderBinding;
import com.jalbetec.android.databinding.ItemDialogOrderBinding;
import com.jalbetec.android.fragment.order.NewOrderFragment;
import com.jalbetec.android.request.dialog.ReceiveAllOrderRequest;
import com.jalbetec.android.request.order.ReceiveOrderRequest;
import com.jalbetec.android.request.order.assgin.RefuseOrderRequest;
import com.jalbetec.android.util.DialogBaseUtil;
import com.jalbetec.android.util.MyCountDownTimer;
import com.jalbetec.android.util.OrderTimeUtil;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.TagsUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Eagerly created singleton reached only through getInstance. Its fields therefore outlive any one
 * dialog and are only reset by dismiss and initView.
 */
public class AssignOrderDialog {
    private static final AssignOrderDialog Instance = new AssignOrderDialog();
    /**
     * The activity that was on top when the view was last built. It hosts the dialog, holds the
     * receiver registration, launches requests and supplies resources.
     */
    private Activity topActivity;
    private DialogOrderBinding binding;
    private Dialog assignDialog, bzjDia, ybDia, kaiDia, insureDia;
    /**
     * Payload for the receive-all request, with one map per order. Clicks append to it, and only
     * dismiss empties it.
     */
    private List<Map<String, Object>> receList = new ArrayList<>();
    private NewOrderAdapter newOrderAdapter;
    private DWApplication dwApp;
    /**
     * Synchronized list shared by the adapter, the timer callback and the fee receiver. The
     * adapter holds this same reference, so any change here shows up after the matching notify
     * call.
     */
    private List<OrderListBean> orderList;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Decides which button carries the countdown for orders that are not recommended. Every
     * addOrderItem call overwrites it, so the latest call applies to all listed orders on their
     * next bind.
     */
    private boolean acceptOrder;
    /**
     * Non-null only while registered on topActivity. dismiss unregisters it and sets it back to
     * null.
     */
    private UpdateFeeReceiver updateFeeReceiver;

    private AssignOrderDialog() {
    }

    public static AssignOrderDialog getInstance() {
        return Instance;
    }

    /**
     * Builds the dialog, list and listeners against whatever activity is on top right now.
     * addOrderItem calls it whenever the dialog or the list is missing.
     */
    private void initView() {
        topActivity = ActivityUtils.getTopActivity();
        dwApp = (DWApplication) topActivity.getApplication();
        assignDialog = new Dialog(topActivity, R.style.MyDialogQRBottom);
        binding = DialogOrderBinding.inflate(topActivity.getLayoutInflater());
        assignDialog.setContentView(binding.getRoot());
        // The dialog can only be left through its close button or the order actions, not by
        // tapping outside or pressing back.
        assignDialog.setCanceledOnTouchOutside(false);
        assignDialog.setCancelable(false);
        Window window = assignDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        binding.rv.setLayoutManager(new WrapContentLinearLayoutManager(topActivity, LinearLayoutManager.VERTICAL, false));
        // A fresh list replaces any earlier one, and a new adapter is built around it. Orders from
        // a previous session therefore never carry over.
        orderList = Collections.synchronizedList(new ArrayList<OrderListBean>());
        newOrderAdapter = new NewOrderAdapter(orderList);
        binding.rv.setAdapter(newOrderAdapter);
        // With no item animator, the per-tick item changes redraw in place without change
        // animations.
        binding.rv.setItemAnimator(null);
        //关闭
        binding.diaClose.setOnClickListener(view -> {
            // Broadcasts first, then tears the whole session down.
            send();
            dismiss();
        });
        // Registered at most once per session. dismiss nulls the field, so the next initView
        // registers a new receiver.
        if (null == updateFeeReceiver) {
            updateFeeReceiver = new UpdateFeeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(NewOrderFragment.UPDATE_ORDER_FEE);
            topActivity.registerReceiver(updateFeeReceiver, intentFilter);
        }
        binding.btnTvReceiveAllOrder.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(android.view.View view) {
                // Without a known rider location the click does nothing at all.
                if (dwApp.getmLatLng() == null) return;
                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        OrderListBean orderListBean = orderList.get(i);
                        if (orderListBean != null) {
                            long innerOrderNo = orderListBean.getInsideOrderNo();
                            long waybillId = orderListBean.getWaybillId();
                            String cityName = dwApp.getCurrCity();
                            int orderStatus = orderListBean.getOrderStatus();
                            String riderLatitude = String.valueOf(dwApp.getmLatLng().latitude);
                            String riderLongitude = String.valueOf(dwApp.getmLatLng().longitude);
                            Integer receiveType = orderListBean.getReceiveType();

                            // Each map holds the order's ids, status and receive type, plus the
                            // shared current city and the rider's current coordinates as text.
                            Map<String, Object> map = new HashMap<>();
                            map.put("innerOrderNo", innerOrderNo);
                            map.put("waybillId", waybillId);
                            map.put("cityName", cityName);
                            map.put("orderStatus", orderStatus);
                            map.put("riderLatitude", riderLatitude);
                            map.put("riderLongitude", riderLongitude);
                            map.put("receiveType", receiveType);
                            receList.add(map);
                        }
                    }
                    // All maps go out in one request. For example, two listed orders give a
                    // payload of two maps.
                    new ReceiveAllOrderRequest(receList).request(topActivity, new VolleyListenerInterface<JSONObject>(topActivity) {
                        @Override
                        public JSONObject onMySuccess(JSONObject result) {
                            Log.e("assignDialog", "一键接受订单: " + result);
                            int code = result.optInt("code");
                            // The broadcast is sent for every response code, before the dialog is
                            // closed.
                            send();
                            // Every branch closes the dialog; they differ only in what follows.
                            // Code 0 does nothing more, and 1001 and 1002 open a DialogBaseUtil
                            // dialog with msg. 7050 opens a dialog with data or shows a toast, and
                            // any other code shows a toast.
                            if (code == 0) {
                                dismiss();
                            } else if (1001 == code) {
                                dismiss();
                                String msg = result.optString("msg");
                                newOrderAdapter.showBZJDia(msg);
                            } else if (1002 == code) {
                                dismiss();
                                String msg = result.optString("msg");
                                newOrderAdapter.showInsuranceDia(msg);
                            } else if (7050 == code) {
                                dismiss();
                                String data = result.optString("data");
                                // optString gives empty text for a missing field and the word null
                                // for a JSON null. Both fall back to a toast with msg.
                                if (TextUtils.isEmpty(data) || TextUtils.equals(data, "null")) {
                                    String msg = result.optString("msg");
                                    ToastUtil.showShort(topActivity, msg);
                                } else {
                                    newOrderAdapter.showYBDialog(data);
                                }
                            } else {
                                dismiss();
                                String msg = result.optString("msg");
                                ToastUtil.showShort(topActivity, msg);
                            }
                            return null;
                        }

                        @Override
                        public void onMyError(VolleyError error) {
                            // A failed request only closes the dialog; no broadcast is sent.
                            dismiss();
                            Log.e("assignDialog", "一键接受订单:error --- " + error);
                        }
                    });
                }
            }
        });

    }

    /**
     * Adds one order given as JSON and shows the dialog when needed. Any exception, including a
     * parse failure, is only logged.
     */
    public void addOrderItem(String data, boolean acceptOrder) {
        try {
            if (assignDialog == null || orderList == null) {
                initView();
            }
            // Stored before the order is added, so the binds below already use the new value.
            this.acceptOrder = acceptOrder;
            // The timer is created and started once per session; dismiss cancels it and clears the
            // field. The callback below runs on each tick.
            if (myCountDownTimer == null) {
                myCountDownTimer = new MyCountDownTimer();
                // Each tick lowers every listed order's assign time by one. An order at 1 reaches
                // 0 and is removed after a broadcast. An order already at 0 becomes -1, is stored
                // back as 0 and stays listed. Any other order, for example 5 becoming 4, is saved
                // and re-bound with a payload so that only the button labels change.
                myCountDownTimer.register(() -> {
                    if (orderList != null && orderList.size() > 0) {
                        for (int i = 0; i < orderList.size(); i++) {
                            OrderListBean orderListBean = orderList.get(i);
                            int time = orderListBean.getAssignTime();
                            time -= 1;
                            if (time == 0) {
                                send();
                                // When this was the last order, removeItem closes the dialog,
                                // which clears orderList and ends the loop.
                                newOrderAdapter.removeItem(i);
                                // Steps back because the next order has shifted into index i and
                                // must still be checked on this tick.
                                i--;
                                continue;
                            }
                            if (time < 0) {
                                orderListBean.setAssignTime(0);
                            } else {
                                orderListBean.setAssignTime(time);
                            }
                            // The non-empty payload routes this update to the partial bind.
                            newOrderAdapter.notifyItemChanged(i, 1);
                        }
                    }
                });
                myCountDownTimer.start();
            }
            OrderListBean orderListBean = GsonUtils.fromJson(data, OrderListBean.class);
            // orders without remaining assign time or already listed are not added
            boolean addSuccess = true;
            if (orderListBean.getAssignTime() > 0) {
                addSuccess = false;
                // Scans the whole list; any order with the same inner order number marks this one
                // as already present.
                for (int i = 0; i < orderList.size(); i++) {
                    long inSideOrderNo = orderList.get(i).getInsideOrderNo();
                    if (orderListBean.getInsideOrderNo() == inSideOrderNo) {
                        addSuccess = true;
                    }
                }
            }
            if (!addSuccess) {
                orderList.add(orderListBean);
            }
            // The list is fully refreshed even when nothing was added.
            newOrderAdapter.notifyDataSetChanged();
            // Shown only when it is hidden, the list is non-empty and the host activity isn't
            // finishing. A call made while the dialog is already showing just refreshes the list.
            if (assignDialog != null && !assignDialog.isShowing() && orderList.size() > 0) {
                if (!topActivity.isFinishing()) {
                    assignDialog.show();
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "addOrderItem: " + e);
        }

    }

    /**
     * Notifies whatever listens for the receiver_order action. The intent carries no extras.
     */
    private void send() {
        Intent intent = new Intent("android.jalbetec.action.receiver_order");
        topActivity.sendBroadcast(intent);
    }

    /**
     * Resets the session in this order: both lists, then the timer, the dialog and the receiver.
     * An exception is caught and logged, so the steps after it are skipped.
     */
    private void dismiss() {
        try {
            if (orderList != null) {
                orderList.clear();
            }
            if (receList != null){
                receList.clear();
            }
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            if (assignDialog != null && assignDialog.isShowing()) {
                assignDialog.dismiss();
                // With the field null, the next addOrderItem rebuilds the dialog through initView.
                assignDialog = null;
            }
            if (updateFeeReceiver != null) {
                // Unregisters from topActivity, the same activity initView registered the receiver
                // on.
                topActivity.unregisterReceiver(updateFeeReceiver);
                updateFeeReceiver = null;
            }
        } catch (Exception e) {
            Log.e("TAG", "playSound");
        }
    }

    /**
     * Adapter over the shared orderList; its list field and orderList are the same list. Its
     * helpers also call the outer send and dismiss.
     */
    private class NewOrderAdapter extends RecyclerView.Adapter<NewOrderAdapter.NewOrderHolder> {
        private final List<OrderListBean> list;

        public NewOrderAdapter(List<OrderListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public NewOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemDialogOrderBinding itemDialogOrderBinding = ItemDialogOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NewOrderHolder(itemDialogOrderBinding);
        }


        @Override
        public void onBindViewHolder(@NonNull NewOrderHolder holder, int position, @NonNull List<Object> payloads) {
            // An empty payload means a full bind. The timer's payload only refreshes the countdown
            // labels.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                OrderListBean orderListBean = list.get(position);
                Integer recommendFlag = orderListBean.getRecommendFlag();

                // Recommended orders (flag 1) always show the count on the refuse button.
                // Otherwise acceptOrder picks the button, so with 12 left and acceptOrder true the
                // accept button reads 接受(12s).
                if (recommendFlag != null && 1 == recommendFlag) {
                    holder.bind.btnCancel.setText("拒绝(" + orderListBean.getAssignTime() + "s)");
                    holder.bind.btnSure.setText("接受");
                } else if (acceptOrder) {
                    holder.bind.btnSure.setText("接受" + "(" + orderListBean.getAssignTime() + "s)");
                    holder.bind.btnCancel.setText("拒绝");
                } else {
                    holder.bind.btnCancel.setText("拒绝(" + orderListBean.getAssignTime() + "s)");
                    holder.bind.btnSure.setText("接受");
                }
            }
        }

        /**
         * The full bind fills every field of the card from the order bean and installs the card
         * and button click handlers.
         */
        @Override
        public void onBindViewHolder(@NonNull NewOrderHolder holder, int position) {
            OrderListBean orderListBean = list.get(position);
            holder.bind.llDialogOrder.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Tapping the card opens the map screen for this waybill, flagged as opened
                    // from the dialog.
                    Intent intent = new Intent(topActivity, GDMapActivity.class);
                    intent.putExtra("waybillId", orderListBean.getWaybillId());
                    intent.putExtra("isDialog", true);
                    topActivity.startActivity(intent);
                }
            });
            // Amounts are in hundredths, so 350 shows as 3.50. Zero or a negative value hides the
            // reward row.
            int activityRewardInt = orderListBean.getActivityReward();
            if (activityRewardInt > 0) {
                double activityReward = activityRewardInt / 100.00;
                holder.bind.tvMoneyEvent.setText("含跑单活动奖励" + String.format("%.2f", activityReward) + "元");
                holder.bind.llEventMoney.setVisibility(View.VISIBLE);
            } else {
                holder.bind.tvMoneyEvent.setText("");
                holder.bind.llEventMoney.setVisibility(View.GONE);
            }
            String storeName = orderListBean.getStoreName();
            String senderAddress = orderListBean.getSenderAddress();
            String receiverAddress = orderListBean.getReceiverAddress();
            int receiverDistance = orderListBean.getReceiverDistance();
            int riderToSenderDistance = orderListBean.getRiderToSenderDistance();
            Integer refuseType = orderListBean.getRefuseType();
            // A missing refuse type becomes 0, and that value is captured for the refuse click.
            if (refuseType == null) refuseType = 0;
            final Integer finalRefuseType = refuseType;
            Integer receiveType = orderListBean.getReceiveType();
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

            // Receive types 2 and 3 show tvOrderZhi; any other value, or null, hides it.
            if (receiveType != null && (3 == receiveType || 2 == receiveType)) {
                holder.bind.tvOrderZhi.setVisibility(View.VISIBLE);
            } else {
                holder.bind.tvOrderZhi.setVisibility(View.GONE);
            }
            int tagOrderType = orderListBean.getOrderType();
            // Only order type 1 shows tvOrderYu.
            if (tagOrderType == 1) {
                holder.bind.tvOrderYu.setVisibility(View.VISIBLE);
            } else {
                holder.bind.tvOrderYu.setVisibility(View.GONE);
            }

            // A positive time is rendered as a delivery window, and zero or less as overdue. An
            // exception here is logged and leaves the previous time text in place.
            try {
                int time = orderListBean.getTime();
                if (time <= 0) {
                    holder.bind.tvOrderStopTime.setVisibility(View.GONE);
                }
                SpannableStringBuilder orderTime = getOrderTimeStringBuilder(time, time > 0);
                holder.bind.tvOrderTime.setText(orderTime);
            } catch (Exception e) {
                Log.e("TAG", "onBindViewHolder: newOrder 转换异常" + e);
            }

            // The fee is in hundredths, so 1250 shows as ￥12.50.
            int fee = orderListBean.getTotalCostFee();
            double totalCostFee = (double) fee / 100;
            holder.bind.tvOrderMoney.setText("￥" + String.format("%.2f", totalCostFee));
            int markUpFeeInt = orderListBean.getMarkUpFee();
            // A zero mark-up hides the extra line. Otherwise, for example, 200 shows 2.00 inside
            // the parentheses.
            if (markUpFeeInt == 0) {
                holder.bind.tvOrderMoneyMore.setVisibility(View.GONE);
            } else {
                double markUpFee = (double) markUpFeeInt / 100;
                holder.bind.tvOrderMoneyMore.setText("(含加价" + String.format("%.2f", markUpFee) + "元)");
                holder.bind.tvOrderMoneyMore.setVisibility(View.VISIBLE);
            }
            // Distances are in meters, so 1500 shows 1.50 with km on a second line.
            double receiverDis = (double) receiverDistance / 1000;
            holder.bind.sonKm.setText(String.format("%.2f", receiverDis) + "\n" + "km");
            double riderToSenderDis = (double) riderToSenderDistance / 1000;
            holder.bind.quKm.setText(String.format("%.2f", riderToSenderDis) + "\n" + "km");

            int virtualStore = orderListBean.getVirtualStore();
            int accountStatus = dwApp.getAccountStatus();
            String senderName = orderListBean.getSenderName();
            // Only account status 3 sees real names and addresses. Other statuses get placeholder
            // resource strings, and the sender address is made INVISIBLE so it keeps its space.
            // For virtual stores (1), the sender name replaces the store name.
            if (accountStatus == 3) {
                if (virtualStore == 1) {
                    holder.bind.storeName.setText(StringUtils.isNotNull(senderName) ? senderName : "");
                } else {
                    holder.bind.storeName.setText(StringUtils.isNotNull(storeName) ? storeName : "");
                }
                holder.bind.storeAddress.setText(StringUtils.isNotNull(senderAddress) ? senderAddress : "");
                holder.bind.storeAddress.setVisibility(View.VISIBLE);
                holder.bind.cusName.setText(StringUtils.isNotNull(receiverAddress) ? receiverAddress : "");
            } else {
                holder.bind.storeName.setText(topActivity.getResources().getString(R.string.order_status_default_qu));
                holder.bind.storeAddress.setVisibility(View.INVISIBLE);
                holder.bind.cusName.setText(topActivity.getResources().getString(R.string.order_status_default_son));
            }

            //备注
            String remarks = orderListBean.getRemarks();
            if (TextUtils.isEmpty(remarks)) {
                holder.bind.llRemarksContent.setVisibility(View.GONE);
            } else {
                // Remarks are collapsed on every bind, so a reused holder does not keep an earlier
                // expanded state.
                holder.bind.tvRemarksNormal.setExpanded(false);
                holder.bind.llRemarksContent.setVisibility(View.VISIBLE);
                holder.bind.tvRemarksNormal.setText(remarks);
            }
            // Uses the same label rule as the partial bind, so both bind paths agree.
            if (recommendFlag != null && 1 == recommendFlag) {
                holder.bind.btnCancel.setText("拒绝(" + orderListBean.getAssignTime() + "s)");
                holder.bind.btnSure.setText("接受");
            } else if (acceptOrder) {
                holder.bind.btnSure.setText("接受" + "(" + orderListBean.getAssignTime() + "s)");
                holder.bind.btnCancel.setText("拒绝");
            } else {
                holder.bind.btnCancel.setText("拒绝(" + orderListBean.getAssignTime() + "s)");
                holder.bind.btnSure.setText("接受");
            }
            // The click listeners read the holder's current position at click time. They are
            // reset on every full bind.
            holder.bind.btnCancel.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    refuseOrder(pos, finalRefuseType);
                }
            });
            holder.bind.btnSure.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    receiveOrder(receiveType, pos);
                }
            });
            //骑手标签
            List<LabelInfo> labelInfos = orderListBean.getLabelInfos();
            // The tag row shows only when the order has at least one label.
            if (labelInfos != null && labelInfos.size() > 0) {
                holder.bind.tvRiderTags.setVisibility(View.VISIBLE);
                TagsUtil.setRiderTags(topActivity, labelInfos, holder.bind.tvRiderTags, false);
            } else {
                holder.bind.tvRiderTags.setVisibility(View.GONE);
            }
        }

        /**
         * Accepts one order and returns without a request when the location is unknown. The bean
         * is captured before the request. On success its index is looked up again, since ticks or
         * other responses may have moved or removed it. indexOf then gives -1, which removeItem
         * ignores.
         */
        private void receiveOrder(int receiveType, int position) {
            OrderListBean orderListBean = orderList.get(position);
            if (orderListBean == null) return;
            long innerOrderNo = orderListBean.getInsideOrderNo();
            long waybillId = orderListBean.getWaybillId();
            int orderStatus = orderListBean.getOrderStatus();
            String cityName = dwApp.getCurrCity();
            if (dwApp == null || dwApp.getmLatLng() == null) return;
            String riderLatitude = String.valueOf(dwApp.getmLatLng().latitude);
            String riderLongitude = String.valueOf(dwApp.getmLatLng().longitude);
            new ReceiveOrderRequest(innerOrderNo, waybillId, cityName, orderStatus, riderLongitude, riderLatitude, receiveType).request(topActivity, new VolleyListenerInterface<JSONObject>(topActivity) {
                @Override
                public void onMyError(VolleyError error) {

                }

                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e("TAG", "接单: " + result);
                    int code = result.optInt("code");
                    // On success only this order leaves the list. Every other code closes the
                    // whole dialog before showing the follow-up dialog or toast, and sends no
                    // broadcast.
                    if (code == 0) {
                        send();
                        removeItem(orderList.indexOf(orderListBean));
                    } else if (1001 == code) {
                        dismiss();
                        String msg = result.optString("msg");
                        showBZJDia(msg);
                    } else if (1002 == code) {
                        dismiss();
                        String msg = result.optString("msg");
                        showInsuranceDia(msg);
                    } else if (7050 == code) {
                        dismiss();
                        String data = result.optString("data");
                        if (TextUtils.isEmpty(data) || TextUtils.equals(data, "null")) {
                            String msg = result.optString("msg");
                            ToastUtil.showShort(topActivity, msg);
                        } else {
                            showYBDialog(data);
                        }
                    } else {
                        dismiss();
                        String msg = result.optString("msg");
                        ToastUtil.showShort(topActivity, msg);
                    }
                    return null;
                }
            });
        }

        /**
         * Hands the raw data string to DialogBaseUtil to display.
         */
        private void showYBDialog(String data) {
            DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(topActivity);
            dialogBaseUtil.showYBDialog(data);
        }

        /**
         * Skipped when the host activity is finishing.
         */
        private void showBZJDia(String msg) {
            if (topActivity.isFinishing()) return;
            DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(topActivity);
            dialogBaseUtil.showBZJDialog(msg);
        }

        private void showInsuranceDia(String msg) {
            if (topActivity.isFinishing()) return;
            DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(topActivity);
            dialogBaseUtil.showInsuranceDialog(msg);
        }

        /**
         * Builds the time label from OrderTimeUtil's text. When isTag is set, the text plus 内 is
         * colored tv_4E80ED and 送达 follows uncolored. Otherwise 已超时 and the text are colored
         * tv_red_DD3700 as a whole.
         */
        private SpannableStringBuilder getOrderTimeStringBuilder(int time, boolean isTag) {
            String orderSWhichTime = OrderTimeUtil.getTimeString(time);
            SpannableStringBuilder tbTimeTag = new SpannableStringBuilder();
            ForegroundColorSpan greenSpan;
            if (isTag) {
                greenSpan = new ForegroundColorSpan(topActivity.getResources().getColor(R.color.tv_4E80ED, null));
                tbTimeTag.append(orderSWhichTime).append("内");
                tbTimeTag.setSpan(greenSpan, 0, tbTimeTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tbTimeTag.append("送达");
            } else {
                greenSpan = new ForegroundColorSpan(topActivity.getResources().getColor(R.color.tv_red_DD3700, null));
                String simpleName = "已超时";
                tbTimeTag.append(simpleName).append(orderSWhichTime);
                tbTimeTag.setSpan(greenSpan, 0, tbTimeTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return tbTimeTag;
        }

        /**
         * Refuses one order using the refuse type captured at bind time. Success removes it by its
         * current index; failure only shows a toast with msg and keeps the dialog open.
         */
        private void refuseOrder(int position, int refuseType) {
            OrderListBean orderListBean = orderList.get(position);
            if (orderListBean == null) return;
            long innerOrderNo = orderListBean.getInsideOrderNo();
            long waybillId = orderListBean.getWaybillId();
            new RefuseOrderRequest(innerOrderNo, waybillId, refuseType).request(topActivity, new VolleyListenerInterface<JSONObject>(topActivity) {
                @Override
                public void onMyError(VolleyError error) {

                }

                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e("TAG", "拒单: " + result);
                    int code = result.optInt("code");
                    if (code == 0) {
                        send();
                        removeItem(orderList.indexOf(orderListBean));
                    } else {
                        String msg = result.optString("msg");
                        ToastUtil.showShort(topActivity, msg);
                    }
                    return null;
                }
            });
        }

        /**
         * Removes a valid index and animates the removal; a negative or out-of-range index is
         * ignored. Either way, an empty list then closes the dialog, which also stops the timer.
         */
        private void removeItem(int position) {
            if (orderList != null && orderList.size() > 0 && position >= 0 && orderList.size() > position) {
                orderList.remove(position);
                if (newOrderAdapter != null) {
                    newOrderAdapter.notifyItemRemoved(position);
                }
            }
            if (list.size() == 0) {
                dismiss();
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position is its own view type, so a holder is reused only for the same
            // position.
            return position;
        }

        public class NewOrderHolder extends RecyclerView.ViewHolder {
            private final ItemDialogOrderBinding bind;

            public NewOrderHolder(@NonNull ItemDialogOrderBinding binding) {
                super(binding.getRoot());
                this.bind = binding;
            }
        }
    }

    /**
     * Applies fee changes broadcast under NewOrderFragment.UPDATE_ORDER_FEE to the matching listed
     * order. Changes are applied only while the dialog is showing.
     */
    class UpdateFeeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(NewOrderFragment.UPDATE_ORDER_FEE)) {
                // The order number is compared as text with each inner order number. Missing fee
                // extras default to 0, so an absent markUpFee hides the mark-up line.
                String orderNo = intent.getStringExtra("updateFeeOrderNo");
                int totalCostFee = intent.getIntExtra("totalCostFee", 0);
                int markUpFee = intent.getIntExtra("markUpFee", 0);
                if (orderList != null && orderList.size() > 0 && assignDialog != null && assignDialog.isShowing()) {
                    for (int i = 0; i < orderList.size(); i++) {
                        OrderListBean orderListBean = orderList.get(i);
                        String insideOrderNo = String.valueOf(orderListBean.getInsideOrderNo());
                        if (TextUtils.equals(insideOrderNo, orderNo)) {
                            orderListBean.setTotalCostFee(totalCostFee);
                            orderListBean.setMarkUpFee(markUpFee);
                            // Full rebind without a payload, so the price texts are redrawn.
                            newOrderAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }
}
