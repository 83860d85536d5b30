/*
 * Describes a sign call with no arguments and no token, and a fixed address set when the object is
 * created.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderSignRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/sign";


    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;
}
