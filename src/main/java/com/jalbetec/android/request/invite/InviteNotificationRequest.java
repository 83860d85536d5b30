/*
 * Builds the address that checks whether to show the invited prompt for a city. A null Integer
 * cityId is concatenated as the text "null".
 */
package com.jalbetec.android.request.invite;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 查询是否需要弹出被邀请提示，data 为邀请活动 id
 */
public class InviteNotificationRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/invite/notification";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public InviteNotificationRequest(Integer cityId) {
        path = "https://backend.example" + url + "?cityId=" + cityId;
    }
}
