/*
 * Notice list item read from a JSON object, where missing keys give empty strings or 0.
 */
package com.jalbetec.android.beans;

import org.json.JSONObject;

/**
 * 通告列表项。JSON 键 id、noticeTitle、publishTime、readStatus（0 未读）。
 */
public class NoticeBean {
    private String id;
    private String title;
    private String time;
    private int readStatus;

    public NoticeBean(JSONObject json) {
        id = json.optString("id");
        title = json.optString("noticeTitle");
        time = json.optString("publishTime");
        // A missing readStatus reads as 0, so such a notice counts as unread.
        readStatus = json.optInt("readStatus");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public int getReadStatus() {
        return readStatus;
    }
}
