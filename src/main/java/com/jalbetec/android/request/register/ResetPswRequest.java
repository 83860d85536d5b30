/*
 * Holds the open password reset request: the phone number and the new password are both named
 * fields, and the class carries no Authorization or tenant field.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class ResetPswRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/open/rider/reset/password";

    @RequestName
    private String phone;

    @RequestName
    private String password;

    @RequestName(isPath = true)
    private String path;

    public ResetPswRequest(String phone,String password){
        this.phone = phone;
        this.password = password;
        path = "https://delivery-api.example"+url;

    }


}
