/*
 * Builds the address for one policy's common questions; policyId is concatenated into the query,
 * so a null value is sent as "null".
 */
package com.jalbetec.android.request.insurance;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 保险方案的常见问题（HTML）
 */
public class PolicyQueRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/policy/question";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public PolicyQueRequest(Long policyId) {
        path = "https://rider-api.example" + url + "?policyId=" + policyId;
    }
}
