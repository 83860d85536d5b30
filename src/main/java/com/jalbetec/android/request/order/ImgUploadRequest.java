/*
 * Describes an image upload request whose path is tagged isMultipartFile, with the files string as
 * its only body field.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class ImgUploadRequest extends AbstractRequest {


    @RequestName(isPath = true,isMultipartFile = true)
    private String path;

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/process/upload";

    @RequestName
    private String files;

    public ImgUploadRequest(String files) {
        this.files = files;
        path = "https://rider-api.example" + url;
    }


}
