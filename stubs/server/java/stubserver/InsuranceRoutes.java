/*
 * Stand-in for the app's back end (rider-api.example): the rider's insurance.
 *
 * Paths of the insurance requests (request/insurance/*), GET unless marked:
 *   /riderAppServer/rider/policy/info/list           → data [{policyId, policyName, bind, tag []}]
 *   /riderAppServer/rider/policy/self/info           → data {name, idCardNumber (masked)}
 *   /riderAppServer/rider/policy/notice|introduce|guide|question|convention ?policyId= → data HTML
 *   POST /riderAppServer/rider/policy/bind {policyId}   chooses the plan (or changes to it)
 *   POST /riderAppServer/rider/policy/unbind {policyId} cancels the chosen plan
 *   /riderAppServer/rider/policy/detail/list ?month=yyyy-MM → data [{insureDate (yyyyMMdd), policyCompanyName,
 *        policyCompanyPhoneNo, policyNo}]
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Insurance plans (section insurancePlans, riderIds = riders who chose it) and the rider's daily
 * policies (section insurance, status 1 = in force). Choosing a plan ends the policy in force and
 * issues today's policy of the new plan; cancelling ends the policy in force.
 */
final class InsuranceRoutes implements Routes {
    private static final int FAIL = 1;
    /** 保单状态：生效中 / 已结束 */
    private static final int IN_FORCE = 1;
    private static final int ENDED = 2;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.get("/riderAppServer/rider/policy/info/list", true, req -> {
            JSONArray out = new JSONArray();
            JSONArray plans = state.list("insurancePlans");
            for (int i = 0; i < plans.length(); i++) {
                JSONObject p = plans.getJSONObject(i);
                JSONObject o = new JSONObject();
                o.put("policyId", p.getLong("policyId"));
                o.put("policyName", p.getString("policyName"));
                o.put("bind", State.contains(p.getJSONArray("riderIds"), req.riderId()));
                o.put("tag", p.getJSONArray("tag"));
                out.put(o);
            }
            return Reply.ok(out);
        });
        r.get("/riderAppServer/rider/policy/self/info", true, req -> {
            String id = req.rider.optString("riderIdCardNo");
            JSONObject data = new JSONObject();
            data.put("name", req.rider.optString("riderName"));
            data.put("idCardNumber", id.length() > 10 ? id.substring(0, 6) + "********" + id.substring(id.length() - 4) : id);
            return Reply.ok(data);
        });
        for (String page : new String[]{"notice", "introduce", "guide", "question", "convention"}) {
            r.get("/riderAppServer/rider/policy/" + page, true, req -> {
                JSONObject plan = plan(req);
                return plan == null ? Reply.fail(FAIL, "保险方案不存在") : Reply.ok(plan.getString(page));
            });
        }
        r.post("/riderAppServer/rider/policy/bind", true, this::bind);
        r.post("/riderAppServer/rider/policy/unbind", true, req -> {
            JSONObject plan = plan(req);
            if (plan == null) return Reply.fail(FAIL, "保险方案不存在");
            if (!remove(plan.getJSONArray("riderIds"), req.riderId())) return Reply.fail(FAIL, "您未选择该保险方案");
            endPolicyInForce(req.riderId());
            return Reply.ok("取消成功", null);
        });
        r.get("/riderAppServer/rider/policy/detail/list", true, req -> {
            String month = req.str("month");
            JSONArray out = new JSONArray();
            JSONArray policies = state.list("insurance");
            for (int i = 0; i < policies.length(); i++) {
                JSONObject p = policies.getJSONObject(i);
                if (p.optLong("riderId") != req.riderId() || month == null || !p.optString("startDate").startsWith(month + "-")) continue;
                JSONObject plan = state.find("insurancePlans", "policyId", p.opt("policyId"));
                JSONObject o = new JSONObject();
                o.put("insureDate", p.getString("startDate").replace("-", ""));
                o.put("policyCompanyName", p.getString("insuranceCompany"));
                o.put("policyCompanyPhoneNo", plan == null ? "" : plan.getString("companyPhone"));
                o.put("policyNo", p.optString("policyNo"));
                out.put(o);
            }
            return Reply.ok(out);
        });
    }

    /** Makes the plan the rider's only one and issues today's policy of it. */
    private Reply bind(Req req) throws Exception {
        long riderId = req.riderId();
        JSONObject plan = plan(req);
        if (plan == null) return Reply.fail(FAIL, "保险方案不存在");
        if (State.contains(plan.getJSONArray("riderIds"), riderId)) return Reply.fail(FAIL, "您已选择该保险方案");
        JSONArray plans = state.list("insurancePlans");
        for (int i = 0; i < plans.length(); i++) remove(plans.getJSONObject(i).getJSONArray("riderIds"), riderId);
        plan.getJSONArray("riderIds").put(riderId);
        endPolicyInForce(riderId);
        LocalDate today = LocalDate.now();
        JSONObject policy = new JSONObject();
        policy.put("id", state.nextId("insurance", "id"));
        policy.put("riderId", riderId);
        policy.put("insuranceName", plan.getString("policyName"));
        policy.put("insuranceCompany", plan.getString("companyName"));
        policy.put("premium", plan.getLong("premium"));
        policy.put("startDate", today.toString());
        policy.put("endDate", today.toString());
        policy.put("status", IN_FORCE);
        policy.put("policyId", plan.getLong("policyId"));
        policy.put("policyNo", "P" + plan.getLong("policyId") + today.format(DateTimeFormatter.BASIC_ISO_DATE) + riderId);
        state.list("insurance").put(policy);
        return Reply.ok("选择成功", null);
    }

    private void endPolicyInForce(long riderId) throws Exception {
        JSONArray policies = state.list("insurance");
        for (int i = 0; i < policies.length(); i++) {
            JSONObject p = policies.getJSONObject(i);
            if (p.optLong("riderId") == riderId && p.optInt("status") == IN_FORCE) p.put("status", ENDED);
        }
    }

    private JSONObject plan(Req req) {
        return state.find("insurancePlans", "policyId", req.lng("policyId", -1));
    }

    private static boolean remove(JSONArray ids, long id) {
        for (int i = 0; i < ids.length(); i++) {
            if (ids.optLong(i) == id) {
                ids.remove(i);
                return true;
            }
        }
        return false;
    }
}
