/*
 * Describes a request with no parameters for the newer accept-order setting query, with path as
 * its only field not tagged ignore.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class NewAcceptOrderSettingQueryRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/newAcceptSettingQuery";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

}
