/*
 * Request that cancels an order; orderId is sent as a field rather than in the query, and path is
 * flagged isPath without isGET.
 */
package com.jalbetec.android.request.order.reportException;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 取消订单
 */
public class CancelOrderRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/order/cancel";

    @RequestName
    private Long orderId;
    @RequestName(isPath = true)
    private String path;

    public CancelOrderRequest(Long orderId) {
        // orderId is a Long and is stored as given, null included.
        this.orderId = orderId;
        path = "https://rider-api.example" + url;
    }
}
