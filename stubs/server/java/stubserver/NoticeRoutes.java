/*
 * Stand-in for the app's back end (rider-api.example): the rider's notices.
 *
 * Paths of the notice requests (request/notice/*), all POST:
 *   /riderAppServer/riderApp/Notice/query/page {type 0 all / 1 unread, size, current}     NoticePageRequest
 *        → data {current, pages, total, records [{id, noticeTitle, publishTime, readStatus (0 unread)}]},
 *          newest first
 *   /riderAppServer/riderApp/Notice/query/detail ?id=                                   NoticeDetailRequest
 *        → data {id, noticeTitle, publishTime, noticeContext (HTML)}; the notice is read from then on
 *          (the detail screen sends no read mark of its own)
 *   /riderAppServer/riderApp/Notice/num → data the rider's unread count                   NoticeNumRequest
 *
 * Seed section "notices": {id, riderId, noticeTitle, noticeContent, createTime, readStatus, popup}.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The notice centre: the rider's notices page by page, all or unread, a notice's detail, the unread count. */
final class NoticeRoutes implements Routes {
    private static final int FAIL = 1;
    /** 列表类型：未读 */
    private static final int UNREAD_ONLY = 1;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/riderApp/Notice/query/page", true, this::page);
        r.post("/riderAppServer/riderApp/Notice/query/detail", true, req -> {
            JSONObject n = state.find("notices", "id", req.lng("id", -1));
            if (n == null || n.optLong("riderId") != req.riderId()) return Reply.fail(FAIL, "消息不存在");
            n.put("readStatus", 1);
            JSONObject data = new JSONObject();
            data.put("id", n.getLong("id"));
            data.put("noticeTitle", n.getString("noticeTitle"));
            data.put("publishTime", n.getString("createTime"));
            data.put("noticeContext", n.getString("noticeContent"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/riderApp/Notice/num", true, req -> {
            int unread = 0;
            for (JSONObject n : noticesOf(req.riderId())) {
                if (n.optInt("readStatus") == 0) unread++;
            }
            return Reply.ok(unread);
        });
    }

    private Reply page(Req req) throws Exception {
        int size = Math.max(1, req.integer("size", 20));
        int current = Math.max(1, req.integer("current", 1));
        boolean unreadOnly = req.integer("type", 0) == UNREAD_ONLY;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject n : noticesOf(req.riderId())) {
            if (!unreadOnly || n.optInt("readStatus") == 0) list.add(n);
        }
        list.sort((a, b) -> b.optString("createTime").compareTo(a.optString("createTime")));
        JSONArray records = new JSONArray();
        for (int i = (current - 1) * size; i < list.size() && i < current * size; i++) {
            JSONObject n = list.get(i);
            JSONObject o = new JSONObject();
            o.put("id", n.getLong("id"));
            o.put("noticeTitle", n.getString("noticeTitle"));
            o.put("publishTime", n.getString("createTime"));
            o.put("readStatus", n.optInt("readStatus"));
            records.put(o);
        }
        JSONObject data = new JSONObject();
        data.put("current", current);
        data.put("pages", (list.size() + size - 1) / size);
        data.put("total", list.size());
        data.put("records", records);
        return Reply.ok(data);
    }

    private List<JSONObject> noticesOf(long riderId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = state.list("notices");
        for (int i = 0; i < all.length(); i++) {
            JSONObject n = all.getJSONObject(i);
            if (n.optLong("riderId") == riderId) out.add(n);
        }
        return out;
    }
}
