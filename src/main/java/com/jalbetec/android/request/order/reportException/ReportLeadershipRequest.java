/*
 * Hands one report record on by its id; the id is a primitive long placed in the query of path,
 * and path is flagged isPath only, without isGET.
 */
package com.jalbetec.android.request.order.reportException;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 把异常上报记录提交给站长处理
 */
public class ReportLeadershipRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/exception/report/leadership";

    @RequestName(isPath = true)
    private String path;

    public ReportLeadershipRequest(long id) {
        path = "https://rider-api.example" + url + "?id=" + id;
    }
}
