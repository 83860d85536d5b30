/*
 * Request to transfer an order; waybillId, the rider's markup transferOrderFee, turnOrderFee and
 * transferOrderCount are stored as annotated fields, and path holds the bare address.
 */
package com.jalbetec.android.request.order.transfer;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 转单；transferOrderFee 为骑手给出的加价（分）
 */
public class TransferOrderRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/process/transfer/order";

    @RequestName
    private long waybillId;
    /**
     * transferOrderFee is an Integer and may be null, while the other three values are primitives.
     */
    @RequestName
    private Integer transferOrderFee;
    @RequestName
    private int turnOrderFee;
    @RequestName
    private int transferOrderCount;
    @RequestName(isPath = true)
    private String path;

    public TransferOrderRequest(long waybillId, Integer transferOrderFee, int turnOrderFee, int transferOrderCount) {
        this.waybillId = waybillId;
        this.transferOrderFee = transferOrderFee;
        this.turnOrderFee = turnOrderFee;
        this.transferOrderCount = transferOrderCount;
        path = "https://rider-api.example" + url;
    }
}
