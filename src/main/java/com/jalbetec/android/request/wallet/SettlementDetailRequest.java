/*
 * Builds the request for the list of settlement income details, passing date and cur in the path's
 * query string.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

//结算记录-收入
public class SettlementDetailRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/request/settlement/detail/list";

    @RequestName(isPath = true)
    private String path;

    public SettlementDetailRequest( String date, String cur) {
        // The values are concatenated in order, giving a path ending in
        // "list?date=<date>&cur=<cur>".
        this.path = "https://rider-api.example" + url + "?date=" + date  + "&cur=" + cur;
    }

}
