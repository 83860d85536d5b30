/*
 * Builds a bank-card lookup for one card number, sending that number in the path's query string.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

//查询银行卡
public class QueryYHKInfoRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/query/bankCard";

    @RequestName(isPath = true)
    private String path;

    // 银行账号
    @RequestName
    private String bankCardAccount;

    public QueryYHKInfoRequest(String bankCardAccount) {
        // The account is appended as given, so "6222" gives a path ending in
        // "query/bankCard?bankCardAccount=6222".
        this.path = "https://rider-api.example" + url + "?bankCardAccount=" + bankCardAccount;
    }
}
