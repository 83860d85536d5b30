/*
 * Stand-in for the app's back end (backend.example): reward events.
 *
 * Paths of the event requests (request/events/*), inputs in the query or the JSON body; amounts in
 * the answers are yuan, the seed keeps cents:
 *   POST /riderAppServer/rider/activity/pubicOrSign {current, size, activityPeriodStatus (1 recent,
 *        2 running, 3 coming), activityType (-1 all, 0-3), activityWay (-1 all, 0 public, 1 sign-up)}
 *        → data {total, size, current, records [event]}; the recent tab holds the ended events the
 *        rider took part in
 *   POST /riderAppServer/rider/activity/sign/fee ?activityId= → data {applyFee, walletBalance}
 *   POST /riderAppServer/rider/activity/payment/fee ?activityId= → pays the fee from the wallet
 *        (withdrawable balance) and signs the rider up; refused when the balance is short
 *   POST /riderAppServer/rider/activity/rule/detail ?activityId= → data {effectiveCompleteOrderTimes,
 *        activityConditions [{condition, status 1 met}], violations, activityCustomer}
 *   GET  /riderAppServer/rider/activity/city/range ?activityId= → data [{businessLocationDtoList
 *        [{locationList [{latitude, longitude}]}]}]
 *   POST /riderAppServer/rider/activity/label → data {riderPaoDanActivityVOS, riderChongDanActivityVOS,
 *        riderLiChengActivityVOS, performacnceLabelActivityList}: the events of the rider's tags, by
 *        activityType 0-3, each with type = its period (1 recent, 2 running, 3 coming)
 * (The home pop-up, /activity/pop, is served with the home screen.)
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reward events of the rider's city: lists by period, type and way, sign-up with the fee taken
 * from the wallet, rules with the rider's conditions, the event's area, and the events of the
 * rider's tags. Each event's figures for the rider come from its participants entry.
 */
final class EventsRoutes implements Routes {
    private static final int FAIL = 1;
    /** 活动期间：近期（已结束） */
    private static final int PERIOD_RECENT = 1;
    /** 参与状态：已报名 / 未报名 */
    private static final int STATUS_SIGNED = 3;
    private static final int STATUS_NOT_SIGNED = 5;
    /** 活动方式：需要报名 */
    private static final int WAY_SIGN_UP = 1;
    /** 钱包流水类型：活动报名费 */
    private static final int BILL_EVENT_FEE = 5;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/rider/activity/pubicOrSign", true, this::list);
        r.post("/riderAppServer/rider/activity/sign/fee", true, req -> {
            JSONObject e = event(req);
            String err = signUpError(e, req.riderId());
            if (err != null) return Reply.fail(FAIL, err);
            JSONObject data = new JSONObject();
            data.put("applyFee", yuan(e.optLong("signFee")));
            data.put("walletBalance", yuan(balance(req.riderId())));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/activity/payment/fee", true, this::pay);
        r.post("/riderAppServer/rider/activity/rule/detail", true, this::rule);
        r.get("/riderAppServer/rider/activity/city/range", true, req -> {
            JSONObject e = event(req);
            if (e == null) return Reply.fail(FAIL, "活动不存在");
            JSONArray areas = new JSONArray();
            JSONArray ranges = e.optJSONArray("ranges");
            for (int i = 0; ranges != null && i < ranges.length(); i++) {
                areas.put(new JSONObject().put("locationList", ranges.getJSONArray(i)));
            }
            JSONArray out = new JSONArray();
            if (areas.length() > 0) out.put(new JSONObject().put("businessLocationDtoList", areas));
            return Reply.ok(out);
        });
        r.post("/riderAppServer/rider/activity/label", true, this::labelEvents);
    }

    private Reply list(Req req) throws Exception {
        long riderId = req.riderId();
        int period = req.integer("activityPeriodStatus", -1);
        int type = req.integer("activityType", -1);
        int way = req.integer("activityWay", -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject e : cityEvents(req.rider)) {
            if (e.has("labelId") || e.optInt("activityPeriodStatus") != period) continue;
            if (type != -1 && e.optInt("activityType") != type) continue;
            if (way != -1 && e.optInt("activityWay") != way) continue;
            if (period == PERIOD_RECENT && !State.contains(e.optJSONArray("signedRiderIds"), riderId)) continue;
            found.add(e);
        }
        int size = Math.max(1, req.integer("size", 10));
        int current = Math.max(1, req.integer("current", 1));
        JSONArray records = new JSONArray();
        for (int i = (current - 1) * size; i < Math.min(found.size(), current * size); i++) {
            records.put(view(found.get(i), riderId));
        }
        JSONObject data = new JSONObject();
        data.put("total", found.size());
        data.put("size", size);
        data.put("current", current);
        data.put("records", records);
        return Reply.ok(data);
    }

    /** Pays the sign-up fee from the withdrawable balance and signs the rider up. */
    private Reply pay(Req req) throws Exception {
        long riderId = req.riderId();
        JSONObject e = event(req);
        String err = signUpError(e, riderId);
        if (err != null) return Reply.fail(FAIL, err);
        long fee = e.optLong("signFee");
        if (fee > 0) {
            JSONObject w = state.find("wallet", "riderId", riderId);
            if (w == null || w.optLong("withdrawable") < fee) return Reply.fail(FAIL, "钱包余额不足，请先充值");
            w.put("balance", w.optLong("balance") - fee);
            w.put("withdrawable", w.optLong("withdrawable") - fee);
            JSONObject bill = new JSONObject();
            bill.put("id", nextBillId());
            bill.put("type", BILL_EVENT_FEE);
            bill.put("title", "活动报名费");
            bill.put("amount", -fee);
            bill.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            w.getJSONArray("bills").put(bill);
        }
        e.getJSONArray("signedRiderIds").put(riderId);
        e.getJSONArray("participants").put(new JSONObject().put("riderId", riderId).put("completeOrderNum", 0));
        return Reply.ok("报名成功", null);
    }

    private Reply rule(Req req) throws Exception {
        JSONObject e = event(req);
        if (e == null) return Reply.fail(FAIL, "活动不存在");
        JSONObject rule = e.optJSONObject("rule");
        if (rule == null) rule = new JSONObject();
        JSONArray conditions = new JSONArray();
        JSONArray defined = rule.optJSONArray("conditions");
        for (int i = 0; defined != null && i < defined.length(); i++) {
            JSONObject c = defined.getJSONObject(i);
            conditions.put(new JSONObject().put("condition", c.getString("condition"))
                    .put("status", met(c.getString("check"), req.rider) ? 1 : 0));
        }
        JSONObject data = new JSONObject();
        data.put("effectiveCompleteOrderTimes", rule.has("times") ? rule.getJSONArray("times") : new JSONArray());
        data.put("activityConditions", conditions);
        data.put("violations", rule.optInt("violations"));
        data.put("activityCustomer", rule.optString("activityCustomer"));
        return Reply.ok(data);
    }

    /** Whether the rider meets a condition: realName (verified), deposit (paid in full). */
    private boolean met(String check, JSONObject rider) throws Exception {
        if ("realName".equals(check)) return rider.optInt("accountStatus") == 3;
        if ("deposit".equals(check)) {
            JSONObject d = state.find("deposit", "riderId", rider.getLong("id"));
            return d != null && d.optLong("balance") >= d.optLong("required");
        }
        return false;
    }

    private Reply labelEvents(Req req) throws Exception {
        long riderId = req.riderId();
        String[] keys = {"riderPaoDanActivityVOS", "riderChongDanActivityVOS", "riderLiChengActivityVOS",
                "performacnceLabelActivityList"};
        JSONArray[] byType = new JSONArray[keys.length];
        for (int i = 0; i < keys.length; i++) byType[i] = new JSONArray();
        for (JSONObject e : cityEvents(req.rider)) {
            JSONObject tag = e.has("labelId") ? state.find("tags", "id", e.getLong("labelId")) : null;
            if (tag == null || !State.contains(tag.optJSONArray("riderIds"), riderId)) continue;
            int type = e.optInt("activityType");
            if (type < 0 || type >= keys.length) continue;
            JSONObject o = view(e, riderId);
            o.put("type", e.optInt("activityPeriodStatus"));
            byType[type].put(o);
        }
        JSONObject data = new JSONObject();
        for (int i = 0; i < keys.length; i++) data.put(keys[i], byType[i]);
        return Reply.ok(data);
    }

    /** Why the rider can't sign up for e, or null. */
    private static String signUpError(JSONObject e, long riderId) {
        if (e == null) return "活动不存在";
        if (e.optInt("activityWay") != WAY_SIGN_UP) return "该活动无需报名";
        if (e.optInt("activityPeriodStatus") == PERIOD_RECENT) return "活动已结束";
        if (State.contains(e.optJSONArray("signedRiderIds"), riderId)) return "您已报名该活动";
        return null;
    }

    /** The event of the request's activityId in the rider's city, or null. */
    private JSONObject event(Req req) throws Exception {
        JSONObject e = state.find("events", "id", req.lng("activityId", -1));
        return e != null && e.optLong("cityId") == req.rider.optLong("cityId", -1) ? e : null;
    }

    private List<JSONObject> cityEvents(JSONObject rider) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = state.list("events");
        for (int i = 0; i < all.length(); i++) {
            JSONObject e = all.getJSONObject(i);
            if (e.has("activityType") && e.optLong("cityId") == rider.optLong("cityId", -1)) out.add(e);
        }
        return out;
    }

    /** An event as the app reads it, with the rider's figures and state. */
    private static JSONObject view(JSONObject e, long riderId) throws Exception {
        JSONObject p = participant(e, riderId);
        int type = e.optInt("activityType");
        long done = p == null ? 0 : p.optLong("completeOrderNum");
        JSONArray tasks = e.optJSONArray("tasks");
        if (tasks == null) tasks = new JSONArray();
        JSONArray details = new JSONArray();
        long max = e.optLong("maxReward");
        long total = 0;
        long performance = 0;
        if (type == 0) {
            total = Math.min(done * e.optLong("perOrderReward"), max);
        }
        for (int i = 0; i < tasks.length(); i++) {
            JSONObject t = tasks.getJSONObject(i);
            JSONObject d = new JSONObject();
            if (type == 1) {
                long reward = t.getLong("taskReward");
                d.put("startTime", t.getString("startTime"));
                d.put("endTime", t.getString("endTime"));
                if (p != null) d.put("completeQuantity", done);
                d.put("targetQuantity", t.getInt("targetQuantity"));
                d.put("taskReward", yuan(reward));
                max = Math.max(max, reward);
                if (p != null && done >= t.getInt("targetQuantity")) total = Math.max(total, reward);
            } else if (type == 2) {
                long reward = t.getLong("taskReward");
                double distance = p == null ? 0 : p.optDouble("distance", 0);
                if (p != null) d.put("currentDistance", distance);
                d.put("targetDistance", t.getDouble("targetDistance"));
                d.put("taskReward", yuan(reward));
                max = Math.max(max, reward);
                if (p != null && distance >= t.getDouble("targetDistance")) total = Math.max(total, reward);
            } else if (type == 3) {
                long reward = t.getLong("performacnReward");
                for (String k : new String[]{"performacnPunctualStart", "performacnPunctualEnd",
                        "performacnViolationStart", "performacnViolationEnd"}) {
                    d.put(k, t.getDouble(k));
                }
                d.put("performacnReward", yuan(reward));
                max = Math.max(max, reward);
                if (p != null && done >= e.optInt("performanceMinOrderNum") && p.has("punctualRate")
                        && within(p.getDouble("punctualRate"), t, "performacnPunctual")
                        && within(p.getDouble("violationRate"), t, "performacnViolation")) {
                    performance = Math.max(performance, reward);
                }
            }
            details.put(d);
        }
        int status;
        if (p != null && p.has("status")) {
            status = p.getInt("status");
        } else if (e.optInt("activityWay") == WAY_SIGN_UP) {
            status = State.contains(e.optJSONArray("signedRiderIds"), riderId) ? STATUS_SIGNED : STATUS_NOT_SIGNED;
        } else {
            status = 0;
        }
        JSONObject o = new JSONObject();
        o.put("activityId", e.getLong("id"));
        o.put("activityCode", e.optString("activityCode"));
        o.put("activityDate", e.optString("activityDate"));
        o.put("activityType", type);
        o.put("activityWay", e.optInt("activityWay"));
        o.put("activityPeriodStatus", e.optInt("activityPeriodStatus"));
        o.put("status", status);
        o.put("applyFee", yuan(e.optLong("signFee")));
        o.put("maxReward", yuan(max));
        o.put("completeOrderNum", done);
        o.put("perOrderReward", yuan(e.optLong("perOrderReward")));
        o.put("totalOrderReward", yuan(total));
        o.put("performanceMinOrderNum", e.optInt("performanceMinOrderNum"));
        o.put("performanceCompleteOrderNum", done);
        o.put("performanceReward", yuan(performance));
        o.put("taskDetailInfoList", details);
        return o;
    }

    private static boolean within(double value, JSONObject task, String prefix) throws Exception {
        return value >= task.getDouble(prefix + "Start") && value <= task.getDouble(prefix + "End");
    }

    private static JSONObject participant(JSONObject e, long riderId) {
        JSONArray ps = e.optJSONArray("participants");
        for (int i = 0; ps != null && i < ps.length(); i++) {
            JSONObject p = ps.optJSONObject(i);
            if (p != null && p.optLong("riderId") == riderId) return p;
        }
        return null;
    }

    /** The rider's withdrawable wallet balance in cents (0 without a wallet). */
    private long balance(long riderId) {
        JSONObject w = state.find("wallet", "riderId", riderId);
        return w == null ? 0 : w.optLong("withdrawable");
    }

    /** One more than the largest bill id of all wallets. */
    private long nextBillId() throws Exception {
        long max = 0;
        JSONArray wallets = state.list("wallet");
        for (int i = 0; i < wallets.length(); i++) {
            JSONArray bills = wallets.getJSONObject(i).optJSONArray("bills");
            for (int j = 0; bills != null && j < bills.length(); j++) {
                max = Math.max(max, bills.getJSONObject(j).optLong("id"));
            }
        }
        return max + 1;
    }

    private static double yuan(long cents) {
        return cents / 100.0;
    }
}
