/*
 * Tests the new-orders list on the home screen. It covers the countdown labels, the sort popup,
 * and how orders published, raised in fee and cancelled through OrderFlowRoutes change the rows.
 * It also covers grabbing an order by sliding, and a grab refused for a low deposit. Each test
 * starts a rider through OnDuty and reads rows through row(). Until the RecyclerView has laid a
 * position out, row() returns an empty inflated binding, so checks inside waitFor keep retrying.
 * Orders are read back from StubServer's state to see what a grab changed.
 */
package com.jalbetec.android.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.OnDuty;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.my.wallet.bzj.BZJCActivity;
import com.jalbetec.android.databinding.ItemOrderNewBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OrderFlowRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewOrderFragmentTest {

    @Test
    public void newOrdersCountDownSortAndFollowThePushes() throws Exception {
        HomeActivity home = OnDuty.start(10001, 2001, 30.2775, 120.1636);
        RecyclerView rv = list(home);
        // Two orders wait at start. The first row's deadline is close enough to show minutes,
        // while the second shows hours.
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("鲜果时光（武林店）", row(rv, 0).storeName.getText().toString());
        // The minutes keep counting down during startup, so any value from 30 to 35 is accepted.
        assertTrue(row(rv, 0).tvOrderTime.getText().toString().matches("3[0-5]分钟内送达"));
        assertEquals("7小时内送达", ItemOrderNewBinding.bind(OnDuty.row(rv, 1)).tvOrderTime.getText().toString());

        home.findViewById(R.id.iv).performClick();
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((RadioButton) sort.getContentView().findViewById(R.id.amount)).performClick();
        // The count alone stays 2 after sorting, so the wait also requires the new first store.
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 2
                && row(rv, 0).storeName.getText().toString().equals("老杭帮菜馆（黄龙店）"));
        assertEquals("￥7.2", row(rv, 0).tvOrderMoney.getText().toString());

        // Publishing with 1 gives an order whose label counts seconds; it is expected as the new
        // top row of three.
        long placed = OrderFlowRoutes.publish(880001, 1);
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 3
                && row(rv, 0).tvOrderTime.getText().toString().endsWith("秒内送达"));
        String time = row(rv, 0).tvOrderTime.getText().toString();
        // Idling 1500 ms covers more than a second, so a seconds label must read differently
        // afterward.
        Launcher.idle(1500);
        assertNotEquals(time, row(rv, 0).tvOrderTime.getText().toString());

        // A raise of 300 shows as "含加价3.00元" (3.00 extra) and the total moves from ￥7.2 to ￥9.5,
        // so the raise is given in hundredths.
        OrderFlowRoutes.raiseFee(placed, 300);
        OnDuty.waitFor(() -> row(rv, 0).tvOrderMoney.getText().toString().equals("￥9.5"));
        assertEquals("(含加价3.00元)", row(rv, 0).tvOrderMoneyMore.getText().toString());

        // Cancelling removes the pushed order, and the amount-sorted top store returns to row 0.
        OrderFlowRoutes.cancel(placed);
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("老杭帮菜馆（黄龙店）", row(rv, 0).storeName.getText().toString());
    }

    @Test
    public void aGrabbedOrderMovesToPickUp() throws Exception {
        HomeActivity home = OnDuty.start(10001, 2001, 30.2775, 120.1636);
        RecyclerView rv = list(home);
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 2);

        // OnDuty.slide works the grab button. The row leaves this list, and the server's order
        // gets this rider and status 30.
        OnDuty.slide(row(rv, 0).orderBtnQiang);
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        JSONObject order = StubServer.state().find("orders", "waybillId", 880001);
        assertEquals(10001, order.getLong("riderId"));
        assertEquals(30, order.getInt("waybillStatus"));
        RecyclerView toPickUp = OnDuty.fragment(home, OrderArriveFragment.class).getView().findViewById(R.id.rv);
        // The to-pick-up list grows from 2 to 3 with the grabbed order.
        OnDuty.waitFor(() -> toPickUp.getAdapter().getItemCount() == 3);
    }

    @Test
    public void grabbingWithTooLowADepositLeadsToTheDepositScreen() throws Exception {
        // This rider's grab is answered with the deposit dialog below instead of a grab.
        HomeActivity home = OnDuty.start(10005, 2004, 30.2775, 120.1636);
        RecyclerView rv = list(home);
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 2);

        OnDuty.slide(row(rv, 0).orderBtnQiang);
        OnDuty.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("保证金不足", text(dialog, R.id.tv_title));
        assertEquals("保证金不足，请先缴纳保证金", text(dialog, R.id.tv_message));
        // The refused grab leaves the order without a rider and the list still at two rows.
        assertTrue(StubServer.state().find("orders", "waybillId", 880001).isNull("riderId"));
        assertEquals(2, rv.getAdapter().getItemCount());

        // Confirming the dialog starts BZJCActivity, read from the home activity's started
        // intents.
        dialog.findViewById(R.id.btn_sure).performClick();
        Intent next = Launcher.nextStarted(home);
        assertEquals(BZJCActivity.class.getName(), next.getComponent().getClassName());
    }

    private static RecyclerView list(HomeActivity home) {
        View page = OnDuty.fragment(home, NewOrderFragment.class).getView();
        return page.findViewById(R.id.rv);
    }

    /** The row's views, scrolled to as a rider does (empty ones until the list has laid it out). */
    private static ItemOrderNewBinding row(RecyclerView rv, int position) {
        // findViewByPosition returns null for any position that is not laid out.
        View v = rv.getLayoutManager().findViewByPosition(position);
        // Scrolling requests a layout, so a later call finds the view.
        if (v == null) rv.scrollToPosition(position);
        // The empty binding holds the layout's default texts, so equality checks fail quietly and
        // waitFor retries instead of throwing.
        return v == null ? ItemOrderNewBinding.inflate(LayoutInflater.from(rv.getContext())) : ItemOrderNewBinding.bind(v);
    }

    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
