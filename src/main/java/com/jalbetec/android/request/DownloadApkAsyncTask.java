/*
 * Downloads a file from the first URL given to execute into the app's download directory on a
 * background thread. doInBackground returns the saved File, or null on any failure. onPostExecute
 * then runs on the main thread: on null it calls onDownloadFailed; otherwise it calls
 * onDownloadSuccess and asks the system to open the file as a package. Progress goes through
 * publishProgress to onProgressUpdate as whole percentages.
 */
package com.jalbetec.android.request;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.jalbetec.android.util.ApkDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包到应用下载目录，进度回调给 ApkDownloadListener，完成后经 FileProvider 打开安装界面。
 */
public class DownloadApkAsyncTask extends AsyncTask<String, Integer, File> {
    /**
     * Must match the authority of the FileProvider declared for the app, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.jalbetec.android.otherprovider";

    private final Context context;
    private final String fileName;
    private final ApkDownloadListener listener;

    public DownloadApkAsyncTask(Context context, String fileName, ApkDownloadListener listener) {
        // Keeping the application context means the task holds no reference to a caller's Activity
        // while it runs.
        this.context = context.getApplicationContext();
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... urls) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        HttpURLConnection connection = null;
        try {
            // An empty urls array throws here and is caught below, which gives null and then
            // onDownloadFailed.
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // total is -1 when the server sends no length, and then no progress is published at
            // all.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        // For example, 4096 of 8192 bytes gives 50; a value is published only when
                        // this whole percentage changes, so there is at most one update per
                        // percent.
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            publishProgress(progress);
                        }
                    }
                }
            }
            return file;
        } catch (Exception e) {
            // Removes any partial file, so a failed download leaves no file behind.
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.onDownloading(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            listener.onDownloadFailed();
            return;
        }
        listener.onDownloadSuccess();
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the activity is started from an application context; the read
        // grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
