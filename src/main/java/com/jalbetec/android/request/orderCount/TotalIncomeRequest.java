/*
 * Asks for estimated income over a range, using the startTime and endTime query shape shared by
 * the other order count totals.
 */
package com.jalbetec.android.request.orderCount;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 时间段内专送预估收入（元）；endTime 为空表示只查 startTime 当天
 */
public class TotalIncomeRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/order/count/income";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public TotalIncomeRequest(String startTime, String endTime) {
        // The times are inserted as plain text, so the caller chooses their format, and a null
        // time becomes the text null.
        path = "https://rider-api.example" + url + "?startTime=" + startTime + "&endTime=" + endTime;
    }
}
