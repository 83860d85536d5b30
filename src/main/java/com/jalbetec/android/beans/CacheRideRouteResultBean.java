/*
 * Pairs a ride route result from the AMap search library with an integer location type in one
 * Serializable object, filled by the constructor or the setters.
 */
package com.jalbetec.android.beans;

import com.amap.api.services.route.RideRouteResultV2;

import java.io.Serializable;

public class CacheRideRouteResultBean implements Serializable {
    
    private RideRouteResultV2 rideRouteResultV2;

    /**
     * Defaults to 0 when the no-arg constructor is used, and nothing here limits its range.
     */
    private int locType;

    public CacheRideRouteResultBean(RideRouteResultV2 rideRouteResultV2, int locType) {
        this.rideRouteResultV2 = rideRouteResultV2;
        this.locType = locType;
    }

    public CacheRideRouteResultBean() {

    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public RideRouteResultV2 getRideRouteResultV2() {
        return rideRouteResultV2;
    }

    public void setRideRouteResultV2(RideRouteResultV2 rideRouteResultV2) {
        this.rideRouteResultV2 = rideRouteResultV2;
    }

    @Override
    public String toString() {
        // Relies on RideRouteResultV2's own toString for the route part.
        return "{" +
                "rideRouteResultV2=" + rideRouteResultV2 +
                ", locType=" + locType +
                '}';
    }
}
