/*
 * Builds the request that updates the automatic-recommend status, carrying the status only in the
 * query string of the path.
 */
package com.jalbetec.android.request.riderTags;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

//更新自动推荐标签状态
public class RiderUpdateRecommendFlagRequest extends AbstractRequest {

    @RequestName(isPath = true)
    private String path;

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/riderLabel/updateAutoRecommend";

    public RiderUpdateRecommendFlagRequest(int autoRecommendStatus) {
        // An int is concatenated, so status 1 yields a path ending in "?autoRecommendStatus=1".
        this.path = "https://rider-api.example" + url + "?autoRecommendStatus=" + autoRecommendStatus;
    }

}
