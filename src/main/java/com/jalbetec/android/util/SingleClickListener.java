/*
 * Drops repeat clicks: onSingleClick runs only when at least 1000 ms have passed since the last
 * accepted click on a view with the same id. The fields are static, so every listener shares one
 * throttle.
 */
package com.jalbetec.android.util;

import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {
    // 使用一个时间作为控制:
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;  // 存上次点击时的时间
    /**
     * Views without an id all report View.NO_ID, so they share this throttle.
     */
    private static long lastClickViewId = 0; // 存上次点击时的 view id

    // 抽象方法 处理具体的点击逻辑 由外界实现
    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        //上次 和 这次的id不同 上次的时间归零
        if (lastClickViewId != v.getId()) {
            // Example: view A clicked at 0 ms runs, A at 500 ms is dropped, and view B at 600 ms
            // resets the time and runs.
            lastClickTime = 0;
        }

        lastClickViewId = v.getId();
        long currentTime = System.currentTimeMillis();
        // 间隔不小于 MIN_CLICK_DELAY_TIME 允许点击
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }
}
