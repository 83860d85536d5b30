/*
 * Walks a signed-in rider through the person-center screen under Robolectric and checks both the
 * UI and the server-side record. open() starts the server, signs in, launches Home and follows the
 * side menu into PersonCenterActivity; the rest of this file reuses its text helper. The test
 * reads the grade and benefit fields, then opens the work-place screen, turns the picker wheels,
 * and searches an address. It saves, checks the rider stored in StubServer, and hands each result
 * back to the calling screen by hand, since Robolectric does not deliver activity results on its
 * own. wheels and find search a view tree for picker wheels or an exact label.
 */
package com.jalbetec.android.activity.my.personCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonCenterActivityTest {

    @Test
    public void riderSeesGradeAndBenefitsThenMovesToAnotherCity() throws Exception {
        PersonCenterActivity center = open();
        // The screen fills in asynchronously, so the test waits until tv_pc_ti has a "T+" value
        // and the points are no longer "0". Without this wait, the assertions below would read
        // whatever was shown before the data arrived.
        TestSupport.waitUntil(() -> text(center, R.id.tv_pc_ti).startsWith("T+") && !text(center, R.id.tv_person_point_curr).equals("0"));
        assertEquals("白银骑手", text(center, R.id.tv_person_grade));
        assertEquals("268", text(center, R.id.tv_person_point_curr));
        assertEquals("500", text(center, R.id.tv_person_point_count));
        assertEquals("2", text(center, R.id.tv_grade_sort));
        assertEquals("1", text(center, R.id.tv_pc_bei));
        assertEquals("2", text(center, R.id.tv_pc_zhuan));
        assertEquals("2", text(center, R.id.tv_pc_cancel));
        assertEquals("T+3", text(center, R.id.tv_pc_ti));

        center.findViewById(R.id.tv_pc_loc).performClick();
        // Under Robolectric the click only records the started intent. The place screen has to be
        // built from that intent explicitly before it can be used.
        Intent placeIntent = Launcher.nextStarted(center);
        Activity place = Launcher.launch(placeIntent);
        assertEquals("杭州市", text(place, R.id.wp_tv_city));
        place.findViewById(R.id.ll_wp_city).performClick();
        // Wheels are collected depth-first from the content root, so index 0 is the first wheel in
        // layout order and index 1 the second. The second wheel only matters once it is visible,
        // which is why the test waits for it.
        List<WheelView> wheels = wheels(place.findViewById(android.R.id.content));
        TestSupport.waitUntil(() -> wheels.get(1).getVisibility() == View.VISIBLE);
        // Item 2 on the first wheel with item 0 on the second is the pair that the following
        // assertion expects to read back as "四川省成都市".
        wheels.get(0).setCurrentItem(2);
        wheels.get(1).setCurrentItem(0);
        find(place.findViewById(android.R.id.content), "确定").performClick();
        assertEquals("四川省成都市", text(place, R.id.wp_tv_city));

        place.findViewById(R.id.ll_wp_address).performClick();
        Intent searchIntent = Launcher.nextStarted(place);
        Activity search = Launcher.launch(searchIntent);
        ((EditText) search.findViewById(R.id.search_et)).setText("天府广场");
        RecyclerView results = search.findViewById(R.id.search_wp_rv);
        TestSupport.waitUntil(() -> results.getChildCount() > 0);
        results.getChildAt(0).performClick();
        ShadowActivity searchShadow = shadowOf(search);
        // Robolectric does not route the search screen's setResult to its caller. The result code
        // and intent are copied into the place screen's onActivityResult so that the address field
        // gets filled.
        shadowOf(place).receiveResult(searchIntent, searchShadow.getResultCode(), searchShadow.getResultIntent());
        assertEquals("天府广场", text(place, R.id.wp_tv_address));
        place.findViewById(R.id.wp_btn_save).performClick();

        // Saving is asynchronous, so the toast and server checks only run once the place screen
        // has begun finishing.
        TestSupport.waitUntil(place::isFinishing);
        assertEquals("工作城市修改成功", ShadowToast.getTextOfLatestToast());
        // Every read of StubServer.state() in these tests happens while holding the lock on that
        // same object, so all three fields come from one consistent rider record.
        synchronized (StubServer.state()) {
            JSONObject rider = StubServer.state().rider(10001);
            assertEquals(510100, rider.getLong("cityId"));
            assertEquals("成都市", rider.getString("cityName"));
            assertEquals("天府广场", rider.getString("riderWorkArea"));
        }
        // The place screen's result code is forwarded with no data. The person-center screen must
        // then reload, which the wait on tv_grade_sort changing to "1" confirms.
        shadowOf(center).receiveResult(placeIntent, shadowOf(place).getResultCode(), null);
        TestSupport.waitUntil(() -> text(center, R.id.tv_grade_sort).equals("1"));
    }

    /** Signed in as rider 10001 (verified), from the app's start through Home's side menu. */
    static PersonCenterActivity open() throws Exception {
        // Server start and sign-in must come before startApp, so that Home's first requests
        // already run as rider 10001.
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        // Navigation only begins once dfbtn is GONE, which is the condition this helper treats as
        // Home being ready.
        TestSupport.waitUntil(() -> home.findViewById(R.id.dfbtn).getVisibility() == View.GONE);
        home.findViewById(R.id.order_my).performClick();
        home.findViewById(R.id.ll_rider_detail).performClick();
        // TestSupport.follow turns the activity Home started into a live instance, and the
        // instanceof check guards the cast.
        Activity next = TestSupport.follow(home);
        assertTrue(next instanceof PersonCenterActivity);
        return (PersonCenterActivity) next;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The search is pre-order and stops at a WheelView without looking inside it. It returns an
     * empty list when the tree holds no wheel.
     */
    private static List<WheelView> wheels(View view) {
        List<WheelView> found = new ArrayList<>();
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The view showing exactly this text. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
