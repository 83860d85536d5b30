/*
 * Builds a change-account verification-code request whose path ends with the phone number itself.
 */
package com.jalbetec.android.request.rider.update_account;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 获取更改账号验证码
public class UpdateAccountCaptchaRequest extends AbstractRequest {

    @RequestName(isPath = true)
    private String path;

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/sms/code/change";

    @RequestName(ignore = true)
    private String phone;

    public UpdateAccountCaptchaRequest(String phone) {
        this.phone = phone;
        // The phone is appended unchanged, so "123" gives a path ending in "/code/change/123".
        this.path = "https://rider-api.example" + url + "/" + phone;
    }

}
