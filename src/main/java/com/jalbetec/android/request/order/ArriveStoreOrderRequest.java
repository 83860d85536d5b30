/*
 * Describes the arrive-at-store step: a bearer header built from the token, the fixed path, and a
 * body of waybill id, rider coordinates and an over-distance status, all set by the one
 * constructor.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 到店
 */
public class ArriveStoreOrderRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/process/arrive/store";

    /**
     * Tagged isHead, unlike the body fields; it holds "Bearer " followed by the token.
     */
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
    @RequestName
    private int overDistanceStatus;

    public ArriveStoreOrderRequest(String token, long waybillId, String riderLongitude, String riderLatitude, int overDistanceStatus) {
        // The prefix keeps its trailing space, so token "abc" becomes "Bearer abc".
        this.Authorization = "Bearer " + token;
        this.path = "https://rider-api.example" + url;
        this.waybillId = waybillId;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
        this.overDistanceStatus = overDistanceStatus;
    }


}
