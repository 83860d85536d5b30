/*
 * Builds a paged request for the rider's label list, sending current and size as annotated fields
 * on a fixed path.
 */
package com.jalbetec.android.request.riderTags;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 骑手上标签列表
public class RiderTagsRequest extends AbstractRequest {

    @RequestName(isPath = true)
    private String path;

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/riderLabel/queryAppPage";

    /**
     * Page position, passed through unchecked together with size; no default or range is set for
     * either.
     */
    @RequestName
    private Integer current;

    @RequestName
    private Integer size;

    public RiderTagsRequest(Integer current, Integer size) {
        this.current = current;
        this.size = size;
        this.path = "https://rider-api.example" + url;
    }

}
