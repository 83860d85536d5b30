/*
 * Builds the request to return the bond balance; it takes no arguments and carries only a fixed
 * path.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 保证金退回
public class BondBalanceBackRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/bond/balance/back";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;
}
