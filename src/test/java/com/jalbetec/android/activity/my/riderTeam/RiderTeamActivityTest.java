/*
 * Checks that a team leader's members dialog loads its list every time it is opened, not just the
 * first time. open signs a rider in, waits for the account status to reach 3, and follows the
 * drawer's team row into RiderTeamActivity. row scrolls a RecyclerView to a position and waits
 * until that holder is bound. Both helpers are package-visible and reused by the invite test.
 */
package com.jalbetec.android.activity.my.riderTeam;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.DWApplication;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RiderTeamActivityTest {

    @Test
    public void leaderListsTheTeamsMembersEachTimeTheListOpens() throws Exception {
        // Rider 10005, signed in with account 2004, is the leader of the one team shown.
        RiderTeamActivity team = open(10005, 2004);
        RecyclerView teams = team.getBind().rv;
        TestSupport.waitUntil(() -> teams.getAdapter().getItemCount() == 1);
        View card = row(teams, 0);
        assertEquals("西湖骑士一队", ((TextView) card.findViewById(R.id.tv_team_name)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_team_leader).getVisibility());
        // A leader's card shows ll_team_leader and hides btn_team.
        assertEquals(View.GONE, card.findViewById(R.id.btn_team).getVisibility());

        // The dialog is opened twice in a row, so a list that only filled on the first opening
        // would fail on the second pass.
        for (int open = 0; open < 2; open++) {
            card.findViewById(R.id.ll_btn_team).performClick();
            Dialog members = ShadowDialog.getLatestDialog();
            RecyclerView rv = members.findViewById(R.id.rv);
            TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
            View leader = row(rv, 0);
            assertEquals("刘洋", ((TextView) leader.findViewById(R.id.player_name)).getText().toString());
            assertEquals("已收工", ((TextView) leader.findViewById(R.id.player_status)).getText().toString());
            // Dismissing the dialog lets the next click produce a new dialog for getLatestDialog
            // to return.
            members.dismiss();
        }
    }

    /** Signs the rider in, starts the app and opens the team from the drawer. */
    static RiderTeamActivity open(long riderId, long riderAccountId) throws Exception {
        TestSupport.startServer();
        TestSupport.signIn(riderId, riderAccountId);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        DWApplication app = (DWApplication) RuntimeEnvironment.getApplication();
        TestSupport.waitUntil(() -> app.getAccountStatus() == 3);
        home.getBind().fragmentMy.llRiderTeam.performClick();
        return (RiderTeamActivity) TestSupport.follow(home);
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
