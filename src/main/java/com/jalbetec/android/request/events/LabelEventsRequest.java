/*
 * Sends a POST with no parameters for activity labels. The path comes from the field's
 * initializer, so no constructor is needed.
 */
package com.jalbetec.android.request.events;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 活动标签
public class LabelEventsRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/activity/label";

    @RequestName(isPath = true)
    private String path = "https://backend.example" + url;

}
