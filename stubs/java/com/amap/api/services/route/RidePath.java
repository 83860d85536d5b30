package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for AMap's com.amap.api.services.route.RidePath: one ride route as its steps.
 */
public class RidePath {
    private final List<RideStep> steps;

    RidePath(List<RideStep> steps) {
        this.steps = steps;
    }

    public List<RideStep> getSteps() {
        return steps;
    }
}
