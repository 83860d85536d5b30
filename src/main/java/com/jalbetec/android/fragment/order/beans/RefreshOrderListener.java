/*
 * A single callback that receives the index of the order tab to reload.
 */
package com.jalbetec.android.fragment.order.beans;

/**
 * 订单列表需要刷新时的回调，参数为要刷新的页签序号（OrderFragment 所用）。
 */
public interface RefreshOrderListener {
    void refreshOrder(int currentItem);
}
