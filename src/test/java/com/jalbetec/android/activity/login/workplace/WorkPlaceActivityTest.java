/*
 * Has a signed-in rider with no work city pick a city and an area, then save. The city picker's
 * wheels are not reached by id. Instead, collect flattens the whole window view tree, and the test
 * finds the visible wheels and the confirm text in that list. The area comes from a search screen
 * started for a result. The test passes that screen's result back to the work-place screen itself
 * through Robolectric's receiveResult. Saving must lead home and store the city id and area on the
 * server's rider record. The work city name must later appear in preferences.
 */
package com.jalbetec.android.activity.login.workplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.util.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;
import stubserver.StubServer;

/** Choosing the work city (city tree) and area (place search), then saving them. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlaceActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aSignedInRiderWithoutCityChoosesOneAndStaysSignedIn() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10003, 2003);
        WorkPlaceActivity place = TestSupport.startApp(WorkPlaceActivity.class);

        place.findViewById(R.id.ll_wp_city).performClick();
        List<View> views = new ArrayList<>();
        // Walking from the decor view also reaches the picker added to the window by the click
        // above.
        collect(place.getWindow().getDecorView(), views);
        List<WheelView> wheels = new ArrayList<>();
        for (View v : views) {
            // Only visible wheels are kept, so the indexes 0 and 1 used next refer to the wheels
            // on screen.
            if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) wheels.add((WheelView) v);
        }
        wheels.get(0).setCurrentItem(2); // the tree's last province: 四川省
        // With the first wheel at index 2, item 0 of the second wheel gives the province-plus-city
        // text asserted below.
        wheels.get(1).setCurrentItem(0);
        for (View v : views) {
            // Clicks every text view labelled with the confirm word, not only the first one found.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        assertEquals("四川省成都市", ((TextView) place.findViewById(R.id.wp_tv_city)).getText().toString());

        place.findViewById(R.id.ll_wp_address).performClick();
        Intent toSearch = Launcher.nextStarted(place);
        // The captured intent is launched as a real activity so the search screen can be driven.
        Activity search = Launcher.launch(toSearch);
        ((EditText) search.findViewById(R.id.search_et)).setText("春熙路");
        RecyclerView list = search.findViewById(R.id.search_wp_rv);
        // Results arrive in the background; the query is expected to yield exactly one row.
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        ShadowActivity searched = shadowOf(search);
        assertTrue(search.isFinishing());
        // Hands the finished search screen's result code and intent to the work-place screen as
        // the reply to the intent it started.
        shadowOf(place).receiveResult(toSearch, searched.getResultCode(), searched.getResultIntent());
        assertEquals("春熙路", ((TextView) place.findViewById(R.id.wp_tv_address)).getText().toString());

        place.findViewById(R.id.wp_btn_save).performClick();
        Activity home = TestSupport.follow(place);

        assertTrue(home instanceof HomeActivity);
        State state = StubServer.state();
        synchronized (state) {
            JSONObject rider = state.rider(10003);
            assertEquals(510100, rider.getLong("cityId"));
            assertEquals("春熙路", rider.getString("riderWorkArea"));
        }
        // home reads the details with the stored session instead of sending the rider to log in
        TestSupport.waitUntil(() -> "成都市".equals(SharedPreferencesUtil.getString(app, "rider_work_city_name", null)));
        assertFalse(home.isFinishing());
    }

    /**
     * Pre-order depth-first walk: each view is added before its children, so a parent always comes
     * before its descendants in the list.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
