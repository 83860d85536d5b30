/*
 * Describes a paged notice query: path holds the full endpoint, and type, size and current are
 * tagged as request fields.
 */
package com.jalbetec.android.request.notice;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class NoticePageRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/riderApp/Notice/query/page";

    @RequestName(isPath = true)
    private String path;
    @RequestName
    private int type;
    @RequestName
    private int size = 20;
    @RequestName
    private int current;


    /**
     * Example: new NoticePageRequest(2, 1) sends current 2, type 1 and the default size 20.
     */
    public NoticePageRequest(int current, int type) {
        this.current = current;
        this.type = type;
        path = "https://rider-api.example" + url;
    }

    public NoticePageRequest(int current, int type, int size) {
        this.current = current;
        this.type = type;
        this.size = size;
        path = "https://rider-api.example" + url;
    }
}
