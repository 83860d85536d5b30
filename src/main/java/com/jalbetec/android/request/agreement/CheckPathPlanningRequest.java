/*
 * Describes a POST to the waybill path-planning check endpoint. It has no parameters, so the only
 * value read is the path field.
 */
package com.jalbetec.android.request.agreement;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 检查路径规划
public class CheckPathPlanningRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/waybill/check/path/planning";

    @RequestName(isPath = true)
    private String path = "https://backend.example" + url;
}
