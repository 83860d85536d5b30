/*
 * Reaches order details from the violation appeals list. The test adds a penalty for 880004 to the
 * server state, opens appeals from home and waits for two rows. detail opens a row's penalty, then
 * that penalty's order, and waits for the loading view to hide. It checks an order still at the
 * store, then a delivered one field by field, and that its questions entry starts the report
 * history with the order id.
 */
package com.jalbetec.android.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.OnDuty;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.order.orderque.OrderQueLogsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    public void ordersOfPenaltiesShowTheirDetails() throws Exception {
        HomeActivity home = RiderOnShift.home();
        synchronized (StubServer.state()) {
            // a fine for arriving too far from 880004's store, when the rider arrived
            JSONObject order = StubServer.state().find("orders", "waybillId", 880004);
            // The penalty carries the signed-in rider's id 10001 and takes 880004's
            // reachStoreTime, so its time is when the rider arrived.
            StubServer.state().list("penalties").put(new JSONObject().put("id", 5).put("riderId", 10001)
                    .put("waybillId", 880004).put("reason", "超距到店").put("amount", 200)
                    .put("time", order.getString("reachStoreTime")).put("appealStatus", 0));
        }
        home.findViewById(R.id.ll_violation_appeals).performClick();
        Activity appeals = TestSupport.follow(home);
        RecyclerView penalties = appeals.findViewById(R.id.rv);
        // The adapter is null until the list loads; the two rows are the penalty added above and
        // one already in the server state.
        TestSupport.waitUntil(() -> penalties.getAdapter() != null && penalties.getAdapter().getItemCount() == 2);

        // 880004, at the store: due 35 minutes after the server's start
        OrderDetailActivity open = detail(appeals, penalties, 0);
        assertEquals("订单待取货", text(open, R.id.tv_order_status));
        // The pattern accepts 30 to 35 minutes: from a 35-minute due time, up to 5 minutes may
        // pass before this check.
        assertTrue(text(open, R.id.tv_order_time).matches("3[0-5]分钟"));
        assertEquals(View.GONE, open.findViewById(R.id.tv_order_timeout_tip).getVisibility());

        // 880006, delivered at 10:48
        OrderDetailActivity detail = detail(appeals, penalties, 1);
        assertEquals("订单已送达", text(detail, R.id.tv_order_status_1));
        // A delivered order hides its time block.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_time).getVisibility());
        assertEquals("#16", text(detail, R.id.tv_order_id));
        assertEquals("鲜果时光（武林店）", text(detail, R.id.store_name));
        assertEquals("杭州市拱墅区中山北路310号", text(detail, R.id.cus_name));
        // cus_name is expected to show the address, and cus_address the name and masked phone.
        assertEquals("吴先生  136****0123", text(detail, R.id.cus_address));
        assertEquals("￥18.00", text(detail, R.id.tv_order_money));
        assertEquals("￥6.50", text(detail, R.id.tv_money_total));
        assertEquals("2025060100000006", text(detail, R.id.tv_order_innerOrderNo));
        assertEquals("10:18", text(detail, R.id.tv_time_arr));
        assertEquals("10:48", text(detail, R.id.tv_time_com));

        // a past order's questions: the report history
        detail.findViewById(R.id.ll_order_ques).performClick();
        // nextStarted gives the started intent without launching the screen.
        Intent logs = Launcher.nextStarted(detail);
        assertEquals(OrderQueLogsActivity.class.getName(), logs.getComponent().getClassName());
        // The logs screen gets order id 660006, not waybill 880006; the default 0 makes a missing
        // extra fail.
        assertEquals(660006L, logs.getLongExtra("order_id", 0));
    }

    /** Opens the penalty of the row, then its order's details. */
    private static OrderDetailActivity detail(Activity appeals, RecyclerView penalties, int row) throws Exception {
        // The penalty row's content card opens the penalty, and its ll_appeal_order entry opens
        // the order.
        OnDuty.row(penalties, row).findViewById(R.id.cv_appeal_content).performClick();
        Activity penalty = TestSupport.follow(appeals);
        penalty.findViewById(R.id.ll_appeal_order).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) TestSupport.follow(penalty);
        // bg_view going hidden is taken as the detail having loaded; fields read earlier could
        // still be empty.
        TestSupport.waitUntil(() -> detail.findViewById(R.id.bg_view).getVisibility() == View.GONE);
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
