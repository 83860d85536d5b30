/*
 * Checks a remote endpoint for a newer build and, when one is reported, shows an update dialog
 * whose download button obtains storage permission and starts an APK download with a progress
 * dialog. All state is in static fields reached through one lazily created instance: the current
 * context, the progress dialog, the downloading flag, the throttle timestamp and the two dialogs.
 * The same instance receives the download callbacks, which clear the flag and close the progress
 * dialog. Call getInstance before downAppByPGY so the context and progress dialog belong to the
 * current screen.
 */
package com.jalbetec.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.android.volley.VolleyError;
import com.jalbetec.android.dialog.DownloadProgress;
import com.jalbetec.android.request.CheckAppUpdateRequest;
import com.jalbetec.android.request.DownloadApkAsyncTask;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.json.JSONObject;

public class UpdateApp implements ApkDownloadListener {
    private static UpdateApp downAppBrowser;
    private static final int LAST_UPDATE_TIME = 1000;
    private static long lastTime;
    private static DownloadProgress downloadProgress;
    /**
     * True from the start of a download until it succeeds or fails; while it is set, getInstance
     * keeps the existing progress dialog instead of building a new one.
     */
    private static boolean downloading;
    private static Context mContext;

    private static AlertDialog alertDialog;
    private static AlertDialog alertDialogUnfoced;

    public static UpdateApp getInstance(Context context) {
        if (downAppBrowser == null) {
            downAppBrowser = new UpdateApp(context);
        }
        // Replaced on every call, so dialogs and toasts use whichever screen asked last.
        mContext = context;
        // Rebuilt only when idle, so changing screens mid-download does not detach the progress
        // dialog that the download callbacks update.
        if (!downloading) downloadProgress = new DownloadProgress(mContext);
        return downAppBrowser;
    }

    private UpdateApp(Context context) {
        mContext = context;
    }

    public void downAppByPGY(boolean forced) {
        long currentTime = System.currentTimeMillis();
        // Calls less than 1000 ms apart are dropped: with a check accepted at 5000 ms, one at 5600
        // ms returns here (600 < 1000) and one at 6100 ms goes ahead. Only accepted calls move
        // lastTime.
        if (currentTime - lastTime < LAST_UPDATE_TIME) {
            return;
        }
        lastTime = currentTime;
        new CheckAppUpdateRequest().request(mContext, new VolleyListenerInterface<JSONObject>(mContext) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("TAG", "检查app更新: " + result);
                // A dialog appears only when code is 0, data is present and buildHaveNewVersion is
                // true; any other response is ignored without a message.
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        final boolean buildHaveNewVersion = data.optBoolean("buildHaveNewVersion");
                        final String downloadURL = data.optString("downloadURL");
                        data.optString("buildName");
                        String buildVersion = data.optString("buildVersion");
                        // Adding the current time makes each check produce a distinct file name,
                        // even for the same version.
                        final String fileName = "星途配送_" + buildVersion + "_" + System.currentTimeMillis() + ".apk";
                        Log.e("TAG", " buildHaveNewVersion" + buildHaveNewVersion);
                        if (buildHaveNewVersion) {
                            if (forced) {
                                // Skipped while the previous forced dialog is still showing, so
                                // repeated checks do not stack dialogs.
                                if ((alertDialog == null || !alertDialog.isShowing())) {
                                    alertDialog = DialogUtil.dialogMessage(mContext, "星途配送", "已有新版本，请更新！", "下载", null, null,
                                            new DialogUtil.DialogOnClickListener() {
                                                @Override
                                                public void onDialogClick(DialogInterface dialog, int checkedPosition, int which) {
                                                    // Only the value -5 from DialogUtil starts the
                                                    // download. The cancel label is null here, and the
                                                    // dialog is made non-cancelable below.
                                                    if (which == -5) {
                                                        hasPermissionToDownload(fileName, downloadURL);
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });
                                    alertDialog.setCancelable(false);
                                }
                            } else {
                                if ((alertDialogUnfoced == null || !alertDialogUnfoced.isShowing())) {
                                    alertDialogUnfoced = DialogUtil.dialogMessage(mContext, "星途配送", "已有新版本，请更新！", "下载", null, "取消",
                                            new DialogUtil.DialogOnClickListener() {
                                                @Override
                                                public void onDialogClick(DialogInterface dialog, int checkedPosition, int which) {
                                                    // In the optional dialog, any other button just
                                                    // closes it without downloading.
                                                    if (which == -5) {
                                                        hasPermissionToDownload(fileName, downloadURL);
                                                        dialog.dismiss();
                                                    } else {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });
                                }
                            }

                        }
                    }
                }
                // The base listener discards this return value.
                return null;
            }

            // A failed check shows no dialog, and because lastTime was already updated, a retry
            // within one second is still dropped.
            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * Downloads at once if write-storage permission is held. Otherwise it asks for the permission
     * and downloads only when every requested permission is granted.
     */
    private void hasPermissionToDownload(String fileName, String downloadURL) {
        // 判断是否已有WRITE_EXTERNAL_STORAGE权限
        if (XXPermissions.isGranted(mContext, Permission.WRITE_EXTERNAL_STORAGE)) {
            downloadFile(fileName, downloadURL);
        } else {
            XXPermissions.with(mContext)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) downloadFile(fileName, downloadURL);
                            else ToastUtil.showShort(mContext, "请给予权限，否则无法下载更新");
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A plain denial stays silent; the toast appears only for a permanent
                            // denial or a partial grant.
                            if (never) {
                                ToastUtil.showShort(mContext, "请给予权限，否则无法下载更新");
                            }
                        }
                    });
        }
    }

    private void downloadFile(String fileName, String downloadURL) {
        //下载文件
        downloading = true;
        // downloading is set before the task starts, so a getInstance call during the download
        // keeps the current progress dialog; the task reports back through this instance.
        new DownloadApkAsyncTask(mContext, fileName, this).execute(downloadURL);
        if (downloadProgress != null) downloadProgress.showDownloadProgress(100);
    }


    /**
     * Lets callers check or dismiss the forced dialog; null until a forced prompt has been shown.
     */
    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public AlertDialog getAlertDialogUnfoced() {
        return alertDialogUnfoced;
    }

    @Override
    public void onDownloadSuccess() {
        // Clearing the flag lets the next getInstance build a fresh progress dialog.
        downloading = false;
        downloadProgress.dismiss();
    }

    @Override
    public void onDownloading(int progress) {
        if (downloadProgress != null) downloadProgress.updateProgress(progress);
    }

    @Override
    public void onDownloadFailed() {
        downloading = false;
        downloadProgress.dismiss();
    }
}
