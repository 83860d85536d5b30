/*
 * Carries a rider's position as latitude and longitude fields plus a bearer token, with a fixed
 * address for the rider point path.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderPointRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/point";

    @RequestName
    private String riderLat;
    @RequestName
    private String riderLng;

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName(isPath = true)
    private String path;


    /**
     * The argument order is token, then longitude, then latitude, which differs from
     * RiderCityByPoint, so callers must not swap them.
     */
    public RiderPointRequest(String token, String riderLng, String riderLat) {
        this.riderLat = riderLat;
        this.riderLng = riderLng;
        Authorization = "Bearer " + token;
        path = "https://rider-api.example" + url;
    }
}
