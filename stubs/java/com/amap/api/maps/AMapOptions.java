package com.amap.api.maps;

/**
 * Stand-in for AMap's com.amap.api.maps.AMapOptions: the logo position the app names.
 */
public final class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;

    private AMapOptions() {
    }
}
