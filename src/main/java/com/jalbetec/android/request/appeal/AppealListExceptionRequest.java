/*
 * Fetches the exceptions linked to an appeal. It is sent as a POST because isGET is unset, and the
 * id reaches the server only through the query string.
 */
package com.jalbetec.android.request.appeal;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 关联异常
public class AppealListExceptionRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/penalty/appeal/list/exception";

    @RequestName(ignore = true)
    private String id;

    @RequestName(isPath = true)
    private String path;

    public AppealListExceptionRequest(String id) {
        super();
        // The params map stays empty, e.g. id 9 produces .../list/exception?id=9.
        path = "https://backend.example" + url + "?id=" + id;
    }
}
