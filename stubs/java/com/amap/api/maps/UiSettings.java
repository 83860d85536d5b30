package com.amap.api.maps;

/**
 * Stand-in for AMap's com.amap.api.maps.UiSettings: the map's own controls.
 */
public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private int logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT;

    UiSettings() {
    }

    /**
     * The flag is only stored here, while AMap shows or hides its zoom buttons.
     */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }
}
