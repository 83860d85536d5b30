package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Getui's com.igexin.sdk.PushManager. The client id is a random id kept in the app's
 * preferences; it goes to the registered GTIntentService once registered. While initialized, a
 * daemon thread drains the pushes queued for that id on the stand-in server
 * (GET {rider.server}/stub/push/pull?cid=..., answer {"code":0,"data":["payload", ...]}) every
 * second and hands each payload to the service as a GTTransmitMessage, on the main thread. Without
 * the system property rider.server nothing arrives.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final long POLL_INTERVAL_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context application;
    private volatile GTIntentService service;
    private volatile Thread poller;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the polling for this application; a call for another application (a new process
     * under test) stops the old polling first. The push service class is not started.
     */
    public synchronized void initialize(Context context, Class<? extends PushService> userServiceClass) {
        Context app = context.getApplicationContext();
        if (app == application) {
            return;
        }
        Thread old = poller;
        if (old != null) {
            old.interrupt();
        }
        application = app;
        service = null;
        Thread thread = new Thread(() -> poll(app), "getui-stand-in-poll");
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    /** Creates the app's service and gives it the client id. */
    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        Context app = context.getApplicationContext();
        if (service != null && service.getClass() == serviceClass && app == application) {
            return;
        }
        GTIntentService created = GTIntentService.create(app, serviceClass);
        service = created;
        String cid = clientId(app);
        mainHandler.post(() -> created.onReceiveClientId(app, cid));
    }

    /** Reports that a push was shown or clicked; the stand-in has nowhere to report it, so false. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    private static synchronized String clientId(Context app) {
        SharedPreferences preferences = app.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String cid = preferences.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("cid", cid).apply();
        }
        return cid;
    }

    private void poll(Context app) {
        Thread self = Thread.currentThread();
        while (poller == self) {
            String server = System.getProperty("rider.server");
            GTIntentService target = service;
            if (server != null && target != null) {
                for (String payload : pull(server, clientId(app))) {
                    GTTransmitMessage message = new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8));
                    mainHandler.post(() -> target.onReceiveMessageData(app, message));
                }
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The queued payloads, or none when the server cannot be reached. */
    private static List<String> pull(String server, String cid) {
        List<String> payloads = new ArrayList<>();
        HttpURLConnection connection = null;
        try {
            URL url = new URL(server + "/stub/push/pull?cid=" + URLEncoder.encode(cid, "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return payloads;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            JSONArray data = answer.optJSONArray("data");
            if (answer.optInt("code", -1) == 0 && data != null) {
                for (int i = 0; i < data.length(); i++) {
                    payloads.add(data.getString(i));
                }
            }
        } catch (IOException | JSONException e) {
            // Tried again on the next round.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return payloads;
    }
}
