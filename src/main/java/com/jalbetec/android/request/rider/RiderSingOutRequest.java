/*
 * Describes a cache-clearing call for one user, where the user id becomes the last segment of the
 * address.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderSingOutRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/open/rider/clearCache/";

    @RequestName(ignore = true)
    private String userId;

    @RequestName(isPath = true)
    private String path;


    /**
     * The static path already ends with "/", so a userId "42" gives ".../clearCache/42" with no
     * extra separator.
     */
    public RiderSingOutRequest(String userId) {
        path = "https://rider-api.example" + url + userId;
    }
}
