/*
 * Builds a request with no arguments that asks whether the rider is labelled and whether automatic
 * task recommendation is on; only the fixed path is set.
 */
package com.jalbetec.android.request.riderTags;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 是否标签化 以及 是否自动推荐任务状态
public class RiderRecommendFlagRequest extends AbstractRequest {

    @RequestName(isPath = true)
    private String path;

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/riderLabel/isRiderLabelAndAutoRecommendFlag";

    public RiderRecommendFlagRequest() {
        this.path = "https://rider-api.example" + url;
    }

}
