/*
 * Builds the address for one policy's special-terms page by appending policyId as a query
 * parameter; a null policyId becomes the text "null".
 */
package com.jalbetec.android.request.insurance;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 保险方案的特别约定（HTML）
 */
public class PolicyConventionRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/policy/convention";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public PolicyConventionRequest(Long policyId) {
        path = "https://rider-api.example" + url + "?policyId=" + policyId;
    }
}
