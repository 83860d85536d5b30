/*
 * POSTs a paged activity query. Every filter is a primitive int, so all five parameters are always
 * sent, zeros included.
 */
package com.jalbetec.android.request.events;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class PublicAndSignEventsRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/activity/pubicOrSign";

    @RequestName
    private int current;

    /**
     * Page size stays 10 because no constructor argument sets it.
     */
    @RequestName
    private int size = 10;

    @RequestName
    private int activityPeriodStatus;

    @RequestName
    private int activityType;

    @RequestName
    private int activityWay;

    @RequestName(isPath = true)
    private String path;

    /**
     * No values go into the URL; all of them travel as params named current, size,
     * activityPeriodStatus, activityType and activityWay.
     */
    public PublicAndSignEventsRequest(int current, int activityPeriodStatus, int activityType, int activityWay) {
        super();
        this.current = current;
        this.activityPeriodStatus = activityPeriodStatus;
        this.activityType = activityType;
        this.activityWay = activityWay;
        path = "https://backend.example" + url;
    }
}
