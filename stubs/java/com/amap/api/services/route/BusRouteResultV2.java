package com.amap.api.services.route;

/**
 * Stand-in for AMap's com.amap.api.services.route.BusRouteResultV2: a bus route result, a type the app only
 * names in its route listener; the stand-in searches ride routes only.
 */
public class BusRouteResultV2 {
}
