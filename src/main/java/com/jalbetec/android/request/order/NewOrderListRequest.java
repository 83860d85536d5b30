/*
 * Describes a query of unreceived waybills sent with a bearer header, a sort chosen by the caller
 * and the rider's coordinates.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 骑手多单查询，未接收的运单
 */
public class NewOrderListRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/waybill/no/receive/orders";

    @RequestName(isHead = true)
    private String Authorization;
    @RequestName(isPath = true)
    private String path;
    @RequestName
    private String riderLongitude;
    @RequestName
    private String riderLatitude;
    /**
     * Unlike ArrAndShipListRequest this field has no default; the constructor always sets it.
     */
    @RequestName
    private int sort;


    /**
     * sort comes second in the signature, although its field follows the coordinates.
     */
    public NewOrderListRequest(String token, int sort, String riderLongitude, String riderLatitude) {
        this.Authorization = "Bearer " + token;
        this.path = "https://rider-api.example" + url;
        this.sort = sort;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
    }
}
