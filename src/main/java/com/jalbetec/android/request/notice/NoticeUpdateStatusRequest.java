/*
 * Describes a request that updates a notice's read status, naming the notice by an id appended to
 * path's query string.
 */
package com.jalbetec.android.request.notice;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class NoticeUpdateStatusRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/riderApp/Notice/update/readStatus";

    @RequestName(isPath = true)
    private String path;


    public NoticeUpdateStatusRequest(String id) {
        // Example: id "7" yields ".../update/readStatus?id=7", and a null id becomes the text
        // "null".
        path = "https://rider-api.example" + url + "?id=" + id;
    }
}
