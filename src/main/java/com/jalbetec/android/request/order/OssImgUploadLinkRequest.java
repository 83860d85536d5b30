/*
 * Describes a request for an upload link that sends a waybill number, text content and a count of
 * other pictures.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 获取oosImgId
 */

public class OssImgUploadLinkRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private String url = "/riderAppServer/rider/delivery/proof/upload/link";


    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;
    @RequestName
    private long wayBillNo;
    @RequestName
    private String content;
    @RequestName
    private int otherPictureNum;


    public OssImgUploadLinkRequest(long wayBillNo, String content, int otherPictureNum) {
        this.content = content;
        this.wayBillNo = wayBillNo;
        this.otherPictureNum = otherPictureNum;
    }

}
