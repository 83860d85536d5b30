/*
 * Builds the address for one invite's details. inviteId is a primitive long, so unlike the Integer
 * city ids it can never appear as "null".
 */
package com.jalbetec.android.request.invite;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 邀请活动的时间与城市
 */
public class InviteDetailRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/invite/detail";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public InviteDetailRequest(long inviteId) {
        path = "https://backend.example" + url + "?inviteId=" + inviteId;
    }
}
