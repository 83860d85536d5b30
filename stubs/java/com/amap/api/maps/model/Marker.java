package com.amap.api.maps.model;

/**
 * Stand-in for AMap's com.amap.api.maps.model.Marker: a point on the map with its picture,
 * texts, z-index and an object of the app's; its info window comes from the map's adapter.
 */
public final class Marker {
    /** What a marker tells its map: removal and its info window. */
    public interface Host {
        void remove(Marker marker);

        void showInfoWindow(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;
    private float zIndex;
    private Object object;
    private boolean infoWindowEnable = true;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    public void showInfoWindow() {
        if (infoWindowEnable) {
            host.showInfoWindow(this);
        }
    }

    public void remove() {
        host.remove(this);
    }
}
