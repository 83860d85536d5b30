/*
 * Keeps one listener behind a weak reference and, when updateWorkStatus is called from any thread,
 * posts a call to its getWorkStatus onto the main looper.
 */
package com.jalbetec.android.util;

import android.os.Handler;
import android.os.Looper;

import com.jalbetec.android.fragment.order.listener.WorkStatusListener;

import java.lang.ref.WeakReference;

/**
 * 工作状态变化通知：推送、人脸核验等处调用 updateWorkStatus，由首页重新查询工作状态。
 */
public class WorkStatusUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static WeakReference<WorkStatusListener> listenerRef;

    public static void setWorkStatus(WorkStatusListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * 在主线程通知监听者。
     */
    public static void updateWorkStatus() {
        MAIN.post(() -> {
            // The reference is read when the post runs, not when it is queued, so a listener
            // replaced or garbage collected in between decides what happens.
            WorkStatusListener listener = listenerRef == null ? null : listenerRef.get();
            if (listener != null) {
                listener.getWorkStatus();
            }
        });
    }
}
