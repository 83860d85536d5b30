/*
 * Stand-in for the outside services that the other stand-ins reach through this server: the
 * Getui push channel (queued payloads), AMap's web search (POI search, ride route) and the OSS
 * store that upload links point at.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paths under /stub/ used by the stand-ins of com.igexin.sdk and com.amap.api.services, and the
 * file store of upload links.
 */
final class StubRoutes implements Routes {
    /** 骑行速度，米/秒（约 15 km/h） */
    private static final double RIDE_SPEED = 4.2;

    @Override
    public void register(Router router, State state) {
        // GET /stub/push/pull?cid= → data: [payload, …] (drains the queue of that client id)
        router.get("/stub/push/pull", false, req -> Reply.ok(state.pullPushes(req.str("cid"))));

        // GET /stub/amap/poi?keywords=&city=&page=&pageSize= → data: [{title, snippet, lat, lng, cityName, adName}]
        router.get("/stub/amap/poi", false, req -> {
            String keywords = req.str("keywords");
            String city = req.str("city");
            int pageSize = Math.max(1, req.integer("pageSize", 20));
            int page = Math.max(1, req.integer("page", 1));
            JSONArray hits = new JSONArray();
            JSONArray places = state.list("places");
            for (int i = 0; i < places.length(); i++) {
                JSONObject p = places.getJSONObject(i);
                if (!sameCity(city, p.optString("cityName"))) continue;
                if (keywords != null && !keywords.trim().isEmpty()
                        && !p.optString("title").contains(keywords.trim())
                        && !p.optString("snippet").contains(keywords.trim())) continue;
                hits.put(p);
            }
            JSONArray out = new JSONArray();
            for (int i = (page - 1) * pageSize; i < hits.length() && i < page * pageSize; i++) {
                out.put(hits.get(i));
            }
            return Reply.ok(out);
        });

        // GET /stub/amap/ride?from=lat,lng&to=lat,lng → data: {distance (m), duration (s), points: [[lat, lng], …]}
        router.get("/stub/amap/ride", false, req -> {
            double[] from = point(req.str("from"));
            double[] to = point(req.str("to"));
            if (from == null || to == null) return Reply.fail(1, "起点或终点格式错误");
            double distance = distance(from[0], from[1], to[0], to[1]);
            // 每约 100 米一个点，至多 20 段
            int steps = (int) Math.max(1, Math.min(20, Math.ceil(distance / 100)));
            JSONArray points = new JSONArray();
            for (int i = 0; i <= steps; i++) {
                double t = (double) i / steps;
                points.put(new JSONArray().put(from[0] + (to[0] - from[0]) * t).put(from[1] + (to[1] - from[1]) * t));
            }
            JSONObject data = new JSONObject();
            data.put("distance", Math.round(distance));
            data.put("duration", Math.round(distance / RIDE_SPEED));
            data.put("points", points);
            return Reply.ok(data);
        });

        // PUT /stub/files/{name} (upload links) stores the body; GET serves it back
        router.put("/stub/files/{name}", false, req -> {
            state.putFile(req.str("name"), req.body);
            JSONObject data = new JSONObject();
            data.put("url", state.fileUrl(req.str("name")));
            return Reply.ok(data);
        });
        router.get("/stub/files/{name}", false, req -> {
            byte[] f = state.file(req.str("name"));
            if (f == null) return Reply.json(404, Reply.envelope(404, "文件不存在", null));
            return Reply.bytes(req.str("name").endsWith(".png") ? "image/png" : "image/jpeg", f);
        });
    }

    /** "杭州" matches "杭州市"; no city matches all. */
    private static boolean sameCity(String wanted, String cityName) {
        if (wanted == null || wanted.trim().isEmpty()) return true;
        String w = wanted.trim();
        return cityName.startsWith(w) || w.startsWith(cityName);
    }

    private static double[] point(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        if (p.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Haversine distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
