/*
 * Fetches one exception report record by its long id, placed in the id query parameter of path,
 * the same query shape that ReportLeadershipRequest uses.
 */
package com.jalbetec.android.request.order.reportException;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 异常上报记录详情
 */
public class ReportingRecordDetailRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/exception/record/detail";

    @RequestName(isPath = true)
    private String path;

    public ReportingRecordDetailRequest(long id) {
        path = "https://rider-api.example" + url + "?id=" + id;
    }
}
