/*
 * Builds the change-account request: the path is fixed, and mobile and code travel as annotated
 * fields beside it.
 */
package com.jalbetec.android.request.rider.update_account;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 更改账号
public class UpdateAccountRequest extends AbstractRequest {

    @RequestName(isPath = true)
    private String path;

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/change/account";

    @RequestName
    private String mobile;

    @RequestName
    private String code;

    public UpdateAccountRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
        // Unlike the captcha request, the mobile number is not added to the path here, so the path
        // is the same for every caller.
        this.path = "https://rider-api.example" + url;
    }

}
