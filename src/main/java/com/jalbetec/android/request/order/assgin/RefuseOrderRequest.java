/*
 * Request to refuse an assigned order; innerOrderNo, waybillId and refuseType are plain annotated
 * fields, and path, flagged isPath only, holds the address without a query.
 */
package com.jalbetec.android.request.order.assgin;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 拒绝指派的订单
 */
public class RefuseOrderRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/process/refuse/order";

    @RequestName
    private long innerOrderNo;
    @RequestName
    private long waybillId;
    @RequestName
    private int refuseType;
    @RequestName(isPath = true)
    private String path;

    /**
     * All three values are primitives, so none can be null, and each is stored as given with no
     * range check.
     */
    public RefuseOrderRequest(long innerOrderNo, long waybillId, int refuseType) {
        this.innerOrderNo = innerOrderNo;
        this.waybillId = waybillId;
        this.refuseType = refuseType;
        path = "https://rider-api.example" + url;
    }
}
