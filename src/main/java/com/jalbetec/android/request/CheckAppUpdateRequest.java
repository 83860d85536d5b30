/*
 * Carries only the address. path is the fixed host joined to the static url by a field
 * initializer, which runs after url is set.
 */
package com.jalbetec.android.request;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 检查安装包新版本：data.buildHaveNewVersion、downloadURL、buildName、buildVersion；当前版本由公共请求头 version 带上
 */
public class CheckAppUpdateRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/edition/check";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

}
