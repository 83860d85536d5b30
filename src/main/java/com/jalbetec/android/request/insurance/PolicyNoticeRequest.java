/*
 * Builds the address for one policy's notice page. It takes the id as a String where the sibling
 * policy requests take a Long.
 */
package com.jalbetec.android.request.insurance;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 保险方案的投保须知（HTML）
 */
public class PolicyNoticeRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/policy/notice";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public PolicyNoticeRequest(String policyId) {
        path = "https://rider-api.example" + url + "?policyId=" + policyId;
    }
}
