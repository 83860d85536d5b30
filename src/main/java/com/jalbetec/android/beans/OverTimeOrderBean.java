/*
 * Carries one overtime order's internal number, its rider-facing serial number and its sort
 * position, built empty or from a JSONObject. After JSON parsing no field is null: missing keys
 * fall back to "" for the two strings and 0 for the sequence.
 */
package com.jalbetec.android.beans;

import org.json.JSONObject;

/**
 * 超时订单实体类
 *
 */
public class OverTimeOrderBean {

    private String insideOrderNo; //内部单号
    private String orderSerialNo; //订单编号，给骑手显示的订单编号
    private int orderSequence; //订单排序

    public OverTimeOrderBean() {}

    /**
     * json must be non-null. optInt coerces a numeric string such as "12" to 12 and returns 0 for
     * a missing or non-numeric value.
     */
    public OverTimeOrderBean(JSONObject json) {
        this.insideOrderNo = json.optString("insideOrderNo");
        this.orderSerialNo = json.optString("orderSerialNo");
        this.orderSequence = json.optInt("orderSequence");
    }

    public String getInsideOrderNo() {
        return this.insideOrderNo;
    }

    public void setInsideOrderNo(String insideOrderNo) {
        this.insideOrderNo = insideOrderNo;
    }

    public String getOrderSerialNo() {
        return this.orderSerialNo;
    }

    public void setOrderSerialNo(String orderSerialNo) {
        this.orderSerialNo = orderSerialNo;
    }

    public int getOrderSequence() {
        return this.orderSequence;
    }

    public void setOrderSequence(int orderSequence) {
        this.orderSequence = orderSequence;
    }

    /**
     * orderSequence is wrapped in quotes like the string fields, e.g. orderSequence='3'.
     */
    @Override
    public String toString() {
        return "OverTimeOrderBean{" +
                "insideOrderNo='" + insideOrderNo + '\'' +
                ", orderSerialNo='" + orderSerialNo + '\'' +
                ", orderSequence='" + orderSequence + '\'' +
                '}';
    }
}
