/*
 * Holds a multipart upload of the files value for recognizing the back of an ID card; the
 * constructor stores files, sets the header-flagged Authorization to "Bearer " plus the token and
 * builds path.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class IdCardBackRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/recognize/id/card/back";

    @RequestName
    private String files;

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName(isPath = true,isMultipartFile = true)
    private String path;

    public IdCardBackRequest(String token, String files){
        this.files = files;
        Authorization = "Bearer "+token;
        path = "https://delivery-api.example"+url;

    }
}
