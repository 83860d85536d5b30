/*
 * Request for an invite campaign's reward rules, sent through path, flagged isGET and isPath,
 * while url is flagged ignore.
 */
package com.jalbetec.android.request.invite;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 邀请活动的奖励规则
 */
public class InviteRuleRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/invite/rule";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public InviteRuleRequest(long inviteId, Integer cityId) {
        // Both values go into the query as their plain string form, so a null cityId becomes the
        // text null.
        path = "https://backend.example" + url + "?inviteId=" + inviteId + "&cityId=" + cityId;
    }
}
