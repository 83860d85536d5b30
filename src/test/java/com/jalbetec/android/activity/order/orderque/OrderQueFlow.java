package com.jalbetec.android.activity.order.orderque;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.OnDuty;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.order.GDMapActivity;
import com.jalbetec.android.fragment.order.OrderArriveFragment;
import com.jalbetec.android.fragment.order.OrderShippingFragment;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The way into the exception screens for the tests: seed rider 10001 signed in, location and
 * camera allowed, the location service the app starts run as Android runs it and given a GPS fix;
 * then a home list page, an order's row, its map screen and "订单问题".
 */
final class OrderQueFlow {
    /** Home pages: 1 to pick up (30, 40), 2 delivering (50). */
    static final int TO_PICK_UP = 1;
    static final int DELIVERING = 2;

    private OrderQueFlow() {
    }

    /** Starts the app for rider 10001 at (lat, lng); returns the home screen with its lists. */
    static HomeActivity start(double lat, double lng) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.startServer();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        OnDuty.runStartedServices();
        OnDuty.locate(lat, lng);
        return home;
    }

    /** Swipes the home screen to a list page and taps the order showing serial ("#13"). */
    static GDMapActivity openOrder(HomeActivity home, int page, String serial) throws Exception {
        ((ViewPager) home.findViewById(R.id.vp_order)).setCurrentItem(page);
        TestSupport.waitUntil(() -> row(home, page, serial) != null);
        row(home, page, serial).findViewById(R.id.ll_item).performClick();
        return (GDMapActivity) TestSupport.follow(home);
    }

    /** The list row of page that shows serial, or null. */
    static View row(HomeActivity home, int page, String serial) {
        Class<?> type = page == TO_PICK_UP ? OrderArriveFragment.class : OrderShippingFragment.class;
        Fragment list = home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        RecyclerView rv = list.requireView().findViewById(R.id.rv);
        // The rider scrolls down the list to the row.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && serial.equals(((TextView) holder.itemView.findViewById(R.id.tv_order_id)).getText().toString())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Taps "订单问题" on the map screen once the order is shown and its detail answered. */
    static Activity questions(GDMapActivity map) throws Exception {
        TestSupport.waitUntil(() -> map.findViewById(R.id.bg_view).getVisibility() == View.GONE);
        Launcher.idle(500);
        map.findViewById(R.id.ll_order_ques).performClick();
        return TestSupport.follow(map);
    }

    /** Picks a new address on the report screen: the address search, a keyword, its only place. */
    static void chooseAddress(Activity report, String keyword) throws Exception {
        report.findViewById(R.id.btn_loc_choose).performClick();
        Intent search = Launcher.nextStarted(report);
        Activity searchScreen = Launcher.launch(search);
        ((EditText) searchScreen.findViewById(R.id.search_et)).setText(keyword);
        RecyclerView places = searchScreen.findViewById(R.id.search_wp_rv);
        TestSupport.waitUntil(() -> places.getChildCount() == 1);
        places.getChildAt(0).performClick();
        shadowOf(report).receiveResult(search, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
    }
}
