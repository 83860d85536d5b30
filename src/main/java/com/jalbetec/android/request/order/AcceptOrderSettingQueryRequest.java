/*
 * Describes a deprecated accept-order setting query with no parameters, whose only field not
 * tagged ignore is path.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

@Deprecated
public class AcceptOrderSettingQueryRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/acceptSettingQuery";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;


    public AcceptOrderSettingQueryRequest() {

    }
}
