package com.jalbetec.android.activity.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * What the order-map tests share: seed rider 10001 at work in Hangzhou, location allowed and a
 * position fix at 西湖文化广场 (what the location service would have put), the home screen, the rows
 * of a home order list and taps on the map stand-in.
 */
final class RiderOnShift {
    static final double LAT = 30.2775;
    static final double LNG = 120.1636;

    private RiderOnShift() {
    }

    /** Fresh server, rider 10001 signed in and located; the app started up to its home screen. */
    static HomeActivity home() throws Exception {
        DWApplication app = (DWApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        app.setmLatLng(new LatLng(LAT, LNG));
        app.setCurrCity("杭州市");
        return TestSupport.startApp(HomeActivity.class);
    }


    /** Taps a row of the list of the home page's fragment of that type, once the list shows it. */
    static void tapRow(HomeActivity home, Class<? extends Fragment> type, int position) {
        View[] row = new View[1];
        TestSupport.waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    RecyclerView rv = f.getView().findViewById(R.id.rv);
                    rv.scrollToPosition(position);
                    RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
                    row[0] = holder == null ? null : holder.itemView;
                }
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.ll_item).performClick();
    }

    /** The number of rows of the list of the home page's fragment of that type. */
    static int rows(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.rv);
                return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            }
        }
        return 0;
    }

    /** Taps a marker as the map would: hands it to the map's marker listener. */
    static void tap(AMap map, Marker marker) throws Exception {
        Field f = AMap.class.getDeclaredField("onMarkerClickListener");
        f.setAccessible(true);
        ((AMap.OnMarkerClickListener) f.get(map)).onMarkerClick(marker);
    }

    /** A private member of a screen or of the map stand-in (the map keeps no public getters). */
    @SuppressWarnings("unchecked")
    static <T> T member(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
