/*
 * Builds the records query for one month by appending month to the address exactly as given. path
 * is the only annotated field that is not ignored.
 */
package com.jalbetec.android.request.insurance;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 某月（yyyy-MM）的投保记录
 */
public class PolicyDetailListRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/policy/detail/list";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public PolicyDetailListRequest(String month) {
        path = "https://rider-api.example" + url + "?month=" + month;
    }
}
