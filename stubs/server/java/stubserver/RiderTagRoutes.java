/*
 * Stand-in for the app's back end (rider-api.example): rider tags (labels).
 *
 * Paths of the tag requests (request/riderTags/*), all POST with a JSON body:
 *   /riderAppServer/riderLabel/queryAppPage {current, size}                        RiderTagsRequest
 *        → data {pageType, page {current, pages, total, records [{id, labelName, rights
 *          {addReceiveOrder, addFreeTurnOrder}}]}}: pageType 1 with the tag the rider belongs to,
 *          2 with the tag the rider signed up for, 3 with the tags of the rider's city
 *   /riderAppServer/riderLabel/riderRegistrationOrCancel {type 1 sign up / 2 withdraw, id}
 *                                                                                  RiderRegisterOrCancelTagsRequest
 *   /riderAppServer/riderLabel/riderExitLabel {id}                                 RiderQuitTagsRequest
 *
 * Seed section "tags": {id, tagName, description, cityId, rights, riderIds (members),
 * registerIds (signed up, awaiting the company's approval)}.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The rider's tag: the one joined, the one signed up for, or the city's tags to sign up for; sign up, withdraw, quit. */
final class RiderTagRoutes implements Routes {
    private static final int FAIL = 1;
    /** 页面类型：已加入 / 报名中 / 未报名 */
    private static final int JOINED = 1;
    private static final int REGISTERING = 2;
    private static final int NONE = 3;
    /** 报名 / 取消报名 */
    private static final int REGISTER = 1;
    private static final int CANCEL = 2;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/riderLabel/queryAppPage", true, this::page);
        r.post("/riderAppServer/riderLabel/riderRegistrationOrCancel", true, req -> {
            long me = req.riderId();
            JSONObject tag = state.find("tags", "id", req.lng("id", -1));
            if (tag == null) return Reply.fail(FAIL, "标签不存在");
            int type = req.integer("type", 0);
            if (type == REGISTER) {
                if (tagWith("riderIds", me) != null) return Reply.fail(FAIL, "您已加入标签，请先退出当前标签");
                if (tagWith("registerIds", me) != null) return Reply.fail(FAIL, "您已报名其他标签");
                if (tag.optLong("cityId") != req.rider.optLong("cityId")) return Reply.fail(FAIL, "该标签不在您的工作城市");
                tag.getJSONArray("registerIds").put(me);
                return Reply.ok("报名成功", null);
            }
            if (type == CANCEL) {
                if (!remove(tag.getJSONArray("registerIds"), me)) return Reply.fail(FAIL, "您未报名该标签");
                return Reply.ok("已取消报名", null);
            }
            return Reply.fail(FAIL, "参数错误");
        });
        r.post("/riderAppServer/riderLabel/riderExitLabel", true, req -> {
            JSONObject tag = state.find("tags", "id", req.lng("id", -1));
            if (tag == null || !remove(tag.getJSONArray("riderIds"), req.riderId())) return Reply.fail(FAIL, "您未加入该标签");
            return Reply.ok("已退出标签", null);
        });
    }

    private Reply page(Req req) throws Exception {
        long me = req.riderId();
        int size = Math.max(1, req.integer("size", 10));
        int current = Math.max(1, req.integer("current", 1));
        List<JSONObject> tags = new ArrayList<>();
        int pageType;
        JSONObject own;
        if ((own = tagWith("riderIds", me)) != null) {
            pageType = JOINED;
            tags.add(own);
        } else if ((own = tagWith("registerIds", me)) != null) {
            pageType = REGISTERING;
            tags.add(own);
        } else {
            pageType = NONE;
            JSONArray all = state.list("tags");
            for (int i = 0; i < all.length(); i++) {
                JSONObject t = all.getJSONObject(i);
                if (t.optLong("cityId") == req.rider.optLong("cityId")) tags.add(t);
            }
        }
        JSONArray records = new JSONArray();
        for (int i = (current - 1) * size; i < tags.size() && i < current * size; i++) {
            JSONObject t = tags.get(i);
            JSONObject o = new JSONObject();
            o.put("id", t.getLong("id"));
            o.put("labelName", t.getString("tagName"));
            o.put("rights", t.getJSONObject("rights"));
            records.put(o);
        }
        JSONObject page = new JSONObject();
        page.put("current", current);
        page.put("pages", (tags.size() + size - 1) / size);
        page.put("total", tags.size());
        page.put("records", records);
        JSONObject data = new JSONObject();
        data.put("pageType", pageType);
        data.put("page", page);
        return Reply.ok(data);
    }

    /** The tag whose list key holds the rider, or null. */
    private JSONObject tagWith(String key, long riderId) throws Exception {
        JSONArray all = state.list("tags");
        for (int i = 0; i < all.length(); i++) {
            JSONArray ids = all.getJSONObject(i).optJSONArray(key);
            for (int j = 0; ids != null && j < ids.length(); j++) {
                if (ids.getLong(j) == riderId) return all.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean remove(JSONArray ids, long riderId) throws Exception {
        for (int i = 0; i < ids.length(); i++) {
            if (ids.getLong(i) == riderId) {
                ids.remove(i);
                return true;
            }
        }
        return false;
    }
}
