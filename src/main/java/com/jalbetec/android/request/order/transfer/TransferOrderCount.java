/*
 * Lookup for transfer limits that takes no parameters; path is fixed by a field initializer
 * flagged isGET and isPath, using the static url, which is set before that initializer runs.
 */
package com.jalbetec.android.request.order.transfer;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

/**
 * 转单剩余免费次数、加价下限（分）与已转单数
 */
public class TransferOrderCount extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/transfer/order/count";

    @RequestName(isGET = true, isPath = true)
    private String path = "https://rider-api.example" + url;

}
