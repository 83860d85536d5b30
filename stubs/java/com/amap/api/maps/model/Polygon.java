package com.amap.api.maps.model;

/**
 * Stand-in for AMap's com.amap.api.maps.model.Polygon: an area on the map.
 */
public final class Polygon {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }
}
