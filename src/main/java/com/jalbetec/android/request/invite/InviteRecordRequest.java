/*
 * Request for invite counts and credited rewards; path, flagged isGET and isPath, carries the full
 * address, and url is flagged ignore.
 */
package com.jalbetec.android.request.invite;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 邀请人数与奖励入账统计
 */
public class InviteRecordRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/invite/record";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public InviteRecordRequest(long inviteId, Integer cityId) {
        // inviteId is a primitive long here, so only cityId can appear in the query as the text
        // null.
        path = "https://backend.example" + url + "?inviteId=" + inviteId + "&cityId=" + cityId;
    }
}
