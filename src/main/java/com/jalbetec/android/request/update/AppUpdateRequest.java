/*
 * Builds the version-update request, which has no fields beyond its fixed path and no explicit
 * constructor.
 */
package com.jalbetec.android.request.update;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 版本更新
public class AppUpdateRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/edition";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;
}
