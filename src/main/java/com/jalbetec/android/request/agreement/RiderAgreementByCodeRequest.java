/*
 * Builds a GET request for one rider agreement, looked up by code.
 */
package com.jalbetec.android.request.agreement;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderAgreementByCodeRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/agreement/getByCode";

    @RequestName(isGET = true, isPath = true)
    private String path;

    public RiderAgreementByCodeRequest(Integer code) {
        // The code is fixed into the query string when the object is built, e.g. code 5 gives
        // .../getByCode?code=5, and a null code becomes the text null.
        this.path = "https://backend.example" + url + "?code="+code;
    }
}
