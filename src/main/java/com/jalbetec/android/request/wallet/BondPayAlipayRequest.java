/*
 * Builds the bond Alipay payment request, putting money and the pay token into the path's query
 * string.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 保证金支付宝支付
public class BondPayAlipayRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/bond/balance/pay/alipay";

    @RequestName(isPath = true)
    private String path;

    public BondPayAlipayRequest(int money, String paytoken) {
        // money is an int, so 50 gives "?money=50&payToken=" followed by the token unchanged.
        this.path = "https://rider-api.example" + url + "?money=" + money + "&payToken=" + paytoken;
    }

}
