package com.amap.api.services.route;

/**
 * Stand-in for AMap's com.amap.api.services.route.DriveRouteResultV2: a drive route result, a type the app only
 * names in its route listener; the stand-in searches ride routes only.
 */
public class DriveRouteResultV2 {
}
