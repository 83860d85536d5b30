/*
 * Takes orderId as a String, unlike the Long orderId of the other order requests, and puts it
 * straight into the query of path, which is flagged isPath only.
 */
package com.jalbetec.android.request.order.reportException;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 订单当前不可上报的异常类型
 */
public class ReportShieldRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/exception/shield";

    @RequestName(isPath = true)
    private String path;

    public ReportShieldRequest(String orderId) {
        path = "https://rider-api.example" + url + "?orderId=" + orderId;
    }
}
