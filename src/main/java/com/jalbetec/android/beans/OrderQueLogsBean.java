/*
 * Exception report entry read from a JSON object, where the id may arrive as a number or a string.
 */
package com.jalbetec.android.beans;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 订单异常上报记录列表项。JSON 键 id、exceptionType、reportingTime。
 */
public class OrderQueLogsBean {
    private Long id;
    private int exceptionType;
    private String reportingTime;

    public OrderQueLogsBean(JSONObject json) {
        // The id is read as a string so both numeric and string JSON values work. An empty value
        // or the text "null" leaves id null.
        String id = json.optString("id");
        if (!TextUtils.isEmpty(id) && !TextUtils.equals(id, "null")) {
            // Long.valueOf throws NumberFormatException for a non-numeric id, which fails the
            // whole constructor.
            this.id = Long.valueOf(id);
        }
        exceptionType = json.optInt("exceptionType");
        reportingTime = json.optString("reportingTime");
    }

    public Long getId() {
        return id;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    public String getReportingTime() {
        return reportingTime;
    }
}
