/*
 * Checks the events cards on the rider-tags page. The test starts the stub server, signs a rider
 * in, opens the home screen, and waits for account status 3. It then taps the rider-tags entry and
 * follows it to RiderTagsActivity. It reads the EventsFragment held in fl_events and checks each
 * card (pao, chong, li, ly) against the server's data, along with the rules link and a tab switch.
 * It also checks how the page looks when recreated from saved state. award() reads one row of a
 * card's list by asking the adapter for that row's view directly.
 */
package com.jalbetec.android.fragment.events;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalbetec.android.DWApplication;
import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.activity.my.events.EventsRulesActivity;
import com.jalbetec.android.activity.my.riderTags.RiderTagsActivity;
import com.jalbetec.android.databinding.FragmentEventsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest {

    @Test
    public void tagPageShowsTheEventsOfTheRidersTagByPeriod() throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        TestSupport.waitUntil(() -> ((DWApplication) home.getApplication()).getAccountStatus() == 3);
        home.getBind().fragmentMy.llRiderTags.performClick();
        RiderTagsActivity tags = (RiderTagsActivity) TestSupport.follow(home);
        TestSupport.waitUntil(() -> tags.getSupportFragmentManager().findFragmentById(R.id.fl_events) != null);
        EventsFragment fragment = (EventsFragment) tags.getSupportFragmentManager().findFragmentById(R.id.fl_events);
        // The first card's llEvent turning visible is taken as the sign that the server's answer
        // is bound; the other cards are read right after it without waiting again.
        TestSupport.waitUntil(() -> fragment.getBind() != null && fragment.getBind().pao.llEvent.getVisibility() == View.VISIBLE);
        FragmentEventsBinding bind = fragment.getBind();

        assertEquals("2025-06-01~2025-06-30", bind.pao.tvTime.getText().toString());
        assertEquals("￥24.00", bind.pao.tvMoney.getText().toString());
        assertEquals("+￥3.00", award(bind.pao.lv, 1));
        // The chong card shows its content with a zero amount, while li and ly show their empty
        // views instead.
        assertEquals(View.VISIBLE, bind.chong.llEvent.getVisibility());
        assertEquals("￥0.00", bind.chong.tvMoney.getText().toString());
        assertEquals(View.VISIBLE, bind.li.llNull.getVisibility());
        assertEquals(View.VISIBLE, bind.ly.llNull.getVisibility());

        bind.pao.tvRule.performClick();
        Intent rules = Launcher.nextStarted(tags);
        assertEquals(EventsRulesActivity.class.getName(), rules.getComponent().getClassName());
        // The rules screen receives the event's id as a long extra; the default of 0 makes a
        // missing extra fail the check.
        assertEquals(16L, rules.getLongExtra("eventId", 0));

        // Tab 0 is a period with no events, so the pao card swaps llEvent for llNull.
        bind.pao.st.getTabAt(0).select();
        assertEquals(View.VISIBLE, bind.pao.llNull.getVisibility());
        assertEquals(View.GONE, bind.pao.llEvent.getVisibility());

        // Recreated by the system (say, turned), the page comes back as the tag page before the
        // server has answered anything.
        Bundle saved = new Bundle();
        // Saves the activity's state the way the system does before it recreates the activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(tags, saved);
        // The state's lock is held across create, start and the check, the window the comment
        // above describes.
        synchronized (StubServer.state()) {
            ActivityController<RiderTagsActivity> again = Robolectric.buildActivity(RiderTagsActivity.class, tags.getIntent()).create(saved);
            // The fragment manager restores the fragment from the saved bundle during create, so
            // it can be found before start.
            EventsFragment restored = (EventsFragment) again.get().getSupportFragmentManager().findFragmentById(R.id.fl_events);
            again.start();
            // The restored page shows the pao card's tip view.
            assertEquals(View.VISIBLE, restored.getBind().pao.tvTip.getVisibility());
        }
    }

    /** The award text of a row of a card's list. */
    private static String award(ListView lv, int position) {
        // The row is built straight from the adapter with no view to reuse, so it need not be on
        // screen or laid out.
        View row = lv.getAdapter().getView(position, null, lv);
        // For example, row 1 of the pao card reads "+￥3.00".
        return ((TextView) row.findViewById(R.id.item_award)).getText().toString();
    }
}
