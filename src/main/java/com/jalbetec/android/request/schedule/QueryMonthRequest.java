/*
 * Builds the query for the rider's own shifts in one month, sending year and month as annotated
 * string fields on a fixed path.
 */
package com.jalbetec.android.request.schedule;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 查询骑手自己的班次信息
public class QueryMonthRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/schedule/attendance/queryMonth";

    /**
     * This works because the static url is set when the class loads, before this instance
     * initializer reads it.
     */
    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

    @RequestName
    private String year;

    @RequestName
    private String month;

    public QueryMonthRequest(String year, String month) {
        this.year = year;
        this.month = month;
    }
}
