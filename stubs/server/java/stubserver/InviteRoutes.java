/*
 * Stand-in for the app's back end (backend.example): the invite campaign.
 *
 * Paths of the invite requests (request/invite/*), all GET; rewards are whole yuan except in the
 * progress lists, which give cents:
 *   /riderAppServer/rider/invite/activity ?cityId=      → data {inviteId} (null: no campaign)
 *   /riderAppServer/rider/invite/detail ?inviteId=      → data {startTime, endTime, city}
 *   /riderAppServer/rider/invite/rule ?inviteId=&cityId= → data {inviterReduce, inviteeReduce,
 *        riderInviteActivityRuleVo [{sort, taskName, registerAfterDay, registerAfterOrder,
 *        inviterReduce, inviteeReduce}]}
 *   /riderAppServer/rider/invite/record ?inviteId=&cityId= → data {runningInviteCount,
 *        creditedAmount, toBeCreditedAmount} of the rider's invitations
 *   /riderAppServer/rider/invite/url ?inviteId=&cityId= → data the rider's share link
 *   /riderAppServer/rider/invite/progress ?inviteId=&cityId= → data {inviteProgressMyStatusVoList
 *        (the rider's own tasks as an invitee), inviteProgressRunningStatusVo,
 *        inviteProgressEndStatusVoList}, each [{inviteeName, inviteReduce, inviteProgressVo
 *        [{sort, taskName, completedOrder, registerAfterOrder, isComplete (0 done, 1 running,
 *        2 overdue), rewardInviter, rewardInvitee, taskStartTime, taskEndTime}]}]
 * (The home pop-up for an invited rider, /invite/notification, is served with the home screen.)
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Invite campaign of a city: its period, reward tasks and share link, and the progress of each
 * invitation (record: invitee, orders done since registering, status 0 running / 1 ended).
 */
final class InviteRoutes implements Routes {
    private static final int FAIL = 1;
    /** 邀请记录状态：已结束 */
    private static final int RECORD_ENDED = 1;
    /** 任务状态：已完成 / 进行中 / 已逾期 */
    private static final int TASK_DONE = 0;
    private static final int TASK_RUNNING = 1;
    private static final int TASK_OVERDUE = 2;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.get("/riderAppServer/rider/invite/activity", true, req -> {
            JSONObject invite = state.find("invites", "cityId", req.lng("cityId", -1));
            return Reply.ok(new JSONObject().put("inviteId", invite == null ? JSONObject.NULL : String.valueOf(invite.getLong("id"))));
        });
        r.get("/riderAppServer/rider/invite/detail", true, req -> {
            JSONObject invite = invite(req);
            if (invite == null) return Reply.fail(FAIL, "邀请活动不存在");
            JSONObject city = state.find("cities", "id", invite.getLong("cityId"));
            JSONObject data = new JSONObject();
            data.put("startTime", invite.getString("startTime"));
            data.put("endTime", invite.getString("endTime"));
            data.put("city", city == null ? "" : city.getString("provinceName") + city.getString("name"));
            return Reply.ok(data);
        });
        r.get("/riderAppServer/rider/invite/rule", true, req -> {
            JSONObject invite = invite(req);
            if (invite == null) return Reply.fail(FAIL, "邀请活动不存在");
            JSONArray tasks = invite.getJSONArray("tasks");
            int inviter = 0;
            int invitee = 0;
            for (int i = 0; i < tasks.length(); i++) {
                inviter += tasks.getJSONObject(i).getInt("inviterReduce");
                invitee += tasks.getJSONObject(i).getInt("inviteeReduce");
            }
            JSONObject data = new JSONObject();
            data.put("inviterReduce", inviter);
            data.put("inviteeReduce", invitee);
            data.put("riderInviteActivityRuleVo", tasks);
            return Reply.ok(data);
        });
        r.get("/riderAppServer/rider/invite/record", true, this::record);
        r.get("/riderAppServer/rider/invite/url", true, req -> {
            JSONObject invite = invite(req);
            if (invite == null) return Reply.fail(FAIL, "邀请活动不存在");
            return Reply.ok("https://rider-api.example/h5/invite?inviteId=" + invite.getLong("id")
                    + "&inviterId=" + req.riderId());
        });
        r.get("/riderAppServer/rider/invite/progress", true, this::progress);
    }

    /** Counts and sums (yuan) of the rider's invitations. */
    private Reply record(Req req) throws Exception {
        JSONObject invite = invite(req);
        if (invite == null) return Reply.fail(FAIL, "邀请活动不存在");
        int running = 0;
        int credited = 0;
        int toBeCredited = 0;
        JSONArray records = invite.getJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            JSONObject rec = records.getJSONObject(i);
            if (rec.optLong("inviterId") != req.riderId()) continue;
            if (rec.optInt("status") != RECORD_ENDED) running++;
            JSONArray tasks = invite.getJSONArray("tasks");
            for (int j = 0; j < tasks.length(); j++) {
                JSONObject t = tasks.getJSONObject(j);
                int task = taskState(rec, t);
                if (task == TASK_DONE) credited += t.getInt("inviterReduce");
                if (task == TASK_RUNNING) toBeCredited += t.getInt("inviterReduce");
            }
        }
        JSONObject data = new JSONObject();
        data.put("runningInviteCount", running);
        data.put("creditedAmount", credited);
        data.put("toBeCreditedAmount", toBeCredited);
        return Reply.ok(data);
    }

    private Reply progress(Req req) throws Exception {
        JSONObject invite = invite(req);
        if (invite == null) return Reply.fail(FAIL, "邀请活动不存在");
        String phone = state.find("accounts", "riderAccountId", req.rider.getLong("riderAccountId")).getString("phone");
        JSONArray mine = new JSONArray();
        JSONArray running = new JSONArray();
        JSONArray ended = new JSONArray();
        JSONArray records = invite.getJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            JSONObject rec = records.getJSONObject(i);
            if (phone.equals(rec.optString("inviteePhone"))) mine.put(progressOf(invite, rec, false));
            if (rec.optLong("inviterId") != req.riderId()) continue;
            (rec.optInt("status") == RECORD_ENDED ? ended : running).put(progressOf(invite, rec, true));
        }
        JSONObject data = new JSONObject();
        data.put("inviteProgressMyStatusVoList", mine);
        data.put("inviteProgressRunningStatusVo", running);
        data.put("inviteProgressEndStatusVoList", ended);
        return Reply.ok(data);
    }

    /** One invitation with its tasks; inviteReduce is what the inviter (or invitee) has earned, in cents. */
    private static JSONObject progressOf(JSONObject invite, JSONObject rec, boolean asInviter) throws Exception {
        LocalDateTime registered = LocalDateTime.parse(rec.optString("time", invite.getString("startTime")), TIME);
        JSONArray tasks = invite.getJSONArray("tasks");
        JSONArray out = new JSONArray();
        int earned = 0;
        for (int i = 0; i < tasks.length(); i++) {
            JSONObject t = tasks.getJSONObject(i);
            int task = taskState(rec, t);
            int required = t.getInt("registerAfterOrder");
            JSONObject o = new JSONObject();
            o.put("sort", t.getInt("sort"));
            o.put("taskName", t.getString("taskName"));
            o.put("completedOrder", Math.min(rec.optInt("orderCount"), required));
            o.put("registerAfterOrder", required);
            o.put("isComplete", task);
            o.put("rewardInviter", t.getInt("inviterReduce") * 100);
            o.put("rewardInvitee", t.getInt("inviteeReduce") * 100);
            o.put("taskStartTime", registered.format(TIME));
            o.put("taskEndTime", registered.plusDays(t.getInt("registerAfterDay")).format(TIME));
            out.put(o);
            if (task == TASK_DONE) earned += t.getInt(asInviter ? "inviterReduce" : "inviteeReduce") * 100;
        }
        JSONObject o = new JSONObject();
        o.put("inviteeName", rec.opt("inviteeName") == null ? JSONObject.NULL : rec.get("inviteeName"));
        o.put("inviteReduce", earned);
        o.put("inviteProgressVo", out);
        return o;
    }

    /** Done once the invitee reached the task's orders; otherwise running until the invitation ended. */
    private static int taskState(JSONObject rec, JSONObject task) throws Exception {
        if (rec.optInt("orderCount") >= task.getInt("registerAfterOrder")) return TASK_DONE;
        return rec.optInt("status") == RECORD_ENDED ? TASK_OVERDUE : TASK_RUNNING;
    }

    private JSONObject invite(Req req) {
        return state.find("invites", "id", req.lng("inviteId", -1));
    }
}
