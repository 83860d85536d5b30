/*
 * Stand-in for the app's back end (backend.example): the agreements shown at sign-in and
 * registration.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Agreements: the platform's fixed ones by code (2 privacy policy, 3 user agreement) and each
 * company's own, listed for registration and read by id.
 */
final class AgreementRoutes implements Routes {

    @Override
    public void register(Router r, State state) {
        // GET ?code= → data {id, agreementTitle, agreementText}
        r.get("/riderAppServer/rider/agreement/getByCode", false, req -> {
            JSONArray all = state.list("agreements");
            for (int i = 0; i < all.length(); i++) {
                JSONObject a = all.getJSONObject(i);
                if (a.isNull("tenantCode") && a.optLong("code", -1) == req.lng("code", -2)) return Reply.ok(full(a));
            }
            return Reply.fail(1, "协议不存在");
        });
        // GET ?tenantCode= → data [{id, agreementTitle}]
        r.get("/riderAppServer/rider/agreement/queryByType", false, req -> {
            JSONArray out = new JSONArray();
            JSONArray all = state.list("agreements");
            for (int i = 0; i < all.length(); i++) {
                JSONObject a = all.getJSONObject(i);
                if (!a.isNull("tenantCode") && a.getString("tenantCode").equals(req.str("tenantCode"))) {
                    JSONObject o = new JSONObject();
                    o.put("id", a.getLong("id"));
                    o.put("agreementTitle", a.getString("agreementTitle"));
                    out.put(o);
                }
            }
            return Reply.ok(out);
        });
        // GET, signed in → data [{id, agreementTitle}] of the rider's company (settings)
        r.get("/riderAppServer/rider/agreement/queryByTenantCode", true,
                req -> Reply.ok(titles(state, req.rider.getString("tenantCode"))));
        // GET ?id= → data {id, agreementTitle, agreementText}
        r.get("/riderAppServer/rider/agreement/queryById", false, req -> {
            JSONObject a = state.find("agreements", "id", req.lng("id", -1));
            return a == null ? Reply.fail(1, "协议不存在") : Reply.ok(full(a));
        });
    }

    /** [{id, agreementTitle}] of a company's own agreements. */
    private static JSONArray titles(State state, String tenantCode) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = state.list("agreements");
        for (int i = 0; i < all.length(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (!a.isNull("tenantCode") && a.getString("tenantCode").equals(tenantCode)) {
                JSONObject o = new JSONObject();
                o.put("id", a.getLong("id"));
                o.put("agreementTitle", a.getString("agreementTitle"));
                out.put(o);
            }
        }
        return out;
    }

    private static JSONObject full(JSONObject a) throws Exception {
        JSONObject o = new JSONObject();
        o.put("id", a.getLong("id"));
        o.put("agreementTitle", a.getString("agreementTitle"));
        o.put("agreementText", a.getString("agreementText"));
        return o;
    }
}
