/*
 * Lists an order's exception report records; the Long orderId goes into the query of path, so a
 * null id is sent as the text null.
 */
package com.jalbetec.android.request.order.reportException;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 订单的异常上报记录列表
 */
public class ReportingRecordRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/exception/record/list";

    @RequestName(isPath = true)
    private String path;

    public ReportingRecordRequest(Long orderId) {
        path = "https://rider-api.example" + url + "?orderId=" + orderId;
    }
}
