/*
 * Holds a multipart upload of the files value to the health certificate recognition endpoint; the
 * constructor stores files, prefixes the token with "Bearer " for the header-flagged field and
 * joins the fixed host with url into path.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class HealthCardRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/recognize/health";

    @RequestName
    private String files;

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName(isPath = true,isMultipartFile = true)
    private String path;

    public HealthCardRequest(String token, String files){
        this.files = files;
        Authorization = "Bearer "+token;
        path = "https://delivery-api.example"+url;

    }
}
