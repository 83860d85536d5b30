/*
 * Plain holder for one rider's ID, code, name, phone and work status. It is filled through the
 * five-argument constructor or the setters, with no JSON parsing or checks.
 */
package com.jalbetec.android.beans;

public class RiderBean {

    /**
     * A primitive long, so an empty bean reports 0 rather than null, and callers cannot tell an
     * unset ID from 0.
     */
    private long riderId;
    private String riderCode;
    private String riderName;
    private String riderPhone;
    /**
     * Stored as a raw int; no set of allowed values is enforced here.
     */
    private int workStatus;

    public RiderBean() {

    }

    /**
     * Argument order matters: riderCode, riderName and riderPhone are all Strings, so swapping two
     * of them compiles without error.
     */
    public RiderBean(long riderId, String riderCode, String riderName, String riderPhone, int workStatus) {
        this.riderId = riderId;
        this.riderCode = riderCode;
        this.riderName = riderName;
        this.riderPhone = riderPhone;
        this.workStatus = workStatus;
    }

    /**
     * String fields are printed in single quotes and numbers bare, e.g. riderId=5, workStatus=1.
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
