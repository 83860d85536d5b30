/*
 * Request for the tenants offered at registration; it has no parameters, so path is set by the
 * field initializer.
 */
package com.jalbetec.android.request.login;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 注册时可选的配送商（租户）列表
 */
public class TenantListRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/open/tenant/list";

    /**
     * url is static and so is already set when this instance initializer runs.
     */
    @RequestName(isGET = true, isPath = true, isLogin = true)
    private String path = "https://delivery-api.example" + url;

}
