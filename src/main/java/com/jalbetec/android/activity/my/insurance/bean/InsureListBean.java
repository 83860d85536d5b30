/*
 * Holds one insurance policy record read from a JSON object. The JSON constructor copies four
 * string fields by key, and the getters and setters expose them afterward.
 */
package com.jalbetec.android.activity.my.insurance.bean;

import org.json.JSONObject;

public class InsureListBean {
    private String insureDate;
    private String policyCompanyName;
    private String policyCompanyPhoneNo;
    private String policyNo;

    public InsureListBean() {
    }

    /**
     * Each key is read with optString, so a missing key leaves an empty string rather than null.
     * The object itself must not be null, because it is read without a check.
     */
    public InsureListBean(JSONObject jsonObject) {
        insureDate = jsonObject.optString("insureDate");
        policyCompanyName = jsonObject.optString("policyCompanyName");
        policyCompanyPhoneNo = jsonObject.optString("policyCompanyPhoneNo");
        policyNo = jsonObject.optString("policyNo");
    }

    public String getInsureDate() {
        return insureDate;
    }

    public void setInsureDate(String insureDate) {
        this.insureDate = insureDate;
    }

    public String getPolicyCompanyName() {
        return policyCompanyName;
    }

    public void setPolicyCompanyName(String policyCompanyName) {
        this.policyCompanyName = policyCompanyName;
    }

    public String getPolicyCompanyPhoneNo() {
        return policyCompanyPhoneNo;
    }

    public void setPolicyCompanyPhoneNo(String policyCompanyPhoneNo) {
        this.policyCompanyPhoneNo = policyCompanyPhoneNo;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }
}
