/*
 * Carries one work-place search result. The three text fields are fixed at construction, while the
 * distance starts at 0.0 and is filled in later through setDistanceByRiderPoint.
 */
package com.jalbetec.android.beans;

/**
 * 工作地点搜索结果：地址、地点名、坐标文本（"纬度,经度"）及与骑手的直线距离（米）。
 */
public class WorkPlaceInfo {
    private String address;
    private String place;
    private String location;
    private double distanceByRiderPoint;

    public WorkPlaceInfo(String address, String place, String location) {
        this.address = address;
        this.place = place;
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public String getPlace() {
        return place;
    }

    public String getLocation() {
        return location;
    }

    public double getDistanceByRiderPoint() {
        return distanceByRiderPoint;
    }

    /**
     * There is no range check: any double, including a negative value or NaN, is stored as given.
     */
    public void setDistanceByRiderPoint(double distanceByRiderPoint) {
        this.distanceByRiderPoint = distanceByRiderPoint;
    }

    @Override
    public String toString() {
        // Used for logging; the distance prints in Java double form, so an unset one shows as 0.0.
        return "WorkPlaceInfo{" +
                "address='" + address + '\'' +
                ", place='" + place + '\'' +
                ", location='" + location + '\'' +
                ", distanceByRiderPoint=" + distanceByRiderPoint +
                '}';
    }
}
