/*
 * Covers the to-pick-up list in three scenarios. One arrives at a store while too far away and
 * accepts the fine. One picks up by tap after showing the pickup code. One calls the customer and
 * the store. Each test starts a rider at a given position through OnDuty, waits for the two rows,
 * and acts on a row's binding. It then checks dialogs through ShadowDialog, dials through the home
 * activity's shadow, and the orders, penalties and call records through StubServer's state.
 */
package com.jalbetec.android.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalbetec.android.OnDuty;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.databinding.ItemOrderArrComNewBinding;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderArriveFragmentTest {

    @Test
    public void arrivingFarFromTheStoreIsConfirmedWithItsFine() throws Exception {
        HomeActivity home = OnDuty.start(10001, 2001, 30.2775, 120.1636);
        RecyclerView rv = OnDuty.fragment(home, OrderArriveFragment.class).getView().findViewById(R.id.rv);
        // Row 0 holds order 880003 and row 1 holds 880004, as the later checks show.
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // 880004's customer, 617 m from where the rider is now
        ((ViewPager) home.findViewById(R.id.vp_order)).setCurrentItem(1);
        // Refreshing re-reads the distances. 617 m is 0.617 km, which rounds to "0.62", and a line
        // break sits before "km".
        home.findViewById(R.id.btn_order_refresh).performClick();
        OnDuty.waitFor(() -> ItemOrderArrComNewBinding.bind(OnDuty.row(rv, 1)).tvKmSon.getText().toString().equals("0.62\nkm"));
        ItemOrderArrComNewBinding toArrive = ItemOrderArrComNewBinding.bind(OnDuty.row(rv, 0));
        assertEquals("邻里便利店（东站店）", toArrive.storeName.getText().toString());
        assertTrue(toArrive.tvOrderTime.getText().toString().matches("3[0-5]分钟内送达"));

        OnDuty.slide(toArrive.orderBtnArrDdCom);
        // The latest dialog must also contain tv_title, since a loading dialog without one may be
        // the latest shown.
        OnDuty.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog tooFar = ShadowDialog.getLatestDialog();
        assertEquals("距离取货点过远", text(tooFar, R.id.tv_title));
        // The distance in metres varies with the position, but the fine stays fixed at 2.0.
        assertTrue(text(tooFar, R.id.tv_message).matches("您距离取货点\\d+米，超距上报到店将被罚款2.0元"));
        // Until the fine is confirmed, the order stays at status 30.
        assertEquals(30, order(880003).getInt("waybillStatus"));

        tooFar.findViewById(R.id.btn_sure).performClick();
        // Confirming moves the order to 40 and appends a penalty, so the newest penalty is read
        // from the end of the list.
        OnDuty.waitFor(() -> order(880003).optInt("waybillStatus") == 40);
        JSONArray penalties = StubServer.state().list("penalties");
        JSONObject fine = penalties.getJSONObject(penalties.length() - 1);
        assertEquals(880003, fine.getLong("waybillId"));
        assertEquals("超距到店", fine.getString("reason"));
        // the device information the home screen uploads after a fix
        assertEquals("1.7.3", StubServer.state().rider(10001).optString("appVersion"));
    }

    @Test
    public void pickingUpByTapShowsThePickupCodeFirst() throws Exception {
        // the settings' slide switch for pickup, turned off earlier (in this app's store): a tap picks up
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("save_qu_order", false).commit();
        // This test starts from a different position than the others, and works on order 880004 in
        // row 1.
        HomeActivity home = OnDuty.start(10001, 2001, 30.2752, 120.1651);
        RecyclerView rv = OnDuty.fragment(home, OrderArriveFragment.class).getView().findViewById(R.id.rv);
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        ItemOrderArrComNewBinding atStore = ItemOrderArrComNewBinding.bind(OnDuty.row(rv, 1));

        // The code dialog is read at once without waiting, because the tap shows it directly.
        atStore.ivQjm.performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("取货码：0004", text(code, R.id.tv_qs_code));
        assertNotNull(((ImageView) code.findViewById(R.id.iv_qs_qr)).getDrawable());
        code.findViewById(R.id.iv_qs_close).performClick();

        // With the slide preference off, a plain click picks up. The order reaches status 50,
        // leaves this list (2 to 1), and the delivering list grows to 2.
        atStore.orderBtnArrDdCom.performClick();
        OnDuty.waitFor(() -> order(880004).optInt("waybillStatus") == 50);
        RecyclerView delivering = OnDuty.fragment(home, OrderShippingFragment.class).getView().findViewById(R.id.rv);
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 1 && delivering.getAdapter().getItemCount() == 2);
    }

    @Test
    public void callingTheCustomerOrTheStoreDialsAndRecordsCustomerCalls() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeActivity home = OnDuty.start(10001, 2001, 30.2775, 120.1636);
        RecyclerView rv = OnDuty.fragment(home, OrderArriveFragment.class).getView().findViewById(R.id.rv);
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 2);

        ItemOrderArrComNewBinding.bind(OnDuty.row(rv, 0)).orderLlPhone.performClick();
        // The phone tap offers a customer or store choice, and btn_cus opens the list of the
        // customer's numbers.
        OnDuty.dialogWith(R.id.btn_cus).findViewById(R.id.btn_cus).performClick();
        ListView phones = OnDuty.dialogWith(R.id.lv_phone).findViewById(R.id.lv_phone);
        assertEquals(2, phones.getCount());
        // The count comes from the adapter, but child views exist only after layout, so the wait
        // comes before reading child 1.
        OnDuty.waitFor(() -> phones.getChildCount() == 2);
        assertEquals("13734567891(备用)", ((TextView) phones.getChildAt(1).findViewById(R.id.tv_item_new_phone)).getText().toString());
        // Clicking position 1 picks the spare number, which is dialed without its "(备用)" (spare)
        // suffix.
        phones.performItemClick(phones.getChildAt(1), 1, 1);
        assertEquals(Uri.parse("tel:13734567891"), dialed(home));
        JSONArray calls = StubServer.state().list("callRecords");
        // The call record reaches the server after the dial, so the test waits for its arrival.
        OnDuty.waitFor(() -> calls.length() == 1);
        assertEquals(880003, calls.getJSONObject(0).getLong("waybillId"));
        assertEquals("13734567891", calls.getJSONObject(0).getString("phone"));

        ItemOrderArrComNewBinding.bind(OnDuty.row(rv, 1)).orderLlPhone.performClick();
        OnDuty.dialogWith(R.id.btn_store).findViewById(R.id.btn_store).performClick();
        // Calling the store dials the store's own line.
        assertEquals(Uri.parse("tel:0571-85001234"), dialed(home));
        // After half a second there is still one record, so calling the store adds none.
        OnDuty.pause(500);
        assertEquals(1, calls.length());
    }

    /** The number in the dialer the app opened. */
    private static Uri dialed(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call to dialed() sees the
        // next dial.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData();
    }

    private static JSONObject order(long waybillId) {
        synchronized (StubServer.state()) {
            return StubServer.state().find("orders", "waybillId", waybillId);
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
