/*
 * Builds a GET-flagged request for a payment link, with id, money and payType placed in the query
 * string.
 */
package com.jalbetec.android.request.wallet;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class AppUrlLinkRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/businessServer/wechat/app/url/link";

    @RequestName(isPath = true, isGET = true)
    private String path;

    public AppUrlLinkRequest(String id, String money, String payType) {
        // source is always 2 here, appended after the caller's three values.
        path = "https://rider-api.example" + url + "?id="  + id + "&money=" + money + "&payType=" + payType  + "&source=2";
    }

}
