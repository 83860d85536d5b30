/*
 * Builds the query for the bound Alipay account; it takes no arguments and carries only the fixed
 * path.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 查询支付宝账号
public class QueryAlipayRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/query/alipay/account";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

}
