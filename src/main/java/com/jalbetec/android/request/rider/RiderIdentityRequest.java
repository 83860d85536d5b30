/*
 * Describes a rider identity lookup whose address is fixed when the object is created; the only
 * field is flagged isGET and isPath.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderIdentityRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/riderIdentity";

    @RequestName(isGET = true, isPath = true)
    private String path = "https://rider-api.example" + url;
}
