/*
 * Calls PushManager makes land on this base class; create builds the instance by reflection and
 * calls onCreate itself, so Android never starts it as a service.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Stand-in for Getui's com.igexin.sdk.GTIntentService: the app's subclass receives the client id
 * and the pushes. PushManager creates one instance on the application context and calls it on the
 * main thread.
 */
public class GTIntentService extends Service {

    static GTIntentService create(Context application, Class<? extends GTIntentService> serviceClass) {
        try {
            GTIntentService service = serviceClass.getDeclaredConstructor().newInstance();
            service.attachBaseContext(application);
            service.onCreate();
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + serviceClass.getName(), e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onReceiveServicePid(Context context, int pid) {
    }

    public void onReceiveClientId(Context context, String clientid) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    public void onReceiveOnlineState(Context context, boolean online) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
