/*
 * Small string helpers. formatJSON cuts text down to its outermost braces and turns each \" into
 * ". isNotNull treats null, empty and the literal "null" as missing. formatUrl keeps only the path
 * of a URL.
 */
package com.jalbetec.android.util;

import android.text.TextUtils;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;

public class StringUtils {

    /**
     * 格式化Json字符串；去除好多个后台返回的多余的 \"
     */
    public static String formatJSON(String jsonStr) {
        String realJSON = jsonStr;
        int firstIndex = jsonStr.indexOf("{");
        // A brace at index 0, or none at all (-1), leaves the start as it is. For example,
        // x{\"a\":1}y becomes {"a":1} after both cuts and the replace.
        if (firstIndex > 0) {
            realJSON = realJSON.substring(firstIndex);
        }

        int lastIndex = realJSON.lastIndexOf("}");
        if (lastIndex > 0) {
            realJSON = realJSON.substring(0, lastIndex + 1);
        }

        return realJSON.replace("\\\"", "\"");
    }

    /**
     * 字符串不为空判断
     */
    public static boolean isNotNull(String str) {
        return !(TextUtils.isEmpty(str) || TextUtils.equals(str, "null"));
    }

    /**
     * 格式化URL
     * 取 path
     */
    public static String formatUrl(String url) {
        if (isNotNull(url)) {
            try {
                // The query and fragment are dropped. A malformed URL is logged and returned
                // unchanged, and a missing one is returned as given.
                URL urlObj = new URL(url);
                url = urlObj.getPath();
            } catch (MalformedURLException e) {
                Log.e("TAG", "formatUrl: " + e);
            }
        }

        return url;
    }
}
