package com.amap.api.services.core;

/**
 * Stand-in for AMap's com.amap.api.services.core.AMapException: a search that cannot be set up.
 * The result codes the listeners get: 1000 success, 1806 no connection to the server.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;

    public AMapException(String message) {
        super(message);
    }
}
