/*
 * Plain holder for one rider's id, code, name, phone and work status. It is filled either by the
 * five-argument constructor or by the no-arg constructor plus setters, and nothing here parses
 * JSON.
 */
package com.jalbetec.android.activity.my.riderTeam.bean;

public class RiderBean {

    // 骑手id
    private long riderId;
    // 骑手工号
    private String riderCode;
    // 骑手姓名
    private String riderName;
    // 骑手电话
    private String riderPhone;

    /**
     * 骑手工作状态
     */
    private int workStatus;

    /**
     * Leaves riderId and workStatus at 0 and the strings null until the setters run.
     */
    public RiderBean() {}

    public RiderBean(long riderId, String riderCode, String riderName, String riderPhone, int workStatus) {
        this.riderId = riderId;
        this.riderCode = riderCode;
        this.riderName = riderName;
        this.riderPhone = riderPhone;
        this.workStatus = workStatus;
    }

    /**
     * Strings are wrapped in single quotes and numbers are not, so a null name prints as 'null'.
     */
    @Override
    public String toString() {
        return "RiderBean{" +
                "riderId=" + riderId +
                ", riderCode='" + riderCode + '\'' +
                ", riderName='" + riderName + '\'' +
                ", riderPhone='" + riderPhone + '\'' +
                ", workStatus=" + workStatus +
                '}';
    }

    public long getRiderId() {
        return riderId;
    }

    public void setRiderId(long riderId) {
        this.riderId = riderId;
    }

    public String getRiderCode() {
        return riderCode;
    }

    public void setRiderCode(String riderCode) {
        this.riderCode = riderCode;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}
