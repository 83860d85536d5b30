/*
 * Stand-in for the app's back end (backend.example): penalties and their appeals.
 *
 * Paths of the appeal requests (request/appeal/*), all POST with the inputs in the query or the
 * JSON body:
 *   /riderAppServer/rider/penalty/appeal/page/list ?time=yyyy-MM-dd|""&riderPenaltyTypeEnum=1..5|""
 *        &appellate=true (appealed ones only)|false&currentPage=&size=                AppealPageListRequest
 *        → data {currentPage, pages, records [{id, generateTime, penaltyAmount (yuan), pickAddress,
 *          serialNO, penaltyType, deductPercent, appealStatus ("0" not appealed, "1" in review,
 *          "3" refused, "4" upheld, "5" too late), orderWayBillId, lastAppealTime}]}, newest first
 *   /riderAppServer/rider/penalty/appeal/list/exception ?id=     AppealListExceptionRequest
 *        → data [{id, exceptionType 1..10}]: the exceptions the rider reported on the penalty's order
 *          (section exceptionReports)
 *   /riderAppServer/rider/penalty/appeal/upload/lunch/file, multipart part "files"      UploadLunchRequest
 *        → data {url}
 *   /riderAppServer/rider/penalty/appeal/launch {penaltyId, files [url], exceptionId (""= none),
 *        exceptionType ("null" = none), appealReason}                                  AppealLaunchRequest
 *        → the penalty goes into review; refused when late, in review or upheld, or without a reason
 *   /riderAppServer/rider/penalty/appeal/list/flow ?id=          AppealListFlowRequest
 *        → data [{operateAction (1 launched, 2 in review, 3 launched again, 4 refused, 5 upheld),
 *          operateTime, refuseReason}], oldest first
 *
 * Seed section "penalties": {id, riderId, waybillId, reason, amount (fen), time, appealStatus
 * (0, 1, 3, 4), and optionally penaltyType, deductPercent, lastAppealTime, flow [...],
 * appeal {...}}. Without penaltyType the type is read from the
 * reason ("超距到店" …), without deductPercent it is the amount's share of the order's rider fee,
 * without lastAppealTime the deadline is APPEAL_HOURS after the penalty.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Violation penalties of the rider, filtered by day, type and appeal; appeals with photos and their progress. */
final class AppealRoutes implements Routes {
    private static final int FAIL = 1;
    /** 申诉时效（小时） */
    static final int APPEAL_HOURS = 72;
    /** 申诉状态：未申诉 / 审核中 / 未通过 / 通过 / 已过时效 */
    private static final int NOT_APPEALED = 0;
    private static final int IN_REVIEW = 1;
    private static final int REFUSED = 3;
    private static final int UPHELD = 4;
    private static final int TOO_LATE = 5;
    /** 申诉流程：发起申诉 / 再次发起申诉 */
    private static final int ACTION_LAUNCHED = 1;
    private static final int ACTION_LAUNCHED_AGAIN = 3;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/rider/penalty/appeal/page/list", true, this::page);
        r.post("/riderAppServer/rider/penalty/appeal/list/exception", true, req -> {
            JSONObject p = penaltyOf(req, "id");
            if (p == null) return Reply.fail(FAIL, "扣罚记录不存在");
            JSONArray out = new JSONArray();
            for (JSONObject rec : exceptionsOf(p)) {
                out.put(new JSONObject().put("id", String.valueOf(rec.getLong("id"))).put("exceptionType", rec.getInt("exceptionType")));
            }
            return Reply.ok(out);
        });
        r.post("/riderAppServer/rider/penalty/appeal/upload/lunch/file", true, req -> {
            byte[] file = req.files.get("files");
            if (file == null || file.length == 0) return Reply.fail(FAIL, "请选择图片");
            JSONObject data = new JSONObject();
            data.put("url", state.saveFile(file, "jpg"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/penalty/appeal/launch", true, this::launch);
        r.post("/riderAppServer/rider/penalty/appeal/list/flow", true, req -> {
            JSONObject p = penaltyOf(req, "id");
            if (p == null) return Reply.fail(FAIL, "扣罚记录不存在");
            JSONArray flow = p.optJSONArray("flow");
            return Reply.ok(flow == null ? new JSONArray() : flow);
        });
    }

    /** The rider's penalties, newest first, one page. */
    private Reply page(Req req) throws Exception {
        int size = Math.max(1, req.integer("size", 20));
        int current = Math.max(1, req.integer("currentPage", 1));
        String day = req.str("time") == null ? "" : req.str("time").trim();
        int type = req.integer("riderPenaltyTypeEnum", 0);
        boolean appealedOnly = "true".equals(req.str("appellate"));
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = state.list("penalties");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.optLong("riderId") != req.riderId()) continue;
            if (!day.isEmpty() && !p.optString("time").startsWith(day)) continue;
            if (type != 0 && penaltyType(p) != type) continue;
            int status = appealStatus(p);
            if (appealedOnly && (status == NOT_APPEALED || status == TOO_LATE)) continue;
            list.add(p);
        }
        list.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        JSONArray records = new JSONArray();
        for (int i = (current - 1) * size; i < list.size() && i < current * size; i++) {
            JSONObject p = list.get(i);
            JSONObject order = state.find("orders", "waybillId", p.opt("waybillId"));
            JSONObject o = new JSONObject();
            o.put("id", String.valueOf(p.getLong("id")));
            o.put("generateTime", p.optString("time"));
            o.put("penaltyAmount", p.optLong("amount") / 100.0);
            o.put("pickAddress", order == null ? "" : order.optString("senderAddress"));
            o.put("serialNO", order == null ? "" : State.text(order, "orderSerialNo"));
            o.put("penaltyType", penaltyType(p));
            o.put("deductPercent", deductPercent(p, order));
            o.put("appealStatus", String.valueOf(appealStatus(p)));
            o.put("orderWayBillId", p.isNull("waybillId") ? JSONObject.NULL : p.get("waybillId"));
            o.put("lastAppealTime", lastAppealTime(p));
            records.put(o);
        }
        JSONObject data = new JSONObject();
        data.put("currentPage", current);
        data.put("pages", (list.size() + size - 1) / size);
        data.put("total", list.size());
        data.put("records", records);
        return Reply.ok(data);
    }

    private Reply launch(Req req) throws Exception {
        JSONObject p = penaltyOf(req, "penaltyId");
        if (p == null) return Reply.fail(FAIL, "扣罚记录不存在");
        int status = appealStatus(p);
        if (status == IN_REVIEW) return Reply.fail(FAIL, "申诉正在审核中，请勿重复提交");
        if (status == UPHELD) return Reply.fail(FAIL, "申诉已通过");
        if (status == TOO_LATE) return Reply.fail(FAIL, "已过申诉时效");
        String reason = req.str("appealReason");
        if (reason == null || reason.trim().isEmpty()) return Reply.fail(FAIL, "请填写申诉理由");
        JSONObject exception = null;
        String exceptionId = req.str("exceptionId");
        if (exceptionId != null && !exceptionId.trim().isEmpty()) {
            for (JSONObject rec : exceptionsOf(p)) {
                if (String.valueOf(rec.getLong("id")).equals(exceptionId.trim())) exception = rec;
            }
            if (exception == null) return Reply.fail(FAIL, "关联的异常不存在");
        }
        JSONArray files = new JSONArray();
        Object sent = req.params.opt("files");
        if (sent instanceof JSONArray) files = (JSONArray) sent;
        // 未选异常时 app 的异常类型为 "null"：不记
        String type = req.str("exceptionType");
        JSONObject appeal = new JSONObject();
        appeal.put("appealReason", reason.trim());
        appeal.put("files", files);
        appeal.put("exceptionId", exception == null ? JSONObject.NULL : exception.get("id"));
        appeal.put("exceptionType", exception == null || type == null || !type.matches("\\d+")
                ? JSONObject.NULL : Integer.valueOf(type));
        appeal.put("time", now());
        p.put("appeal", appeal);
        p.put("appealStatus", IN_REVIEW);
        JSONArray flow = p.optJSONArray("flow");
        if (flow == null) p.put("flow", flow = new JSONArray());
        JSONObject step = new JSONObject();
        step.put("operateAction", status == REFUSED ? ACTION_LAUNCHED_AGAIN : ACTION_LAUNCHED);
        step.put("operateTime", appeal.getString("time"));
        step.put("refuseReason", JSONObject.NULL);
        flow.put(step);
        return Reply.ok("申诉已提交", null);
    }

    /** The rider's penalty whose id is the input key, or null. */
    private JSONObject penaltyOf(Req req, String key) {
        JSONObject p = state.find("penalties", "id", req.lng(key, -1));
        return p == null || p.optLong("riderId") != req.riderId() ? null : p;
    }

    /** The exceptions the penalty's rider reported on its order, oldest first. */
    private List<JSONObject> exceptionsOf(JSONObject p) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray reports = state.list("exceptionReports");
        for (int i = 0; i < reports.length(); i++) {
            JSONObject rec = reports.getJSONObject(i);
            if (rec.optLong("riderId") == p.optLong("riderId") && !p.isNull("waybillId")
                    && rec.optLong("waybillId") == p.getLong("waybillId")) {
                out.add(rec);
            }
        }
        return out;
    }

    /** The stored status; one not appealed turns too late after the deadline. */
    private static int appealStatus(JSONObject p) throws Exception {
        int status = p.optInt("appealStatus");
        if (status == NOT_APPEALED && lastAppealTime(p).compareTo(now()) < 0) return TOO_LATE;
        return status;
    }

    private static String lastAppealTime(JSONObject p) throws Exception {
        if (!p.isNull("lastAppealTime") && p.has("lastAppealTime")) return p.getString("lastAppealTime");
        SimpleDateFormat f = format();
        Date time = f.parse(p.getString("time"));
        return f.format(new Date(time.getTime() + APPEAL_HOURS * 3600_000L));
    }

    /** 1 到店超时, 2 送达超时, 3 到店超距, 4 送达超距, 5 违规取消 */
    private static int penaltyType(JSONObject p) {
        if (p.has("penaltyType")) return p.optInt("penaltyType");
        String reason = p.optString("reason");
        boolean store = reason.contains("到店");
        if (reason.contains("取消")) return 5;
        if (reason.contains("超距")) return store ? 3 : 4;
        return store ? 1 : 2;
    }

    private static int deductPercent(JSONObject p, JSONObject order) {
        if (p.has("deductPercent")) return p.optInt("deductPercent");
        long fee = order == null ? 0 : order.optLong("riderFee");
        return fee <= 0 ? 0 : (int) Math.round(p.optLong("amount") * 100.0 / fee);
    }

    private static String now() {
        return format().format(new Date());
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }
}
