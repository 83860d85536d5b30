/*
 * Describes a call to the team invite list path: the constructor stores the caller's token as a
 * bearer value and joins a fixed host to the static path.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class InviteListRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/teamInfo/inviteList";

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName(isPath = true)
    private String path;


    /**
     * The token is prefixed with "Bearer ", so a token "abc" gives "Bearer abc".
     */
    public InviteListRequest(String token) {
        Authorization = "Bearer " + token;
        path = "https://rider-api.example" + url;
    }
}
