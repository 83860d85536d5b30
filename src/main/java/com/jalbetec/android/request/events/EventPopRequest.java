/*
 * Sends a GET for one city's activity popup. cityId exists only in the query string, e.g. cityId 7
 * gives .../activity/pop?cityId=7.
 */
package com.jalbetec.android.request.events;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 活动弹框接口
public class EventPopRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/activity/pop";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public EventPopRequest(String cityId) {
        this.path = "https://backend.example" + url + "?" + "cityId=" + cityId;
    }
}
