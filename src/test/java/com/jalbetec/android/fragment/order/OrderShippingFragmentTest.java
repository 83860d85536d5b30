/*
 * Tests confirming delivery from the delivering list. In one test the rider is within range and
 * completes order 880005. In the other the rider is too far away and must first upload proof, or,
 * further away still, report an exception. Each test starts the rider at a position, slides the
 * row's arrive button, and answers the dialog found by its btn_son_detail view. It reads the order
 * back from StubServer's state under its lock.
 */
package com.jalbetec.android.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.OnDuty;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.order.orderque.OrderQuestionActivity;
import com.jalbetec.android.databinding.ItemOrderArrComNewBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderShippingFragmentTest {

    @Test
    public void deliveredWithinRangeTheOrderLeavesTheList() throws Exception {
        HomeActivity home = OnDuty.start(10001, 2001, 30.276, 120.133);
        RecyclerView rv = OnDuty.fragment(home, OrderShippingFragment.class).getView().findViewById(R.id.rv);
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Delivering rows show the store address.
        assertEquals(View.VISIBLE, ItemOrderArrComNewBinding.bind(OnDuty.row(rv, 0)).storeAddress.getVisibility());

        OnDuty.slide(ItemOrderArrComNewBinding.bind(OnDuty.row(rv, 0)).orderBtnArrDdCom);
        Dialog confirm = OnDuty.dialogWith(R.id.btn_son_detail);
        assertEquals("确认送达", text(confirm, R.id.tv_title));
        confirm.findViewById(R.id.btn_sure).performClick();
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        JSONObject order = order(880005);
        // Either 70 or 71 passes, so the check holds for both end states.
        assertTrue(order.getInt("waybillStatus") == 70 || order.getInt("waybillStatus") == 71);
        assertTrue(!order.isNull("finishTime"));
    }

    @Test
    public void tooFarTheRiderUploadsProofOrReportsFirst() throws Exception {
        HomeActivity home = OnDuty.start(10001, 2001, 30.285, 120.133);
        RecyclerView rv = OnDuty.fragment(home, OrderShippingFragment.class).getView().findViewById(R.id.rv);
        OnDuty.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        ItemOrderArrComNewBinding row = ItemOrderArrComNewBinding.bind(OnDuty.row(rv, 0));

        OnDuty.slide(row.orderBtnArrDdCom);
        Dialog penalty = OnDuty.dialogWith(R.id.btn_son_detail);
        assertEquals("送达超距", text(penalty, R.id.tv_title));
        assertTrue(text(penalty, R.id.tv_message).matches("您当前位置超过配送范围\\d+米， 确认送达可能会产生提前送达扣罚2.00元"));
        // Confirming is refused with a toast while no proof is uploaded. Cancelling then leaves
        // the order at status 50.
        penalty.findViewById(R.id.btn_sure).performClick();
        assertEquals("请先上传送达证明", ShadowToast.getTextOfLatestToast());
        penalty.findViewById(R.id.btn_cancel).performClick();
        assertEquals(50, order(880005).getInt("waybillStatus"));

        // The new position is far enough that the dialog asks for a report rather than proof.
        OnDuty.locate(30.303, 120.133);
        OnDuty.slide(row.orderBtnArrDdCom);
        Dialog report = OnDuty.dialogWith(R.id.btn_son_detail);
        assertTrue(text(report, R.id.tv_message).endsWith("请上报异常情况后完单"));
        report.findViewById(R.id.btn_sure).performClick();
        // The report screen gets waybill, order, store and state as extras; each default of -1
        // makes a missing extra fail.
        Intent question = Launcher.nextStarted(home);
        assertEquals(OrderQuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(880005, question.getLongExtra("waybill_id", -1));
        assertEquals(660005, question.getLongExtra("order_id", -1));
        assertEquals(1002, question.getLongExtra("storeId", -1));
        assertEquals(50, question.getIntExtra("order_state", -1));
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
