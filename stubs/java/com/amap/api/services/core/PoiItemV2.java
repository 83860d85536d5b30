package com.amap.api.services.core;

/**
 * Stand-in for AMap's com.amap.api.services.core.PoiItemV2: one place found (name, address,
 * location).
 */
public class PoiItemV2 {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;

    public PoiItemV2(String title, String snippet, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
