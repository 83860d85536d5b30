/*
 * Tests the order map screen for rider 10001 on shift. Opening an arrive-list row shows the
 * order's texts, a pushed fee change, three markers and the route, sheet toggling, copying and
 * navigation. Transfers are tried first free and then paid, and a paid transfer below the minimum
 * fee is refused. open taps a row and waits until the details and route are loaded; transferDialog
 * waits for the transfer dialog. order reads a waybill from the StubServer state under its lock,
 * and text reads a TextView's text.
 */
package com.jalbetec.android.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.fragment.order.OrderArriveFragment;
import com.jalbetec.android.widget.behavior.GaoDeBottomSheetBehavior;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GDMapActivityTest {

    @Test
    public void orderFromTheListShowsItsDetailsRouteSheetAndNavigation() throws Exception {
        HomeActivity home = RiderOnShift.home();
        ((ViewPager) home.findViewById(R.id.vp_order)).setCurrentItem(1);
        // With vp_order on page 1, row 1 of the arrive list is order 880004, as the checks below
        // confirm.
        GDMapActivity map = open(home, 1);

        // 880004: picked up next at 鲜果时光, for 李先生
        assertEquals("订单待取货", text(map, R.id.tv_order_status));
        assertEquals("#14", text(map, R.id.tv_order_id));
        assertEquals("鲜果时光（武林店）", text(map, R.id.store_name));
        assertEquals("杭州市拱墅区环城北路208号坤和中心", text(map, R.id.cus_name));
        assertEquals("李先生  138****8901", text(map, R.id.cus_address));
        ListView goods = map.findViewById(R.id.order_goods_list);
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals("￥32.00", text(map, R.id.tv_order_money));
        assertEquals("￥6.00", text(map, R.id.tv_money_total));
        // The times are the HH:mm part of the server timestamps: substring(11, 16) of "2025-06-01
        // 10:30:00" is "10:30".
        assertEquals(order(880004).getString("orderIssuanceTime").substring(11, 16), text(map, R.id.tv_time_issuance));
        assertEquals(order(880004).getString("reachStoreTime").substring(11, 16), text(map, R.id.tv_time_arr));
        assertTrue(text(map, R.id.tv_order_time).matches("3[0-5]分钟"));
        assertEquals("-", text(map, R.id.tv_time_take));
        ViewGroup tags = map.findViewById(R.id.tv_rider_tags);
        assertTrue(((TextView) tags.getChildAt(0)).getText().toString().contains("准时达"));

        // the platform raises the fee: pushed with the order's id (the lists' insideOrderNo)
        StubServer.queuePush(10001, new JSONObject().put("event", 17).put("orderNo", "660004")
                .put("totalCostFee", 900).put("markUpFee", 0).put("platformSubsidies", 300));
        // The push carries fees in hundredths: 900 shows as ￥9.00 and the subsidy 300 as ￥3.00.
        // The order is matched by 660004, not by its waybill id 880004.
        TestSupport.waitUntil(() -> "￥9.00".equals(text(map, R.id.tv_money_total)));
        assertEquals("￥3.00", text(map, R.id.tv_money_subsidy));

        // the map: rider, store and customer, and the server's ride from store to customer
        AMap amap = RiderOnShift.member(map, "map");
        List<Marker> markers = amap.getMapScreenMarkers();
        // The marker order is fixed by these checks: index 0 at the rider's own LAT/LNG, 1 at the
        // store point where the route starts, and 2 at the customer point where it ends.
        assertEquals(3, markers.size());
        assertEquals(new LatLng(RiderOnShift.LAT, RiderOnShift.LNG), markers.get(0).getPosition());
        assertEquals("取货点", markers.get(0).getSnippet());
        assertEquals(new LatLng(30.2752, 120.1651), markers.get(1).getPosition());
        assertEquals(new LatLng(30.278, 120.17), markers.get(2).getPosition());
        List<Polyline> lines = RiderOnShift.member(amap, "polylines");
        assertEquals(1, lines.size());
        // Exactly one route is drawn; its first and last points equal the store and customer
        // marker positions.
        List<LatLng> points = RiderOnShift.member(RiderOnShift.member(lines.get(0), "options"), "points");
        assertEquals(new LatLng(30.2752, 120.1651), points.get(0));
        assertEquals(new LatLng(30.278, 120.17), points.get(points.size() - 1));

        // full screen hides the sheet and the action bar; back to the middle stop
        GaoDeBottomSheetBehavior<View> sheet = GaoDeBottomSheetBehavior.from(map.findViewById(R.id.bottom_sheet));
        map.findViewById(R.id.action_full_scr).performClick();
        // The sheet states are compared as raw ints: the first tap waits for 5 and hides
        // ll_bottom, and the second waits for 6 and shows it again.
        TestSupport.waitUntil(() -> sheet.getState() == 5);
        assertEquals(View.GONE, map.findViewById(R.id.ll_bottom).getVisibility());
        map.findViewById(R.id.action_full_scr).performClick();
        TestSupport.waitUntil(() -> sheet.getState() == 6);
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_bottom).getVisibility());

        // copy the order number
        map.findViewById(R.id.order_detail_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) map.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the order number, which differs from both the waybill id and the
        // pushed 660004.
        assertEquals("2025060100000004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // navigate to the customer with the AMap app
        map.findViewById(R.id.iv_dh_son).performClick();
        Dialog choices = ShadowDialog.getLatestDialog();
        choices.findViewById(R.id.navi_gaode).performClick();
        // The navigation intent is read from the application's started activities; its data must
        // carry the customer point 30.278, 120.17.
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navi.getAction());
        assertTrue(navi.getDataString(), navi.getDataString().contains("lat=30.278&lon=120.17"));
    }

    @Test
    public void transferFreeThenForAnExtraFeeTakesTheOrdersFromTheRider() throws Exception {
        HomeActivity home = RiderOnShift.home();
        ((ViewPager) home.findViewById(R.id.vp_order)).setCurrentItem(1);

        // 880003: today's free transfer
        GDMapActivity map = open(home, 0);
        // Row 0 here is order 880003, checked through order(880003) after the transfer.
        map.findViewById(R.id.ll_order_zhuan).performClick();
        Dialog dialog = transferDialog();
        // One free transfer left and ll_pay gone means no fee is asked.
        assertEquals("1", ((TextView) dialog.findViewById(R.id.tv_zhuan_num)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_pay).getVisibility());
        dialog.findViewById(R.id.btn_sure).performClick();
        TestSupport.waitUntil(() -> "转单完成".equals(text(map, R.id.tv_order_status_1)));
        assertEquals(View.GONE, map.findViewById(R.id.ll_order_zhuan).getVisibility());
        JSONObject order = order(880003);
        // After the transfer the server's order has no rider, waybillStatus 20 and receiveType 1.
        assertTrue(order.isNull("riderId"));
        assertEquals(20, order.getInt("waybillStatus"));
        assertEquals(1, order.getInt("receiveType"));

        // back on the list only 880004 is left; its transfer costs an extra fee now
        map.finish();
        // The refresh reloads the list, and the wait until one row remains shows that 880003 has
        // left it.
        home.findViewById(R.id.btn_order_refresh).performClick();
        TestSupport.waitUntil(() -> RiderOnShift.rows(home, OrderArriveFragment.class) == 1);
        GDMapActivity second = open(home, 0);
        second.findViewById(R.id.ll_order_zhuan).performClick();
        Dialog paid = transferDialog();
        // With today's free transfer used, the count shows 0 and ll_pay asks for a fee.
        assertEquals("0", ((TextView) paid.findViewById(R.id.tv_zhuan_num)).getText().toString());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_pay).getVisibility());
        EditText pay = paid.findViewById(R.id.et_pay);
        pay.setText("4.15");
        assertEquals("4.15", pay.getText().toString());
        // The field keeps at most two decimals: typing 4.155 leaves 4.15.
        pay.setText("4.155");
        assertEquals("4.15", pay.getText().toString());
        pay.setText("4.1");
        // 4.1 is sent, and the server stores it in hundredths as 410.
        paid.findViewById(R.id.btn_sure).performClick();
        TestSupport.waitUntil(() -> "转单完成".equals(text(second, R.id.tv_order_status_1)));
        assertTrue(order(880004).isNull("riderId"));
        assertEquals(410, order(880004).getInt("transferOrderFee"));
    }

    @Test
    public void paidTransferBelowTheFeeIsRefused() throws Exception {
        HomeActivity home = RiderOnShift.home();
        // The entry's time is today's date with a fixed 08:00:00, so it falls on the current day
        // whatever hour the test runs.
        synchronized (StubServer.state()) {
            // today's free transfer is used
            StubServer.state().list("transfers").put(new JSONObject().put("riderId", 10001).put("waybillId", 880001)
                    .put("time", new SimpleDateFormat("yyyy-MM-dd 08:00:00", Locale.CHINA).format(new Date())));
        }
        ((ViewPager) home.findViewById(R.id.vp_order)).setCurrentItem(1);
        GDMapActivity map = open(home, 1);
        map.findViewById(R.id.ll_order_zhuan).performClick();
        Dialog dialog = transferDialog();
        ((EditText) dialog.findViewById(R.id.et_pay)).setText("2.5");
        dialog.findViewById(R.id.btn_sure).performClick();
        // Runs half a second of queued work so the server's answer has been handled before the
        // toast is read.
        Launcher.idle(500);

        // 2.5 is below the 3.0 minimum, so the dialog stays open and order 880004 keeps rider
        // 10001 and waybillStatus 40.
        assertEquals("转单加价需至少3.0元", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(10001, order(880004).getLong("riderId"));
        assertEquals(40, order(880004).getInt("waybillStatus"));
    }

    /** Taps the row of the arrive list and waits for the order's details on the map screen. */
    private static GDMapActivity open(HomeActivity home, int row) throws Exception {
        RiderOnShift.tapRow(home, OrderArriveFragment.class, row);
        GDMapActivity map = (GDMapActivity) TestSupport.follow(home);
        // Both conditions are needed: bg_view going away marks the details as loaded, and a set
        // polyline marks the route as drawn.
        TestSupport.waitUntil(() -> map.findViewById(R.id.bg_view).getVisibility() == View.GONE
                && RiderOnShift.member(map, "polyline") != null);
        return map;
    }

    private static Dialog transferDialog() {
        // Waits for a dialog that holds tv_zhuan_num, since until the transfer dialog is built the
        // latest dialog may be an earlier one or null.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_zhuan_num) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static JSONObject order(long waybillId) {
        synchronized (StubServer.state()) {
            return StubServer.state().find("orders", "waybillId", waybillId);
        }
    }

    private static String text(GDMapActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
