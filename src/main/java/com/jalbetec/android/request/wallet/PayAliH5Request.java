/*
 * Builds an Alipay H5 payment request, sending id, money, a fixed source and payType as annotated
 * string fields on a fixed path.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class PayAliH5Request extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/businessServer/yee/pay/ali/h5/pay";

    @RequestName(isPath = true)
    private String path;

    // 订单id保证金id
    @RequestName
    private String id;

    // 金额
    @RequestName
    private String money;

    // 来源
    @RequestName
    private String source = "2";

    // 支付类型
    @RequestName
    private String payType;

    /**
     * source is not a parameter: it keeps its initializer value "2", the same value the
     * payment-link request appends to its query string.
     */
    public PayAliH5Request(String id, String money, String payType) {
        this.id = id;
        this.money = money;
        this.payType = payType;
        this.path = "https://rider-api.example" + url;
    }
}
