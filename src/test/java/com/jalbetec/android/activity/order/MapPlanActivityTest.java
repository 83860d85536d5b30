/*
 * Checks the planned-route map of the rider's current orders. RiderOnShift.home grants location,
 * starts the stub server, signs in rider 10001, sets a Hangzhou position fix and opens home;
 * tapping the order-map icon leads to MapPlanActivity. The test reads the screen's private AMap by
 * reflection and waits on its polyline count, then checks markers and the overtime list. It
 * advances the main looper so replanning is allowed, marks 880005 delivered in the server state
 * and replans on foot. Last, it taps a marker through the map's listener and waits for that
 * order's screen.
 */
package com.jalbetec.android.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapPlanActivityTest {

    @Test
    public void plannedRouteOfTheCurrentOrdersReplansOnFootAndOpensAnOrder() throws Exception {
        HomeActivity home = RiderOnShift.home();
        home.findViewById(R.id.iv_order_map).performClick();
        MapPlanActivity plan = (MapPlanActivity) TestSupport.follow(home);
        // The screen keeps its map in a private field; member searches the class and its
        // superclasses for it by name.
        AMap map = RiderOnShift.member(plan, "map");
        // 880003 store → customer, 880004 store → customer, 880005 (picked up) customer; and the rider's leg
        TestSupport.waitUntil(() -> polylines(map).size() == 5);
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(6, markers.size());
        // The last marker in the map's list is expected to belong to 880003, at these coordinates.
        assertEquals(new LatLng(30.2898, 120.211), markers.get(5).getPosition());
        assertEquals("880003", markers.get(5).getObject());
        RecyclerView late = plan.findViewById(R.id.rv_order_over_time);
        // One row is expected in the overtime list before any replan.
        assertEquals(1, late.getAdapter().getItemCount());
        assertEquals("660005 15", ((TextView) late.getChildAt(0).findViewById(R.id.tv_over_time_order)).getText().toString());
        TextView rePlan = plan.findViewById(R.id.btn_re_plan);
        // Both the replan button and the walk option start disabled right after the first plan;
        // the test expects them enabled only after the looper is moved past 60 seconds.
        assertFalse(rePlan.isEnabled());
        assertFalse(plan.findViewById(R.id.rb_map_walk).isEnabled());

        // a minute later, with 880005 delivered meanwhile, plan again on foot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(rePlan.isEnabled());
        // The state object's lock is held so the server does not see the order between the two
        // puts.
        synchronized (StubServer.state()) {
            StubServer.state().find("orders", "waybillId", 880005).put("waybillStatus", 70).put("orderStatus", 70);
        }
        // Clicking walk plans again; with 880005 delivered, the counts fall from 5 lines and 6
        // markers to 4 and 4.
        plan.findViewById(R.id.rb_map_walk).performClick();
        TestSupport.waitUntil(() -> polylines(map).size() == 4);
        assertEquals(4, map.getMapScreenMarkers().size());
        // The overtime list, one row before, is empty after the replan.
        assertEquals(0, late.getAdapter().getItemCount());

        // a marker opens its order
        Marker second = map.getMapScreenMarkers().get(1);
        assertEquals("880004", second.getObject());
        // tap reads AMap's private onMarkerClickListener and calls it with the marker, as a tap on
        // the map would.
        RiderOnShift.tap(map, second);
        GDMapActivity order = (GDMapActivity) TestSupport.follow(plan);
        // The store name is filled in only after the order loads, so the test polls for it.
        TestSupport.waitUntil(() -> "鲜果时光（武林店）".equals(((TextView) order.findViewById(R.id.store_name)).getText().toString()));
    }

    /**
     * The map keeps its lines in a private list, so the list is read anew on each poll.
     */
    private static List<Polyline> polylines(AMap map) {
        return RiderOnShift.member(map, "polylines");
    }
}
