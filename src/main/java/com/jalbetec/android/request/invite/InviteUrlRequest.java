/*
 * Request for an invite's share link; path, flagged isGET and isPath, is the only field not
 * flagged ignore.
 */
package com.jalbetec.android.request.invite;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 邀请分享链接
 */
public class InviteUrlRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/invite/url";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public InviteUrlRequest(long inviteId, Integer cityId) {
        // Uses the same query shape as the other invite requests, inviteId first and then cityId.
        path = "https://backend.example" + url + "?inviteId=" + inviteId + "&cityId=" + cityId;
    }
}
