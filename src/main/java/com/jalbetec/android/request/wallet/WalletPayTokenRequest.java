/*
 * Builds the wallet pay-token request, a request with no arguments whose fixed path is flagged
 * isGET.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class WalletPayTokenRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/pay/token";

    @RequestName(isPath = true, isGET = true)
    private String path = "https://rider-api.example" + url;
}
