/*
 * Holds one invite-progress task read from a JSON object and exposes each value through a getter
 * and setter pair. Only the constructor reads JSON. After it runs, the Integer fields are never
 * null, because they are boxed from optInt, which gives 0 for a missing or non-numeric key. A
 * missing text key becomes an empty string.
 */
package com.jalbetec.android.beans;

import org.json.JSONObject;

/**
 * 邀请进度任务
 * completedOrder ： 0，
 * isComplete ： 0，
 * registerAfterOrder ： 0，
 * rewardInviter ： 100，
 * sort ： 1，
 * taskEndTime ： null，
 * taskName ： "区域孵化（乐团）任务",
 * taskStartTime : null
 */
public class InviteProgressTaskBean {

    private Integer completedOrder;
    private Integer isComplete;
    private Integer registerAfterOrder;
    private Integer rewardInviter;
    /**
     * Unlike its neighbours this field is primitive, so it is 0 even before any setter runs; the
     * constructor also passes 0 explicitly as the fallback.
     */
    private int rewardInvitee;
    private Integer sort;
    private String taskEndTime;
    private String taskName;
    private String taskStartTime;


    public InviteProgressTaskBean(JSONObject obj) {
        completedOrder = obj.optInt("completedOrder");
        isComplete = obj.optInt("isComplete");
        registerAfterOrder = obj.optInt("registerAfterOrder");
        rewardInviter = obj.optInt("rewardInviter");
        sort = obj.optInt("sort");
        rewardInvitee=obj.optInt("rewardInvitee",0);
        // On Android a JSON null here, as in the sample in the class comment, comes back as the
        // four-letter text null rather than a Java null, and a missing key gives an empty string,
        // so callers testing for absence must check both.
        taskEndTime = obj.optString("taskEndTime");
        taskStartTime = obj.optString("taskStartTime");
        taskName = obj.optString("taskName");
    }


    public int getRewardInvitee() {
        return rewardInvitee;
    }

    public void setRewardInvitee(int rewardInvitee) {
        this.rewardInvitee = rewardInvitee;
    }

    public Integer getCompletedOrder() {
        return completedOrder;
    }

    public void setCompletedOrder(Integer completedOrder) {
        this.completedOrder = completedOrder;
    }

    public Integer getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(Integer isComplete) {
        this.isComplete = isComplete;
    }

    public Integer getRegisterAfterOrder() {
        return registerAfterOrder;
    }

    public void setRegisterAfterOrder(Integer registerAfterOrder) {
        this.registerAfterOrder = registerAfterOrder;
    }

    public Integer getRewardInviter() {
        return rewardInviter;
    }

    public void setRewardInviter(Integer rewardInviter) {
        this.rewardInviter = rewardInviter;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    /**
     * Quotes the three text fields in single quotes and prints the numeric ones bare, in
     * declaration order.
     */
    @Override
    public String toString() {
        return "InviteProgressTaskBean{" +
                "completedOrder=" + completedOrder +
                ", isComplete=" + isComplete +
                ", registerAfterOrder=" + registerAfterOrder +
                ", rewardInviter=" + rewardInviter +
                ", rewardInvitee=" + rewardInvitee +
                ", sort=" + sort +
                ", taskEndTime='" + taskEndTime + '\'' +
                ", taskName='" + taskName + '\'' +
                ", taskStartTime='" + taskStartTime + '\'' +
                '}';
    }
}
