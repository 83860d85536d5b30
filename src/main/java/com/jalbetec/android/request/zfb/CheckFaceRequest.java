/*
 * Describes a request to the common face-check endpoint that carries no values; its only data is
 * the fixed path field tagged isPath.
 */
package com.jalbetec.android.request.zfb;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class CheckFaceRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/check/common/face";

    @RequestName(isPath = true)
    private String path = "https://courier-api.example" + url;


}
