/*
 * Builds the bond-balance view request; it sets only the fixed path, which is initialised from the
 * static url at construction.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 保证金查询
public class BondBalanceRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/bond/balance/view";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

}
