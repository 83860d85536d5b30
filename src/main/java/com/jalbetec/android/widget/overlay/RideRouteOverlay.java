/*
 * Draws a route as one map polyline. The constructor fixes the colour and the pixel width,
 * addToMap adds the line, and removeFromMap takes it off again and forgets it.
 */
package com.jalbetec.android.widget.overlay;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.jalbetec.android.R;

import java.util.List;

/**
 * 骑行路线覆盖物: 把规划好的一段骑行路线画成折线, 去取货点的段为蓝色, 去送货点(locationType 2)的段为橙色.
 * The markers of the points are the caller's; this draws only the line.
 */
public class RideRouteOverlay {
    // 路线宽度 dp
    private static final float LINE_WIDTH_DP = 6;

    private final AMap aMap;
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private Polyline polyline;

    public RideRouteOverlay(Context context, AMap aMap, List<LatLng> points, int locationType) {
        this.aMap = aMap;
        this.points = points;
        this.color = ContextCompat.getColor(context, locationType == 2 ? R.color.tv_FF6A39 : R.color.tv_4E80ED);
        // Converts dp to pixels: at density 3, 6 dp becomes 18 px.
        this.width = LINE_WIDTH_DP * context.getResources().getDisplayMetrics().density;
    }

    public void addToMap() {
        // Dropping the old line first means a repeat call replaces it rather than stacking lines.
        // With too few points, the map is left with no line.
        removeFromMap();
        // A line needs two points.
        if (aMap == null || points == null || points.size() < 2) {
            return;
        }
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(width).color(color));
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }
}
