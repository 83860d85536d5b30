/*
 * Describes a rider grade call with no arguments; its address is fixed when the object is created,
 * and the path field is flagged isGET.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderGradeRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/delivery/grade";

    @RequestName(isGET = true, isPath = true)
    private String path = "https://rider-api.example" + url;


}
