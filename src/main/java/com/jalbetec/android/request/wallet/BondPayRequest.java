/*
 * Builds the request for a bond payment link, sending money and type as primitive int fields on a
 * fixed path.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 保证金支付
public class BondPayRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/businessServer/adapay/getUrlLinkByRiderBond";

    @RequestName(isPath = true)
    private String path;

    /**
     * A primitive int, so it can never be null; a money of 0 is stored as is.
     */
    @RequestName
    private int money;

    @RequestName
    private int type;

    public BondPayRequest(int money, int type) {
        this.money = money;
        this.type = type;
        this.path = "https://rider-api.example" + url;
    }

}
