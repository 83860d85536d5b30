/*
 * Fetches the selectable policies. path holds the whole address and is set by a field initializer
 * after the static url, with no parameters.
 */
package com.jalbetec.android.request.insurance;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 可选保险方案列表
 */
public class PolicyInfoListRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/policy/info/list";

    @RequestName(isGET = true, isPath = true)
    private String path = "https://rider-api.example" + url;

}
