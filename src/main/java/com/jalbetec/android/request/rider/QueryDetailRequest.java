/*
 * Describes a call to the team detail query path: the constructor stores the caller's token as a
 * bearer value and joins a fixed host to the static path.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class QueryDetailRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/teamInfo/queryDetail";

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName(isPath = true)
    private String path;


    /**
     * The token gets a "Bearer " prefix, so a token "abc" gives "Bearer abc".
     */
    public QueryDetailRequest(String token) {
        Authorization = "Bearer " + token;
        path = "https://rider-api.example" + url;
    }
}
