/*
 * Builds the address for a city's current invite campaign. It uses a different host from the
 * policy requests, and a null cityId is written as "null".
 */
package com.jalbetec.android.request.invite;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 查询城市当前的邀请活动
 */
public class InviteActivityRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/invite/activity";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public InviteActivityRequest(Integer cityId) {
        path = "https://backend.example" + url + "?cityId=" + cityId;
    }
}
