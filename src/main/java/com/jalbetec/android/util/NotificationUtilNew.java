/*
 * Posts order alerts and free-text notices to the system tray, each opening HomeActivity when
 * tapped. Every public method hands a fixed id, a title and a body to showNotification. That
 * method uses the id both as a channel id and as the notification id, so a repeat call of the same
 * order type replaces the earlier notification. showNotice instead reads and then bumps a shared
 * static counter, so each notice gets a fresh id and a channel of its own. getInstance caches the
 * first instance in a static field, together with the Context it was built with.
 */
package com.jalbetec.android.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;

public class NotificationUtilNew {

    public static final int NOTIFICATION_TYPE_NEW_ORDER = 61000;//新订单通知
    public static final int NOTIFICATION_TYPE_CANCEL_ORDER_SUCCESS = 63000;//取消订单通知
    public static final int NOTIFICATION_TYPE_ASSIGN_ORDER_SUCCESS = 63001;//指派订单通知
    public static final int NOTIFICATION_TYPE_RECOMMEND_ORDER_SUCCESS = 63002;//顺路订单通知
    public static final int NOTIFICATION_TYPE_RECOMMEND_ORDER_FAIL = 63003;//顺路订单失败通知
    public static final int NOTIFICATION_TRANSFERS_ORDER_FAIL = 63004;//转单失败
    public static final int NOTIFICATION_ASSIGN_ORDER_FAIL = 63005;//改派失败
    public static final int NOTIFICATION_AUTO_ORDER_SUCCESS = 63006;//自动接单成功

    /**
     * Not final: showNotice increments it after each notice, and every instance shares the one
     * counter, which starts at 70000.
     */
    public static int NOTIFICATION_TYPE_NEW_NOTICE = 70000;//新消息

    private static NotificationUtilNew mNotificationUtil;
    private Context mContext;

    /**
     * Only the first call's context is kept; later calls return the cached instance and ignore
     * their argument.
     */
    public static NotificationUtilNew getInstance(Context context) {
        if (mNotificationUtil == null) {
            mNotificationUtil = new NotificationUtilNew(context);
        }
        return mNotificationUtil;
    }

    public NotificationUtilNew(Context context) {
        this.mContext = context;
    }

    //新订单通知
    public void newOrderNotification() {
        showNotification(NOTIFICATION_TYPE_NEW_ORDER, "新订单", "您有新的订单请及时查看！");
    }

    //自动接单成功通知
    public void autoReceiveOrderNotification() {
        showNotification(NOTIFICATION_AUTO_ORDER_SUCCESS, "自动接单成功，请查看订单！", "");
    }

    //订单取消通知
    public void orderCancelNotification() {
        showNotification(NOTIFICATION_TYPE_CANCEL_ORDER_SUCCESS, "订单取消", "您有订单已被取消请及时查看！");
    }

    //指派订单通知
    public void orderAssignNotification() {
        showNotification(NOTIFICATION_TYPE_ASSIGN_ORDER_SUCCESS, "指派订单", "您有新的指派订单请及时查看！");
    }

    //推荐订单通知
    public void orderRecommendNotification() {
        showNotification(NOTIFICATION_TYPE_RECOMMEND_ORDER_SUCCESS, "顺路订单", "您有新的顺路单请及时查看！");
    }

    //推荐订单未自动接起通知
    public void orderRecommendFailNotification() {
        showNotification(NOTIFICATION_TYPE_RECOMMEND_ORDER_FAIL, "顺路订单", "订单自动接起失败，请及时处理");
    }

    //订单转单失败通知
    public void orderTransfersFailNotification() {
        showNotification(NOTIFICATION_TRANSFERS_ORDER_FAIL, "订单转单失败，请及时查看", "");
    }

    //订单改派失败通知
    public void orderAssignFailNotification() {
        showNotification(NOTIFICATION_ASSIGN_ORDER_FAIL, "订单改派失败，请及时查看", "");
    }

    private void showNotification(int taskId, String title, String content) {
        // With no context the call silently posts nothing.
        if (mContext == null) return;

        Intent intent = new Intent(mContext, HomeActivity.class);
        // NEW_TASK lets a non-Activity context start the activity. CLEAR_TOP together with
        // SINGLE_TOP brings an existing HomeActivity to the front instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // A new channel is created for each distinct id, and all of them share one visible name.
        // IMPORTANCE_HIGH lets these alerts pop up over the screen.
        NotificationChannel channel = new NotificationChannel(String.valueOf(taskId), "来单提醒", NotificationManager.IMPORTANCE_HIGH);

        Notification.Builder builder = new Notification.Builder(mContext, String.valueOf(taskId));
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.logo)
                .setAutoCancel(true);
        // 先用 FLAG_UPDATE_CURRENT，失败时改用 FLAG_IMMUTABLE
        try {
            // Request code 0 with the same intent makes every notification here share one
            // PendingIntent. If the first flag throws, the second attempt runs; if both fail, the
            // notification is still posted, just without a tap action.
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        } catch (Exception e) {
            try {
                builder.setContentIntent(PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE));
            } catch (Exception e2) {
                Log.e("TAG", "PendingIntent exception : " + e);
            }
        }

        builder.setChannelId(String.valueOf(taskId));
        try {
            // The channel must exist before notify is called for it. Any failure in creating,
            // building or posting is printed and swallowed.
            notificationManager.createNotificationChannel(channel);
            Notification notification = builder.build();
            notificationManager.notify(taskId, notification);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    //系统通知
    public void showNotice(String content) {
        // An int cannot pass MAX_VALUE, so this fires only when the counter equals it. Resetting
        // to 70000 keeps the increment below from wrapping to a negative id.
        if (NOTIFICATION_TYPE_NEW_NOTICE >= Integer.MAX_VALUE) {
            NOTIFICATION_TYPE_NEW_NOTICE = 70000;
        }
        showNotification(NOTIFICATION_TYPE_NEW_NOTICE, "新消息", content);
        // The increment runs after posting, so the next notice gets id + 1 and does not replace
        // this one.
        NOTIFICATION_TYPE_NEW_NOTICE++;
    }

}
