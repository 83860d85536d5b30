/*
 * Holds one invitation task parsed from a JSON object, as built for each element of
 * InviteProgressBean's task array. The constructor fills every field once by key, and the getters
 * and setters then read or replace them one at a time. toString lists all nine fields for logging.
 */
package com.jalbetec.android.activity.my.invite.bean;

import org.json.JSONObject;

public class InviteProgressTaskBean {

    /**
     * These Integer fields are boxed from optInt results, so after the JSON constructor they are
     * never null; a missing key gives 0.
     */
    private Integer completedOrder;
    private Integer isComplete;
    private Integer registerAfterOrder;
    private Integer rewardInviter;
    private Integer sort;
    /**
     * Unlike the other counters this is a primitive int, so it cannot be null even through the
     * setter.
     */
    private int rewardInvitee;
    private String taskEndTime;
    private String taskStartTime;
    private String taskName;

    /**
     * The argument must not be null, since the first read happens without a check.
     */
    public InviteProgressTaskBean(JSONObject jsonObject) {

        completedOrder = jsonObject.optInt("completedOrder");
        isComplete = jsonObject.optInt("isComplete");
        registerAfterOrder = jsonObject.optInt("registerAfterOrder");
        rewardInviter = jsonObject.optInt("rewardInviter");
        sort = jsonObject.optInt("sort");
        // The explicit fallback of 0 is the same as optInt's own default, so a missing
        // "rewardInvitee" reads 0 just like the other numeric keys.
        rewardInvitee = jsonObject.optInt("rewardInvitee",0);
        // Times stay as raw strings, and optString yields an empty string when a key is absent. No
        // parsing happens here, and nothing checks that the start comes before the end.
        taskEndTime = jsonObject.optString("taskEndTime");
        taskStartTime = jsonObject.optString("taskStartTime");
        taskName = jsonObject.optString("taskName");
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
