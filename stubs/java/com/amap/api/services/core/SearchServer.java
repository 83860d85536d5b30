package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Part of the AMap search stand-in, in place of AMap's web service (no class of the library):
 * asks the stand-in server at the system property rider.server, off the main thread, and hands
 * the answer's "data" with a result code to the main thread, as the library's listeners are
 * called.
 */
public final class SearchServer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Answer {
        /** @param code 1000 with the data of an answer with code 0, else 1806 and null */
        void onAnswer(Object data, int code);
    }

    private SearchServer() {
    }

    /**
     * @param pathAndQuery e.g. "/stub/amap/poi?keywords=..."
     * @return false, asking nothing, when rider.server is not set
     */
    public static boolean get(String pathAndQuery, Answer answer) {
        String server = System.getProperty("rider.server");
        if (server == null) {
            return false;
        }
        Thread thread = new Thread(() -> {
            Object data = fetch(server + pathAndQuery);
            int code = data != null ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
            MAIN.post(() -> answer.onAnswer(data, code));
        }, "amap-search-stand-in");
        thread.setDaemon(true);
        thread.start();
        return true;
    }

    private static Object fetch(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            return answer.optInt("code", -1) == 0 ? answer.opt("data") : null;
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
