/*
 * Short toasts that can be requested from any thread. showShort hands work to the main looper when
 * needed, show cancels the previous toast so only the latest is visible, and showOnceSecond drops
 * repeats of the same text within a time window.
 */
package com.jalbetec.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司提示，可在任意线程调用（非主线程时转到主线程显示）。
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Shared static state: toast is the last toast shown, and lastOnceMsg and lastOnceTime hold
     * the last message passed to showOnceSecond and when it came.
     */
    private static Toast toast;
    private static String lastOnceMsg;
    private static long lastOnceTime;

    public static void showShort(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context is kept so that posted work holds no reference to an activity.
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(app, msg);
        } else {
            MAIN.post(() -> show(app, msg));
        }
    }

    /**
     * 同一提示在间隔内只显示一次；interval 为毫秒，不大于 0 时按 1 秒。
     */
    public static void showOnceSecond(Context context, String msg, int interval) {
        long now = SystemClock.elapsedRealtime();
        // For example, with an interval of 500, the same text 300 ms later is dropped, and an
        // interval of 0 falls back to 1000 ms.
        long limit = interval > 0 ? interval : 1000;
        if (TextUtils.equals(msg, lastOnceMsg) && now - lastOnceTime < limit) {
            return;
        }
        lastOnceMsg = msg;
        lastOnceTime = now;
        showShort(context, msg);
    }

    public static void showError(Context context) {
        showShort(context, "网络异常，请稍后重试");
    }

    private static void show(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
