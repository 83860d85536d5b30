/*
 * Builds the bank-card binding request, with card, bank, province and city as annotated fields on
 * a fixed path.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 绑定银行卡
public class BindYHKRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/wallet/bind/bankCard/account";

    @RequestName
    private String bankCardAccount;

    @RequestName
    private String bankName;

    @RequestName
    private String bankCityName;

    @RequestName
    private String bankProvinceName;

    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

    /**
     * Parameters run account, bank, province, city, though the fields declare city first; (a, b,
     * "P", "C") sets bankProvinceName to "P" and bankCityName to "C".
     */
    public BindYHKRequest(String bankCardAccount, String bankName, String bankProvinceName, String bankCityName) {
        this.bankCardAccount = bankCardAccount;
        this.bankName = bankName;
        this.bankCityName = bankCityName;
        this.bankProvinceName = bankProvinceName;
    }

}
