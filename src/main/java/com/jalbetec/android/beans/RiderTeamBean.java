/*
 * Rider's team as filled by Gson by field name. A missing key leaves the field at its Java
 * default.
 */
package com.jalbetec.android.beans;

/**
 * 骑手所在小队（Gson 解析）。JSON 键 id、position（1 队长）、riderPhone（队长电话）、name、businessName。
 */
public class RiderTeamBean {
    private long id;
    /**
     * The value 1 marks the captain, and a missing position reads as 0, which is not the captain.
     */
    private int position;
    private String riderPhone;
    private String name;
    private String businessName;

    public long getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public String getName() {
        return name;
    }

    public String getBusinessName() {
        return businessName;
    }
}
