/*
 * Describes a request with no parameters for waybill path planning, with path as its only field
 * not tagged ignore.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class OrderPathPlanRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/waybill/path/planning";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

}
