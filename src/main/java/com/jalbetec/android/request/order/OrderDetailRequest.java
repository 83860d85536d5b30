/*
 * Describes a waybill detail query sent with a bearer header, the fixed path, the waybill id and
 * the rider's coordinates.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 运单详情
 */
public class OrderDetailRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/waybill/detail";

    @RequestName(isHead = true)
    private String Authorization;
    @RequestName(isPath = true)
    private String path;
    @RequestName
    private long wayBillId;
    @RequestName
    private String riderLongitude;
    @RequestName
    private String riderLatitude;


    public OrderDetailRequest(String token, long wayBillId, String riderLongitude, String riderLatitude) {
        // No parameter shadows Authorization or path, so no this. is needed; token "abc" gives
        // "Bearer abc".
        Authorization = "Bearer " + token;
        path = "https://rider-api.example" + url;
        this.wayBillId = wayBillId;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
    }
}
