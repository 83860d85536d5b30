/*
 * Holds a multipart request that sends the files value for face recognition; the token is carried
 * as a bearer Authorization value flagged as a header, and path is the fixed host plus url.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class FaceRecognizeKaiRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/user/recognize/face";

    @RequestName
    private String files;

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName(isPath = true,isMultipartFile = true)
    private String path;

    public FaceRecognizeKaiRequest(String token,String files){
        this.files = files;
        // A null token yields the text "Bearer null" rather than failing.
        Authorization = "Bearer "+token;
        path = "https://delivery-api.example"+url;

    }
}
