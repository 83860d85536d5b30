/*
 * Drives the dispatch dialog on the home screen from start to finish. The test puts a rider on
 * duty, has OrderFlowRoutes assign orders, and acts on the dialog's rows. After each step it
 * checks both the rows and the orders kept in StubServer's state. The helpers find the dialog
 * among all shown dialogs by its receive-all button, bind its rows, and read an order under the
 * state's lock. The steps must run in this order, because each one relies on the pick-up count and
 * the orders left by the step before.
 */
package com.jalbetec.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.OnDuty;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.databinding.ItemDialogOrderBinding;
import com.jalbetec.android.fragment.order.OrderArriveFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.OrderFlowRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AssignOrderDialogTest {

    @Test
    public void dispatchedOrdersAreRefusedAcceptedOrAllAccepted() throws Exception {
        HomeActivity home = OnDuty.start(10001, 2001, 30.2775, 120.1636);
        RecyclerView toPickUp = OnDuty.fragment(home, OrderArriveFragment.class).getView().findViewById(R.id.rv);
        // The to-pick-up list starts with two rows, so the later counts of 3 and 5 are this start
        // plus each order accepted below.
        OnDuty.waitFor(() -> toPickUp.getAdapter().getItemCount() == 2);

        OrderFlowRoutes.assign(880001, 10001, false);
        // The two assignments differ only in the last flag, and the rows checked below differ in
        // the marker each shows: tvOrderZhi on the first, tvOrderShun on the second.
        OrderFlowRoutes.assign(880002, 10001, true);
        // dialogRows() is tested for null first, because the dialog may not be showing yet while
        // the assignments arrive.
        OnDuty.waitFor(() -> dialogRows() != null && dialogRows().getAdapter().getItemCount() == 2);
        Dialog dialog = dispatchDialog();
        ItemDialogOrderBinding assigned = row(0);
        ItemDialogOrderBinding recommended = row(1);
        assertEquals("鲜果时光（武林店）", assigned.storeName.getText().toString());
        assertEquals(View.VISIBLE, assigned.tvOrderZhi.getVisibility());
        assertEquals(View.VISIBLE, recommended.tvOrderShun.getVisibility());
        // The refuse button carries a running seconds count, so only its pattern is matched, not a
        // fixed number.
        assertTrue(recommended.btnCancel.getText().toString().matches("拒绝\\(\\d+s\\)"));

        // Refusing removes that row, leaves the order with no rider, and records this rider as the
        // order's first refusal.
        recommended.btnCancel.performClick();
        OnDuty.waitFor(() -> dialogRows().getAdapter().getItemCount() == 1);
        JSONObject refused = order(880002);
        assertTrue(refused.isNull("riderId"));
        assertEquals(10001, refused.getJSONArray("refusals").getJSONObject(0).getLong("riderId"));

        // Once the refused row is gone, the remaining order sits at position 0 again, and
        // accepting it closes the whole dialog.
        row(0).btnSure.performClick();
        OnDuty.waitFor(() -> !dialog.isShowing());
        assertEquals(10001, order(880001).getLong("riderId"));
        // Two rows at start plus the one accepted order gives 3.
        OnDuty.waitFor(() -> toPickUp.getAdapter().getItemCount() == 3);

        // Both orders are published again so they can be reassigned. The returned ids are then
        // used as waybill ids by assign and order().
        long first = OrderFlowRoutes.publish(880002, 40);
        long second = OrderFlowRoutes.publish(880001, 40);
        OrderFlowRoutes.assign(first, 10001, false);
        OrderFlowRoutes.assign(second, 10001, false);
        OnDuty.waitFor(() -> dialogRows() != null && dialogRows().getAdapter().getItemCount() == 2);
        Dialog all = dispatchDialog();
        // Receive-all accepts both rows with one tap. The first order is checked by status 30 and
        // the second by its rider, and the pick-up list grows from 3 to 5.
        all.findViewById(R.id.btn_tv_receive_all_order).performClick();
        OnDuty.waitFor(() -> !all.isShowing());
        assertEquals(30, order(first).getInt("waybillStatus"));
        assertEquals(10001, order(second).getLong("riderId"));
        OnDuty.waitFor(() -> toPickUp.getAdapter().getItemCount() == 5);
    }

    /** The dispatch dialog's rows while it shows (other dialogs, e.g. loading ones, come and go). */
    private static RecyclerView dialogRows() {
        Dialog d = dispatchDialog();
        return d == null ? null : d.findViewById(R.id.rv);
    }

    private static Dialog dispatchDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ShadowDialog lists every dialog shown, loading ones included, so the dispatch dialog
            // is told apart by its receive-all button. The isShowing check skips any dialog that
            // has been closed.
            if (d.isShowing() && d.findViewById(R.id.btn_tv_receive_all_order) != null) return d;
        }
        return null;
    }

    private static ItemDialogOrderBinding row(int position) {
        // Binding the row view gives typed access to the row's store name, markers and buttons.
        return ItemDialogOrderBinding.bind(OnDuty.row(dialogRows(), position));
    }

    private static JSONObject order(long waybillId) {
        // Locks on the state object, as the other readers in these tests do, while the order is
        // looked up by waybillId.
        synchronized (StubServer.state()) {
            return StubServer.state().find("orders", "waybillId", waybillId);
        }
    }
}
