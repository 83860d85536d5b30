/*
 * Describes a request with no parameters, tagged isGET as well as isPath, for the rider's expected
 * revenue today.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 预计所得
 */
public class ExpectedRevenueRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/today/expected/revenue";

    @RequestName(isGET = true, isPath = true)
    private String path = "https://rider-api.example" + url;
}
