/*
 * Holds a multipart face-recognition request whose files value is sent with a header-flagged
 * bearer Authorization value, while the ID number and name travel in the query string of path.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class FaceRecognizeRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/recognize/face";

    @RequestName
    private String files;

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName(isPath = true,isMultipartFile = true)
    private String path;

    public FaceRecognizeRequest(String token,String files,String name,String id){
        this.files = files;
        Authorization = "Bearer "+token;
        // For id "123" and name "A" the path ends "/rider/recognize/face?idCardNumber=123&name=A";
        // both values are joined exactly as given.
        path = "https://delivery-api.example"+url+"?idCardNumber="+id+"&name="+name;

    }
}
