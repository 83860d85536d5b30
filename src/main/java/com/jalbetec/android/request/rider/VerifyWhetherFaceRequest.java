/*
 * Describes a face check call, marked deprecated, whose address is fixed when the object is
 * created and which takes no arguments.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

@Deprecated
public class VerifyWhetherFaceRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/check/face";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

    /**
     * The constructor adds nothing, because path already gets its value from its initializer.
     */
    public VerifyWhetherFaceRequest() {
    }
}
