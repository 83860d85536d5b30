/*
 * Holds one rule condition's name and status, parsed from a JSON object with "condition" and
 * "status" keys or filled through the setters.
 */
package com.jalbetec.android.beans;

import com.jalbetec.android.util.StringUtils;

import org.json.JSONObject;

public class EventRulesConditionBean {
    private String conditionName;
    private int conditionStatus;
	
    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public int getConditionStatus() {
        return conditionStatus;
    }

    public void setConditionStatus(int conditionStatus) {
        this.conditionStatus = conditionStatus;
    }

    public EventRulesConditionBean() {

    }

    public EventRulesConditionBean(JSONObject data) {
        String conditionName = data.optString("condition");
        // A name that StringUtils.isNotNull rejects is stored as "", so getConditionName is
        // non-null after this constructor.
        this.conditionName = StringUtils.isNotNull(conditionName) ? conditionName : "";

        // A missing or non-numeric status reads as 0, the same as an explicit 0.
        this.conditionStatus = data.optInt("status");
    }

    @Override
    public String toString() {
        return "EventRulesConditionBean{" +
                "conditionName='" + conditionName + '\'' +
                ", conditionStatus=" + conditionStatus +
                '}';
    }
}
