/*
 * Holds a multipart upload of the files value to the id/card/hand recognition endpoint; the
 * constructor stores files, sets the header-flagged Authorization to "Bearer " plus the token and
 * builds path from host and url.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class IdCardHandRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/recognize/id/card/hand";

    @RequestName
    private String files;

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName(isPath = true,isMultipartFile = true)
    private String path;

    public IdCardHandRequest(String token, String files){
        this.files = files;
        Authorization = "Bearer "+token;
        path = "https://delivery-api.example"+url;

    }
}
