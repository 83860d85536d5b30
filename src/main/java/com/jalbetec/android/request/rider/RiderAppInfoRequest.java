/*
 * Carries four values that describe the phone and the app, each under a plain @RequestName,
 * together with a fixed address for the info collection path.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderAppInfoRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/infoCollection";

    @RequestName
    private String phoneLocation;
    @RequestName
    private String phoneBrand;
    @RequestName
    private String phoneSysVersion;
    @RequestName
    private String appVersion;

    @RequestName(isPath = true)
    private String path;


    /**
     * No token is taken, and each argument is stored as given with no checks, so a null argument
     * leaves its field null.
     */
    public RiderAppInfoRequest(String phoneLocation, String phoneBrand, String phoneSysVersion, String appVersion) {
        this.phoneLocation = phoneLocation;
        this.phoneBrand = phoneBrand;
        this.phoneSysVersion = phoneSysVersion;
        this.appVersion = appVersion;
        path = "https://rider-api.example" + url;
    }
}
