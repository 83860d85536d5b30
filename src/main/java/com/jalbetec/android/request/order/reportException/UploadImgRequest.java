/*
 * Uploads one exception photo; files holds the image data as a string, and path, flagged isPath
 * and isMultipartFile, carries the bare address.
 */
package com.jalbetec.android.request.order.reportException;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 上传异常照片（Base64 JPEG，分段字段 files），data.url 为图片地址
 */
public class UploadImgRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/exception/upload";

    @RequestName(isPath = true, isMultipartFile = true)
    private String path;
    @RequestName
    private String files;

    public UploadImgRequest(String files) {
        // The string is stored as given, so any encoding or size reduction has to happen before
        // construction.
        this.files = files;
        path = "https://rider-api.example" + url;
    }
}
