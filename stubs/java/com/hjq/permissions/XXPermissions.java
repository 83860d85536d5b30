package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for com.hjq.permissions.XXPermissions: checks and asks through the platform's own
 * permission API (ActivityCompat/ContextCompat, the battery-optimization setting) and calls back
 * with what was granted and denied, as XXPermissions 18 does.
 */
public final class XXPermissions {

    private static final AtomicInteger REQUEST_SEQ = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Asks from the activity behind the context; without one (or once it is finishing) nothing
     * happens, as in the library's release mode. The battery setting is asked first, then the
     * other permissions, and on Android 11+ background location on its own once foreground
     * location is granted, as the platform requires.
     */
    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        if (!(activity instanceof ComponentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // In debug builds the library checks the manifest and throws on an empty permission list.
        // This stub does neither, so an empty list gets onGranted with an empty list and true.
        List<String> asked = new ArrayList<>(permissions);
        if (getDenied(activity, asked.toArray(new String[0])).isEmpty()) {
            callback.onGranted(asked, true);
            return;
        }
        List<List<String>> groups = new ArrayList<>();
        List<String> runtime = new ArrayList<>(asked);
        if (runtime.remove(Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            groups.add(Arrays.asList(Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS));
        }
        boolean background = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && runtime.remove(Permission.ACCESS_BACKGROUND_LOCATION);
        groups.add(runtime);
        if (background) {
            groups.add(Arrays.asList(Permission.ACCESS_BACKGROUND_LOCATION));
        }
        askNext((ComponentActivity) activity, asked, groups, callback);
    }

    private static void askNext(ComponentActivity activity, List<String> asked, List<List<String>> groups,
                                OnPermissionCallback callback) {
        while (!groups.isEmpty()) {
            List<String> group = getDenied(activity, groups.remove(0).toArray(new String[0]));
            if (group.isEmpty()) {
                continue;
            }
            if (group.contains(Permission.ACCESS_BACKGROUND_LOCATION) && group.size() == 1
                    && !granted(activity, Permission.ACCESS_FINE_LOCATION)
                    && !granted(activity, Permission.ACCESS_COARSE_LOCATION)) {
                continue;
            }
            String key = "XXPermissions#" + REQUEST_SEQ.incrementAndGet();
            if (group.contains(Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
                List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>();
                launcher.add(activity.getActivityResultRegistry().register(key,
                        new ActivityResultContracts.StartActivityForResult(), result -> {
                            launcher.get(0).unregister();
                            askNext(activity, asked, groups, callback);
                        }));
                launcher.get(0).launch(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + activity.getPackageName())));
            } else {
                List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                launcher.add(activity.getActivityResultRegistry().register(key,
                        new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                            launcher.get(0).unregister();
                            askNext(activity, asked, groups, callback);
                        }));
                launcher.get(0).launch(group.toArray(new String[0]));
            }
            return;
        }
        deliver(activity, asked, callback);
    }

    /** Denied ones first, then the granted part, as the library reports a partial grant. */
    private static void deliver(Activity activity, List<String> asked, OnPermissionCallback callback) {
        List<String> denied = getDenied(activity, asked.toArray(new String[0]));
        if (denied.isEmpty()) {
            callback.onGranted(asked, true);
            return;
        }
        boolean doNotAskAgain = true;
        for (String permission : denied) {
            if (Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(permission)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                doNotAskAgain = false;
            }
        }
        callback.onDenied(denied, doNotAskAgain);
        List<String> grantedList = new ArrayList<>(asked);
        grantedList.removeAll(denied);
        if (!grantedList.isEmpty()) {
            callback.onGranted(grantedList, false);
        }
    }

    /**
     * Each name is checked only as the platform reports it, with no mapping across Android
     * versions. The library, for example, checks READ_EXTERNAL_STORAGE for READ_MEDIA_IMAGES
     * before Android 13. Here, a permission that the running version does not define reads as
     * denied.
     */
    private static boolean granted(Context context, String permission) {
        if (Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(permission)) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
