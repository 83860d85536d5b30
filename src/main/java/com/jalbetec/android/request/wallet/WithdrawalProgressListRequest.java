/*
 * Builds the query for withdrawal-progress records, placing month and cur in the path's query
 * string.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

//提现进度记录查询
public class WithdrawalProgressListRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/request/withdrawal/progress/list";

    @RequestName(isPath = true)
    private String path;

    public WithdrawalProgressListRequest( String month, String cur) {
        // The values go in unchanged, so month "05" and cur "1" give a path ending in
        // "list?month=05&cur=1".
        this.path = "https://rider-api.example" + url + "?month=" + month  + "&cur=" + cur;
    }
}
