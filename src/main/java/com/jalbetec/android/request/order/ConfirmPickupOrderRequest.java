/*
 * Describes the confirm-pickup step, built from a token turned into a bearer header, the fixed
 * path, a waybill id and the rider's coordinates.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 确认取货
 */
public class ConfirmPickupOrderRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/process/confirm/pickup";

    @RequestName(isHead = true)
    private String Authorization;
    @RequestName(isPath = true)
    private String path;
    @RequestName
    private long waybillId;
    @RequestName
    private String riderLongitude;
    @RequestName
    private String riderLatitude;

    public ConfirmPickupOrderRequest(String token, long waybillId, String riderLongitude, String riderLatitude) {
        // Example: token "t1" sets the header to "Bearer t1", while a null token becomes "Bearer
        // null".
        this.Authorization = "Bearer " + token;
        this.path = "https://rider-api.example" + url;
        this.waybillId = waybillId;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
    }


}
