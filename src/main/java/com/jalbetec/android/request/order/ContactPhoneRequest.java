/*
 * Describes a contact phone lookup for an order, with the order id appended to path as a query
 * parameter.
 */
package com.jalbetec.android.request.order;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class ContactPhoneRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/waybill/contact/phone";

    @RequestName(isPath = true)
    private String path;


    public ContactPhoneRequest(String orderId) {
        // Example: orderId "88" gives ".../contact/phone?orderId=88".
        path = "https://rider-api.example" + url + "?orderId=" + orderId;
    }
}
