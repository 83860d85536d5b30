/*
 * Pending team invite as filled by Gson by field name. The id is the team's id, and a missing one
 * reads as 0.
 */
package com.jalbetec.android.beans;

/**
 * 小队邀请（Gson 解析）。JSON 键 id（小队 id）、name、businessName。
 */
public class RiderTeamInviteBean {
    private long id;
    private String name;
    private String businessName;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBusinessName() {
        return businessName;
    }
}
