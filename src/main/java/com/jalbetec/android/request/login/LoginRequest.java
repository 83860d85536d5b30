/*
 * Login request holding credential, phone and loginType as fields flagged isLogin, with tenantCode
 * also flagged isHead and the bare address in path flagged isPath.
 */
package com.jalbetec.android.request.login;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 登录：loginType 为 "mobile" 时 credential 是短信验证码，配送商编码放在请求头 tenantCode
 */
public class LoginRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/open/rider/login";

    @RequestName(isLogin = true)
    private String credential;
    @RequestName(isLogin = true)
    private String phone;
    @RequestName(isLogin = true)
    private String loginType;
    /**
     * tenantCode is the only field flagged isHead.
     */
    @RequestName(isHead = true, isLogin = true)
    private String tenantCode;
    @RequestName(isPath = true, isLogin = true)
    private String path;

    public LoginRequest(String credential, String phone, String loginType, String tenantCode) {
        this.credential = credential;
        this.phone = phone;
        this.loginType = loginType;
        this.tenantCode = tenantCode;
        // No query is appended, so each value travels only in its own field.
        path = "https://delivery-api.example" + url;
    }
}
