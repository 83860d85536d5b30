/*
 * Describes a waybill list query that carries all of its inputs in path's query string rather than
 * in tagged fields.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 骑手多单查询，待分配、待确认、待到店、待取货的运单
 */
public class AssignOrderListRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/waybill/assign/order";

    @RequestName(isPath = true)
    private String path;

    /**
     * @param riderLongitude 骑手经度
     * @param riderLatitude  骑手纬度
     * @param innerOrderId   订单ID
     * @param type           0-待到店运单；1-待取货运单
     */
    public AssignOrderListRequest(String riderLongitude, String riderLatitude, String innerOrderId, int type) {
        // Example: ("120.1", "30.2", "9", 0) gives
        // "...?riderLongitude=120.1&riderLatitude=30.2&innerOrderId=9&type=0", with parameters
        // joined in this fixed order.
        path = "https://rider-api.example" + url + "?riderLongitude=" + riderLongitude + "&riderLatitude=" + riderLatitude +
                "&innerOrderId=" + innerOrderId + "&type=" + type;
    }
}
