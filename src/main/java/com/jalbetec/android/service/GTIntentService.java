/*
 * Receives callbacks from the push SDK whose GTIntentService it extends, and turns them into
 * sounds, system notifications, broadcasts and dialogs on whichever activity is on top.
 * Pass-through payloads reach onReceiveMessageData, which parses the JSON and dispatches on its
 * integer event field. Notification payloads reach onNotificationMessageArrived, which handles
 * only events 1, 3 and 5. Both paths share playSound and phoneIsInUse to decide whether to ring,
 * and getAssignOrder to fetch an order for the current location and hand it to AssignOrderDialog.
 * The fields topActivity, assignDialog and workDia carry UI state from one message to the next,
 * and the application's dialog map keeps one notice dialog per notice id.
 */
package com.jalbetec.android.service;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.my.notice.NoticeDetailActivity;
import com.jalbetec.android.databinding.DialogBaseBinding;
import com.jalbetec.android.dialog.AssignOrderDialog;
import com.jalbetec.android.fragment.order.NewOrderFragment;
import com.jalbetec.android.request.notice.NoticeUpdateStatusRequest;
import com.jalbetec.android.request.order.AssignOrderListRequest;
import com.jalbetec.android.util.DialogBaseUtil;
import com.jalbetec.android.util.MediaUtil;
import com.jalbetec.android.util.NotificationUtilNew;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VibrateUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.util.WorkStatusUtil;
import com.hjq.permissions.XXPermissions;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GTIntentService extends com.igexin.sdk.GTIntentService {

    private long lastUpdateFeeTime = 0l;

    /**
     * Read once in onCreate and then only checked in onReceiveClientId; the value NONE stands for
     * no saved token.
     */
    private String token;
    /**
     * The application object, which holds the push cid, the last known location and the map of
     * open notice dialogs.
     */
    private DWApplication dwApp;
    /**
     * Reassigned from ActivityUtils before each UI step because the top screen changes between
     * messages; it can be null when no activity is open.
     */
    private Activity topActivity;
    /**
     * Despite the name, this holds the meal-ready dialog built by showChuCanDia; event 7 checks it
     * so that a second copy is not stacked on one still showing.
     */
    private Dialog assignDialog;
    /**
     * The auto-stop-work dialog, kept so that showWorkDia can skip building a new one while the
     * last is still on screen.
     */
    private Dialog workDia;


    @Override
    public void onCreate() {
        super.onCreate();
        // The cast holds only because the manifest's application class is DWApplication; otherwise
        // it throws ClassCastException.
        dwApp = (DWApplication) getApplicationContext();
        token = SharedPreferencesUtil.getString(GTIntentService.this, "save_token", "NONE");
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        super.onReceiveServicePid(context, pid);
    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        super.onReceiveClientId(context, clientid);
        //dwApp可能尚未初始化
        if (dwApp == null) {
            dwApp = (DWApplication) getApplicationContext();
        }
        // The cid is stored on the application before the login check, so it is available even
        // while logged out.
        dwApp.setCid(clientid);
        Log.e("intentSer", "clientid --> " + clientid);
        //已登录时才通知cid创建
        if (TextUtils.isEmpty(token) || TextUtils.equals("NONE", token)) {
            return;
        }
        sendBroadcast(new Intent("create_cid"));
    }

    /**
     * 处理透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        super.onReceiveMessageData(context, gtTransmitMessage);
        Log.e("intentSer", "透传消息:" + "----> context:" + context + "---->gtTransmitMessage:" + gtTransmitMessage.toString());
        //登录时才允许接收消息推送
        if (TextUtils.isEmpty(SharedPreferencesUtil.getString(GTIntentService.this, "save_token", ""))) {
            return;
        }
        JSONObject object;
        // The same two settings gate every sound below: a sound plays unless playMedia is true and
        // a call is active, so with playMedia false it always plays.
        boolean isVibrate = SharedPreferencesUtil.getBoolean(GTIntentService.this, "save_is_vibrate", false);
        boolean playMedia = SharedPreferencesUtil.getBoolean(GTIntentService.this, "save_on_phone_is_playMedia", false);
        try {
            // The payload bytes are decoded with the platform default charset; text that is not a
            // JSON object throws JSONException, caught below, and the whole message is dropped.
            object = new JSONObject(new String(gtTransmitMessage.getPayload()));
            Log.e("intentSer", "透传信息: " + new String(gtTransmitMessage.getPayload()));
            // optInt yields 0 for a missing or non-numeric event, which matches no case, so such a
            // message does nothing.
            switch (object.optInt("event")) {
                case 1:
                    //新订单
                    boolean playNewOrderMedia = SharedPreferencesUtil.getBoolean(GTIntentService.this, "save_new_order_media", true);
                    // The per-event setting, true by default, is passed to playSound as its media
                    // flag.
                    if (!(phoneIsInUse() && playMedia)) {
                        playSound(R.raw.order_new, playNewOrderMedia, isVibrate);
                    }
                    // getString throws if orderNo is missing, ending this case after the sound has
                    // already played but before the broadcast and the notification.
                    String newOrderId = object.getString("orderNo");
                    Log.e("intentSer", "新任务id: " + newOrderId);
                    Intent newOrder = new Intent(NewOrderFragment.NEW_ORDER);
                    newOrder.putExtra("orderNo", newOrderId);
                    sendBroadcast(newOrder);
                    NotificationUtilNew.getInstance(context).newOrderNotification();
                    break;
                case 3:
                    //取消该订单
                    boolean playCancelMedia = SharedPreferencesUtil.getBoolean(GTIntentService.this, "save_cancel_order", true);
                    sendBroadcast(new Intent("android.jalbetec.action.location.refreshOrder"));
                    NotificationUtilNew.getInstance(context).orderCancelNotification();
                    if (!(phoneIsInUse() && playMedia)) {
                        playSound(R.raw.order_cancel, playCancelMedia, isVibrate);
                    }
                    break;
                case 4:
                    //收到订单被删除
                    String orderDeleteNo = object.getString("orderNo");
                    Intent deleteOrder = new Intent(NewOrderFragment.DELETE_ORDER_FOR_LIST);
                    deleteOrder.putExtra("deleteOrderNo", orderDeleteNo);
                    sendBroadcast(deleteOrder);
                    break;
                case 5:
                    //收到指派单
                    String assignId = object.getString("orderNo");
                    NotificationUtilNew.getInstance(context).orderAssignNotification();
                    Log.e("intentSer", "指派id: " + assignId);
                    getAssignOrder(assignId, context, 0);
                    if (!(phoneIsInUse() && playMedia)) {
                        playSound(R.raw.order_new_zhi, true, isVibrate);
                    }
                    break;
                case 6:
                    //自动接单成功
                    NotificationUtilNew.getInstance(context).autoReceiveOrderNotification();
                    if (!(phoneIsInUse() && playMedia)) {
                        playSound(R.raw.order_auto_receive_succ, true, isVibrate);
                    }
                    sendBroadcast(new Intent("android.jalbetec.action.location.refreshOrder"));
                    // autoSwitchFragment(1) runs only when the top screen is HomeActivity; on any
                    // other screen the refresh broadcast is the only update.
                    topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null && topActivity instanceof HomeActivity) {
                        ((HomeActivity) topActivity).autoSwitchFragment(1);
                    }
                    break;
                case 7:
                    //收到出餐提醒
                    sendBroadcast(new Intent("android.jalbetec.action.location.refreshOrder"));
                    // A meal-ready dialog is built only when none is on screen, but the sound
                    // still plays for every such message.
                    if (assignDialog == null || !assignDialog.isShowing()) {
                        showChuCanDia();
                    }
                    if (!(phoneIsInUse() && playMedia)) {
                        playSound(R.raw.chucan, true, isVibrate);
                    }
                    break;
                case 8:
                    //顺路单
                    String shunOrderId = object.getString("orderNo");
                    NotificationUtilNew.getInstance(context).orderRecommendNotification();
                    Log.e("intentSer", "顺路id: " + shunOrderId);
                    getAssignOrder(shunOrderId, context, 1);
                    if (!(phoneIsInUse() && playMedia)) {
                        playSound(R.raw.order_new_shun, true, isVibrate);
                    }
                    break;
                case 10:
                    // Event 10 carries no payload fields here and only asks WorkStatusUtil to
                    // update the work status.
                    WorkStatusUtil.updateWorkStatus();
                    break;
                case 11:
                    sendBroadcast(new Intent("android.jalbetec.action.location.refreshOrder"));
                    break;
                case 12:
                    NotificationUtilNew.getInstance(context).orderRecommendFailNotification();
                    if (!(phoneIsInUse() && playMedia)) {
                        playSound(R.raw.order_auto_rece_fail, true, isVibrate);
                    }
                    //显示自动接单失败弹窗
                    try {
                        JSONObject result = object.optJSONObject("result");
                        Log.e("intentSer", "自动接单失败结果: " + result);
                        orderAutoReceiverFail(result);
                    } catch (Exception e1) {
                        Log.e("intentSer", "topActivity销毁");
                    }
                    break;
                case 13:
                    //新消息提醒弹窗
                    try {
                        // getString throws if either key is missing, and the exception lands in
                        // the catch below, so neither the notification nor the dialog appears.
                        String noticeMessageID = object.getString("notice_detail_id");
                        String noticeTitle = object.getString("notice_title");
                        if (StringUtils.isNotNull(noticeMessageID)) {
                            // A dialog already in the map for this id means the notice is showing,
                            // and the return leaves the whole method, skipping the badge refresh
                            // below too.
                            Dialog noticeDia = dwApp.getDialogMap().get(noticeMessageID);
                            if (noticeDia != null) {
                                return;
                            }
                            if (StringUtils.isNotNull(noticeTitle)) {
                                NotificationUtilNew.getInstance(context).showNotice(noticeTitle);
                            }
                            showNoticePop(noticeTitle, noticeMessageID);
                        }
                        topActivity = ActivityUtils.getTopActivity();
                        if (topActivity != null && topActivity instanceof HomeActivity) {
                            //刷新信息接口，更新小红点状态
                            ((HomeActivity) topActivity).refreshNoticeNum();
                        }
                    } catch (Exception e2) {
                        Log.e("intentSer", "消息: " + e2);
                    }
                    break;
                case 14:
                    //自动收工提醒
                    showWorkDia();
                    break;
                case 15:
                    NotificationUtilNew.getInstance(context).orderTransfersFailNotification();
                    if (!(phoneIsInUse() && playMedia)) {
                        playSound(R.raw.order_transfers_fail, true, isVibrate);
                    }
                    sendBroadcast(new Intent("android.jalbetec.action.location.refreshOrder"));
                    break;
                case 16:
                    NotificationUtilNew.getInstance(context).orderAssignFailNotification();
                    if (!(phoneIsInUse() && playMedia)) {
                        playSound(R.raw.order_assign_fail, true, isVibrate);
                    }
                    sendBroadcast(new Intent("android.jalbetec.action.location.refreshOrder"));
                    break;
                case 17:
                    //订单费用更新
                    String updateFeeOrderNo = object.optString("orderNo");
                    int totalCostFee = object.optInt("totalCostFee");
                    int markUpFee = object.optInt("markUpFee");
                    int platformSubsidies = object.optInt("platformSubsidies");
                    Intent intentUpdate = new Intent(NewOrderFragment.UPDATE_ORDER_FEE);
                    intentUpdate.putExtra("updateFeeOrderNo", updateFeeOrderNo);
                    intentUpdate.putExtra("platformSubsidies", platformSubsidies);
                    intentUpdate.putExtra("totalCostFee", totalCostFee);
                    intentUpdate.putExtra("markUpFee", markUpFee);
                    sendBroadcast(intentUpdate);
                    break;
            }

        } catch (JSONException e) {
            Log.e("intentSer", "个推类型转换失败" + e);
        }
    }

    /**
     * Builds a two-button dialog on the current top activity and registers it in the application's
     * dialog map under the notice id, so repeated event 13 messages for the same id are ignored
     * until a button removes the entry.
     */
    private void showNoticePop(String noticeTitle, String noticeID) {
        topActivity = ActivityUtils.getTopActivity();
        Map dialogMap = dwApp.getDialogMap();
        final Dialog dialog = new Dialog(topActivity, R.style.MyDialogQRBottom);
        DialogBaseBinding binding = DialogBaseBinding.inflate(topActivity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Touching outside does not close it, so the map entry is cleared only through one of the
        // two buttons below.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        binding.tvTitle.setText("新消息提醒");
        binding.tvTitle.setTextSize(ConvertUtils.sp2px(5));
        binding.btnCancel.setText("查看详情");
        binding.btnSure.setText("我已知晓");
        if (StringUtils.isNotNull(noticeTitle)) {
            binding.tvMessage.setText(noticeTitle);
            binding.tvMessage.setTextSize(ConvertUtils.sp2px(6));
        }
        dialog.show();
        // The entry is added after show and removed in each click listener, keeping the map in
        // step with what is on screen.
        dialogMap.put(noticeID, dialog);
        //查看详情
        binding.btnCancel.setOnClickListener(v -> {
            //消息详情页
            Intent intent = new Intent(topActivity, NoticeDetailActivity.class);
            intent.putExtra(NoticeDetailActivity.MessageId, noticeID);
            topActivity.startActivity(intent);
            //清除弹窗
            dialog.dismiss();
            dialogMap.remove(noticeID);
        });
        //我已知晓
        binding.btnSure.setOnClickListener(v -> {
            //更新消息状态
            updateNoticeStatus(noticeID);
            //清除弹窗
            dialog.dismiss();
            dialogMap.remove(noticeID);
        });
    }

    /**
     * Sends the status update for one notice; the callback reads the topActivity field when the
     * response arrives, and later messages may have reassigned it by then.
     */
    private void updateNoticeStatus(String noticeID) {
        NoticeUpdateStatusRequest noticeStatusRequest = new NoticeUpdateStatusRequest(noticeID);
        noticeStatusRequest.request(topActivity, new VolleyListenerInterface<JSONObject>(topActivity) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("intentSer", "消息更新状态: " + result);
                // Code 0 means success and refreshes the unread badge when HomeActivity is on top;
                // any other code shows the server's msg as a toast.
                if (result.optInt("code") == 0) {
                    //刷新信息接口，更新小红点状态
                    if (topActivity instanceof HomeActivity) {
                        ((HomeActivity) topActivity).refreshNoticeNum();
                    }
                } else {
                    ToastUtil.showShort(topActivity, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e("intentSer", "消息更新状态: " + error);
            }
        });
    }

    /**
     * Maps the failure result from event 12 onto a dialog: code 1001 shows showBZJDia with msg,
     * 1002 shows the insurance dialog with msg, and 7050 shows showYBDialog with data; any other
     * code, or a missing result (optJSONObject gives null), shows nothing.
     */
    private void orderAutoReceiverFail(JSONObject result) {
        if (result == null) {
            return;
        }
        int code = result.optInt("code");
        if (1001 == code) {
            String msg = result.optString("msg");
            showBZJDia(msg);
        } else if (1002 == code) {
            String msg = result.optString("msg");
            showInsuranceDia(msg);
        } else if (7050 == code) {
            String data = result.optString("data");
            // With code 7050, data that StringUtils.isNotNull rejects ends the method with no
            // dialog.
            if (!StringUtils.isNotNull(data)) {
                return;
            }
            showYBDialog(data);
        }
    }

    /**
     * Like showBZJDia, this passes the top activity to DialogBaseUtil without a null check; when
     * called from event 12, a null activity ends in the catch there.
     */
    private void showYBDialog(String data) {
        topActivity = ActivityUtils.getTopActivity();
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(topActivity);
        dialogBaseUtil.showYBDialog(data);
    }

    private void showInsuranceDia(String msg) {
        topActivity = ActivityUtils.getTopActivity();
        // Only this dialog path checks isFinishing, so no insurance dialog is put on an activity
        // that is closing.
        if (topActivity.isFinishing()) {
            return;
        }
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(topActivity);
        dialogBaseUtil.showInsuranceDialog(msg);
    }

    private void showBZJDia(String msg) {
        topActivity = ActivityUtils.getTopActivity();
        DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(topActivity);
        dialogBaseUtil.showBZJDialog(msg);
    }

    /**
     * Returns with nothing shown when there is no top activity or the previous work dialog is
     * still on screen; otherwise a new dialog replaces the field.
     */
    private void showWorkDia() {
        topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        if (workDia != null && workDia.isShowing()) {
            return;
        }
        workDia = new Dialog(topActivity, R.style.MyDialogQRBottom);
        DialogBaseBinding binding = DialogBaseBinding.inflate(topActivity.getLayoutInflater());
        workDia.setContentView(binding.getRoot());
        // This one closes on an outside touch, unlike the notice and meal-ready dialogs.
        workDia.setCanceledOnTouchOutside(true);
        Window dialogWindow = workDia.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        binding.tvTitle.setText("自动收工提醒");
        binding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        binding.tvMessage.setTextColor(getColor(R.color.tv_333333));
        binding.tvMessage.setGravity(Gravity.CENTER);
        // Counting from 0, the text has 11 characters before the line break at index 11, so the
        // span from 12 up to 16 colours exactly the four characters 30分钟; changing the text means
        // moving these indices.
        SpannableString ss = new SpannableString("您的连续开工时间过长，\n30分钟后将自动收工");
        // 设置文本颜色
        ss.setSpan(new ForegroundColorSpan(getColor(R.color.tv_red_DD3700)), 12, 16,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvMessage.setText(ss);
        binding.btnCancel.setVisibility(View.GONE);
        binding.btnSure.setText("我已知晓");
        workDia.show();
        // The lambda reads the field, which by then may hold a newer dialog only if the old one
        // was closed first, given the isShowing check above.
        binding.btnSure.setOnClickListener(v -> workDia.dismiss());
    }


    /**
     * Each call builds a new dialog and overwrites assignDialog; the caller's isShowing check is
     * what keeps two from stacking.
     */
    private void showChuCanDia() {
        topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        assignDialog = new Dialog(topActivity, R.style.MyDialogQRBottom);
        DialogBaseBinding binding = DialogBaseBinding.inflate(topActivity.getLayoutInflater());
        assignDialog.setContentView(binding.getRoot());
        assignDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = assignDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        binding.tvTitle.setText("您的订单已出餐");
        binding.tvTitle.setTextColor(getColor(R.color.tv_4E80ED));
        if (assignDialog != null && !assignDialog.isShowing()) {
            assignDialog.show();
        }
        // The message line and cancel button are hidden, leaving the title and a single confirm
        // button.
        binding.tvMessage.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.GONE);
        binding.btnSure.setText("我知道了");
        binding.btnSure.setOnClickListener(v -> {
            if (assignDialog != null && assignDialog.isShowing()) {
                assignDialog.dismiss();
            }
        });
    }

    /**
     * 接收 cid 在线状态
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        super.onReceiveOnlineState(context, online);
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        super.onReceiveCommandResult(context, cmdMessage);
        Log.e("intentSer", "onReceiveCommandResult:---->context: " + context + "--->gtCmdMessage:" + cmdMessage);
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // Unlike the pass-through path, this checks no login, posts no notification and sends no
        // refresh broadcast; event 3 only rings, and event 5 fetches the order without a sound.
        super.onNotificationMessageArrived(context, msg);
        boolean isVibrate = SharedPreferencesUtil.getBoolean(GTIntentService.this, "save_is_vibrate", false);
        boolean playMedia = SharedPreferencesUtil.getBoolean(GTIntentService.this, "save_on_phone_is_playMedia", false);
        String content = msg.getContent();
        // Content that is not a JSON object is ignored; getIntValue gives 0 for a missing event,
        // which matches no branch.
        com.alibaba.fastjson.JSONObject o;
        try {
            o = com.alibaba.fastjson.JSONObject.parseObject(content);
        } catch (com.alibaba.fastjson.JSONException e) {
            return;
        }
        if (o == null) {
            return;
        }
        int event = o.getIntValue("event");
        if (event == 1) {
            //新订单
            boolean playNewOrderMedia = SharedPreferencesUtil.getBoolean(GTIntentService.this, "save_new_order_media", true);
            if (!(phoneIsInUse() && playMedia)) {
                playSound(R.raw.order_new, playNewOrderMedia, isVibrate);
            }
            // fastjson's getString returns null for a missing orderNo, and getAssignOrder below
            // treats a null id as empty and returns.
            String newOrderId = o.getString("orderNo");
            Log.e("intentSer", "新任务id: " + newOrderId);
            Intent newOrder = new Intent(NewOrderFragment.NEW_ORDER);
            newOrder.putExtra("orderNo", newOrderId);
            sendBroadcast(newOrder);
        } else if (event == 3) {
            //取消该订单
            boolean playCancelMedia = SharedPreferencesUtil.getBoolean(GTIntentService.this, "save_cancel_order", true);
            if (!(phoneIsInUse() && playMedia)) {
                playSound(R.raw.order_cancel, playCancelMedia, isVibrate);
            }
        } else if (event == 5) {
            //收到指派单
            String assignId = o.getString("orderNo");
            Log.e("intentSer", "指派id: " + assignId);
            getAssignOrder(assignId, context, 0);
        }
    }


    /**
     * Fetches one order by id for the current location and adds it to AssignOrderDialog; shun is 0
     * for assigned orders and 1 for the on-the-way orders of event 8.
     */
    private void getAssignOrder(String orderId, Context context, int shun) {
        // The literal text null is rejected as well, since a JSON null read through org.json's
        // getString comes back as the string null.
        if (TextUtils.isEmpty(orderId) || TextUtils.equals(orderId, "null")) {
            return;
        }
        // With no known location there is no request at all, so the order is silently skipped.
        if (dwApp == null || dwApp.getmLatLng() == null) {
            return;
        }
        String lat = String.valueOf(dwApp.getmLatLng().latitude);
        String lon = String.valueOf(dwApp.getmLatLng().longitude);
        // The constructor takes longitude before latitude, the reverse of the order in which they
        // are read above.
        AssignOrderListRequest assignOrderListRequest = new AssignOrderListRequest(lon, lat, orderId, shun);
        // The service itself is the context here, not an activity, so this request does not depend
        // on any screen being open.
        assignOrderListRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("intentSer", "指派/改派单: " + result);
                if (result.optInt("code") == 0) {
                    String data = result.optString("data");
                    // optString turns a JSON null into the text null, hence the second check
                    // before the order is added.
                    if (!TextUtils.isEmpty(data) && !TextUtils.equals(data, "null")) {
                        //添加推送
                        AssignOrderDialog.getInstance().addOrderItem(data, SharedPreferencesUtil.getBoolean(context, "ORDER_SETTING", false));
                    }
                } else {
                    ToastUtil.showShort(GTIntentService.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
            }
        });
    }


    /**
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        super.onNotificationMessageClicked(context, msg);
        Log.e("intentSer", "onNotificationMessageClicked:---->context: " + context + "--->gtNotificationMessage:" + msg);
    }

    /**
     * Sends feedback code 60001 for the given task and message ids through PushManager and returns
     * the SDK's result.
     */
    public boolean pushGtShow(Context context, String taskId, String messageId) {
        return PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60001);
    }

    /**
     * Same as pushGtShow but with feedback code 60002.
     */
    public boolean pushGtClick(Context context, String taskId, String messageId) {
        return PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60002);
    }

    /**
     * Passes the media flag to MediaUtil.playRing and the vibrate flag to VibrateUtil; what each
     * does when its flag is false is up to those utilities.
     */
    private void playSound(int res, boolean isMedia, boolean isVibrate) {
        MediaUtil.playRing(this, res, isMedia);
        VibrateUtil.vibrate(GTIntentService.this, 0, isVibrate);
    }

    /**
     * Reports whether the call state is anything other than idle, which counts ringing as well as
     * an active call.
     */
    private boolean phoneIsInUse() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // A one-element array lets the permission lambda write the result, since a lambda can only
        // capture effectively final locals.
        boolean[] inUse = {false};
        if (XXPermissions.isGranted(GTIntentService.this, Manifest.permission.READ_PHONE_STATE)) {
            inUse[0] = telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
        } else {
            // Without READ_PHONE_STATE this asks the top activity for it and returns whatever
            // inUse[0] holds when request returns, which is false unless the callback has already
            // run.
            XXPermissions.with(ActivityUtils.getTopActivity()).permission(Manifest.permission.READ_PHONE_STATE)
                    .request((permissions, all) -> {
                        if (all) {
                            inUse[0] = telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
                        }
                    });
        }
        return inUse[0];
    }
}
