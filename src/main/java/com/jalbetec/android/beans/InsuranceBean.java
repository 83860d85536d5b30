/*
 * Insurance plan read from a JSON object through org.json's opt getters, with the tag list capped
 * at six entries.
 */
package com.jalbetec.android.beans;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 保险方案。JSON 键 policyId、policyName、bind（当前是否已选此方案）、tag（标签文字数组，最多 6 个）。
 */
public class InsuranceBean {
    private Long policyId;
    private String policyName;
    private Boolean bind;
    private String[] tag;

    public InsuranceBean(JSONObject json) {
        // Missing keys give 0 for policyId and false for bind, never null.
        policyId = json.optLong("policyId");
        policyName = json.optString("policyName");
        bind = json.optBoolean("bind");
        JSONArray array = json.optJSONArray("tag");
        // A missing tag array gives an empty array rather than null. An array of 9 tags keeps only
        // the first 6.
        int size = array == null ? 0 : Math.min(array.length(), 6);
        tag = new String[size];
        for (int i = 0; i < size; i++) {
            tag[i] = array.optString(i);
        }
    }

    public Long getPolicyId() {
        return policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    /**
     * Returns the bind flag read from the JSON.
     */
    public Boolean getBing() {
        return bind;
    }

    public String[] getTag() {
        return tag;
    }
}
