/*
 * Builds the request for the list of bond-balance records; it has no parameters, so no paging or
 * filter is sent from here.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 保证金记录列表
public class BondBalanceListRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/bound/balance/list";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

}
