/*
 * Carries a health certificate expiry date and a health file path as plain annotated string
 * fields, together with a fixed address for saving the health card.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class SavaHealthyCardInfoRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/save/healthy/card";

    @RequestName
    private String healthCertificateExpireDate;
    @RequestName
    private String riderHealthPath;

    @RequestName(isPath = true)
    private String path;

    /**
     * Both strings are stored unchanged, and the date's format is not checked here, so whatever
     * form the caller passes is what the fields hold.
     */
    public SavaHealthyCardInfoRequest(String healthCertificateExpireDate, String riderHealthPath) {
        this.healthCertificateExpireDate = healthCertificateExpireDate;
        this.riderHealthPath = riderHealthPath;
        path = "https://rider-api.example" + url;
    }
}
