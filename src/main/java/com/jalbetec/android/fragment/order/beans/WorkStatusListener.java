/*
 * Same single no-argument method as the listener package's WorkStatusListener, but a separate
 * type.
 */
package com.jalbetec.android.fragment.order.beans;

/**
 * 工作状态需要重新查询时的回调（OrderFragment 所用）。
 */
public interface WorkStatusListener {
    void getWorkStatus();
}
