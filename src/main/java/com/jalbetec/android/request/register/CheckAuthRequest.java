/*
 * Holds the parameters for checking a rider's authorization by ID card number; the constructor
 * stores the number and joins the fixed host with the static url into path.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class CheckAuthRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/check/auth";

    @RequestName
    private String riderIdCardNo;

    @RequestName(isPath = true)
    private String path;

    public CheckAuthRequest(String riderIdCardNo){

        this.riderIdCardNo = riderIdCardNo;

        path = "https://delivery-api.example"+url;

    }



}
