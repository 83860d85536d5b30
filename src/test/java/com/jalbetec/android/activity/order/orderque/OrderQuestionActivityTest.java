/*
 * Tests a cancellation at the store. The rider takes order #14 from the to-pick-up tab, confirms
 * the cancel dialog on the question screen, and the test checks the toast and the order and cancel
 * records on the stub server. It then checks that the home list drops the order once the list is
 * reloaded. The map screen is kept so the test can return through it to the home screen.
 */
package com.jalbetec.android.activity.order.orderque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.order.GDMapActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderQuestionActivityTest {

    @Test
    public void riderCancelsAnOrderAtTheStoreWithAFreeCancelAndItLeavesTheList() throws Exception {
        // These coordinates place the rider at the store of order #14.
        HomeActivity home = OrderQueFlow.start(30.2752, 120.1651);
        GDMapActivity map = OrderQueFlow.openOrder(home, OrderQueFlow.TO_PICK_UP, "#14");
        Activity questions = OrderQueFlow.questions(map);

        questions.findViewById(R.id.btn_order).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's two figures come from the seeded data. The fee recorded below is still 0,
        // which is why this cancel counts as free.
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tv_kuo_num)).getText().toString());
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.tv_money_kuo)).getText().toString());
        dialog.findViewById(R.id.btn_sure).performClick();
        // The question screen finishing is taken as the sign that the cancel request came back, so
        // the toast and server state are read only afterwards.
        TestSupport.waitUntil(questions::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());

        synchronized (StubServer.state()) {
            JSONObject order = StubServer.state().find("orders", "waybillId", 880004);
            // A null riderId and waybill status 20 show the order released from the rider.
            assertTrue(order.isNull("riderId"));
            assertEquals(20, order.getInt("waybillStatus"));
            // Index 0 is only the new cancel as long as the seed holds no other orderCancels.
            JSONObject cancel = StubServer.state().list("orderCancels").getJSONObject(0);
            assertEquals(660004, cancel.getLong("orderId"));
            assertEquals(0, cancel.getInt("fee"));
        }

        // Back on the home screen the rider swipes away and back: the list is reloaded.
        map.findViewById(R.id.ll_top_back).performClick();
        ViewPager pages = home.findViewById(R.id.vp_order);
        pages.setCurrentItem(OrderQueFlow.DELIVERING);
        pages.setCurrentItem(OrderQueFlow.TO_PICK_UP);
        // Both conditions are needed: #13 present proves the list has reloaded, so a list that is
        // empty while loading can't pass as #14 having left.
        TestSupport.waitUntil(() -> OrderQueFlow.row(home, OrderQueFlow.TO_PICK_UP, "#13") != null
                && OrderQueFlow.row(home, OrderQueFlow.TO_PICK_UP, "#14") == null);
    }
}
