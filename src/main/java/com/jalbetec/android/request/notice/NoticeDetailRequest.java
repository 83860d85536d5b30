/*
 * Describes a request for one notice's detail, carrying the notice id in the query string of the
 * full URL held in path.
 */
package com.jalbetec.android.request.notice;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class NoticeDetailRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/riderApp/Notice/query/detail";

    @RequestName(isPath = true)
    private String path;


    public NoticeDetailRequest(String id) {
        // Example: id "42" gives ".../Notice/query/detail?id=42", and a null id is appended as the
        // text "null".
        path = "https://rider-api.example" + url + "?id=" + id;
    }
}
