/*
 * Builds the bond-balance check request; it takes no arguments and sets only the fixed path.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class CheckBondBalanceRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/bond/balance/check";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

}
