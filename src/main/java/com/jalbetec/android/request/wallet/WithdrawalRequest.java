/*
 * Builds the withdrawal application, sending the amount and the payment way as annotated fields on
 * a fixed path.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 申请提现
public class WithdrawalRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/request/withdrawal";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

    // 提现金额
    @RequestName
    private Double money;

    // 提现方式
    @RequestName
    private int paymentWay;

    /**
     * money is a boxed Double, so null can be stored; paymentWay is a primitive int, so it always
     * holds a value.
     */
    public WithdrawalRequest(Double money, int paymentWay) {
        this.money = money;
        this.paymentWay = paymentWay;
    }

}
