/*
 * Describes the receive-order step, sending the order and waybill numbers, city name, order
 * status, rider coordinates and a receive type; path is fixed by its initializer.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class ReceiveOrderRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/process/receive/order";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;
    @RequestName
    private long innerOrderNo;
    @RequestName
    private long waybillId;
    @RequestName
    private String cityName;
    @RequestName
    private int orderStatus;
    @RequestName
    private String riderLongitude;
    @RequestName
    private String riderLatitude;
    /**
     * This annotation sits above the doc comment but still applies to receiveType, the next
     * declared field.
     */
    @RequestName
    /**0-通知接单1-扫码接单*/
    private int receiveType;


    /**
     * Each argument is copied to the field of the same name, with no checks.
     */
    public ReceiveOrderRequest(long innerOrderNo, long waybillId, String cityName, int orderStatus,
                               String riderLongitude, String riderLatitude,int receiveType) {
        this.innerOrderNo = innerOrderNo;
        this.waybillId = waybillId;
        this.cityName = cityName;
        this.orderStatus = orderStatus;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
        this.receiveType = receiveType;
    }

}
