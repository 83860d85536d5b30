/*
 * Builds the request that signs a rider up for a label or cancels the sign-up; both actions share
 * one path, with type choosing the action and id naming the label.
 */
package com.jalbetec.android.request.riderTags;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 报名标签
public class RiderRegisterOrCancelTagsRequest extends AbstractRequest {

    @RequestName(isPath = true)
    private String path;

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/riderLabel/riderRegistrationOrCancel";

    /**
     * 报名/取消类型
     */
    @RequestName
    private Integer type;

    /**
     * Boxed like type, so both values are stored exactly as passed, null included.
     */
    @RequestName
    private Long id;

    public RiderRegisterOrCancelTagsRequest(Integer type, Long id) {
        this.type = type;
        this.id = id;
        this.path = "https://rider-api.example" + url;
    }

}
