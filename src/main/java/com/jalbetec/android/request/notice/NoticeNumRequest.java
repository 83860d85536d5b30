/*
 * Describes a request with no parameters whose only field not tagged ignore is path, the base host
 * joined to the notice count endpoint.
 */
package com.jalbetec.android.request.notice;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class NoticeNumRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/riderApp/Notice/num";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;


    public NoticeNumRequest() {
    }
}
