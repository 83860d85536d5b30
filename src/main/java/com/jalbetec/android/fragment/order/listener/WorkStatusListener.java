/*
 * A distinct type from the beans package's WorkStatusListener; implementing one does not satisfy
 * the other.
 */
package com.jalbetec.android.fragment.order.listener;

/**
 * 工作状态需要重新查询时的回调（首页实现，经 WorkStatusUtil 通知）。
 */
public interface WorkStatusListener {
    void getWorkStatus();
}
