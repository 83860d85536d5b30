/*
 * Empties the app's internal and external cache directories depth-first, leaving the two
 * directories themselves in place.
 */
package com.jalbetec.android.util.file;

import android.content.Context;

import java.io.File;

/**
 * 应用文件管理。
 */
public class FileManager {

    /**
     * 清除应用的内部与外部缓存目录内容。
     */
    public static void clearSYSCache(Context context) {
        deleteChildren(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, and deleteChildren
        // then does nothing.
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory is emptied before its own delete, since File.delete removes only
                // empty directories.
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
