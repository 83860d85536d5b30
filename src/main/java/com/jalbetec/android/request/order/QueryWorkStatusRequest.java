/*
 * Describes a request with no parameters, tagged isGET as well as isPath, that queries the rider's
 * work status.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 查询骑手工作状态
 */
public class QueryWorkStatusRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/queryWorkStatus";

    @RequestName(isGET = true, isPath = true)
    private String path = "https://rider-api.example" + url;
}
