/*
 * Stand-in for the app's back end (rider-api.example): rider teams.
 *
 * Paths of the team requests (request/rider/QueryDetailRequest, QueryRiderByTeamIdRequest,
 * InviteListRequest, RiderProcessInviteRequest), all POST:
 *   /riderAppServer/rider/teamInfo/queryDetail → data null (no team) or {id, position (1 leader,
 *        2 member), riderPhone (the leader's), name, businessName}
 *   /riderAppServer/rider/teamInfo/queryRiderByTeamId ?riderTeamId=&current=&size=
 *        → data {current, total, records [{riderId, riderCode, riderName, riderPhone, workStatus}]};
 *          only the team's leader may list it
 *   /riderAppServer/rider/teamInfo/inviteList → data [{id, name, businessName}]: teams inviting the rider
 *   /riderAppServer/rider/teamInfo/riderProcessInvite {riderTeamId} → joins the team
 *
 * Seed section "teams": {id, teamName, businessName, tenantCode, captainId, memberIds, invitedIds}.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/** The rider's team with its leader's phone, the leader's member list, invitations and joining. */
final class RiderTeamRoutes implements Routes {
    private static final int FAIL = 1;
    /** 队内职位：队长 / 队员 */
    private static final int LEADER = 1;
    private static final int MEMBER = 2;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/rider/teamInfo/queryDetail", true, req -> {
            JSONObject team = teamWith("memberIds", req.riderId());
            if (team == null) return Reply.ok(null);
            JSONObject captain = team.isNull("captainId") ? null : state.rider(team.getLong("captainId"));
            JSONObject data = new JSONObject();
            data.put("id", team.getLong("id"));
            data.put("position", captain != null && captain.getLong("id") == req.riderId() ? LEADER : MEMBER);
            data.put("riderPhone", captain == null ? JSONObject.NULL : phone(captain));
            data.put("name", team.getString("teamName"));
            data.put("businessName", team.optString("businessName"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/teamInfo/queryRiderByTeamId", true, req -> {
            JSONObject team = state.find("teams", "id", req.lng("riderTeamId", -1));
            if (team == null) return Reply.fail(FAIL, "小队不存在");
            if (team.optLong("captainId", -1) != req.riderId()) return Reply.fail(FAIL, "只有队长可以查看队员");
            int size = Math.max(1, req.integer("size", 20));
            int current = Math.max(1, req.integer("current", 1));
            JSONArray ids = team.getJSONArray("memberIds");
            JSONArray records = new JSONArray();
            for (int i = (current - 1) * size; i < ids.length() && i < current * size; i++) {
                JSONObject rider = state.rider(ids.getLong(i));
                if (rider == null) continue;
                JSONObject o = new JSONObject();
                o.put("riderId", rider.getLong("id"));
                o.put("riderCode", String.valueOf(rider.getLong("id")));
                o.put("riderName", rider.optString("riderName"));
                o.put("riderPhone", phone(rider));
                o.put("workStatus", rider.optInt("workStatus"));
                records.put(o);
            }
            JSONObject data = new JSONObject();
            data.put("current", current);
            data.put("total", ids.length());
            data.put("records", records);
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/teamInfo/inviteList", true, req -> {
            JSONArray out = new JSONArray();
            JSONArray teams = state.list("teams");
            for (int i = 0; i < teams.length(); i++) {
                JSONObject team = teams.getJSONObject(i);
                if (!State.contains(team.optJSONArray("invitedIds"), req.riderId())) continue;
                JSONObject o = new JSONObject();
                o.put("id", team.getLong("id"));
                o.put("name", team.getString("teamName"));
                o.put("businessName", team.optString("businessName"));
                out.put(o);
            }
            return Reply.ok(out);
        });
        r.post("/riderAppServer/rider/teamInfo/riderProcessInvite", true, req -> {
            JSONObject team = state.find("teams", "id", req.lng("riderTeamId", -1));
            if (team == null || !State.contains(team.optJSONArray("invitedIds"), req.riderId())) return Reply.fail(FAIL, "邀请已失效");
            if (teamWith("memberIds", req.riderId()) != null) return Reply.fail(FAIL, "您已加入小队");
            JSONArray invited = team.getJSONArray("invitedIds");
            for (int i = invited.length() - 1; i >= 0; i--) {
                if (invited.getLong(i) == req.riderId()) invited.remove(i);
            }
            team.getJSONArray("memberIds").put(req.riderId());
            return Reply.ok("加入成功", null);
        });
    }

    /** The team whose list key holds the rider, or null. */
    private JSONObject teamWith(String key, long riderId) throws Exception {
        JSONArray teams = state.list("teams");
        for (int i = 0; i < teams.length(); i++) {
            if (State.contains(teams.getJSONObject(i).optJSONArray(key), riderId)) return teams.getJSONObject(i);
        }
        return null;
    }

    /** The phone of the rider's account. */
    private String phone(JSONObject rider) {
        JSONObject account = state.find("accounts", "riderAccountId", rider.opt("riderAccountId"));
        return account == null ? "" : account.optString("phone");
    }
}
