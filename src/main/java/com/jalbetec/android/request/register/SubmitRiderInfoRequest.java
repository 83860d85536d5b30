/*
 * Holds the authenticated submission of a rider's identity details: gender, age, name, ID card
 * number, the two expiry dates and the five document paths, with a bearer Authorization value
 * flagged as a header. The constructor copies its thirteen arguments onto fields in the same order
 * and builds path from the fixed host and the static url, which ends in a slash.
 */
package com.jalbetec.android.request.register;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class SubmitRiderInfoRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/submit/auth/name/";

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName
    private long id;

    @RequestName
    private int riderGender;

    @RequestName
    private int riderAge;

    @RequestName
    private String riderName;

    @RequestName
    private String riderIdCardNo;

    /**
     * Both expiry dates are kept as the strings passed in; no date format is checked here.
     */
    @RequestName
    private String idCardExpireDate;

    @RequestName
    private String healthCertificateExpireDate;

    /**
     * The arguments front, back and half fill the front, back and hand paths; half is the one that
     * maps to riderIdCardHandPath.
     */
    @RequestName
    private String riderIdCardFrontPath;

    @RequestName
    private String riderIdCardBackPath;

    @RequestName
    private String riderIdCardHandPath;

    @RequestName
    private String riderFacePath;

    @RequestName
    private String riderHealthPath;

    @RequestName(isPath = true)
    private String path;

    public SubmitRiderInfoRequest(String token, long id,int gender, int age,
                                  String name, String id_number, String expire_id, String expire_health,
                                  String front,String back,String half,
                                  String face,String health){

        Authorization = "Bearer "+token;
        this.id = id;
        riderGender = gender;
        riderAge = age;
        riderName = name;
        riderIdCardNo = id_number;
        idCardExpireDate = expire_id;
        healthCertificateExpireDate = expire_health;
        riderIdCardFrontPath = front;
        riderIdCardBackPath = back;
        riderIdCardHandPath = half;
        riderFacePath = face;
        riderHealthPath = health;

        path = "https://delivery-api.example"+url;

    }



}
