/*
 * Describes a logout call whose full address is fixed when the object is created and whose only
 * field is flagged isGET and isPath.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class LogoutRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/logout";

    @RequestName(isGET = true, isPath = true)
    private String path = "https://rider-api.example" + url;
}
