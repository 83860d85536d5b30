/*
 * Sends a GET for an activity's city range. activityId goes into the query string and, because it
 * is a primitive, is also always added to the params map given to RequestGET.
 */
package com.jalbetec.android.request.events;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class EventsMapRangeRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/activity/city/range";

    @RequestName
    private long activityId;

    @RequestName(isGET = true, isPath = true)
    private String path;

    public EventsMapRangeRequest(long activityId) {
        super();
        this.activityId = activityId;
        this.path = "https://backend.example" + url + "?activityId=" + activityId;
    }
}
