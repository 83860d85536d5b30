package com.amap.api.maps.model;

/**
 * Stand-in for AMap's com.amap.api.maps.model.Polyline: a line on the map.
 */
public final class Polyline {
    private final Runnable remover;
    private final PolylineOptions options;

    public Polyline(Runnable remover, PolylineOptions options) {
        this.remover = remover;
        this.options = options;
    }

    public void remove() {
        remover.run();
    }
}
