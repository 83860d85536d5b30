/*
 * Checks the rules and map screens reached from the first row of the reward events list. The test
 * opens the events list with NewEventsActivityTest's helpers and taps that row's rule button, then
 * its map button. The rules page must show the event code, the time row, two rider conditions (the
 * deposit one marked with the met icon) and the violations block. The map must be visible and
 * centred on the event area.
 */
package com.jalbetec.android.activity.my.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventsRulesActivityTest {

    @Test
    public void showsTheRulesWithTheRidersConditionsAndTheAreaOnTheMap() throws Exception {
        // Location permissions are granted on the application before any screen opens, so the map
        // screen opened later runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        NewEventsActivity events = NewEventsActivityTest.openEvents();
        View row = NewEventsActivityTest.row(events, 0);

        row.findViewById(R.id.btn_rule).performClick();
        // Both screens are followed from the events activity because both buttons sit on its row;
        // the cast fails if the started activity is of another class.
        EventsRulesActivity rules = (EventsRulesActivity) TestSupport.follow(events);
        ListView conditions = rules.getBind().lvCondition;
        // The condition list fills asynchronously, so the test waits for exactly two rows before
        // it reads row 1.
        TestSupport.waitUntil(() -> conditions.getCount() == 2);
        assertEquals("活动编号：HD2506001", rules.getBind().tvEventCode.getText().toString());
        assertEquals("全部日期  11:00-13:30", ((TextView) rules.getBind().lvTime.getAdapter()
                .getView(0, null, rules.getBind().lvTime)).getText().toString());
        // Row 1 is built through the adapter directly, so it is read without needing to be laid
        // out on screen.
        View deposit = conditions.getAdapter().getView(1, null, conditions);
        assertEquals("保证金已缴足", ((TextView) deposit.findViewById(R.id.item_tv_event_rules_condition)).getText().toString());
        assertEquals(R.mipmap.manzu, shadowOf(((ImageView) deposit.findViewById(R.id.item_iv_event_rules_condition))
                .getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, rules.getBind().llEventRuleViolations.getVisibility());

        row.findViewById(R.id.btn_map).performClick();
        EventsMapActivity map = (EventsMapActivity) TestSupport.follow(events);
        TestSupport.waitUntil(() -> map.getBind().map.getVisibility() == View.VISIBLE);
        // The camera target is compared with a tolerance of 1e-6 degrees, since the coordinates
        // are doubles.
        LatLng target = map.getBind().map.getMap().getCameraPosition().target;
        assertEquals(30.26415, target.latitude, 1e-6);
        assertEquals(120.1402, target.longitude, 1e-6);
    }
}
