/*
 * Holds one time window of an event rule: a type, a weekday number, and start and end date and
 * time strings. The values are parsed from JSON or set through the setters. The strings are kept
 * exactly as sent, with no date parsing and no check that the start comes before the end.
 */
package com.jalbetec.android.beans;

import com.jalbetec.android.util.StringUtils;

import org.json.JSONObject;

public class EventRulesTimeBean {
    private int timeType;
    private int dayWeek;
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;

    public EventRulesTimeBean() {

    }

    public EventRulesTimeBean(JSONObject data) {
        // A null object returns early and leaves the ints at 0 and all four strings null, unlike
        // the parsed path, where rejected strings become "".
        if (data == null) {
            return;
        }
        // Missing or non-numeric values read as 0, so a real 0 cannot be told apart from an absent
        // value.
        this.timeType = data.optInt("timeType");
        this.dayWeek = data.optInt("dayWeek");
        String startDate = data.optString("startDate");
        this.startDate = StringUtils.isNotNull(startDate) ? startDate : "";
        String endDate = data.optString("endDate");
        this.endDate = StringUtils.isNotNull(endDate) ? endDate : "";
        String startTime = data.optString("startTime");
        this.startTime = StringUtils.isNotNull(startTime) ? startTime : "";
        String endTime = data.optString("endTime");
        this.endTime = StringUtils.isNotNull(endTime) ? endTime : "";
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getDayWeek() {
        return dayWeek;
    }

    public void setDayWeek(int dayWeek) {
        this.dayWeek = dayWeek;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
