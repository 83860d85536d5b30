/*
 * Request to send a login SMS code; the phone number is the last segment of path, flagged isPath
 * and isLogin, and is not a query parameter.
 */
package com.jalbetec.android.request.login;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 发送登录短信验证码，手机号为路径末段
 */
public class LoginCaptchaRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/sms/code/login";

    @RequestName(isPath = true, isLogin = true)
    private String path;

    public LoginCaptchaRequest(String phone) {
        // A null phone gives a path ending in /null.
        path = "https://delivery-api.example" + url + "/" + phone;
    }
}
