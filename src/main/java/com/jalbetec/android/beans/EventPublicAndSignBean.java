/*
 * Turns one activity's JSON into flat fields plus a table of EventsItemBean rows for display. The
 * constructor first reads the scalar values with defaults, then adds a header row and detail rows
 * that depend on activityType. Type 0 gets a single row built from the activity object itself.
 * Types 1 to 3 get one row per object in taskDetailInfoList, through processJsonArray. Any other
 * type leaves the table empty but non-null, and the setters replace values without rebuilding the
 * table.
 */
package com.jalbetec.android.beans;

import com.jalbetec.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventPublicAndSignBean {

    /**
     * Set to 0 when the id string is absent or rejected by StringUtils.isNotNull.
     */
    private long activityId;
    private String activityDate;
    private int completeOrderNum;
    private double perOrderReward;
    private double totalOrderReward;
    private double performanceReward;
    private int performanceMinOrderNum;
    private int performanceCompleteOrderNum;
    private int status;
    private int activityPeriodStatus;
    private int activityWay;
    private int activityType;
    private double applyFee; //报名费
    private double maxReward;
    private String activityCode;
    /**
     * After the JSON constructor runs with a type from 0 to 3, index 0 holds the column labels,
     * not data.
     */
    private List<EventsItemBean> taskDetailInfoList;

    public EventPublicAndSignBean() {
    }

    /**
     * activityInfo must be non-null, because the first optString call dereferences it.
     */
    public EventPublicAndSignBean(JSONObject activityInfo) {

        String activityId = "";
        if (StringUtils.isNotNull(activityInfo.optString("activityId"))) {
            activityId = activityInfo.optString("activityId");
        }
        if (StringUtils.isNotNull(activityId)) {
            // optString gives the number's text, so 1024 becomes "1024". A value that is not a
            // plain integer, such as "12.5", makes Long.parseLong throw NumberFormatException out
            // of the constructor.
            setActivityId(Long.parseLong(activityId));
        } else {
            setActivityId(0);
        }

        setActivityDate(StringUtils.isNotNull(activityInfo.optString("activityDate")) ? activityInfo.optString("activityDate") : "");
        setActivityCode(StringUtils.isNotNull(activityInfo.optString("activityCode")) ? activityInfo.optString("activityCode") : "");

        // These three values, like activityType, default to -1 so that a missing key can be told
        // apart from a real 0. The order counts below default to 0 and the amounts to 0.00.
        setStatus(activityInfo.optInt("status", -1));
        setActivityPeriodStatus(activityInfo.optInt("activityPeriodStatus", -1));
        setActivityWay(activityInfo.optInt("activityWay", -1));
        setCompleteOrderNum(activityInfo.optInt("completeOrderNum"));
        setApplyFee(activityInfo.optDouble("applyFee", 0.00));
        setMaxReward(activityInfo.optDouble("maxReward", 0.00));
        setPerOrderReward(activityInfo.optDouble("perOrderReward", 0.00));
        setTotalOrderReward(activityInfo.optDouble("totalOrderReward", 0.00));
        setPerformanceMinOrderNum(activityInfo.optInt("performanceMinOrderNum"));
        setPerformanceCompleteOrderNum(activityInfo.optInt("performanceCompleteOrderNum"));
        setPerformanceReward(activityInfo.optDouble("performanceReward", 0.00));

        // Must be set before the switch, because the switch reads the field this.activityType
        // rather than the JSON.
        setActivityType(activityInfo.optInt("activityType", -1));

        //首项为表头, 其后为各任务明细
        this.taskDetailInfoList = new ArrayList<>();
        // For example, activityType 1 with two task objects gives three rows: the label row "任务日期
        // / 完单/任务 / 任务奖励" followed by two data rows.
        switch (this.activityType) {
            case 0:// 多劳多得
                this.taskDetailInfoList.add(new EventsItemBean("有效完单数", "", "每单奖励"));
                // The row's values come from top-level keys of the activity object, such as
                // completeOrderNum and perOrderReward, not from taskDetailInfoList.
                this.taskDetailInfoList.add(new EventsItemBean(activityInfo, activityType));
                break;
            case 1:// 完单
                this.taskDetailInfoList.add(new EventsItemBean("任务日期", "完单/任务", "任务奖励"));
                processJsonArray(activityInfo, activityType, taskDetailInfoList);
                break;
            case 2:// 里程
                this.taskDetailInfoList.add(new EventsItemBean("", "完单里程/任务要求", "任务奖励"));
                processJsonArray(activityInfo, activityType, taskDetailInfoList);
                break;
            case 3:// 绩效-时效
                // The five-argument header fills the two rate columns, which only type 3 rows set.
                this.taskDetailInfoList.add(new EventsItemBean("", "", "任务奖励", "准时率","违规率"));
                processJsonArray(activityInfo, activityType, taskDetailInfoList);
                break;
        }
    }

    public double getPerformanceReward() {
        return performanceReward;
    }

    public void setPerformanceReward(double performanceReward) {
        this.performanceReward = performanceReward;
    }

    /**
     * Appends rows to list in array order. A missing or empty array adds nothing and leaves just
     * the header, and elements that are not JSON objects are skipped. The local taskDetailInfoList
     * shadows the field, so the field is changed only through the list argument.
     */
    private void processJsonArray(JSONObject activityInfo, int activityType, List<EventsItemBean> list) {
        JSONArray taskDetailInfoList = activityInfo.optJSONArray("taskDetailInfoList");
        if (taskDetailInfoList != null && taskDetailInfoList.length() != 0) {
            for (int i = 0; i < taskDetailInfoList.length(); i++) {
                JSONObject taskDetailInfo = taskDetailInfoList.optJSONObject(i);
                if (taskDetailInfo != null) {
                    list.add(new EventsItemBean(taskDetailInfo, activityType));
                }
            }
        }
    }

    public int getPerformanceMinOrderNum() {
        return performanceMinOrderNum;
    }

    public void setPerformanceMinOrderNum(int performanceMinOrderNum) {
        this.performanceMinOrderNum = performanceMinOrderNum;
    }

    public int getPerformanceCompleteOrderNum() {
        return performanceCompleteOrderNum;
    }

    public void setPerformanceCompleteOrderNum(int performanceCompleteOrderNum) {
        this.performanceCompleteOrderNum = performanceCompleteOrderNum;
    }

    public int getCompleteOrderNum() {
        return completeOrderNum;
    }

    public void setCompleteOrderNum(int completeOrderNum) {
        this.completeOrderNum = completeOrderNum;
    }

    public double getPerOrderReward() {
        return perOrderReward;
    }

    public void setPerOrderReward(double perOrderReward) {
        this.perOrderReward = perOrderReward;
    }

    public double getTotalOrderReward() {
        return totalOrderReward;
    }

    public void setTotalOrderReward(double totalOrderReward) {
        this.totalOrderReward = totalOrderReward;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActivityPeriodStatus() {
        return activityPeriodStatus;
    }

    public void setActivityPeriodStatus(int activityPeriodStatus) {
        this.activityPeriodStatus = activityPeriodStatus;
    }

    public int getActivityWay() {
        return activityWay;
    }

    public void setActivityWay(int activityWay) {
        this.activityWay = activityWay;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public double getApplyFee() {
        return applyFee;
    }

    public void setApplyFee(double applyFee) {
        this.applyFee = applyFee;
    }

    public double getMaxReward() {
        return maxReward;
    }

    public void setMaxReward(double maxReward) {
        this.maxReward = maxReward;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    /**
     * Returns the live list, so any changes made by the caller alter this bean's table.
     */
    public List<EventsItemBean> getTaskDetailInfoList() {
        return taskDetailInfoList;
    }

    /**
     * Replaces the whole table, header included, and nothing re-adds a header row.
     */
    public void setTaskDetailInfoList(List<EventsItemBean> taskDetailInfoList) {
        this.taskDetailInfoList = taskDetailInfoList;
    }

    @Override
    public String toString() {
        return "EventPublicAndSignBean{" +
                "activityId='" + activityId + '\'' +
                ", activityDate='" + activityDate + '\'' +
                ", completeOrderNum='" + completeOrderNum + '\'' +
                ", perOrderReward='" + perOrderReward + '\'' +
                ", totalOrderReward='" + totalOrderReward + '\'' +
                ", status='" + status + '\'' +
                ", activityPeriodStatus=" + activityPeriodStatus +
                ", activityWay=" + activityWay +
                ", activityType=" + activityType +
                ", applyFee='" + applyFee + '\'' +
                ", maxReward='" + maxReward + '\'' +
                ", activityCode='" + activityCode + '\'' +
                ", taskDetailInfoList=" + taskDetailInfoList +
                '}';
    }
}
