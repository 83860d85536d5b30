package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for AMap's com.amap.api.services.route.RideRouteResultV2: the ride paths found.
 */
public class RideRouteResultV2 {
    private final List<RidePath> paths;

    RideRouteResultV2(List<RidePath> paths) {
        this.paths = paths;
    }

    public List<RidePath> getPaths() {
        return paths;
    }
}
