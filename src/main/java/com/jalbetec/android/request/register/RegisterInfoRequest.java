/*
 * Holds the open rider registration request, which sends a tenant code flagged as a header and
 * puts the phone number in the path rather than in a named field.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RegisterInfoRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/open/rider/register";

    @RequestName(ignore = true)
    private String phone;

    @RequestName(isHead = true)
    private String tenantCode;

    @RequestName(isPath = true)
    private String path;

    public RegisterInfoRequest(String tel,String code){

        phone =tel;
        tenantCode = code;
        // For tel 100 the path ends "/open/rider/register/100".
        path = "https://delivery-api.example"+url+"/"+phone;

    }
}
