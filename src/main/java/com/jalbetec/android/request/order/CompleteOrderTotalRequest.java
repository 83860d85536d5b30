/*
 * Describes a request with no parameters for the completed-order total, whose path is tagged isGET
 * as well as isPath.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class CompleteOrderTotalRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/order/waybill/complete/order";

    @RequestName(isPath = true, isGET = true)
    private String path = "https://rider-api.example" + url;

}
