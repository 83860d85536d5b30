/*
 * Camera capture helper used as with(activity).setCallback(...).select(). select creates a target
 * file and a FileProvider Uri, then registers a one-off TakePicture launcher on the activity's
 * result registry and launches it. The result handler unregisters that launcher and passes the Uri
 * on only when the capture succeeds. camera() just returns the same object.
 */
package com.jalbetec.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.hjq.permissions.Permission;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 调用系统相机拍照：照片存入应用目录，经 FileProvider（com.jalbetec.android.otherprovider）
 * 交给相机，拍摄成功后回调该 Uri。
 */
public class PictureSelectUtil {
    private static final String AUTHORITY = "com.jalbetec.android.otherprovider";

    /**
     * 拍照使用的摄像头：0 后置，1 前置。
     */
    public static int CAMERA_DIRECT = 0;

    /**
     * 拍照、选图要的权限。Android 13 起不再授予 targetSdk 33 的应用存储权限，读图片改用 READ_MEDIA_IMAGES。
     */
    public static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Permission.CAMERA, Permission.READ_MEDIA_IMAGES}
            : new String[]{Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};

    private final AppCompatActivity activity;
    /**
     * This field is read when the result arrives, so a callback set after select() but before the
     * result still receives the Uri.
     */
    private OnCallback callback;

    public interface OnCallback {
        void onCallback(Uri uri);
    }

    private PictureSelectUtil(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static PictureSelectUtil with(AppCompatActivity activity) {
        return new PictureSelectUtil(activity);
    }

    public PictureSelectUtil camera() {
        return this;
    }

    public PictureSelectUtil setCallback(OnCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 打开相机。结果登记在页面的 ActivityResultRegistry 上，用完即注销。
     */
    public void select() {
        // Falls back to internal storage when getExternalFilesDir returns null.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp name gives each capture its own file and also makes the registry key
        // different for each call.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        // The handler needs the launcher in order to unregister it, but the launcher exists only
        // after register returns, so it is passed through this reference.
        AtomicReference<ActivityResultLauncher<Uri>> ref = new AtomicReference<>();
        // This register call is not bound to a lifecycle, so the launcher has to be unregistered
        // by hand, which the handler does first.
        ActivityResultLauncher<Uri> launcher = activity.getActivityResultRegistry().register(
                "PictureSelectUtil_" + file.getName(),
                new ActivityResultContracts.TakePicture() {
                    @Override
                    public Intent createIntent(Context context, Uri input) {
                        // Adds CAMERA_DIRECT as the camera-facing extra on the standard capture
                        // intent, and reads it at launch time.
                        return super.createIntent(context, input)
                                .putExtra("android.intent.extras.CAMERA_FACING", CAMERA_DIRECT);
                    }
                },
                success -> {
                    ref.get().unregister();
                    // Boolean.TRUE.equals treats a null result as failure, so the callback runs
                    // only for a confirmed capture.
                    if (Boolean.TRUE.equals(success) && callback != null) {
                        callback.onCallback(uri);
                    }
                });
        ref.set(launcher);
        launcher.launch(uri);
    }
}
