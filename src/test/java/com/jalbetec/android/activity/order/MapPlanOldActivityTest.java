/*
 * Checks the order map used when the tenant has route planning off. The test turns off the
 * tenant's pathPlanning flag in the server state, then taps the order-map icon and expects
 * MapPlanOldActivity. It waits for one store and one customer marker per current order, six in
 * all, and checks the first and last by position and order id. Tapping the last marker opens that
 * order, whose status and store name are checked.
 */
package com.jalbetec.android.activity.order;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapPlanOldActivityTest {

    @Test
    public void withoutRoutePlanningTheMapMarksStoresAndCustomersAndOpensAnOrder() throws Exception {
        HomeActivity home = RiderOnShift.home();
        synchronized (StubServer.state()) {
            // The flag is changed after home() has started the server and before the map icon is
            // tapped, so the click below is expected to open the screen without routes.
            StubServer.state().find("tenants", "tenantCode", "SD001").put("pathPlanning", false);
        }
        home.findViewById(R.id.iv_order_map).performClick();
        MapPlanOldActivity plan = (MapPlanOldActivity) TestSupport.follow(home);
        AMap map = RiderOnShift.member(plan, "map");
        // store and customer of 880003 (taken), 880004 (at the store) and 880005 (picked up)
        TestSupport.waitUntil(() -> map.getMapScreenMarkers().size() == 6);
        List<Marker> markers = map.getMapScreenMarkers();
        // 880003's marker comes first here, at the same point as the last marker on the planned
        // map.
        assertEquals(new LatLng(30.2898, 120.211), markers.get(0).getPosition());
        assertEquals("880003", markers.get(0).getObject());
        assertEquals(new LatLng(30.276, 120.133), markers.get(5).getPosition());
        assertEquals("880005", markers.get(5).getObject());

        // The tap is passed straight to the map's marker listener.
        RiderOnShift.tap(map, markers.get(5));
        GDMapActivity order = (GDMapActivity) TestSupport.follow(plan);
        // The status text appears only once the order has loaded, so the store name is read after
        // this wait.
        TestSupport.waitUntil(() -> "订单配送中".equals(((TextView) order.findViewById(R.id.tv_order_status)).getText().toString()));
        assertEquals("老杭帮菜馆（黄龙店）", ((TextView) order.findViewById(R.id.store_name)).getText().toString());
    }
}
