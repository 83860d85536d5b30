/*
 * Describes a request that sets the accept-order status, passed as the status query parameter in
 * path.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class AcceptOrderSettingRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/acceptSetting";

    @RequestName(isPath = true)
    private String path;

    public AcceptOrderSettingRequest(int status) {
        // Example: status 1 gives ".../rider/acceptSetting?status=1".
        path = "https://rider-api.example" + url + "?status=" + status;
    }
}
