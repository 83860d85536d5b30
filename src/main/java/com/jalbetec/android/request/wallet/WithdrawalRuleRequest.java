/*
 * Builds the withdrawal-rule request; it takes no arguments, and its fixed path is set when the
 * object is created.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

//提现规则
public class WithdrawalRuleRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/request/withdrawal/rule";

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

}
