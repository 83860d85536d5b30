/*
 * Builds the settlement summary request for the header totals, carrying only the date in the
 * path's query string.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

//结算记录-顶部数据
public class SettlementDetailTotalRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/request/settlement/detail/total";

    @RequestName(isPath = true)
    private String path;

    public SettlementDetailTotalRequest( String date) {
        // Unlike the detail list, no cur parameter is sent with this request.
        this.path = "https://rider-api.example" + url + "?date=" + date;
    }

}
