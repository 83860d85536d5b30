/*
 * Builds the query for the rider's bound bank-card account; it takes no arguments and carries only
 * the fixed path.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 查询银行卡
public class QueryYHKRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/query/bankCard/account";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;
}
