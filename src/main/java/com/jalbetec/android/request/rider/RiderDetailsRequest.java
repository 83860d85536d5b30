/*
 * Describes a rider details lookup in which the user id is a path segment of the address and the
 * token is a bearer value.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderDetailsRequest extends AbstractRequest {


    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/details";

    @RequestName(isHead = true)
    private String Authorization;

    /**
     * This field is flagged ignore and the constructor leaves it unset; the id reaches the address
     * only as a path segment.
     */
    @RequestName(ignore = true)
    private String userId;

    @RequestName(isPath = true)
    private String path;


    public RiderDetailsRequest(String userId, String token) {
        Authorization = "Bearer " + token;
        // A userId "42" gives ".../rider/details/42".
        path = "https://rider-api.example" + url + "/" + userId;
    }
}
