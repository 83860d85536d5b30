/*
 * Stand-in for the app's back end (rider-api.example, backend.example, courier-api.example): the
 * home screen and its drawer.
 *
 * Paths (HomeActivity, SendingLocationService, UpdateApp, WebActivity):
 *   POST /riderAppServer/rider/city/by/point {riderLng, riderLat}   → data city name (nearest city)
 *   GET  /riderAppServer/rider/queryWorkStatus                      → data 0 none/1 working/2 off/3 break
 *   POST /riderAppServer/rider/updateWorkStatus {updateStatus}
 *   POST /riderAppServer/rider/sign         → 7050 (data = signing URL), 1002 (no insurance) or 0
 *   POST /riderAppServer/rider/check/common/face → data {needFace, needAliFace}
 *   GET  /riderAppServer/rider/riderIdentity → data {crowdsourcedIdentity, dedicatedIdentity,
 *        currentIdentity, storeGroupName}
 *   POST /riderAppServer/rider/updateCurrentIdentity {currentIdentity}
 *   POST /riderAppServer/rider/newAcceptSettingQuery → data {autoAccept, autoAcceptStoreGroupOrder}
 *   POST /riderAppServer/rider/infoCollection {phoneLocation, phoneBrand, phoneSysVersion, appVersion}
 *        (kept on the rider)
 *   POST /riderAppServer/rider/acceptSetting?status=, /acceptSettingStoreGroup?status= (1 on, 2 off)
 *   GET  /riderAppServer/order/waybill/complete/order               → data orders delivered today
 *   GET  /riderAppServer/rider/wallet/today/expected/revenue        → data fen (fee + tip) of the
 *        orders taken today and not cancelled
 *   POST /riderAppServer/riderApp/Notice/pop, /Notice/update/readStatus?id= (the unread count,
 *        Notice/num: NoticeRoutes)
 *   GET  /riderAppServer/rider/activity/pop?cityId=                 → data [event]
 *   GET  /riderAppServer/rider/invite/notification?cityId=          → data id of the campaign that
 *        invited the rider's phone (told once)
 *   POST /riderAppServer/rider/edition      → 10001 forced / 10002 optional update / 0 (header version)
 *   POST /riderAppServer/rider/edition/check → data {buildHaveNewVersion, downloadURL, buildName,
 *        buildVersion}; GET /stub/apk/{name} serves the package
 *   POST /riderAppServer/riderLabel/isRiderLabelAndAutoRecommendFlag → data {isRiderLabel,
 *        isAutoRecommend (0 on, 1 off), msg}; POST /riderLabel/updateAutoRecommend?autoRecommendStatus=
 *
 * Rider fields used besides the sign-in ones: workStatus, crowdsourcedIdentity, dedicatedIdentity,
 * storeGroupName, autoAccept, autoAcceptStoreGroupOrder, agreementSigned, faceCheckDate (the day of
 * the rider's last face check, yyyy-MM-dd), autoRecommend, and the device's phoneLocation, phoneBrand,
 * phoneSysVersion, appVersion.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Home screen: work status and the checks before work, identity, order settings, today's figures,
 * notices, pop-ups, app update and the rider-label auto-recommend switch.
 */
final class HomeRoutes implements Routes {
    private static final int FAIL = 1;
    /** 运单已取消 */
    private static final int CANCELLED = 90;
    /** 城市匹配半径，米 */
    private static final double CITY_RADIUS = 100000;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/rider/city/by/point", true, this::cityByPoint);
        r.get("/riderAppServer/rider/queryWorkStatus", true, req -> Reply.ok(req.rider.optInt("workStatus")));
        r.post("/riderAppServer/rider/updateWorkStatus", true, this::updateWorkStatus);
        r.post("/riderAppServer/rider/sign", true, req -> {
            Reply refusal = signRefusal(req.rider);
            return refusal != null ? refusal : Reply.ok(null);
        });
        r.post("/riderAppServer/rider/check/common/face", true, req -> {
            boolean needFace = !today().equals(req.rider.optString("faceCheckDate"));
            JSONObject data = new JSONObject();
            data.put("needFace", needFace);
            data.put("needAliFace", needFace);
            return Reply.ok(data);
        });
        r.get("/riderAppServer/rider/riderIdentity", true, req -> {
            JSONObject data = new JSONObject();
            data.put("crowdsourcedIdentity", req.rider.optInt("crowdsourcedIdentity", 1));
            data.put("dedicatedIdentity", req.rider.optInt("dedicatedIdentity", 0));
            data.put("currentIdentity", req.rider.optInt("currentIdentity"));
            data.put("storeGroupName", req.rider.optString("storeGroupName"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/updateCurrentIdentity", true, req -> {
            int identity = req.integer("currentIdentity", -1);
            String key = identity == 0 ? "crowdsourcedIdentity" : identity == 1 ? "dedicatedIdentity" : null;
            if (key == null) return Reply.fail(FAIL, "骑手身份不存在");
            if (req.rider.optInt(key, identity == 0 ? 1 : 0) != 1) return Reply.fail(FAIL, "您暂无该骑手身份");
            req.rider.put("currentIdentity", identity);
            return Reply.ok("切换成功", null);
        });
        r.post("/riderAppServer/rider/newAcceptSettingQuery", true, req -> {
            JSONObject data = new JSONObject();
            data.put("autoAccept", req.rider.optInt("autoAccept", 2));
            data.put("autoAcceptStoreGroupOrder", req.rider.optInt("autoAcceptStoreGroupOrder", 2));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/infoCollection", true, req -> {
            for (String k : new String[]{"phoneLocation", "phoneBrand", "phoneSysVersion", "appVersion"}) {
                req.rider.put(k, req.str(k));
            }
            return Reply.ok(null);
        });
        r.post("/riderAppServer/rider/acceptSetting", true, req -> acceptSetting(req, "autoAccept"));
        r.post("/riderAppServer/rider/acceptSettingStoreGroup", true, req -> acceptSetting(req, "autoAcceptStoreGroupOrder"));
        r.get("/riderAppServer/order/waybill/complete/order", true, req -> {
            int count = 0;
            for (JSONObject o : ordersOf(req.riderId())) {
                if (o.optInt("waybillStatus") != CANCELLED && isToday(o, "finishTime")) count++;
            }
            return Reply.ok(count);
        });
        r.get("/riderAppServer/rider/wallet/today/expected/revenue", true, req -> {
            long fen = 0;
            for (JSONObject o : ordersOf(req.riderId())) {
                int status = o.optInt("waybillStatus");
                if (status >= 30 && status != CANCELLED && isToday(o, "receiveTime")) {
                    fen += o.optLong("riderFee") + o.optLong("tipFee");
                }
            }
            return Reply.ok(fen);
        });
        r.post("/riderAppServer/riderApp/Notice/pop", true, req -> {
            JSONArray out = new JSONArray();
            for (JSONObject n : noticesOf(req.riderId())) {
                if (n.optInt("popup") == 1 && n.optInt("readStatus") == 0) {
                    out.put(new JSONObject().put("id", n.getLong("id")).put("noticeTitle", n.getString("noticeTitle")));
                }
            }
            return Reply.ok(out);
        });
        r.post("/riderAppServer/riderApp/Notice/update/readStatus", true, req -> {
            JSONObject n = state.find("notices", "id", req.lng("id", -1));
            if (n == null || n.optLong("riderId") != req.riderId()) return Reply.fail(FAIL, "消息不存在");
            n.put("readStatus", 1);
            return Reply.ok(null);
        });
        r.get("/riderAppServer/rider/activity/pop", true, this::eventPop);
        r.get("/riderAppServer/rider/invite/notification", true, this::inviteNotification);
        r.post("/riderAppServer/rider/edition", true, this::edition);
        r.post("/riderAppServer/rider/edition/check", true, this::editionCheck);
        r.get("/stub/apk/{name}", false, req -> {
            JSONArray releases = state.list("appReleases");
            for (int i = 0; i < releases.length(); i++) {
                JSONObject release = releases.getJSONObject(i);
                if (release.getString("apk").equals(req.str("name"))) {
                    return Reply.bytes("application/vnd.android.package-archive", apk(release));
                }
            }
            return Reply.json(404, Reply.envelope(404, "文件不存在", null));
        });
        r.post("/riderAppServer/riderLabel/isRiderLabelAndAutoRecommendFlag", true, req -> {
            boolean labelled = isLabelled(req.riderId());
            JSONObject data = new JSONObject();
            data.put("isRiderLabel", labelled ? 1 : 0);
            data.put("isAutoRecommend", req.rider.optInt("autoRecommend"));
            data.put("msg", labelled ? "" : "加入标签后可设置");
            return Reply.ok(data);
        });
        r.post("/riderAppServer/riderLabel/updateAutoRecommend", true, req -> {
            int status = req.integer("autoRecommendStatus", -1);
            if (status != 0 && status != 1) return Reply.fail(FAIL, "参数错误");
            if (!isLabelled(req.riderId())) return Reply.fail(FAIL, "加入标签后可设置");
            req.rider.put("autoRecommend", status);
            return Reply.ok(null);
        });
    }

    /** The nearest seeded city within CITY_RADIUS of the point, else no data. */
    private Reply cityByPoint(Req req) throws Exception {
        double lat = req.dbl("riderLat", Double.NaN);
        double lng = req.dbl("riderLng", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) return Reply.fail(FAIL, "定位坐标错误");
        JSONArray cities = state.list("cities");
        String name = null;
        double best = CITY_RADIUS;
        for (int i = 0; i < cities.length(); i++) {
            JSONObject c = cities.getJSONObject(i);
            double d = StubRoutes.distance(lat, lng, c.getDouble("lat"), c.getDouble("lng"));
            if (d < best) {
                best = d;
                name = c.getString("name");
            }
        }
        return Reply.ok(name);
    }

    private Reply updateWorkStatus(Req req) throws Exception {
        int status = req.integer("updateStatus", -1);
        if (status < 1 || status > 3) return Reply.fail(FAIL, "工作状态错误");
        if (status == 1) {
            if (req.rider.optInt("accountStatus") != 3) return Reply.fail(FAIL, "您还没有通过实名认证");
            if (req.rider.optInt("receiveOrdersLearn") != 1) return Reply.fail(FAIL, "请先完成接单培训");
            Reply refusal = signRefusal(req.rider);
            if (refusal != null) return refusal;
        }
        req.rider.put("workStatus", status);
        return Reply.ok("操作成功", null);
    }

    /** Crowdsourced riders must have signed the freelancer agreement, dedicated ones be insured. */
    private Reply signRefusal(JSONObject rider) throws Exception {
        if (rider.optInt("currentIdentity") == 0 && !rider.optBoolean("agreementSigned", true)) {
            String url = "https://esign.example/freelancer/sign?tenantCode=" + rider.getString("tenantCode")
                    + "&riderId=" + rider.getLong("id");
            return Reply.json(200, Reply.envelope(7050, "请先签署自由职业者协议", url));
        }
        if (rider.optInt("currentIdentity") == 1 && !insured(rider.getLong("id"))) {
            return Reply.fail(1002, "您今日尚未购买保险，购买后才可开工接单");
        }
        return null;
    }

    /** An insurance policy of the rider in force (status 1). */
    private boolean insured(long riderId) throws Exception {
        JSONArray policies = state.list("insurance");
        for (int i = 0; i < policies.length(); i++) {
            JSONObject p = policies.getJSONObject(i);
            if (p.optLong("riderId") == riderId && p.optInt("status") == 1) return true;
        }
        return false;
    }

    private Reply acceptSetting(Req req, String key) throws Exception {
        int status = req.integer("status", -1);
        if (status != 1 && status != 2) return Reply.fail(FAIL, "参数错误");
        req.rider.put(key, status);
        return Reply.ok("设置成功", null);
    }

    /** The city's events the rider has not joined. */
    private Reply eventPop(Req req) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray events = state.list("events");
        for (int i = 0; i < events.length(); i++) {
            JSONObject e = events.getJSONObject(i);
            if (e.optLong("cityId") != req.lng("cityId", -1) || State.contains(e.optJSONArray("signedRiderIds"), req.riderId())) {
                continue;
            }
            JSONObject o = new JSONObject();
            for (String k : new String[]{"id", "title", "activityTime", "riderActivityWay", "ps", "activityContent"}) {
                o.put(k, e.opt(k));
            }
            out.put(o);
        }
        return Reply.ok(out);
    }

    /** The city's invite campaign in which the rider's phone was invited, told to the rider once. */
    private Reply inviteNotification(Req req) throws Exception {
        String phone = state.find("accounts", "riderAccountId", req.rider.getLong("riderAccountId")).getString("phone");
        JSONArray invites = state.list("invites");
        for (int i = 0; i < invites.length(); i++) {
            JSONObject invite = invites.getJSONObject(i);
            if (invite.optLong("cityId") != req.lng("cityId", -1) || !invited(invite, phone)) continue;
            JSONArray told = invite.optJSONArray("notifiedRiderIds");
            if (told == null) {
                told = new JSONArray();
                invite.put("notifiedRiderIds", told);
            }
            if (State.contains(told, req.riderId())) continue;
            told.put(req.riderId());
            return Reply.ok(String.valueOf(invite.getLong("id")));
        }
        return Reply.ok(null);
    }

    private static boolean invited(JSONObject invite, String phone) {
        JSONArray records = invite.optJSONArray("records");
        for (int i = 0; records != null && i < records.length(); i++) {
            if (phone.equals(records.optJSONObject(i).optString("inviteePhone"))) return true;
        }
        return false;
    }

    /** Against the newest release: below its minVersion 10001, below it 10002, else 0. */
    private Reply edition(Req req) throws Exception {
        JSONObject latest = latestRelease();
        String version = req.header("version");
        if (latest == null || version == null || compare(version, latest.getString("buildVersion")) >= 0) {
            return Reply.ok("已是最新版本", null);
        }
        if (compare(version, latest.getString("minVersion")) < 0) return Reply.fail(10001, "请更新到最新版本");
        return Reply.fail(10002, "有新版本可以更新");
    }

    private Reply editionCheck(Req req) throws Exception {
        JSONObject latest = latestRelease();
        String version = req.header("version");
        JSONObject data = new JSONObject();
        boolean newer = latest != null && version != null && compare(version, latest.getString("buildVersion")) < 0;
        data.put("buildHaveNewVersion", newer);
        if (newer) {
            data.put("downloadURL", state.address + "/stub/apk/" + latest.getString("apk"));
            data.put("buildName", latest.getString("buildName"));
            data.put("buildVersion", latest.getString("buildVersion"));
        }
        return Reply.ok(data);
    }

    private JSONObject latestRelease() throws Exception {
        JSONArray releases = state.list("appReleases");
        JSONObject latest = null;
        for (int i = 0; i < releases.length(); i++) {
            JSONObject release = releases.getJSONObject(i);
            if (latest == null || compare(release.getString("buildVersion"), latest.getString("buildVersion")) > 0) {
                latest = release;
            }
        }
        return latest;
    }

    /** The package of a release: a zip holding its name and version. */
    static byte[] apk(JSONObject release) throws Exception {
        // The body is a zip holding a single text entry, the release's name and version repeated
        // 2000 times, so the download has the package's content type and some size but is not an
        // installable Android package, which needs a manifest and compiled code inside the
        // archive.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write((release.getString("buildName") + " " + release.getString("buildVersion") + "\n")
                    .repeat(2000).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** "1.7.3" against "1.7.10", part by part. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private boolean isLabelled(long riderId) throws Exception {
        JSONArray tags = state.list("tags");
        for (int i = 0; i < tags.length(); i++) {
            if (State.contains(tags.getJSONObject(i).optJSONArray("riderIds"), riderId)) return true;
        }
        return false;
    }

    private List<JSONObject> ordersOf(long riderId) throws Exception {
        return ofRider("orders", riderId);
    }

    private List<JSONObject> noticesOf(long riderId) throws Exception {
        return ofRider("notices", riderId);
    }

    private List<JSONObject> ofRider(String section, long riderId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = state.list(section);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            if (!o.isNull("riderId") && o.optLong("riderId") == riderId) out.add(o);
        }
        return out;
    }

    /** Whether the "yyyy-MM-dd HH:mm:ss" time under key is on today's date. */
    private static boolean isToday(JSONObject o, String key) {
        String time = State.text(o, key);
        return time != null && time.startsWith(today());
    }

    static String today() {
        return LocalDate.now().toString();
    }
}
