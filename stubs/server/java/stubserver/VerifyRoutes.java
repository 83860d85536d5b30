/*
 * Stand-in for the app's back end (delivery-api.example, courier-api.example, rider-api.example):
 * real-name and face verification, order-taking training and the person centre.
 *
 * Paths (request/register, request/zfb, request/rider, request/study, request/order):
 *   POST /riderAppServer/rider/recognize/id/card/front  multipart files (JPEG)
 *        → data {name, filePath, gender (男/女), idCardNo, birth (yyyyMMdd)}
 *   POST /riderAppServer/rider/recognize/id/card/back   multipart files → data {expirationDate, filePath}
 *   POST /riderAppServer/rider/recognize/id/card/hand   multipart files → data {url}
 *   POST /riderAppServer/rider/recognize/health         multipart files → data {url}
 *   POST /riderAppServer/rider/check/auth {riderIdCardNo}
 *   POST /riderAppServer/rider/submit/auth/name {id, riderGender, riderAge, riderName, riderIdCardNo,
 *        idCardExpireDate, healthCertificateExpireDate, riderIdCardFrontPath, riderIdCardBackPath,
 *        riderIdCardHandPath, riderFacePath, riderHealthPath} → the rider goes under review (1)
 *   POST /riderAppServer/rider/recognize/face?idCardNumber=&name=  multipart files → data {url}
 *   POST /riderAppServer/rider/user/recognize/face      multipart files (face before work)
 *   POST /riderAppServer/rider/register/schema/face/ali/app?sceneCode=REAL_NAME_SCENE|WORK_SCENE
 *        → data {registerId, schema}; the schema opens Alipay on this server's certify page
 *   POST /stub/alipay/certify {registerId, passed}      what Alipay's face check does: records the
 *        outcome → data {verifyResult: SUCCESS|FAIL}, which Alipay hands back in the return link
 *   POST /riderAppServer/rider/query/results/face/ali/app {registerId, login}
 *        → data {pass: 1 passed, 2 in progress, 3 failed}
 *   POST /riderAppServer/rider/completeLearn
 *   GET  /riderAppServer/rider/delivery/grade → data {riderLevelName, riderPoints, riderPointsEnd,
 *        sort, cityId, cityName, riderWorkArea}
 *   GET  /riderAppServer/rider/equity/equity → data {backupOrder, transferOrder, cancelOrder,
 *        withdrawalPeriod}
 *   GET  /riderAppServer/rider/id/card → data {riderIdCardFrontPath, riderIdCardBackPath,
 *        riderIdCardHandPath, riderIdCardNumber}
 *   GET  /riderAppServer/rider/healthy/card → data {url, expireDate}
 *   POST /riderAppServer/rider/save/healthy/card {healthCertificateExpireDate, riderHealthPath}
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/**
 * Real-name and face verification, training and the person centre. This server can't read
 * images: an ID card photo (a JPEG) is "recognised" as the card that the seed's idCards section
 * says the uploading rider holds. Alipay certifications are kept in the faceChecks section; a
 * passed face check sets the rider's faceCheckDate (the day of the last face check, which
 * HomeRoutes reads before work). Levels and points: riderLevels, riderPoints.
 */
final class VerifyRoutes implements Routes {
    private static final int FAIL = 1;
    private static final String REAL_NAME_SCENE = "REAL_NAME_SCENE";
    private static final String WORK_SCENE = "WORK_SCENE";
    private static final int PASSED = 1;
    private static final int IN_PROGRESS = 2;
    private static final int FAILED = 3;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/rider/recognize/id/card/front", true, req -> recognizeIdCard(req, true));
        r.post("/riderAppServer/rider/recognize/id/card/back", true, req -> recognizeIdCard(req, false));
        r.post("/riderAppServer/rider/recognize/id/card/hand", true, this::uploadPhoto);
        r.post("/riderAppServer/rider/recognize/health", true, this::uploadPhoto);
        r.post("/riderAppServer/rider/check/auth", true, this::checkAuth);
        r.post("/riderAppServer/rider/submit/auth/name", true, this::submit);
        r.post("/riderAppServer/rider/recognize/face", true, this::registerFace);
        r.post("/riderAppServer/rider/user/recognize/face", true, this::workFace);
        r.post("/riderAppServer/rider/register/schema/face/ali/app", true, this::aliSchema);
        r.post("/stub/alipay/certify", false, this::aliCertify);
        r.post("/riderAppServer/rider/query/results/face/ali/app", true, req -> {
            JSONObject check = state.find("faceChecks", "registerId", req.str("registerId"));
            if (check == null || check.getLong("riderId") != req.riderId()) return Reply.fail(FAIL, "认证记录不存在");
            JSONObject data = new JSONObject();
            data.put("pass", check.getInt("pass"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/completeLearn", true, req -> {
            req.rider.put("receiveOrdersLearn", 1);
            return Reply.ok("学习完成", null);
        });
        r.get("/riderAppServer/rider/delivery/grade", true, this::grade);
        r.get("/riderAppServer/rider/equity/equity", true, req -> {
            JSONObject level = levelOf(points(req.riderId()));
            JSONObject data = new JSONObject();
            for (String k : new String[]{"backupOrder", "transferOrder", "cancelOrder", "withdrawalPeriod"}) {
                data.put(k, level.getInt(k));
            }
            return Reply.ok(data);
        });
        r.get("/riderAppServer/rider/id/card", true, req -> {
            JSONObject data = new JSONObject();
            for (String k : new String[]{"riderIdCardFrontPath", "riderIdCardBackPath", "riderIdCardHandPath"}) {
                data.put(k, path(req.rider, k));
            }
            data.put("riderIdCardNumber", req.rider.optString("riderIdCardNo"));
            return Reply.ok(data);
        });
        r.get("/riderAppServer/rider/healthy/card", true, req -> {
            JSONObject data = new JSONObject();
            data.put("url", path(req.rider, "riderHealthPath"));
            data.put("expireDate", req.rider.optString("healthCertificateExpireDate"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/save/healthy/card", true, this::saveHealth);
    }

    /** The front gives name, sex, number and birth date, the back the expiry date. */
    private Reply recognizeIdCard(Req req, boolean front) throws Exception {
        byte[] photo = req.files.get("files");
        if (!isJpeg(photo)) return Reply.fail(FAIL, "请上传身份证照片");
        JSONObject card = state.find("idCards", "riderId", req.riderId());
        if (card == null) return Reply.fail(FAIL, "未识别到身份证信息，请重新拍摄");
        JSONObject data = new JSONObject();
        data.put("filePath", state.saveFile(photo, "jpg"));
        if (front) {
            for (String k : new String[]{"name", "gender", "idCardNo", "birth"}) data.put(k, card.getString(k));
        } else {
            data.put("expirationDate", card.getString("expirationDate"));
        }
        return Reply.ok(data);
    }

    private Reply uploadPhoto(Req req) throws Exception {
        byte[] photo = req.files.get("files");
        if (!isJpeg(photo)) return Reply.fail(FAIL, "请上传照片");
        JSONObject data = new JSONObject();
        data.put("url", state.saveFile(photo, "jpg"));
        return Reply.ok(data);
    }

    /** The number must be the recognised one and not verified under another account of the company. */
    private Reply checkAuth(Req req) throws Exception {
        String number = req.str("riderIdCardNo");
        JSONObject card = state.find("idCards", "riderId", req.riderId());
        if (card == null || !card.getString("idCardNo").equals(number)) return Reply.fail(FAIL, "身份证号与证件不一致");
        JSONArray riders = state.list("riders");
        for (int i = 0; i < riders.length(); i++) {
            JSONObject other = riders.getJSONObject(i);
            if (other.getLong("id") != req.riderId()
                    && other.getString("tenantCode").equals(req.rider.getString("tenantCode"))
                    && number.equals(other.optString("riderIdCardNo"))) {
                return Reply.fail(FAIL, "该身份证已被其他账号认证");
            }
        }
        return Reply.ok("核验通过", null);
    }

    private Reply submit(Req req) throws Exception {
        JSONObject rider = req.rider;
        if (req.lng("id", -1) != req.riderId()) return Reply.fail(FAIL, "无权修改该骑手信息");
        int status = rider.optInt("accountStatus");
        if (status == 1) return Reply.fail(FAIL, "资料审核中，请勿重复提交");
        if (status == 3) return Reply.fail(FAIL, "您已通过实名认证");
        JSONObject card = state.find("idCards", "riderId", req.riderId());
        if (card == null || !card.getString("idCardNo").equals(req.str("riderIdCardNo"))
                || !card.getString("name").equals(req.str("riderName"))) {
            return Reply.fail(FAIL, "身份信息与证件不一致");
        }
        for (String k : new String[]{"riderIdCardFrontPath", "riderIdCardBackPath", "riderIdCardHandPath"}) {
            if (empty(req.str(k))) return Reply.fail(FAIL, "请上传身份证照片");
        }
        if (empty(req.str("riderFacePath")) && !passed(req.riderId(), REAL_NAME_SCENE)) {
            return Reply.fail(FAIL, "请先完成人脸核验");
        }
        for (String k : new String[]{"riderName", "riderIdCardNo", "idCardExpireDate", "healthCertificateExpireDate"}) {
            rider.put(k, empty(req.str(k)) ? "" : req.str(k));
        }
        for (String k : new String[]{"riderIdCardFrontPath", "riderIdCardBackPath", "riderIdCardHandPath",
                "riderFacePath", "riderHealthPath"}) {
            rider.put(k, empty(req.str(k)) ? JSONObject.NULL : req.str(k));
        }
        rider.put("riderGender", req.integer("riderGender", 0));
        rider.put("riderAge", req.integer("riderAge", 0));
        rider.put("accountStatus", 1);
        rider.put("reviewDsc", "");
        return Reply.ok("提交成功", null);
    }

    /** In-app face at registration: the face photo of the card's holder. */
    private Reply registerFace(Req req) throws Exception {
        byte[] photo = req.files.get("files");
        JSONObject card = state.find("idCards", "riderId", req.riderId());
        if (card == null || !card.getString("idCardNo").equals(req.str("idCardNumber"))
                || !card.getString("name").equals(req.str("name"))) {
            return Reply.fail(FAIL, "身份信息与证件不一致");
        }
        if (!isJpeg(photo)) return Reply.fail(FAIL, "未检测到人脸，请重试");
        JSONObject data = new JSONObject();
        data.put("url", state.saveFile(photo, "jpg"));
        return Reply.ok(data);
    }

    /** In-app face before work: a verified rider's face, today's face check. */
    private Reply workFace(Req req) throws Exception {
        if (req.rider.optInt("accountStatus") != 3 || req.rider.isNull("riderFacePath")) {
            return Reply.fail(FAIL, "您还没有通过实名认证");
        }
        if (!isJpeg(req.files.get("files"))) return Reply.fail(FAIL, "未检测到人脸，请重试");
        req.rider.put("faceCheckDate", LocalDate.now().toString());
        return Reply.ok("核验通过", null);
    }

    private Reply aliSchema(Req req) throws Exception {
        String scene = req.str("sceneCode");
        if (REAL_NAME_SCENE.equals(scene)) {
            if (state.find("idCards", "riderId", req.riderId()) == null) return Reply.fail(FAIL, "请先完成身份证识别");
        } else if (WORK_SCENE.equals(scene)) {
            if (req.rider.optInt("accountStatus") != 3) return Reply.fail(FAIL, "您还没有通过实名认证");
        } else {
            return Reply.fail(FAIL, "不支持的认证场景");
        }
        String registerId = "FC" + (100000 + state.list("faceChecks").length() + 1);
        JSONObject check = new JSONObject();
        check.put("registerId", registerId);
        check.put("riderId", req.riderId());
        check.put("sceneCode", scene);
        check.put("pass", IN_PROGRESS);
        state.list("faceChecks").put(check);
        String page = state.address + "/stub/alipay/certify?registerId=" + registerId;
        JSONObject data = new JSONObject();
        data.put("registerId", registerId);
        data.put("schema", "alipays://platformapi/startapp?appId=20000067&url="
                + URLEncoder.encode(page, StandardCharsets.UTF_8.name()));
        return Reply.ok(data);
    }

    private Reply aliCertify(Req req) throws Exception {
        JSONObject check = state.find("faceChecks", "registerId", req.str("registerId"));
        if (check == null) return Reply.fail(FAIL, "认证记录不存在");
        if (check.getInt("pass") == IN_PROGRESS) {
            check.put("pass", "true".equals(req.str("passed")) ? PASSED : FAILED);
            if (check.getInt("pass") == PASSED) {
                state.rider(check.getLong("riderId")).put("faceCheckDate", LocalDate.now().toString());
            }
        }
        JSONObject data = new JSONObject();
        data.put("verifyResult", check.getInt("pass") == PASSED ? "SUCCESS" : "FAIL");
        return Reply.ok(data);
    }

    /** Level by points; rank among the riders of the same company and city. */
    private Reply grade(Req req) throws Exception {
        JSONObject rider = req.rider;
        int points = points(req.riderId());
        JSONObject level = levelOf(points);
        int next = points;
        JSONArray levels = state.list("riderLevels");
        for (int i = 0; i < levels.length(); i++) {
            int min = levels.getJSONObject(i).getInt("minPoints");
            if (min > points && (next == points || min < next)) next = min;
        }
        int sort = 1;
        JSONArray riders = state.list("riders");
        for (int i = 0; i < riders.length(); i++) {
            JSONObject other = riders.getJSONObject(i);
            if (other.getString("tenantCode").equals(rider.getString("tenantCode"))
                    && String.valueOf(other.opt("cityId")).equals(String.valueOf(rider.opt("cityId")))
                    && points(other.getLong("id")) > points) {
                sort++;
            }
        }
        JSONObject data = new JSONObject();
        data.put("riderLevelName", level.getString("levelName"));
        data.put("riderPoints", points);
        data.put("riderPointsEnd", next);
        data.put("sort", sort);
        data.put("cityId", rider.opt("cityId"));
        data.put("cityName", rider.optString("cityName"));
        data.put("riderWorkArea", rider.optString("riderWorkArea"));
        return Reply.ok(data);
    }

    private Reply saveHealth(Req req) throws Exception {
        String url = req.str("riderHealthPath");
        String prefix = state.address + "/stub/files/";
        if (url == null || !url.startsWith(prefix) || state.file(url.substring(prefix.length())) == null) {
            return Reply.fail(FAIL, "请上传健康证照片");
        }
        LocalDate expiry;
        try {
            expiry = LocalDate.parse(req.str("healthCertificateExpireDate"));
        } catch (DateTimeParseException | NullPointerException e) {
            return Reply.fail(FAIL, "请选择健康证有效期");
        }
        if (expiry.isBefore(LocalDate.now())) return Reply.fail(FAIL, "健康证已过期，请上传有效的健康证");
        req.rider.put("riderHealthPath", url);
        req.rider.put("healthCertificateExpireDate", expiry.toString());
        return Reply.ok("保存成功", null);
    }

    private boolean passed(long riderId, String scene) throws Exception {
        JSONArray checks = state.list("faceChecks");
        for (int i = 0; i < checks.length(); i++) {
            JSONObject c = checks.getJSONObject(i);
            if (c.getLong("riderId") == riderId && scene.equals(c.getString("sceneCode")) && c.getInt("pass") == PASSED) {
                return true;
            }
        }
        return false;
    }

    private int points(long riderId) {
        JSONObject p = state.find("riderPoints", "riderId", riderId);
        return p == null ? 0 : p.optInt("points");
    }

    /** The highest level whose minimum the points reach. */
    private JSONObject levelOf(int points) throws Exception {
        JSONArray levels = state.list("riderLevels");
        JSONObject best = levels.getJSONObject(0);
        for (int i = 1; i < levels.length(); i++) {
            JSONObject l = levels.getJSONObject(i);
            if (l.getInt("minPoints") <= points && l.getInt("minPoints") > best.getInt("minPoints")) best = l;
        }
        return best;
    }

    /** A stored path as a URL of this server, "" when there is none. */
    private String path(JSONObject rider, String key) {
        String url = state.absolute(State.text(rider, key));
        return url == null ? "" : url;
    }

    private static boolean isJpeg(byte[] b) {
        return b != null && b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
