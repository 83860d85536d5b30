/*
 * Request for the tenants a phone number can log in to; path, flagged isGET, isPath and isLogin,
 * carries the phone as the phone query parameter.
 */
package com.jalbetec.android.request.login;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 按手机号查询可登录的配送商（租户）
 */
public class TenantListByPhoneRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/open/tenant/list/by/phone";

    @RequestName(isGET = true, isPath = true, isLogin = true)
    private String path;

    public TenantListByPhoneRequest(String phone) {
        path = "https://delivery-api.example" + url + "?phone=" + phone;
    }
}
