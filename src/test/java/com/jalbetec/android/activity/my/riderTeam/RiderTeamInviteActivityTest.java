/*
 * Takes rider 10001, who has no team, from the empty team screen into an invitation, accepts it,
 * and then checks the team card and the call to the leader. The CALL_PHONE permission is granted
 * up front, so tapping the contact button starts the dial intent directly. After the invite screen
 * finishes, onResume is invoked on the team screen by hand to make it reload. The test ends by
 * checking the team record in StubServer.
 */
package com.jalbetec.android.activity.my.riderTeam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RiderTeamInviteActivityTest {

    @Test
    public void riderWithoutATeamAcceptsAnInvitationAndCallsTheLeader() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RiderTeamActivity team = RiderTeamActivityTest.open(10001, 2001);
        // llTeamNo becoming visible marks the state where the rider belongs to no team, which is
        // the only state offering btnTeam.
        TestSupport.waitUntil(() -> team.getBind().llTeamNo.getVisibility() == View.VISIBLE);
        team.getBind().btnTeam.performClick();
        RiderTeamInviteActivity invites = (RiderTeamInviteActivity) TestSupport.follow(team);
        RecyclerView rv = invites.getBind().rv;
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        View invite = RiderTeamActivityTest.row(rv, 0);
        assertEquals("西湖骑士一队", text(invite, R.id.tv_team_name));
        assertEquals("老杭帮菜馆", text(invite, R.id.tv_team_shop_name));
        assertEquals("接受邀请", text(invite, R.id.btn_team));
        invite.findViewById(R.id.btn_team).performClick();
        // Accepting is asynchronous, so the toast is read only once the invite screen is
        // finishing.
        TestSupport.waitUntil(invites::isFinishing);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());

        // 回到我的小队：已入队，可联系队长
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(team);
        RecyclerView teams = team.getBind().rv;
        TestSupport.waitUntil(() -> teams.getAdapter().getItemCount() == 1);
        View card = RiderTeamActivityTest.row(teams, 0);
        assertEquals("西湖骑士一队", text(card, R.id.tv_team_name));
        assertEquals("联系队长", text(card, R.id.btn_team));
        // Once the rider is in a team, the no-team btnTeam must no longer be shown.
        assertFalse(team.getBind().btnTeam.isShown());
        card.findViewById(R.id.btn_team).performClick();
        Launcher.idle(50);
        // The dial intent is read from the application's shadow, which records activities started
        // through the application context.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600136000", dial.getDataString());
        synchronized (StubServer.state()) {
            JSONObject joined = StubServer.state().find("teams", "id", 1);
            // The accepting rider is appended after the existing member, so 10001 sits at index 1
            // of memberIds.
            assertEquals(10001, joined.getJSONArray("memberIds").getLong(1));
            // Accepting also removes the rider from invitedIds, which leaves it empty.
            assertTrue(joined.getJSONArray("invitedIds").length() == 0);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
