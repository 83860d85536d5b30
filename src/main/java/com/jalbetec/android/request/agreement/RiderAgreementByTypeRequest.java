/*
 * Builds a GET request for agreements filtered by tenant code.
 */
package com.jalbetec.android.request.agreement;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderAgreementByTypeRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/agreement/queryByType";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public RiderAgreementByTypeRequest(String tenantCode) {
        // The value is concatenated as given, e.g. tenantCode A1 yields
        // .../queryByType?tenantCode=A1, and null yields tenantCode=null.
        this.path = "https://backend.example" + url + "?tenantCode="+tenantCode;
    }
}
