/*
 * Builds the contents of an event pop-up from a JSON object: three text fields copied with
 * empty-string fallbacks, a note line picked from string resources, and a list of styled lines. In
 * each line, the text between the last "励" and the last "元" gets a horizontal stretch and a
 * rounded background span, so the amount stands out. The no-arg constructor and the setters leave
 * every value to the caller.
 */
package com.jalbetec.android.beans;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;

import com.jalbetec.android.R;
import com.jalbetec.android.util.RoundedBackgroundSpan;
import com.jalbetec.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventPopDialogBean {
    private String title;
    private String activityTime;
    private String riderActivityWay;
    private String ps;
    /**
     * Stays null when the JSON has no non-empty entries, so readers of getActivityContent must
     * handle null as well as an empty list.
     */
    private List<SpannableString> activityContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getRiderActivityWay() {
        return riderActivityWay;
    }

    public void setRiderActivityWay(String riderActivityWay) {
        this.riderActivityWay = riderActivityWay;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public List<SpannableString> getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(List<SpannableString> activityContent) {
        this.activityContent = activityContent;
    }

    public EventPopDialogBean() {

    }

    public EventPopDialogBean(Context context, JSONObject data) {
        // Each value is read twice with optString: a missing key yields "", and anything
        // StringUtils.isNotNull rejects is stored as "".
        this.title = StringUtils.isNotNull(data.optString("title")) ? data.optString("title") : "";
        this.activityTime = StringUtils.isNotNull(data.optString("activityTime")) ? data.optString("activityTime") : "";
        this.riderActivityWay = StringUtils.isNotNull(data.optString("riderActivityWay")) ? data.optString("riderActivityWay") : "";

        String jsps = data.optString("ps");
        // The server text itself is never stored; it only chooses between two resource strings,
        // and ps stays null when the key is absent.
        if (StringUtils.isNotNull(jsps)) {
            String ps;
            if (jsps.contains("标签")) {
                ps = context.getString(R.string.tv_event_bq);
            } else {
                ps = context.getString(R.string.tv_event_jl);
            }
            if (StringUtils.isNotNull(ps)) {
                this.ps = ps;
            }
        }

        JSONArray activityContents = data.optJSONArray("activityContent");
        // Each non-empty entry becomes one SpannableString in array order, and empty entries are
        // skipped rather than added as blanks.
        if (activityContents!=null && activityContents.length()>0) {
            for (int i = 0; i < activityContents.length(); i++) {
                String itemData = activityContents.optString(i);
                if (StringUtils.isNotNull(itemData)) {
                    SpannableString spannableString = new SpannableString(itemData);

                    //金额位于最后一个"励"与最后一个"元"之间
                    int startIndex = itemData.lastIndexOf("励");
                    int endIndex = itemData.lastIndexOf("元");

                    // startIndex must be above 0, so a "励" at the very start leaves the line
                    // unstyled. For example, "完成奖励5元" gives start 3 and end 5, so both spans cover
                    // only index 4, the "5".
                    if (startIndex > 0 && endIndex > 0 && endIndex>startIndex) {
                        RoundedBackgroundSpan roundedBackgroundSpan = new RoundedBackgroundSpan(
                                Color.parseColor("#febd5f"),
                                context.getColor(R.color.tv_red_DD3700), 10, 1
                        );
                        //横向拉伸金额文字
                        ScaleXSpan scaleXSpan = new ScaleXSpan(1.2f);
                        //这里要+1 不然"励"也有此效果
                        spannableString.setSpan(scaleXSpan, startIndex+1, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(roundedBackgroundSpan, startIndex+1, endIndex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The list is created only once a line is actually kept, which is why it can
                    // remain null.
                    if (this.activityContent == null) {
                        this.activityContent = new ArrayList<>();
                    }
                    this.activityContent.add(spannableString);
                }
            }
        }
    }

}
