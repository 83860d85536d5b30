/*
 * One row of an activity's reward table, shown as text columns. The JSON constructor formats the
 * row for one of four activity types, 0 to 3, and each type fills a different subset of the
 * fields. The string constructors build header rows with fixed labels, and any field a type does
 * not fill stays null.
 */
package com.jalbetec.android.beans;

import org.json.JSONObject;

public class EventsItemBean {
    //多劳多得 有效完单数
    //完单 任务日期
    //定制 无
    private String itemData;
    //多劳多得 ""
    //完单 完单/任务
    //定制 完单里程/任务要求
    //绩效 ""
    private String itemTerms;
    //多劳多得 每单奖励
    //完单 任务奖励
    //定制 任务奖励
    //绩效 任务奖励
    private String itemAward;
    //绩效 准时率
    private String itemTermsOnTimeRate;
    //绩效 违规率
    private String itemTermsViolationsRate;

    /**
     * A null itemInfo, or a type outside 0 to 3, leaves every field null.
     */
    public EventsItemBean(JSONObject itemInfo, int activityType) {
        if (itemInfo==null) {
            return;
        }
        switch (activityType) {
            case 0:
                // -1 marks a missing count and is shown as "-". For example, completeOrderNum 12
                // and perOrderReward 3.5 give itemData "12" and itemAward "3.50", while itemTerms
                // stays null.
                int completeOrderNum = itemInfo.optInt("completeOrderNum", -1);
                double perOrderReward = itemInfo.optDouble("perOrderReward", 0.00);

                if (completeOrderNum == -1) {
                    this.itemData = "-";
                } else {
                    this.itemData = completeOrderNum + "";
                }
                // String.format without a Locale uses the device default, so the decimal separator
                // follows the locale.
                this.itemAward = "" + String.format("%.2f", perOrderReward);
                break;
            case 1:
                String startTime = itemInfo.optString("startTime");
                String endTime = itemInfo.optString("endTime");
                int currentQuantity = itemInfo.optInt("completeQuantity", -1);
                int targetQuantity = itemInfo.optInt("targetQuantity");
                double itemReward = itemInfo.optDouble("taskReward", 0.00);

                // The two times are joined over three lines (start, "-", end) and are not parsed.
                this.itemData = startTime + "\n-\n" + endTime;
                this.itemAward = "" + String.format("%.2f", itemReward);
                // For example, completeQuantity 3 and targetQuantity 10 give "3/10". A missing
                // completeQuantity gives "-/10", and a missing targetQuantity reads as 0.
                if (currentQuantity == -1) {
                    this.itemTerms = "-/" + targetQuantity;
                } else {
                    this.itemTerms = currentQuantity + "/" + targetQuantity;
                }
                break;
            case 2:
                double currentDistance = itemInfo.optDouble("currentDistance", -1);
                double targetDistance = itemInfo.optDouble("targetDistance", 0.00);
                double itemReward2 = itemInfo.optDouble("taskReward", 0.00);

                this.itemAward = "" + String.format("%.2f", itemReward2);
                // For example, currentDistance 1.234 and targetDistance 5 give "1.23km/5.00km". A
                // missing currentDistance, or one that is exactly -1, gives "-/5.00km". itemData
                // is never set for this type.
                if (currentDistance == -1) {
                    this.itemTerms = "-/" + String.format("%.2f", targetDistance) + "km";
                } else {
                    this.itemTerms = String.format("%.2f", currentDistance) + "km/" + String.format("%.2f", targetDistance) + "km";
                }
                break;
            case 3:
                // The keys are read with the spelling "performacn…", so the JSON must use exactly
                // those names; missing values read as 0.00.
                double perfromacnPunctualStart = itemInfo.optDouble("performacnPunctualStart", 0.00);
                double perfromacnPunctualEnd = itemInfo.optDouble("performacnPunctualEnd", 0.00);
                double perfromacnViolationStart = itemInfo.optDouble("performacnViolationStart", 0.00);
                double perfromacnViolationEnd = itemInfo.optDouble("performacnViolationEnd", 0.00);
                double itemReward3 = itemInfo.optDouble("performacnReward", 0.00);

                // For example, punctual bounds 95 and 100 give "95.00%-100.00%". The range is
                // printed as given, with no check that the start is below the end.
                this.itemTermsOnTimeRate = String.format("%.2f",perfromacnPunctualStart)+"%-"+String.format("%.2f",perfromacnPunctualEnd)+"%";
                this.itemTermsViolationsRate = String.format("%.2f",perfromacnViolationStart)+"%-"+String.format("%.2f",perfromacnViolationEnd)+"%";
                this.itemAward = "" + String.format("%.2f", itemReward3);
                break;
        }
    }

    /**
     * Used for header rows, whose three labels are stored as given.
     */
    public EventsItemBean(String itemData, String itemTerms, String itemAward) {
        this.itemData = itemData;
        this.itemTerms = itemTerms;
        this.itemAward = itemAward;
    }

    public EventsItemBean(String itemData, String itemTerms, String itemAward, String itemTermsOnTimeRate,String itemTermsViolationsRate) {
        this.itemData = itemData;
        this.itemTerms = itemTerms;
        this.itemAward = itemAward;
        this.itemTermsOnTimeRate = itemTermsOnTimeRate;
        this.itemTermsViolationsRate = itemTermsViolationsRate;
    }

    public String getItemData() {
        return itemData;
    }

    public void setItemData(String itemData) {
        this.itemData = itemData;
    }

    public String getItemTerms() {
        return itemTerms;
    }

    public void setItemTerms(String itemTerms) {
        this.itemTerms = itemTerms;
    }

    public String getItemAward() {
        return itemAward;
    }

    public void setItemAward(String itemAward) {
        this.itemAward = itemAward;
    }

    public String getItemTermsOnTimeRate() {
        return itemTermsOnTimeRate;
    }

    public void setItemTermsOnTimeRate(String itemTermsOnTimeRate) {
        this.itemTermsOnTimeRate = itemTermsOnTimeRate;
    }

    public String getItemTermsViolationsRate() {
        return itemTermsViolationsRate;
    }

    public void setItemTermsViolationsRate(String itemTermsViolationsRate) {
        this.itemTermsViolationsRate = itemTermsViolationsRate;
    }
}
