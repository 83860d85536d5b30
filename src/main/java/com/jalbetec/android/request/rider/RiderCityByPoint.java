/*
 * Carries a latitude and a longitude as plain annotated fields, with a fixed address for the path
 * that looks up a city by point.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderCityByPoint extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/city/by/point";

    @RequestName
    private String riderLng;
    @RequestName
    private String riderLat;

    @RequestName(isPath = true)
    private String path;


    /**
     * The latitude comes first in the arguments, while the fields declare the longitude first, so
     * callers must pass latitude then longitude.
     */
    public RiderCityByPoint(String riderLat, String riderLng) {
        this.riderLng = riderLng;
        this.riderLat = riderLat;
        path = "https://rider-api.example" + url;
    }
}
