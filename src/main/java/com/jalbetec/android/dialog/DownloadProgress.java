/*
 * Shows a horizontal progress dialog for a download that the user cannot cancel.
 * showDownloadProgress must be called first, because it builds the dialog that updateProgress and
 * dismiss act on. Calls made with no dialog showing are ignored.
 */
package com.jalbetec.android.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class DownloadProgress {

    /**
     * Replaced on each showDownloadProgress call. It stays null until the first call.
     */
    private ProgressDialog progressDialog;
    private Context context;

    public DownloadProgress(Context context) {
        this.context = context;
    }

    /**
     * Each call closes a dialog still showing, then builds a new one. updateProgress() and
     * dismiss() act on that one.
     */
    public void showDownloadProgress(int total) {
        dismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("正在下载");
        progressDialog.setMax(total);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 水平进度条
        // Not cancelable, so only dismiss() closes it.
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    // 更新进度
    public void updateProgress(int progress) {
        // For example, with total 200, progress 50 fills a quarter of the bar. Both the primary
        // and secondary bars get the same value.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(progress);
            progressDialog.setSecondaryProgress(progress);
        }
    }

    // dialog消失
    public void dismiss() {
        // Can be called any number of times. It does nothing when no dialog is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
