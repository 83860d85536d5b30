/*
 * Selects a policy. Unlike the query-string policy requests, policyId is kept as its own annotated
 * field and path carries no parameters.
 */
package com.jalbetec.android.request.insurance;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 选定保险方案
 */
public class PolicyBindRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/policy/bind";

    @RequestName
    private Long policyId;
    @RequestName(isPath = true)
    private String path;

    public PolicyBindRequest(Long policyId) {
        this.policyId = policyId;
        path = "https://rider-api.example" + url;
    }
}
