/*
 * Describes a request to the face schema endpoint; the constructor builds the path once with
 * sceneCode as a query parameter, and a null sceneCode is appended as the text null.
 */
package com.jalbetec.android.request.zfb;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class AppSchemaFaceAilRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/register/schema/face/ali/app";

    @RequestName(isPath = true)
    private String path;

    public AppSchemaFaceAilRequest(String sceneCode) {
        path = "https://courier-api.example" + url + "?sceneCode=" + sceneCode;
    }
}
