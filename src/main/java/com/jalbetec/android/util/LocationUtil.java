/*
 * Starts and stops SendingLocationService and reports network availability; start and stop both
 * address the service by class, and only start also sets the service's send-location action.
 */
package com.jalbetec.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.jalbetec.android.service.SendingLocationService;

/**
 * 后台定位上报服务的启停与网络状态检查。
 */
public class LocationUtil {

    /**
     * 以前台服务方式启动定位上报。
     */
    public static void startSendingLocationService(Context context) {
        Intent intent = new Intent(context, SendingLocationService.class);
        intent.setAction(SendingLocationService.SEND_LOCATION_SERVICE_ACTION);
        // From Android 8 on, a service started this way must call startForeground soon after it
        // starts, or the system raises an error.
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * 停止定位上报服务。
     */
    public static void stopSendingLocationAlarm(Context context) {
        // No action is needed to stop the service, so it stops whichever action started it.
        context.stopService(new Intent(context, SendingLocationService.class));
    }

    /**
     * 当前是否有可用网络。
     */
    public static boolean checkNetState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, both give false.
        return info != null && info.isConnected();
    }
}
