/*
 * Describes saving a call record; both arguments go into the query string of the address, and the
 * object has no other fields.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderCallPhoneHistoryRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/call/record/save";
    @RequestName(isPath = true)
    private String path;

    /**
     * The values are joined as given with no encoding, so "W1" and "R2" give
     * "...?orderWaybillId=W1&receiverPhone=R2", and a null argument becomes the text "null".
     */
    public RiderCallPhoneHistoryRequest(String orderWaybillId, String receiverPhone) {
        path = "https://rider-api.example" + url
                + "?orderWaybillId="
                + orderWaybillId
                + "&receiverPhone="
                + receiverPhone;
    }
}
