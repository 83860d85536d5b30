/*
 * Describes a health card lookup with no arguments; its address is set when the object is created,
 * and the path field is flagged isGET and isPath.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderHealthyCardRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/healthy/card";


    @RequestName(isGET = true, isPath = true)
    private String path = "https://rider-api.example" + url;
}
