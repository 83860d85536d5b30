/*
 * Describes a request with no parameters whose only field not tagged ignore is path, the base host
 * joined to the notice pop endpoint.
 */
package com.jalbetec.android.request.notice;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class NoticePopRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/riderApp/Notice/pop";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;


    public NoticePopRequest() {
    }
}
