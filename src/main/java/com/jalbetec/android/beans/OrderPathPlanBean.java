/*
 * Holds one stop of a planned delivery route, built from a JSON object by the one-argument
 * constructor or field by field after the empty one. Ids arrive as text and are parsed; the other
 * keys are read with org.json opt methods, so missing keys give 0 or an empty string.
 */
package com.jalbetec.android.beans;

import com.jalbetec.android.util.StringUtils;

import org.json.JSONObject;

public class OrderPathPlanBean {

    private long relOrderNo;  //关联订单号

    private int relOrderStatus;  //关联订单状态

    private int orderSequence;  //订单顺序

    private int locationType;   //位置类型

    private String locationLat;    //位置纬度

    private String locationLng;    //位置经度

    private String expectArriveTime;   //预计到达时间

    /**
     * Boxed, so it stays null when the JSON lacks it, whereas relOrderNo stays 0 in the same case.
     */
    private Long waybillNo;  //运单号

    public OrderPathPlanBean() {

    }

    public Long getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(Long waybillNo) {
        this.waybillNo = waybillNo;
    }

    public long getRelOrderNo() {
        return relOrderNo;
    }

    public void setRelOrderNo(long relOrderNo) {
        this.relOrderNo = relOrderNo;
    }

    public int getRelOrderStatus() {
        return relOrderStatus;
    }

    public void setRelOrderStatus(int relOrderStatus) {
        this.relOrderStatus = relOrderStatus;
    }

    public int getOrderSequence() {
        return orderSequence;
    }

    public void setOrderSequence(int orderSequence) {
        this.orderSequence = orderSequence;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public String getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(String locationLng) {
        this.locationLng = locationLng;
    }

    public String getExpectArriveTime() {
        return expectArriveTime;
    }

    public void setExpectArriveTime(String expectArriveTime) {
        this.expectArriveTime = expectArriveTime;
    }

    /**
     * Requires a non-null json. As in OrderListBean, a value that passes the check but is not a
     * whole number, such as "7.5", makes Long.parseLong throw NumberFormatException.
     */
    public OrderPathPlanBean(JSONObject json) {

        String relOrderNoStr = json.optString("relOrderNo");

        if (StringUtils.isNotNull(relOrderNoStr)) {
            relOrderNo = Long.parseLong(relOrderNoStr);
        }

        this.relOrderStatus = json.optInt("relOrderStatus");

        this.orderSequence = json.optInt("orderSequence");

        this.locationType = json.optInt("locationType");

        this.locationLat = json.optString("locationLat");

        this.locationLng = json.optString("locationLng");

        this.expectArriveTime = json.optString("expectArriveTime");

        // Left null when the value is missing, so getWaybillNo can return null and unboxing it
        // throws.
        String waybillNoStr = json.optString("waybillNo");

        if (StringUtils.isNotNull(waybillNoStr)) {
            waybillNo = Long.parseLong(waybillNoStr);
        }
    }

    /**
     * Prints waybillNo as null when it was never set.
     */
    @Override
    public String toString() {
        return "OrderPathPlanBean{" +
                "relOrderNo=" + relOrderNo +
                ", relOrderStatus=" + relOrderStatus +
                ", orderSequence=" + orderSequence +
                ", locationType=" + locationType +
                ", locationLat='" + locationLat + '\'' +
                ", locationLng='" + locationLng + '\'' +
                ", expectArriveTime='" + expectArriveTime + '\'' +
                ", waybillNo=" + waybillNo +
                '}';
    }
}
