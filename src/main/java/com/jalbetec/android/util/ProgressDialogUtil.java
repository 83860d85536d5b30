/*
 * Keeps a single progress dialog in static fields shared by every instance. Both showProcess forms
 * first call dropForOtherContext, then build the dialog for the given context or reuse it, and
 * show it only when that context is an Activity that is not finishing. The four-argument form also
 * starts a Timer that dismisses it after the delay. dismissProcess closes and forgets the dialog,
 * and isShowing reports whether one is on screen.
 */
package com.jalbetec.android.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.jalbetec.android.widget.CustomProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressDialogUtil {

    /**
     * Static, so every instance of this class shares one dialog. It is built for the context
     * passed in and reused for that context until dismissProcess clears it.
     */
    private static CustomProgressDialog progress;
    /**
     * The context the current dialog was built with; dropForOtherContext compares it by reference,
     * not with equals.
     */
    private static Context progressContext;

    public void showProcess(final Context mContext, String text, boolean isCancel) {
        dropForOtherContext(mContext);
        if (progress == null) {
            progressContext = mContext;
            progress = new CustomProgressDialog(mContext, text);
            progress.setCancelable(isCancel);
        } else {
            // A reused dialog only gets its text replaced; the cancelable flag keeps the value it
            // had when the dialog was built.
            progress.setMessageTv(text);
        }

        // For a non-Activity context the dialog is still built or updated but never shown.
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                try {
                    progress.show();
                } catch (Exception e) {
                    Log.e("TAG", "弹窗异常: " + e);
                }
            }
        }
    }

    public void showProcess(final Context mContext, String text, boolean isCancel, int long_delay) {
        dropForOtherContext(mContext);
        if (progress == null) {
            progressContext = mContext;
            progress = new CustomProgressDialog(mContext, text);
            progress.setCancelable(isCancel);
        }

        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                try {
                    // The TimerTask runs on the timer's own thread after long_delay milliseconds
                    // and reads the shared field, so it dismisses whatever dialog is showing at
                    // that moment, even one shown by a later call.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (isShowing()) {
                                dismissProcess();
                                timer.cancel();
                            }
                        }
                    }, long_delay);

                    progress.show();
                } catch (Exception e) {
                    Log.e("TAG", "弹窗异常: " + e);
                }
            }
        }
    }

    public void dismissProcess() {
        try {
            // Only a showing dialog is dismissed and dropped; one that was built but never shown
            // stays in the field and is reused.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
                progress = null;
            }
        } catch (Exception e) {
            Log.e("TAG", "dismissProcess: " + e);
        }
    }

    /**
     * A dialog built for another context is closed and dropped, so the next one is built for this.
     */
    private void dropForOtherContext(Context mContext) {
        if (progress != null && progressContext != mContext) {
            dismissProcess();
            progress = null;
        }
    }

    public boolean isShowing() {
        return progress != null && progress.isShowing();
    }
}
