/*
 * Builds the request for a rider to leave a label, sending the label id as an annotated field on a
 * fixed path.
 */
package com.jalbetec.android.request.riderTags;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 骑手退出标签
public class RiderQuitTagsRequest extends AbstractRequest {

    @RequestName(isPath = true)
    private String path;

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/riderLabel/riderExitLabel";

    /**
     * Boxed Long, so a null id can be stored without complaint.
     */
    @RequestName
    private Long id;

    public RiderQuitTagsRequest(Long id) {
        this.id = id;
        this.path = "https://rider-api.example" + url;
    }

}
