/*
 * Describes the order completion request in two forms: one adds text content and a list of image
 * URLs, and the other sends only the waybill id and the rider's coordinates.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

import java.util.List;

/**
 * 订单完成
 */
public class CompleteOrderRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/process/complete";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

    @RequestName
    private long waybillId;
    @RequestName
    private String riderLongitude;
    @RequestName
    private String riderLatitude;
    @RequestName
    private String content;
    @RequestName
    private List<String> imageUrl;


    /**
     * The parameters take imageUrl before content, the reverse of the field order, so callers must
     * follow the signature.
     */
    public CompleteOrderRequest(long waybillId, String riderLongitude, String riderLatitude, List<String> imageUrl, String content) {
        this.waybillId = waybillId;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
        this.imageUrl = imageUrl;
        this.content = content;
    }

    /**
     * 扫码完成订单部的construct
     */
    public CompleteOrderRequest(long waybillId, String riderLongitude, String riderLatitude) {
        this.waybillId = waybillId;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
    }

}
