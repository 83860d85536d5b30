/*
 * Keeps one progress dialog across the app. showProcess reuses it for the same context and only
 * changes its message, or dismisses it and builds a new one when the context differs.
 * dismissProcess hides it and drops the reference.
 */
package com.jalbetec.android.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.jalbetec.android.widget.CustomProgressDialog;

/**
 * 弹窗加载
 */
public class ProcessUtil {
    /**
     * One dialog shared app-wide, tied to the context it was last built for.
     */
    private static CustomProgressDialog progress;
    private static Context progressContext;

    public static void showProcess(Context context, String msg) {
        // Contexts are compared by reference. dismissProcess clears progress only when the dialog
        // is showing, so the next line clears it in every case.
        if (progress != null && progressContext != context) {
            dismissProcess();
            progress = null;
        }
        if (progress == null) {
            progressContext = context;
            progress = new CustomProgressDialog(context, msg);
            // Not cancelable, so the dialog stays up until dismissProcess is called.
            progress.setCancelable(false);
        } else {
            progress.setMessageTv(msg);
        }
        // A non-Activity or finishing Activity context still gets the dialog built or updated, but
        // it is never shown.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            progress.show();
        }
    }

    public static void dismissProcess() {
        try {
            // A dialog that is not showing is kept and reused by the next showProcess with the
            // same context.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
                progress = null;
            }
        } catch (Exception e) {
            Log.e("TAG", "dismissProcess: " + e);
        }
    }

}
