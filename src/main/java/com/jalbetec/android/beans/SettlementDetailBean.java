/*
 * Holds one account entry read from a JSONObject once in the constructor, then exposed read-only
 * through getters.
 */
package com.jalbetec.android.beans;

import org.json.JSONObject;

/**
 * 账户收支明细。JSON 键 settlementAmount（元，负数为支出）、description、time。
 */
public class SettlementDetailBean {
    private double settlementAmount;
    private String description;
    private String time;

    public SettlementDetailBean(JSONObject json) {
        // A missing or non-numeric settlementAmount becomes 0, so a zero amount cannot be told
        // apart from an absent one.
        settlementAmount = json.optDouble("settlementAmount", 0);
        description = json.optString("description");
        time = json.optString("time");
    }

    public double getSettlementAmount() {
        return settlementAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }
}
