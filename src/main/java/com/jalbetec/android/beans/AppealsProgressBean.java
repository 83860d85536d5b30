/*
 * Holds one step of an appeal's progress, made of an action code, an optional refusal reason and a
 * time string, all set through the constructor or the setters with no parsing or checks.
 */
package com.jalbetec.android.beans;

public class AppealsProgressBean {

    /**
     * This is a boxed Integer, so it stays null after the no-arg constructor and must be checked
     * before unboxing.
     */
    private Integer operateAction;
    private String refuseReason; //驳回理由
    private String operateTime;

    public AppealsProgressBean(Integer operateAction, String refuseReason, String operateTime) {
        this.operateAction = operateAction;
        this.refuseReason = refuseReason;
        this.operateTime = operateTime;
    }

    public AppealsProgressBean() {

    }

    public Integer getOperateAction() {
        return operateAction;
    }

    public void setOperateAction(Integer operateAction) {
        this.operateAction = operateAction;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }
}
