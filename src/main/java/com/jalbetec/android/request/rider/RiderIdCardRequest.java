/*
 * Describes an id card lookup with no arguments; its address is set when the object is created,
 * and the path field is flagged isGET.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderIdCardRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/id/card";


    @RequestName(isGET = true, isPath = true)
    private String path = "https://rider-api.example" + url;
}
