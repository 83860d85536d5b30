/*
 * Describes a request to the face-result query endpoint; the constructor sets the register id,
 * login flag and phone as tagged fields beside the fixed path.
 */
package com.jalbetec.android.request.zfb;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class ResultFaceAilRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/query/results/face/ali";

    /**
     * This initializer can read url because static fields are set when the class loads, before any
     * instance exists.
     */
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

    @RequestName
    private String phone;

    public ResultFaceAilRequest(String registerId, int login,String phone) {
        this.registerId = registerId;
        this.login = login;
        this.phone = phone;
    }
}
