/*
 * Describes one request to the face-result query endpoint: a fixed path built from the static url,
 * plus the register id and login flag given to the constructor, each field tagged with
 * RequestName.
 */
package com.jalbetec.android.request.zfb;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class AppResultFaceAilRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/query/results/face/ali/app";

    @RequestName(isPath = true)
    private String path = "https://courier-api.example" + url;


    /**
     * 用户ID
     */
    @RequestName
    private String registerId;
    /**
     * 是否登录
     */
    @RequestName
    private int login;

    public AppResultFaceAilRequest(String registerId,int login) {
        this.registerId = registerId;
        this.login = login;
    }
}
