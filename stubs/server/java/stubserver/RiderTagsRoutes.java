/*
 * Stand-in for the app's back end (rider-api.example): the rider-tags page.
 *
 * Paths (request/riderTags/*):
 *   POST /riderAppServer/riderLabel/queryAppPage {current, size} → data {pageType (1 joined, 3 not
 *        in a tag), page {records [{id, labelName, rights}], current, pages, total}}: the rider's
 *        tag when joined, else the page of all tags
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rider tags (section tags, riderIds = members): the tag page shows the rider's tag or the list
 * of tags to join.
 */
final class RiderTagsRoutes implements Routes {
    /** 页面类型：已加入 / 未加入 */
    private static final int JOINED = 1;
    private static final int NOT_JOINED = 3;

    @Override
    public void register(Router r, State state) {
        r.post("/riderAppServer/riderLabel/queryAppPage", true, req -> {
            JSONArray tags = state.list("tags");
            JSONArray records = new JSONArray();
            int pageType = NOT_JOINED;
            for (int i = 0; i < tags.length(); i++) {
                JSONArray members = tags.getJSONObject(i).optJSONArray("riderIds");
                for (int j = 0; members != null && j < members.length(); j++) {
                    if (members.optLong(j) == req.riderId()) {
                        pageType = JOINED;
                        records.put(view(tags.getJSONObject(i)));
                    }
                }
            }
            int size = Math.max(1, req.integer("size", 10));
            int current = Math.max(1, req.integer("current", 1));
            int total = records.length();
            if (pageType == NOT_JOINED) {
                total = tags.length();
                for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) {
                    records.put(view(tags.getJSONObject(i)));
                }
            }
            JSONObject page = new JSONObject();
            page.put("records", records);
            page.put("current", current);
            page.put("pages", (total + size - 1) / size);
            page.put("total", total);
            return Reply.ok(new JSONObject().put("pageType", pageType).put("page", page));
        });
    }

    private static JSONObject view(JSONObject tag) throws Exception {
        JSONObject o = new JSONObject();
        o.put("id", tag.getLong("id"));
        o.put("labelName", tag.getString("tagName"));
        o.put("rights", tag.has("rights") ? tag.get("rights") : JSONObject.NULL);
        return o;
    }
}
