/*
 * Static helpers over two preference files. The app's default SharedPreferences holds boolean,
 * string and int values and supports remove and clear; a private file named "single" serves the
 * Single methods. Each method caches its handle the first time it runs, from whatever context it
 * is given, and later calls ignore the context. Every write uses commit(), which blocks until the
 * change is stored, and the suppressed lint check is the one that flags commit().
 */
package com.jalbetec.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

@SuppressLint("ApplySharedPref")
public class SharedPreferencesUtil {

    /**
     * Null until first use. The two handles are separate, so clear() leaves the "single" file
     * alone and clearSingle() leaves the default file alone.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences singleSharedPreferences;

    public static void putBoolean(Context context, String key, Boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // The Boolean is unboxed here, so a null value throws NullPointerException.
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, Boolean defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // Returns defValue when the key is absent. A key holding another type throws
        // ClassCastException, and a null defValue throws on unboxing.
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // Returns defValue, which may be null, when the key is absent.
        return sharedPreferences.getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return sharedPreferences.getInt(key, defValue);
    }

    public static void remove(Context context, String key) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        sharedPreferences.edit().remove(key).commit();
    }

    public static void clear(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // Removes every key in the default file, whichever method wrote it.
        sharedPreferences.edit().clear().commit();
    }

//********单应用单Sp********
    /**
     * 单应用单SP
     */
    public static void putSingleInt(Context context, String key, int value) {
        if (singleSharedPreferences == null) {
            // Activity.MODE_PRIVATE is the inherited Context constant, so only this app can read
            // the file.
            singleSharedPreferences = context.getSharedPreferences("single", Activity.MODE_PRIVATE);
        }
        singleSharedPreferences.edit().putInt(key, value).commit();
    }

    /**
     * 单应用单SP
     */
    public static int getSingleInt(Context context, String key, int defValue) {
        if (singleSharedPreferences == null) {
            singleSharedPreferences = context.getSharedPreferences("single", Activity.MODE_PRIVATE);
        }
        return singleSharedPreferences.getInt(key, defValue);
    }

    /**
     * 单应用单SP
     */
    public static void clearSingle(Context context) {
        if (singleSharedPreferences == null) {
            singleSharedPreferences = context.getSharedPreferences("single", Activity.MODE_PRIVATE);
        }
        singleSharedPreferences.edit().clear().commit();
    }

}
