/*
 * Describes a route planning request from a start point to an end point for one waybill, with a
 * route type and coordinates passed as strings; path is set by its initializer, so the constructor
 * only copies arguments.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 运单详情页路径规划
 */
public class OrderDetailMapPlanRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/route/path/ride/planning";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;
    @RequestName
    private String startLongitude;
    @RequestName
    private String startLatitude;
    @RequestName
    private String endLongitude;
    @RequestName
    private String endLatitude;
    @RequestName
    private int routeWay;
    @RequestName
    private Long wayBillNo;

    /**
     * @param startLongitude 起始点经度（骑手当前经度）
     * @param startLatitude  起始点纬度（骑手当前纬度）
     * @param endLongitude   目的地经度
     * @param endLatitude    目的地纬度
     * @param routeWay       取送货类型（0-规划取货方法类型1-规划送货方法类型）
     * @param wayBillNo      运单号
     */
    public OrderDetailMapPlanRequest(String startLongitude, String startLatitude,
                                     String endLongitude, String endLatitude,
                                     int routeWay, Long wayBillNo) {
        // Each argument is copied one to one, and no coordinate or routeWay value is checked here.
        this.wayBillNo = wayBillNo;
        this.startLongitude = startLongitude;
        this.startLatitude = startLatitude;
        this.endLongitude = endLongitude;
        this.endLatitude = endLatitude;
        this.routeWay = routeWay;

    }

}
