/*
 * Holds one violation-appeal record and fills it from a JSON object whose keys match the field
 * names. The JSON constructor copies each value with the lenient opt getters, so absent keys leave
 * defaults and never throw. orderWayBillId is the one field that can stay null. Plain getters and
 * setters expose every field, and toString prints them all for logging.
 */
package com.jalbetec.android.beans;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Implements Serializable, and every field is a String, a primitive or a Long, so an instance can
 * go through Java serialization without extra handling.
 */
public class ViolationAppealsBean implements Serializable  {
    private String id;
    private String generateTime;
    private double penaltyAmount;
    private String pickAddress;
    private String serialNO;
    private int penaltyType;
    private int deductPercent;
    /**
     * Boxed Long so that "no waybill" can be held as null rather than as 0.
     */
    private Long orderWayBillId;
    private String appealStatus;
    private String lastAppealTime;

    public ViolationAppealsBean() {
    }

    /**
     * Text fields become "" when their key is absent. penaltyAmount becomes NaN and the two int
     * fields become 0, so a missing amount is told apart from a real zero only by Double.isNaN.
     */
    public ViolationAppealsBean(JSONObject jsonObject) {
            this.id = jsonObject.optString("id");
            this.generateTime = jsonObject.optString("generateTime");
            this.pickAddress = jsonObject.optString("pickAddress");
            this.serialNO = jsonObject.optString("serialNO");
            this.appealStatus = jsonObject.optString("appealStatus");
            this.lastAppealTime = jsonObject.optString("lastAppealTime");
            this.penaltyAmount = jsonObject.optDouble("penaltyAmount");
            this.penaltyType = jsonObject.optInt("penaltyType");
            this.deductPercent = jsonObject.optInt("deductPercent");
            // Read as a string first, because optLong would give 0 for both an absent key and a
            // JSON null, and 0 could not be told apart from a real id.
            String optString = jsonObject.optString("orderWayBillId");
            // Android's optString returns the text "null" for a JSON null value, so both "" and
            // "null" are skipped. For example, "12345" becomes 12345L, while an absent key or null
            // leaves the field null.
            if(!TextUtils.isEmpty(optString) && !TextUtils.equals(optString,"null")) {
                // Any text other than "", "null" or a decimal long, such as "12a", makes
                // Long.valueOf throw NumberFormatException out of the constructor.
                this.orderWayBillId = Long.valueOf(optString);
            }
    }

    public Long getOrderWayBillId() {
        return orderWayBillId;
    }

    public void setOrderWayBillId(Long orderWayBillId) {
        this.orderWayBillId = orderWayBillId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGenerateTime() {
        return generateTime;
    }

    public void setGenerateTime(String generateTime) {
        this.generateTime = generateTime;
    }

    public double getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(double penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public void setPickAddress(String pickAddress) {
        this.pickAddress = pickAddress;
    }

    public String getSerialNO() {
        return serialNO;
    }

    public void setSerialNO(String serialNO) {
        this.serialNO = serialNO;
    }

    public int getPenaltyType() {
        return penaltyType;
    }

    public void setPenaltyType(int penaltyType) {
        this.penaltyType = penaltyType;
    }

    public int getDeductPercent() {
        return deductPercent;
    }

    public void setDeductPercent(int deductPercent) {
        this.deductPercent = deductPercent;
    }

    public String getAppealStatus() {
        return appealStatus;
    }

    public void setAppealStatus(String appealStatus) {
        this.appealStatus = appealStatus;
    }

    public String getLastAppealTime() {
        return lastAppealTime;
    }

    public void setLastAppealTime(String lastAppealTime) {
        this.lastAppealTime = lastAppealTime;
    }

    /**
     * String fields appear in single quotes and the numeric fields without them. A null
     * orderWayBillId prints as null.
     */
    @Override
    public String toString() {
        return "ViolationAppealsBean{" +
                    "id='" + id + '\'' +
                    ", generateTime='" + generateTime + '\'' +
                    ", penaltyAmount=" + penaltyAmount +
                    ", pickAddress='" + pickAddress + '\'' +
                    ", serialNO='" + serialNO + '\'' +
                    ", penaltyType=" + penaltyType +
                    ", deductPercent=" + deductPercent +
                    ", orderWayBillId=" + orderWayBillId +
                    ", appealStatus='" + appealStatus + '\'' +
                    ", lastAppealTime='" + lastAppealTime + '\'' +
                '}';
    }
}
