/*
 * Describes a rider equity call whose address is fixed when the object is created, with the path
 * field flagged isGET and isPath.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderEquityRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/equity/equity";

    @RequestName(isGET = true, isPath = true)
    private String path = "https://rider-api.example" + url;
}
