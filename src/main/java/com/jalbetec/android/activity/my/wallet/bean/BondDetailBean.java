/*
 * Holds one bond ledger entry, made of an amount, an action code and a time, built either from a
 * JSON object or from explicit values.
 */
package com.jalbetec.android.activity.my.wallet.bean;

import org.json.JSONObject;

public class BondDetailBean {
    private Double bondBalance; //金额
    private int actionType; //1：保证金已到账,2：保证金退回,3：保证金已退回,4:保证金待缴纳
    private String createTime; //时间

    public BondDetailBean(Double bondBalance, int actionType, String createTime) {
        this.bondBalance = bondBalance;
        this.actionType = actionType;
        this.createTime = createTime;
    }

    /**
     * Missing keys give an empty createTime and an actionType of 0, which is outside the listed
     * codes. A missing bondBalance comes back from optDouble as NaN, boxed into a non-null Double
     * that prints as "NaN".
     */
    public BondDetailBean(JSONObject jsonObject) {
        this.createTime = jsonObject.optString("createTime");
        this.actionType = jsonObject.optInt("actionType");
        this.bondBalance = jsonObject.optDouble("bondBalance");
    }

    /**
     * The no-arg constructor leaves bondBalance and createTime null and actionType at 0.
     */
    public BondDetailBean() {
    }

    public Double getBondBalance() {
        return bondBalance;
    }

    public void setBondBalance(Double bondBalance) {
        this.bondBalance = bondBalance;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "BondDetailBean{" +
                "bondBalance=" + bondBalance +
                ", actionType=" + actionType +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
