/*
 * Only ride routes can be searched here, so the bus, drive and walk callbacks are never called,
 * whereas the library has searches for each of those.
 */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's com.amap.api.services.route.RouteSearchV2, ride routes only: answered by
 * the stand-in server (GET /stub/amap/ride?from=lat,lng&to=lat,lng, data: {points: [[lat, lng],
 * ...]}) as one path of one step along those points. Without rider.server nothing is delivered.
 */
public class RouteSearchV2 {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResultV2 result, int rCode);

        void onDriveRouteSearched(DriveRouteResultV2 result, int rCode);

        void onWalkRouteSearched(WalkRouteResultV2 result, int rCode);

        void onRideRouteSearched(RideRouteResultV2 result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;
        private int showFields;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        /** Which optional fields to return; the stand-in's answer holds the points whatever is asked. */
        public void setShowFields(int showFields) {
            this.showFields = showFields;
        }
    }

    private OnRouteSearchListener listener;

    /**
     * The context is ignored here, while the library's constructor uses it.
     */
    public RouteSearchV2(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        FromAndTo fromAndTo = query.fromAndTo;
        String path = "/stub/amap/ride?from=" + fromAndTo.from.getLatitude() + "," + fromAndTo.from.getLongitude()
                + "&to=" + fromAndTo.to.getLatitude() + "," + fromAndTo.to.getLongitude();
        SearchServer.get(path, (data, code) -> {
            if (listener == null) {
                return;
            }
            if (data instanceof JSONObject) {
                listener.onRideRouteSearched(result((JSONObject) data), code);
            } else {
                listener.onRideRouteSearched(null, AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
            }
        });
    }

    private static RideRouteResultV2 result(JSONObject data) {
        List<LatLonPoint> points = new ArrayList<>();
        JSONArray array = data.optJSONArray("points");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONArray point = array.optJSONArray(i);
            if (point != null && point.length() >= 2) {
                points.add(new LatLonPoint(point.optDouble(0), point.optDouble(1)));
            }
        }
        RideStep step = new RideStep(points);
        return new RideRouteResultV2(Collections.singletonList(new RidePath(Collections.singletonList(step))));
    }
}
