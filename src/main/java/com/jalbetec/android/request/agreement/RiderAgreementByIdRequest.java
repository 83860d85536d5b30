/*
 * Builds a GET request for one rider agreement by its numeric id.
 */
package com.jalbetec.android.request.agreement;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderAgreementByIdRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/agreement/queryById";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public RiderAgreementByIdRequest(Long id) {
        // The id exists only in the query string, e.g. id 12 gives .../queryById?id=12, so the
        // params map stays empty.
        this.path = "https://backend.example" + url + "?id=" + id;
    }
}
