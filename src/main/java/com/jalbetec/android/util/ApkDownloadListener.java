/*
 * Callbacks reporting an APK download's progress, success or failure.
 */
package com.jalbetec.android.util;

public interface ApkDownloadListener {

    void onDownloading(int progress);

    void onDownloadSuccess();

    void onDownloadFailed();
}
