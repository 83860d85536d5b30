/*
 * Holds one insurance policy entry as four text fields, copied from a JSON object or set through
 * the setters.
 */
package com.jalbetec.android.beans;

import org.json.JSONObject;

public class InsureListBean {

    private String insureDate;
    private String policyCompanyName;
    private String policyCompanyPhoneNo;
    private String policyNo;

    /**
     * Leaves all four fields null until the setters run.
     */
    public InsureListBean() {

    }

    /**
     * Each optString call yields "" for a missing key, so no field is null after this constructor.
     * data itself must be non-null, because the first call dereferences it.
     */
    public InsureListBean(JSONObject data) {
        this.insureDate = data.optString("insureDate");
        this.policyCompanyName = data.optString("policyCompanyName");
        this.policyCompanyPhoneNo = data.optString("policyCompanyPhoneNo");
        this.policyNo = data.optString("policyNo");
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
