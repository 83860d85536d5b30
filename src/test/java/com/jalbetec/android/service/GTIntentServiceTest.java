/*
 * Drives back-office pushes through the stub server's OrderFlowRoutes and checks what each one
 * changes on a Robolectric HomeActivity: the counts of the to-pick-up and delivering lists, the
 * pager page, a row's meal label, the work status, and the dialogs the pushes raise. All steps run
 * in one test and share state, so each expected count is the previous count plus that push's
 * change. The helpers find a showing dialog by its title, read its message, and close it with its
 * confirm button, waiting until it hides.
 */
package com.jalbetec.android.service;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalbetec.android.OnDuty;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.databinding.ItemOrderArrComNewBinding;
import com.jalbetec.android.fragment.order.OrderArriveFragment;
import com.jalbetec.android.fragment.order.OrderShippingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.OrderFlowRoutes;
import stubserver.StubServer;

/** The pushes of the back office that reach the rider's screens (the order lists' own pushes are in their tests). */
@RunWith(RobolectricTestRunner.class)
public class GTIntentServiceTest {

    @Test
    public void pushesReachTheScreensTheCodeNames() throws Exception {
        // Rider 10001 is the rider every push below is addressed to.
        HomeActivity home = OnDuty.start(10001, 2001, 30.2775, 120.1636);
        RecyclerView toPickUp = OnDuty.fragment(home, OrderArriveFragment.class).getView().findViewById(R.id.rv);
        RecyclerView delivering = OnDuty.fragment(home, OrderShippingFragment.class).getView().findViewById(R.id.rv);
        ViewPager pages = home.findViewById(R.id.vp_order);
        // The seed gives 2 orders to pick up and 1 delivering, and the later counts follow from
        // these: the cancel takes pick-up from 2 to 1, the auto-accept takes it back to 2, and the
        // failed hand-back takes delivering from 1 to 2.
        OnDuty.waitFor(() -> toPickUp.getAdapter().getItemCount() == 2 && delivering.getAdapter().getItemCount() == 1);
        // the seed's unread notice pops up at the start
        close(dialogTitled("新消息提醒"));

        // The cancelled order leaves the to-pick-up list.
        OrderFlowRoutes.cancel(880003);
        OnDuty.waitFor(() -> toPickUp.getAdapter().getItemCount() == 1);

        // An auto-accepted order joins the to-pick-up list and also turns the pager to index 1.
        OrderFlowRoutes.autoAccept(880001, 10001);
        OnDuty.waitFor(() -> pages.getCurrentItem() == 1 && toPickUp.getAdapter().getItemCount() == 2);

        OrderFlowRoutes.mealReady(880004);
        // The meal-ready push raises a dialog before the row shows its label, and the dialog is
        // closed so it does not sit over the ones that follow.
        close(dialogTitled("您的订单已出餐"));
        OnDuty.waitFor(() -> "出餐完成".equals(ItemOrderArrComNewBinding.bind(OnDuty.row(toPickUp, 0))
                .tvOrderServeMeals.getText().toString()));

        // Locked on the shared state object, as every read of it in these tests is. A zero balance
        // makes the next auto-accept end in the deposit dialog instead of a new row.
        synchronized (StubServer.state()) {
            StubServer.state().find("deposit", "riderId", 10001).put("balance", 0);
        }
        OrderFlowRoutes.autoAccept(880002, 10001);
        assertEquals("保证金不足，请先缴纳保证金", message(dialogTitled("保证金不足")));
        // This dialog is dismissed with its cancel button, not with btn_sure as close does.
        dialogTitled("保证金不足").findViewById(R.id.btn_cancel).performClick();

        OrderFlowRoutes.notice(10001, "暴雨天气配送提醒", "今晚有暴雨，请注意骑行安全。");
        // The notice's title becomes the message of a dialog with the same title as the seed's
        // notice at the start.
        assertEquals("暴雨天气配送提醒", message(dialogTitled("新消息提醒")));
        close(dialogTitled("新消息提醒"));

        OrderFlowRoutes.warnAutoStop(10001);
        assertEquals("您的连续开工时间过长，\n30分钟后将自动收工", message(dialogTitled("自动收工提醒")));
        close(dialogTitled("自动收工提醒"));

        // The failed hand-back puts order 880006 in the delivering list.
        OrderFlowRoutes.handBackFailed(880006, false);
        OnDuty.waitFor(() -> delivering.getAdapter().getItemCount() == 2);

        // Work status 2 changes both the status text and the static pop state that HomeActivity
        // keeps.
        OrderFlowRoutes.setWorkStatus(10001, 2);
        OnDuty.waitFor(() -> ((TextView) home.findViewById(R.id.status_tv)).getText().toString().equals("已收工"));
        assertEquals("收工", HomeActivity.mCurrPopState);
    }

    /** The dialog on screen with this title (the pushes show theirs over the top activity). */
    private static Dialog dialogTitled(String title) {
        // A one-slot array, because the lambda can only capture effectively final locals.
        Dialog[] found = new Dialog[1];
        OnDuty.waitFor(() -> {
            // Robolectric's list of shown dialogs can still hold dismissed ones, so only dialogs
            // still showing count. If two match, the later one in the list wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = d.isShowing() ? d.findViewById(R.id.tv_title) : null;
                if (t != null && t.getText().toString().equals(title)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String message(Dialog dialog) {
        // Expects the dialog to hold a TextView with id tv_message.
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    private static void close(Dialog dialog) {
        dialog.findViewById(R.id.btn_sure).performClick();
        // Waiting until it hides keeps a later lookup of the same title, such as the second
        // new-message dialog, from finding this one.
        OnDuty.waitFor(() -> !dialog.isShowing());
    }
}
