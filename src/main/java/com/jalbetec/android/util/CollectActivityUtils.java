/*
 * Keeps a static list of open activities that callers register and unregister, so all of them can
 * be finished with one call.
 */
package com.jalbetec.android.util;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：收集所有已开启的Activity
 */
public class CollectActivityUtils {

    private static List<AppCompatActivity> activityList = new ArrayList<>();

    /**
     * 添加Activity方法
     */
    public static void addCollectActivity(AppCompatActivity activity) {
        activityList.add(activity);
    }

    /**
     * 移除Activity方法
     */
    public static void removeCollectActivity(AppCompatActivity activity) {
        activityList.remove(activity);
    }

    /**
     * 遍历所有Activity并finish
     */
    public static void removeAllCollectActivity() {
        // Only calls finish and skips activities that are already finishing. Entries leave the
        // list only through removeCollectActivity.
        for (AppCompatActivity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
