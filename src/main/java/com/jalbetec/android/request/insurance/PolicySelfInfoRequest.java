/*
 * Fetches the policyholder's name and ID number. The request carries no parameters, and path is
 * filled by a field initializer from the static url.
 */
package com.jalbetec.android.request.insurance;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 投保人（骑手）姓名与身份证号
 */
public class PolicySelfInfoRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/policy/self/info";

    @RequestName(isGET = true, isPath = true)
    private String path = "https://rider-api.example" + url;

}
