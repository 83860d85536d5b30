package com.jalbetec.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps.model.LatLng;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.service.SendingLocationService;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.widget.SlideView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The order-flow tests' part of the host and the rider: the location permission, the services the
 * app starts (Robolectric records them without running them), GPS fixes for the platform's
 * provider, time passing, and finding rows and dialogs and sliding as a rider does.
 */
public final class OnDuty {
    private static ServiceController<SendingLocationService> location;

    private OnDuty() {
    }

    /**
     * A rider of the seed who has started work, signed in, with location allowed: starts the app,
     * gives a fix at (lat, lng) and waits for the home screen's lists.
     */
    public static HomeActivity start(long riderId, long riderAccountId, double lat, double lng) throws Exception {
        TestSupport.startServer();
        synchronized (StubServer.state()) {
            StubServer.state().rider(riderId).put("workStatus", 1);
        }
        grantLocation();
        TestSupport.signIn(riderId, riderAccountId);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        runStartedServices();
        locate(lat, lng);
        waitFor(() -> app().getCurrCity() != null && HomeActivity.mCurrPopState.equals("开工"));
        return home;
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** Runs the location service the app started, as Android would (one instance, each start a command). */
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (!SendingLocationService.class.getName().equals(i.getComponent().getClassName())) continue;
            if (location == null || location.get().getApplication() != app) {
                // The service of an earlier test's app goes with that app.
                if (location != null) location.destroy();
                location = Robolectric.buildService(SendingLocationService.class, i).create();
            }
            location.withIntent(i).startCommand(0, 1);
        }
        Launcher.idle(100);
    }

    /**
     * GPS fixes until the app's location library reports (lat, lng): the library shifts platform
     * fixes into its own coordinates, so each next fix corrects by the shift seen.
     */
    public static void locate(double lat, double lng) {
        double sendLat = lat, sendLng = lng;
        for (int i = 0; i < 5; i++) {
            LatLng seen = fix(sendLat, sendLng);
            if (Math.abs(seen.latitude - lat) < 0.00001 && Math.abs(seen.longitude - lng) < 0.00001) return;
            sendLat += lat - seen.latitude;
            sendLng += lng - seen.longitude;
        }
        throw new AssertionError("the app does not report (" + lat + ", " + lng + ")");
    }

    /** Gives the fix until the app reports a new position (the library may still be starting). */
    private static LatLng fix(double lat, double lng) {
        LatLng before = app().getmLatLng();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (long end = System.currentTimeMillis() + 10000; app().getmLatLng() == null || app().getmLatLng() == before; ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no fix reported in 10 s");
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
            Launcher.idle(300);
        }
        return app().getmLatLng();
    }

    /**
     * Like TestSupport.waitUntil, but lets the main looper's clock run too, so that frames (list
     * layouts after a change) and delayed posts come as time passes.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Launcher.idle(10);
        }
    }

    /** The rider takes a moment: the main looper's clock moves on (taps too close together count once). */
    public static void pause(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Launcher.idle(10);
    }

    /**
     * The end of a test's app, as when Android ends its process: the activities and the location
     * service are destroyed (their timers and receivers stop) and the stored session goes, so
     * nothing of it reaches the next test (the app keeps its preferences in static fields).
     */
    public static void leave() {
        for (Activity a : new ArrayList<>(((TestDWApplication) app()).running)) {
            try {
                // destroying the activity takes its fragments down through pause and stop
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
            } catch (RuntimeException e) {
                // the activity's own onDestroy failed: it is gone all the same
            }
            // then its window goes, as Android removes it after onDestroy: no frame lays it out again
            View decor = a.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) a.getWindowManager().removeViewImmediate(decor);
        }
        if (location != null) {
            location.destroy();
            location = null;
        }
        SharedPreferencesUtil.clear(app());
        SharedPreferencesUtil.clearSingle(app());
        Launcher.idle(100);
    }

    public static DWApplication app() {
        return (DWApplication) RuntimeEnvironment.getApplication();
    }

    /** The fragment of the given type on the activity (e.g. a page of the home screen). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The newest dialog on screen that holds the view (loading dialogs come and go around it). */
    public static Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(viewId) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The list's row at position, scrolled to as a rider does. */
    public static View row(RecyclerView rv, int position) {
        View[] row = new View[1];
        waitFor(() -> {
            row[0] = rv.getLayoutManager().findViewByPosition(position);
            if (row[0] == null) rv.scrollToPosition(position);
            return row[0] != null;
        });
        return row[0];
    }

    /** Drags the slide button's knob from its start to its end, as a finger does. */
    public static void slide(SlideView v) {
        View knob = v.getmSlideIcon();
        float y = v.getHeight() / 2f;
        float x = knob.getLeft() + knob.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, v.getWidth(), y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, v.getWidth(), y, 0));
        Launcher.idle(100);
    }
}
