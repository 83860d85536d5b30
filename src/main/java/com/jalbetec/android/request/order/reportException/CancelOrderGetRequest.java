/*
 * Lookup to make before CancelOrderRequest; orderId goes into the query of path, flagged isGET and
 * isPath, and a null orderId becomes the text null.
 */
package com.jalbetec.android.request.order.reportException;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 取消订单前查询接单时间、剩余免费取消次数与超额取消费用
 */
public class CancelOrderGetRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/order/cancel/info";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public CancelOrderGetRequest(Long orderId) {
        path = "https://rider-api.example" + url + "?orderId=" + orderId;
    }
}
