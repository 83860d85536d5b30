/*
 * Holds one security-deposit entry read from a JSON object through org.json's opt getters, so
 * missing keys give defaults instead of exceptions.
 */
package com.jalbetec.android.beans;

import org.json.JSONObject;

/**
 * 保证金明细。JSON 键 bondBalance、actionType（1 到账，其余为扣减/退回）、createTime、
 * title、riderStatus（处理中/退款失败/退款成功）、remark。
 */
public class BondDetailBean {
    private Double bondBalance;
    private int actionType;
    private String createTime;
    private String title;
    private String riderStatus;
    private String remark;

    public BondDetailBean(JSONObject json) {
        // optDouble gives NaN when the key is missing or not a number, so bondBalance is never
        // null, only NaN.
        bondBalance = json.optDouble("bondBalance");
        // A missing actionType reads as 0, which is not 1 and so is treated as a deduction or
        // refund.
        actionType = json.optInt("actionType");
        createTime = json.optString("createTime");
        title = json.optString("title");
        riderStatus = json.optString("riderStatus");
        remark = json.optString("remark");
    }

    public Double getBondBalance() {
        return bondBalance;
    }

    public int getActionType() {
        return actionType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getRiderStatus() {
        return riderStatus;
    }

    public String getRemark() {
        return remark;
    }
}
