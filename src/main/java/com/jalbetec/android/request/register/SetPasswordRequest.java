/*
 * Holds the authenticated request that sets a rider's password; the constructor takes the token,
 * the account id and the new password, in that order, and stores them under Authorization,
 * riderAccountId and password.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class SetPasswordRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/set/password";

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName
    private String password;

    /**
     * Boxed Long, so a null id stays null here.
     */
    @RequestName
    private Long riderAccountId;

    @RequestName(isPath = true)
    private String path;


    public SetPasswordRequest(String token,Long id,String psw){
        Authorization = "Bearer "+token;
        password = psw;
        riderAccountId = id;
        path = "https://delivery-api.example"+url;

    }
}
