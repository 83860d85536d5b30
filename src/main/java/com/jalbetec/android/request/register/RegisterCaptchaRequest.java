/*
 * Holds the request for a registration SMS code: the constructor maps tel, sign and time onto the
 * mobile, sign and timestamp fields, and the code argument onto the header-flagged tenantCode.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RegisterCaptchaRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/sms/code/register";

    @RequestName
    private String mobile;

    @RequestName
    private String sign;

    @RequestName
    private String timestamp;

    /**
     * Passed in raw, with no "Bearer " prefix.
     */
    @RequestName(isHead = true)
    private String tenantCode;

    @RequestName(isPath = true)
    private String path;

    public RegisterCaptchaRequest(String tel, String sign, String time,String code){

        mobile = tel;
        this.sign = sign;
        timestamp = time;
        tenantCode = code;

        path = "https://delivery-api.example"+url;

    }
}
