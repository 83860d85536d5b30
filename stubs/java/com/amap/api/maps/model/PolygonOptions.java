package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's com.amap.api.maps.model.PolygonOptions.
 */
public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    float strokeWidth = 10;
    int strokeColor = 0xFF000000;
    int fillColor = 0xFF000000;

    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}
