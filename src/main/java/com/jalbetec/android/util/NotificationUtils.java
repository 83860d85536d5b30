/*
 * Wraps a Context and, on construction, registers one default-importance channel with lights on
 * and vibration and sound off. getAndroidChannelNotification returns a NotificationCompat builder
 * bound to that channel, and the caller must build and post it. Because the constructor creates
 * the channel, any builder from this instance targets a channel that is already registered.
 */
package com.jalbetec.android.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import com.jalbetec.android.R;

public class NotificationUtils extends ContextWrapper {

    public static final String ANDROID_CHANNEL_ID = "com.jalbetec.android";
    public static final String ANDROID_CHANNEL_NAME = "后台定位";
    private NotificationManager mManager;

    public NotificationUtils(Context context) {
        super(context);
        createChannels();
    }

    public void createChannels() {
        // create android channel
        NotificationChannel androidChannel = new NotificationChannel(ANDROID_CHANNEL_ID,
                ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true);
        // Sets whether notification posted to this channel should vibrate.
        androidChannel.enableVibration(false);
        // Channel settings, not builder settings, decide sound and vibration here. A zero pattern
        // and a null sound keep the channel silent.
        androidChannel.setVibrationPattern(new long[]{0});
        androidChannel.setSound(null, null);
        // Sets the notification light color
        androidChannel.setLightColor(Color.GREEN);
        // Sets whether notifications posted to this channel appear on the lockscreen or not
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getManager().createNotificationChannel(androidChannel);

    }

    /**
     * Fetches the system NotificationManager on first use and caches it for later calls.
     */
    private NotificationManager getManager() {
        if (mManager == null) {
            mManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    public NotificationCompat.Builder getAndroidChannelNotification(String title, String body) {
        // The channel id matches createChannels. setOnlyAlertOnce means that re-posting under the
        // same notification id updates it without alerting again.
        return new NotificationCompat.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.logo)
                .setAutoCancel(true)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setVibrate(new long[]{0})
                .setOnlyAlertOnce(true)
                .setSound(null);
    }
}
