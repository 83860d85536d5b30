/*
 * Sends a penalty appeal as a POST. Each of the five annotated data fields becomes a parameter
 * named after the field, and any field left null is left out of the request.
 */
package com.jalbetec.android.request.appeal;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

import java.util.List;

// 发起申诉
public class AppealLaunchRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/penalty/appeal/launch";

    @RequestName
    private String penaltyId;

    @RequestName
    private List<String> files;

    @RequestName
    private String exceptionId;

    @RequestName
    private String exceptionType;

    @RequestName
    private String appealReason;

    @RequestName(isPath = true)
    private String path;

    /**
     * The argument order differs from the field order: penaltyId is the fourth argument, after
     * exceptionType, so swapping two Strings here compiles but sends the wrong values.
     */
    public AppealLaunchRequest(List<String> files, String exceptionId, String exceptionType, String penaltyId, String appealReason) {
        super();
        this.penaltyId = penaltyId;
        this.files = files;
        this.exceptionId = exceptionId;
        this.exceptionType = exceptionType;
        this.appealReason = appealReason;
        path = "https://backend.example" + url;
    }
}
