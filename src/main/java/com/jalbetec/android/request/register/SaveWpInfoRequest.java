/*
 * Holds the request that saves a rider's work location, sending the id, city id, city name and
 * work area as named fields, with a bearer Authorization value flagged as a header.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class SaveWpInfoRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/work/location";

    /**
     * Primitive long and int, so unlike the boxed id in SetPasswordRequest these can never be
     * null.
     */
    @RequestName
    private long id;

    @RequestName
    private int cityId;

    @RequestName
    private String cityName;

    @RequestName
    private String riderWorkArea;

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName(isPath = true)
    private String path;

    public SaveWpInfoRequest(long id,int cityId,String cityName,String riderWorkArea,String token){

        this.id = id;
        this.cityId = cityId;
        this.cityName = cityName;
        this.riderWorkArea = riderWorkArea;
        Authorization = "Bearer "+token;
        path = "https://delivery-api.example"+url;

    }
}
