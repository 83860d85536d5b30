/*
 * Drives the reward events list end to end against the stub server as rider 10001. openEvents,
 * count and row are package-visible so EventsRulesActivityTest can reuse them. The first test
 * switches type and way filters, changes tab, loads more until the list is exhausted, and then
 * signs up for a paid event from the wallet. The second test shows that a fee above the wallet
 * balance keeps the pay dialog open and leaves the server state unchanged. Waits poll a condition
 * through TestSupport.waitUntil, and waitAnimated also moves the main looper's clock on so
 * animations can finish.
 */
package com.jalbetec.android.activity.my.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.DWApplication;
import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.databinding.ActivityNewEventsBinding;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewEventsActivityTest {

    /** Signs rider 10001 in, starts the app and opens the reward events from the home drawer. */
    static NewEventsActivity openEvents() throws Exception {
        // The server must be up before sign-in and app start, because the home screen's account
        // status is loaded from it.
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        // Account status 3 is the state this flow waits for before the drawer entry is tapped.
        TestSupport.waitUntil(() -> ((DWApplication) home.getApplication()).getAccountStatus() == 3);
        home.getBind().fragmentMy.llEvents.performClick();
        NewEventsActivity events = (NewEventsActivity) TestSupport.follow(home);
        // Returns only once the first page of events is in the adapter, so callers may read rows
        // straight away.
        TestSupport.waitUntil(() -> count(events) > 0);
        return events;
    }

    static int count(NewEventsActivity events) {
        RecyclerView.Adapter<?> adapter = events.getBind().rv.getAdapter();
        // An adapter that is not attached yet counts as 0, so waits on the count keep polling
        // instead of throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The row of the list at position, laid out. */
    static View row(NewEventsActivity events, int position) {
        // Scrolling first and then waiting through waitAnimated lets the RecyclerView lay out the
        // target position; findViewHolderForAdapterPosition returns null until it has done so.
        RecyclerView rv = events.getBind().rv;
        rv.scrollToPosition(position);
        waitAnimated(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void browsesByTabAndFilterLoadsMoreAndSignsUpPayingFromTheWallet() throws Exception {
        NewEventsActivity events = openEvents();
        ActivityNewEventsBinding bind = events.getBind();
        // Three events show on the default tab with all filters; each filter below must narrow the
        // list, and choosing All again must bring it back to 3.
        assertEquals(3, count(events));

        bind.tvEventTypeC.performClick();
        TestSupport.waitUntil(() -> count(events) == 1);
        assertEquals("一气呵成", ((TextView) row(events, 0).findViewById(R.id.tv_title)).getText().toString());
        bind.tvEventTypeAll.performClick();
        TestSupport.waitUntil(() -> count(events) == 3);
        bind.tvEventWaySign.performClick();
        TestSupport.waitUntil(() -> count(events) == 2);
        bind.tvEventWayAll.performClick();
        TestSupport.waitUntil(() -> count(events) == 3);

        // Tab 2 loads a first page of 10; one pull adds one row to make 11, and a second pull gets
        // the no-more toast with the count still 11.
        bind.st.selectTab(bind.st.getTabAt(2));
        TestSupport.waitUntil(() -> count(events) == 10);
        pullUp(bind);
        waitAnimated(() -> count(events) == 11);
        pullUp(bind);
        waitAnimated(() -> "暂无更多活动".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, count(events));

        bind.st.selectTab(bind.st.getTabAt(1));
        TestSupport.waitUntil(() -> count(events) == 1);
        // Tab 1 holds the single event the rider can register for; its register button must be
        // visible before the sign-up.
        View register = row(events, 0).findViewById(R.id.btn_register);
        assertEquals(View.VISIBLE, register.getVisibility());
        register.performClick();
        Dialog fee = waitForDialog(R.id.tv_fee);
        // The fee is ¥20.0 against a wallet of ¥126.8, so the confirm button offers to pay, unlike
        // the insufficient case in the next test.
        assertEquals("¥20.0", text(fee, R.id.tv_fee));
        assertEquals("¥126.8", text(fee, R.id.tv_wallet_fee));
        assertEquals("支付并报名", text(fee, R.id.btn_sure));
        fee.findViewById(R.id.btn_sure).performClick();

        TestSupport.waitUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()) && !fee.isShowing());
        // After sign-up the row stays in the list but its register button is hidden.
        TestSupport.waitUntil(() -> count(events) == 1
                && row(events, 0).findViewById(R.id.btn_register).getVisibility() == View.GONE);
        // Reads are made while holding the state object's monitor, so they do not interleave with
        // other code that locks it.
        synchronized (StubServer.state()) {
            JSONObject wallet = StubServer.state().find("wallet", "riderId", 10001);
            // Amounts are in fen: withdrawable 12680 (¥126.8) minus the 2000 fee gives 10680, and
            // the newest bill, the last in the array, records -2000.
            assertEquals(13680, wallet.getLong("balance"));
            assertEquals(10680, wallet.getLong("withdrawable"));
            JSONObject bill = wallet.getJSONArray("bills").getJSONObject(wallet.getJSONArray("bills").length() - 1);
            assertEquals(-2000, bill.getLong("amount"));
            assertEquals("10001", StubServer.state().find("events", "id", 3).getJSONArray("signedRiderIds").getString(0));
        }
    }

    @Test
    public void riderWithoutEnoughBalanceCannotPay() throws Exception {
        NewEventsActivity events = openEvents();
        // Row 2 on the default tab carries a ¥500.0 fee, which is more than the ¥126.8 in the
        // wallet.
        View register = row(events, 2).findViewById(R.id.btn_register);
        register.performClick();
        Dialog fee = waitForDialog(R.id.tv_fee);
        assertEquals("¥500.0", text(fee, R.id.tv_fee));
        assertEquals("余额不足", text(fee, R.id.btn_sure));
        fee.findViewById(R.id.btn_sure).performClick();
        // Gives any request started by the tap time to run, so the unchanged state below is not
        // read too early.
        Launcher.idle(300);

        assertTrue(fee.isShowing());
        synchronized (StubServer.state()) {
            assertEquals(12680, StubServer.state().find("wallet", "riderId", 10001).getLong("withdrawable"));
            // Withdrawable stays at 12680 and event 4 keeps an empty sign-up list, so the tap sent
            // no payment.
            assertEquals(0, StubServer.state().find("events", "id", 4).getJSONArray("signedRiderIds").length());
        }
    }

    /** Pulls the list up for more once it is at rest. */
    private static void pullUp(ActivityNewEventsBinding bind) {
        // Waits for the refresh layout to be idle first, since a load already running would keep
        // autoLoadMore from starting a new one and the assertion would fail.
        waitAnimated(() -> bind.sr.getState() == RefreshState.None);
        assertTrue(bind.sr.autoLoadMore());
    }

    /** Waits, letting animation time pass on the main looper. */
    static void waitAnimated(java.util.function.BooleanSupplier condition) {
        // Each poll first lets 100 ms of main-looper time pass, so animations and delayed posts
        // advance between checks.
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The showing dialog that has a view with this id. */
    static Dialog waitForDialog(int id) {
        // A one-element array carries the match out of the lambda, because a lambda cannot assign
        // a local variable.
        Dialog[] found = new Dialog[1];
        TestSupport.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only a dialog that is still showing and contains the id counts, so dialogs
                // dismissed earlier in the test are skipped.
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String text(Dialog dialog, int id) {
        // Throws ClassCastException if the view is not a TextView, or NullPointerException if the
        // dialog lacks the id.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
