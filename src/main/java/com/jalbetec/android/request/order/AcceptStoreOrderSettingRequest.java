/*
 * Describes a request that sets the store-group accept-order status, passed as the status query
 * parameter in path.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class AcceptStoreOrderSettingRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/acceptSettingStoreGroup";

    @RequestName(isPath = true)
    private String path;

    public AcceptStoreOrderSettingRequest(int status) {
        // Example: status 0 gives ".../rider/acceptSettingStoreGroup?status=0".
        path = "https://rider-api.example" + url + "?status=" + status;
    }
}
