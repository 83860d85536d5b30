/*
 * Holds one withdrawal request's apply time, amount, payment method, status code and failure
 * remark. Values come only from the constructors and setters; nothing here parses JSON.
 */
package com.jalbetec.android.activity.my.wallet.bean;

public class WithdrawalProgressBean {
    private String applyTime;
    private Double money;
    private int paymentWay;        //付款方式(0：微信,1：支付宝,2：银行卡)
    private int withdrawalPaymentStatus;        //付款状态(1：待审核，12：已退回（审核不通过），13：付款失败，5：已完成)
    private String  remark; //付款失败备注

    /**
     * Leaves remark null, so getRemark returns null and toString shows remark=null.
     */
    public WithdrawalProgressBean(String applyTime, Double money, int paymentWay, int withdrawalPaymentStatus) {
        this.applyTime = applyTime;
        this.money = money;
        this.paymentWay = paymentWay;
        this.withdrawalPaymentStatus = withdrawalPaymentStatus;
    }

    public WithdrawalProgressBean(String applyTime, Double money, int paymentWay, int withdrawalPaymentStatus, String remark) {
        this.applyTime = applyTime;
        this.money = money;
        this.paymentWay = paymentWay;
        this.withdrawalPaymentStatus = withdrawalPaymentStatus;
        this.remark = remark;
    }

    /**
     * Here paymentWay and withdrawalPaymentStatus start at 0. For paymentWay that is the first
     * listed method, while 0 is not one of the listed status codes. money and both strings start
     * null.
     */
    public WithdrawalProgressBean() {
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public int getWithdrawalPaymentStatus() {
        return withdrawalPaymentStatus;
    }

    public void setWithdrawalPaymentStatus(int withdrawalPaymentStatus) {
        this.withdrawalPaymentStatus = withdrawalPaymentStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * applyTime is quoted while remark is printed bare, so a null remark appears as remark=null.
     */
    @Override
    public String toString() {
        return "WithdrawalProgressBean{" +
                "applyTime='" + applyTime + '\'' +
                ", money=" + money +
                ", paymentWay=" + paymentWay +
                ", withdrawalPaymentStatus=" + withdrawalPaymentStatus +
                ", remark=" + remark +
                '}';
    }
}
