/*
 * Drops a selected policy. The same shape as PolicyBindRequest: policyId is an annotated field
 * rather than part of path, and only the url differs.
 */
package com.jalbetec.android.request.insurance;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 取消已选的保险方案
 */
public class PolicyUnbindRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/policy/unbind";

    @RequestName
    private Long policyId;
    @RequestName(isPath = true)
    private String path;

    public PolicyUnbindRequest(Long policyId) {
        this.policyId = policyId;
        path = "https://rider-api.example" + url;
    }
}
