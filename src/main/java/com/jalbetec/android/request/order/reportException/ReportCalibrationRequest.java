/*
 * Check made before reporting an exception; it carries the order, exception type, store and the
 * rider's coordinates as annotated fields, and path, flagged isPath only, holds the bare address.
 */
package com.jalbetec.android.request.order.reportException;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 上报异常前的条件校验
 */
public class ReportCalibrationRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/exception/calibration";

    @RequestName
    private Long orderId;
    @RequestName
    private int exceptionType;
    @RequestName
    private Long storeId;
    /**
     * Coordinates stay strings exactly as passed, with no parsing or range check.
     */
    @RequestName
    private String riderLongitude;
    @RequestName
    private String riderLatitude;
    @RequestName(isPath = true)
    private String path;

    public ReportCalibrationRequest(Long orderId, int exceptionType, Long storeId, String riderLongitude, String riderLatitude) {
        this.orderId = orderId;
        this.exceptionType = exceptionType;
        this.storeId = storeId;
        this.riderLongitude = riderLongitude;
        this.riderLatitude = riderLatitude;
        // exceptionType is a primitive int, so unlike the Long ids it cannot be null.
        path = "https://rider-api.example" + url;
    }
}
