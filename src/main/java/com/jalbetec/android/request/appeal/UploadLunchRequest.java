/*
 * Uploads appeal material through the multipart path. isMultipartFile on the path field makes
 * AbstractRequest call uploadFile instead of RequestPost.
 */
package com.jalbetec.android.request.appeal;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 上传申诉文件
public class UploadLunchRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/penalty/appeal/upload/lunch/file";

    @RequestName
    private String files;

    @RequestName(isMultipartFile = true, isPath = true)
    private String path;

    public UploadLunchRequest(String files) {
        super();
        // The files string is sent as a parameter named files, and a null value leaves it out.
        this.files = files;
        path = "https://backend.example" + url;
    }
}
