/*
 * Describes a waybill list query sent with a bearer header, the rider's coordinates, a list of
 * order statuses and a sort value; the constructor fills every field except sort.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

import java.util.ArrayList;

/**
 * 骑手多单查询，取送中的运单
 */
public class ArrAndShipListRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/waybill/no/pick/up";

    @RequestName(isHead = true)
    private String Authorization;
    @RequestName(isPath = true)
    private String path;
    @RequestName
    private String riderLongitude;
    @RequestName
    private String riderLatitude;
    @RequestName
    private ArrayList<Integer> orderStatusList;
    @RequestName
    private int sort = 4;

    public ArrAndShipListRequest(String token, String riderLongitude, String riderLatitude, ArrayList<Integer> orderStatusList) {
        // A null token yields the header value "Bearer null".
        this.Authorization = "Bearer " + token;
        this.path = "https://rider-api.example" + url;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
        this.orderStatusList = orderStatusList;
    }
}
