/*
 * POSTs to the activity sign-up fee endpoint. activityId is appended to the URL and, because it is
 * a primitive long, is always in the params map too.
 */
package com.jalbetec.android.request.events;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class SignEventsFeeRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/activity/sign/fee";

    @RequestName
    private long activityId;

    @RequestName(isPath = true)
    private String path;

    public SignEventsFeeRequest(long activityId) {
        super();
        this.activityId = activityId;
        this.path = "https://backend.example" + url + "?activityId=" + activityId;
    }
}
