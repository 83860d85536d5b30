/*
 * Holds the request for a password-retrieval SMS code, where the phone number is sent only as the
 * last path segment.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class ForgetPswCaptchaRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/sms/code/retrieve/password/";

    /**
     * Flagged ignore because the number already sits in path; for phone 100 the path ends
     * "/retrieve/password/100".
     */
    @RequestName(ignore = true)
    private String phone;

    @RequestName(isPath = true)
    private String path;

    public ForgetPswCaptchaRequest(String phone){

        this.phone = phone;

        path = "https://delivery-api.example"+url+phone;

    }

}
