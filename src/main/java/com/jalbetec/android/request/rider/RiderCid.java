/*
 * Describes a call that sends a cid value as the only query parameter on the address.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderCid extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/cid";


    @RequestName(isPath = true)
    private String path;

    /**
     * For example, a cid "c9" gives ".../rider/cid?cid=c9".
     */
    public RiderCid(String cid) {
        path = "https://rider-api.example" + url + "?cid=" + cid;
    }


}
