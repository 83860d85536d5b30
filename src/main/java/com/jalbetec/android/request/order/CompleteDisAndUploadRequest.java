/*
 * Describes a request carrying a waybill id and the rider's coordinates to the over-distance and
 * upload-proof endpoint; path is fixed when the field is initialized.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 上传配送件完成的告知地点以及取件的凭证
 */
public class CompleteDisAndUploadRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/process/over/distance/and/upload/prove";


    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

    @RequestName
    private long waybillId;
    @RequestName
    private String riderLongitude;
    @RequestName
    private String riderLatitude;

    /**
     * The coordinates are kept as strings exactly as given.
     */
    public CompleteDisAndUploadRequest(long waybillId, String riderLongitude, String riderLatitude) {
        this.waybillId = waybillId;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
    }
}
