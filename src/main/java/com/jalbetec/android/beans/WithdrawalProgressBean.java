/*
 * Carries one withdrawal entry: apply time, amount, payment way, payment status and an optional
 * remark. Two constructors differ only in whether remark is set, and plain accessors expose every
 * field.
 */
package com.jalbetec.android.beans;

public class WithdrawalProgressBean {
    private String applyTime;
    /**
     * Boxed Double, so money can be null, and getMoney returns null for an instance made with the
     * no-argument constructor.
     */
    private Double money;
    private int paymentWay;
    private int withdrawalPaymentStatus;
    private String remark;
    /**
     * Leaves remark null, which toString then prints as the word null.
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
     * Leaves every field at its default: both strings and money null, both ints 0.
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
     * Unlike applyTime, remark is printed without quotes, so an empty remark shows as "remark="
     * and a missing one as "remark=null".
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
