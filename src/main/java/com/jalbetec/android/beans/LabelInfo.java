/*
 * Label text and colour, filled from explicit values, from a JSON object, or left empty by the
 * no-argument constructor.
 */
package com.jalbetec.android.beans;

import org.json.JSONObject;

/**
 * 订单标签：文字与颜色（如 "#DA7225"，可为空）。JSON 键 keyword、color。
 */
public class LabelInfo {
    private String keyword;
    private String color;

    /**
     * Leaves both fields null.
     */
    public LabelInfo() {
    }

    public LabelInfo(String keyword, String color) {
        this.keyword = keyword;
        this.color = color;
    }

    /**
     * json 为 null 时两个字段都为 null。
     */
    public LabelInfo(JSONObject json) {
        if (json != null) {
            // optString gives an empty string for a missing key, so a non-null json never yields
            // null fields, only empty ones.
            keyword = json.optString("keyword");
            color = json.optString("color");
        }
    }

    public String getKeyword() {
        return keyword;
    }

    public String getColor() {
        return color;
    }
}
