/*
 * Holds a GET request for the city information tree; the constructor builds a bearer Authorization
 * value from the token, and path from the fixed host plus the static url.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class CityListRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/businessServer/city/baseInfo/cityInfoTree";

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName(isGET = true,isPath = true)
    private String path;

    public CityListRequest(String token){
        Authorization = "Bearer "+token;
        path = "https://delivery-api.example"+url;

    }
}
