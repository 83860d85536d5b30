package com.amap.api.maps.model;

/**
 * Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle: how the map's own location layer
 * looks and follows.
 */
public final class MyLocationStyle {
    public static final int LOCATION_TYPE_FOLLOW = 2;
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 6;

    private long interval = 1000;
    private int myLocationType = LOCATION_TYPE_FOLLOW;
    private boolean showMyLocation = true;
    private float strokeWidth;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
