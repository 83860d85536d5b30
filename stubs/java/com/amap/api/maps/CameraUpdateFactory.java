package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory. A bounds update centres the box and,
 * once the map has a size, takes the largest zoom (Web Mercator, 256 px tiles) that shows it
 * inside the padding.
 */
public final class CameraUpdateFactory {
    private static final float MAX_ZOOM = 20;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, width, height) -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, width, height) -> new CameraPosition(target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height) -> {
            LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            float zoom = current.zoom;
            int usableWidth = width - 2 * padding;
            int usableHeight = height - 2 * padding;
            if (usableWidth > 0 && usableHeight > 0) {
                double spanX = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
                double spanY = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
                double zoomX = spanX > 0 ? log2(usableWidth / (256 * spanX)) : MAX_ZOOM;
                double zoomY = spanY > 0 ? log2(usableHeight / (256 * spanY)) : MAX_ZOOM;
                zoom = (float) Math.min(MAX_ZOOM, Math.min(zoomX, zoomY));
            }
            return new CameraPosition(center, zoom, current.tilt, current.bearing);
        });
    }

    /** The latitude as a fraction of the world's height in Web Mercator. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
