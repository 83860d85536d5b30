/*
 * Debounces clicks for each instance. isFastClick returns true when less than 1000 ms have passed
 * since the previous call, and every call resets the time, whether the click was rejected or not.
 */
package com.jalbetec.android.util;

/**
 * 防止重复点击
 */
public class ClickUtil {
    private long lastClickTime; // 记录上次点击事件的时间
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 可以触发点击事件的间隔(1秒)

    //判断是否是快速双击
    public boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < FAST_CLICK_DELAY_TIME) {
            // 快速双击，不触发点击事件
            flag = true;
        }
        lastClickTime = curClickTime;//更新上次点击的时间
        return flag;
    }
}
