/*
 * Builds the address for one policy's claim guide; policyId is appended by string concatenation,
 * so a null Long gives "policyId=null".
 */
package com.jalbetec.android.request.insurance;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 保险方案的理赔指南（HTML）
 */
public class PolicyGuideRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/policy/guide";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public PolicyGuideRequest(Long policyId) {
        path = "https://rider-api.example" + url + "?policyId=" + policyId;
    }
}
