/*
 * Holds the request that checks an SMS code, sending the code and the mobile number as named
 * fields; the constructor takes the code first, then tel.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class VerifyCodeRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/sms/code/check/code";

    @RequestName
    private String code;

    @RequestName
    private String mobile;

    @RequestName(isPath = true)
    private String path;

    public VerifyCodeRequest(String code,String tel){

        this.code = code;
        mobile = tel;
        path = "https://delivery-api.example"+url;

    }
}
