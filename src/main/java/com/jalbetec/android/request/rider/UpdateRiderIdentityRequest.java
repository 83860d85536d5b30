/*
 * Describes switching the rider's current identity, carrying a single int as a plain annotated
 * field and a fixed address.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class UpdateRiderIdentityRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/updateCurrentIdentity";

    @RequestName
    private int currentIdentity;

    @RequestName(isPath = true)
    private String path;

    /**
     * The value is stored as given with no range check here.
     */
    public UpdateRiderIdentityRequest(int currentIdentity) {
        this.currentIdentity=currentIdentity;
        path = "https://rider-api.example" + url;
    }
}
