/*
 * Describes a grab-order request made of a bearer header, the fixed path, the rider's coordinates,
 * a call order id and a cid, all set by the constructor.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 骑手抢单
 */
public class NewOrderGTRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/waybill/no/receive/order";

    @RequestName(isHead = true)
    private String Authorization;
    @RequestName(isPath = true)
    private String path;
    @RequestName
    private String riderLongitude;
    @RequestName
    private String riderLatitude;
    @RequestName
    private long callOrderId;
    @RequestName
    private String cid;

    /**
     * The arguments take cid before callOrderId, the reverse of the field order, so callers must
     * match the signature.
     */
    public NewOrderGTRequest(String token, String riderLongitude, String riderLatitude, String cid, long callOrderId) {
        // A null token still yields "Bearer null".
        this.Authorization = "Bearer " + token;
        this.path = "https://rider-api.example" + url;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
        this.callOrderId = callOrderId;
        this.cid = cid;
    }
}
