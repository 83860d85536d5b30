/*
 * Builds the withdrawal-permission request; it takes no arguments and sends only the fixed path.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class WithdrawPermRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/withdraw/perm";


    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;
}
