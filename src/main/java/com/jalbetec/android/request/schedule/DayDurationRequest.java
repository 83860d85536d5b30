/*
 * Builds the query for attendance duration on one schedule date, with the date in the path's query
 * string and the path flagged isGET.
 */
package com.jalbetec.android.request.schedule;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 按指定日期查询排班出勤时长
 */
public class DayDurationRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/schedule/attendance/dayDuration";

    @RequestName(isPath = true, isGET = true)
    private String path;

    public DayDurationRequest(String scheduleDate) {
        // The date string is appended exactly as passed, with no formatting or encoding.
        path = "https://rider-api.example" + url + "?scheduleDate=" + scheduleDate;
    }
}
