/*
 * Describes a request to the face schema endpoint; the constructor joins phone and sceneCode into
 * the path's query string, so each instance fixes both values in its path.
 */
package com.jalbetec.android.request.zfb;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class SchemaFaceAilRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/register/schema/face/ali";

    @RequestName(isPath = true)
    private String path;

    public SchemaFaceAilRequest(String phone, String sceneCode) {
        path = "https://courier-api.example" + url + "?phone=" + phone + "&sceneCode=" + sceneCode;
    }
}
