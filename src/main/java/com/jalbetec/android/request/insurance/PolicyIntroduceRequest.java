/*
 * Builds the address for one policy's product introduction by appending policyId to the query
 * string; a null Long is written as "null".
 */
package com.jalbetec.android.request.insurance;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 保险方案的产品介绍（HTML）
 */
public class PolicyIntroduceRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/policy/introduce";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public PolicyIntroduceRequest(Long policyId) {
        path = "https://rider-api.example" + url + "?policyId=" + policyId;
    }
}
