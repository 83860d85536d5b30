/*
 * Builds a GET request for agreements by tenant code. It has no constructor: the path field's
 * initializer sets the whole URL, which has no query string.
 */
package com.jalbetec.android.request.agreement;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderAgreementByTenantCodeRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/agreement/queryByTenantCode";

    @RequestName(isGET = true, isPath = true)
    private String path = "https://backend.example" + url;
}
