/*
 * Request for an invite's progress; path, flagged isGET and isPath, holds the whole address, while
 * the static url is flagged ignore.
 */
package com.jalbetec.android.request.invite;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 邀请进度（我的任务 / 进行中 / 已结束）
 */
public class InviteProgressRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/invite/progress";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public InviteProgressRequest(Long inviteId, Integer cityId) {
        // A null inviteId or cityId is concatenated into the query as the text null.
        path = "https://backend.example" + url + "?inviteId=" + inviteId + "&cityId=" + cityId;
    }
}
