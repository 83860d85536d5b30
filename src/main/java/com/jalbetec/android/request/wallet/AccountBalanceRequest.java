/*
 * Builds the wallet balance-view request, which takes no arguments and sets only a fixed path from
 * the static url.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class AccountBalanceRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/account/balance/view";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;
}
