/*
 * Builds the request that binds an Alipay account, sending name and account as annotated fields on
 * a fixed path.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 绑定支付宝账号
public class BindAlipayRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/bind/alipay/account";

    @RequestName
    private String alipayName;

    @RequestName
    private String alipayAccount;

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

    /**
     * The parameters name and account map to alipayName and alipayAccount, in that order.
     */
    public BindAlipayRequest(String name, String account) {
        this.alipayName = name;
        this.alipayAccount = account;
    }
}
