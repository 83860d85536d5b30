/*
 * Stand-in for the app's back end (rider-api.example): order exceptions, cancelling an order
 * before pickup, and the exception records.
 *
 * Paths (request classes in request/order/reportException; orderId is the order's orderId):
 *   POST /riderAppServer/rider/exception/shield?orderId= → data: [{exceptionId}] the types the
 *        rider's company lets riders report (all but its shieldedTypes)                ReportShieldRequest
 *   POST /riderAppServer/rider/exception/calibration {orderId, exceptionType, storeId,
 *        riderLongitude, riderLatitude} → data: [{title, isTrue}] the conditions of that type ReportCalibrationRequest
 *   POST /riderAppServer/rider/exception/upload (multipart part "files", a JPEG) → data: {url} UploadImgRequest
 *   POST /riderAppServer/rider/exception/report {orderId, wayBillNo, exceptionType,
 *        exceptionDesc, newTakeAddress, newTakeLongitude ("lat,lng"), newTakeAddressDetail,
 *        newReceiverAddress, newReceiverLongitude, newReceiverAddressDetail, orderIsReport 0|1,
 *        imgUrlList, riderLongitude, riderLatitude} → data: the new record's id             ReportExceptionRequest
 *   POST /riderAppServer/rider/exception/record/list?orderId= → data: [{id, exceptionType,
 *        reportingTime}] newest first                                                     ReportingRecordRequest
 *   POST /riderAppServer/rider/exception/record/detail?id= → data: the record              ReportingRecordDetailRequest
 *   POST /riderAppServer/rider/exception/report/leadership?id= → the record goes to the
 *        station master (types 1, 6 and 10, once)                                         ReportLeadershipRequest
 *   GET  /riderAppServer/rider/order/cancel/info?orderId= → data: {takingOrderTime,
 *        freeCancelRemainingTimes (this month), exceedCancelFee (fen, each cancel beyond)}   CancelOrderGetRequest
 *   POST /riderAppServer/rider/order/cancel {orderId} → the order goes back to the open list CancelOrderRequest
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Exceptions the rider reports on an order (types 1–10 as the app numbers them), with the
 * conditions checked against the rider's position; cancelling before pickup with the company's
 * free cancels per month and the fee beyond them.
 */
final class ExceptionRoutes implements Routes {
    private static final int FAIL = 1;
    /** 校验条件：离门店或顾客地址在此距离内（米） */
    private static final int NEAR = 500;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/rider/exception/shield", true, req -> {
            JSONObject order = mine(req);
            if (order == null) return Reply.fail(FAIL, "订单不存在");
            JSONArray shielded = settings(req.rider).optJSONArray("shieldedTypes");
            JSONArray out = new JSONArray();
            for (int type = 1; type <= 10; type++) {
                if (!State.contains(shielded, type)) out.put(new JSONObject().put("exceptionId", type));
            }
            return Reply.ok(out);
        });
        r.post("/riderAppServer/rider/exception/calibration", true, req -> {
            JSONObject order = mine(req);
            if (order == null) return Reply.fail(FAIL, "订单不存在");
            return Reply.ok(conditions(order, req, req.lng("storeId", -1)));
        });
        r.post("/riderAppServer/rider/exception/upload", true, req -> {
            byte[] file = req.files.get("files");
            if (file == null || file.length == 0) return Reply.fail(FAIL, "请选择图片");
            return Reply.ok(new JSONObject().put("url", state.saveFile(file, "jpg")));
        });
        r.post("/riderAppServer/rider/exception/report", true, this::report);
        r.post("/riderAppServer/rider/exception/record/list", true, req -> {
            JSONArray out = new JSONArray();
            JSONArray reports = state.list("exceptionReports");
            for (int i = reports.length() - 1; i >= 0; i--) {
                JSONObject rec = reports.getJSONObject(i);
                if (rec.optLong("riderId") == req.riderId() && rec.optLong("orderId") == req.lng("orderId", -1)) {
                    out.put(new JSONObject().put("id", rec.getLong("id")).put("exceptionType", rec.getInt("exceptionType"))
                            .put("reportingTime", rec.getString("reportingTime")));
                }
            }
            return Reply.ok(out);
        });
        r.post("/riderAppServer/rider/exception/record/detail", true, req -> {
            JSONObject rec = record(req);
            return rec == null ? Reply.fail(FAIL, "记录不存在") : Reply.ok(detail(rec, req.rider));
        });
        r.post("/riderAppServer/rider/exception/report/leadership", true, req -> {
            JSONObject rec = record(req);
            if (rec == null) return Reply.fail(FAIL, "记录不存在");
            int type = rec.getInt("exceptionType");
            if (type != 1 && type != 6 && type != 10) return Reply.fail(FAIL, "该异常无需上报站长");
            if (rec.optInt("orderIsReport") == 1) return Reply.fail(FAIL, "已上报站长，请等待处理");
            rec.put("orderIsReport", 1);
            rec.put("leadershipTime", now());
            return Reply.ok("已上报站长", null);
        });
        r.get("/riderAppServer/rider/order/cancel/info", true, req -> {
            JSONObject order = cancellable(req);
            if (order == null) return Reply.fail(FAIL, "订单已取货或已取消，无法取消");
            JSONObject s = settings(req.rider);
            JSONObject data = new JSONObject();
            data.put("takingOrderTime", order.opt("receiveTime"));
            data.put("freeCancelRemainingTimes", freeLeft(req.rider));
            data.put("exceedCancelFee", s.optInt("exceedCancelFee"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/order/cancel", true, req -> {
            JSONObject order = cancellable(req);
            if (order == null) return Reply.fail(FAIL, "订单已取货或已取消，无法取消");
            int fee = freeLeft(req.rider) > 0 ? 0 : settings(req.rider).optInt("exceedCancelFee");
            state.list("orderCancels").put(new JSONObject().put("riderId", req.riderId())
                    .put("orderId", order.getLong("orderId")).put("waybillId", order.getLong("waybillId"))
                    .put("fee", fee).put("time", now()));
            order.put("riderId", JSONObject.NULL);
            order.put("waybillStatus", 20);
            order.put("orderStatus", 20);
            order.put("receiveTime", JSONObject.NULL);
            order.put("reachStoreTime", JSONObject.NULL);
            return Reply.ok("取消成功", null);
        });
    }

    private Reply report(Req req) throws Exception {
        JSONObject order = mine(req);
        if (order == null) return Reply.fail(FAIL, "订单不存在");
        int type = req.integer("exceptionType", -1);
        if (!allowed(order.optInt("waybillStatus"), type) || State.contains(settings(req.rider).optJSONArray("shieldedTypes"), type)) {
            return Reply.fail(FAIL, "该订单当前不可上报此类异常");
        }
        JSONArray conditions = conditions(order, req, order.getLong("storeId"));
        for (int i = 0; i < conditions.length(); i++) {
            if (!conditions.getJSONObject(i).getBoolean("isTrue")) {
                return Reply.fail(FAIL, "不满足上报条件：" + conditions.getJSONObject(i).getString("title"));
            }
        }
        // 商家定位错误 may name the store's new place, 顾客定位错误 the customer's.
        String side = type == 2 ? "newTake" : type == 7 ? "newReceiver" : null;
        String address = side == null ? null : req.str(side + "Address");
        if (address != null && !address.isEmpty()) {
            if (point(req.str(side + "Longitude")) == null) return Reply.fail(FAIL, "新地址缺少定位");
            String detail = req.str(side + "AddressDetail");
            if (detail == null || detail.trim().isEmpty()) return Reply.fail(FAIL, "需要填写详情地址");
        }
        JSONObject rec = new JSONObject();
        rec.put("id", state.nextId("exceptionReports", "id"));
        rec.put("riderId", req.riderId());
        rec.put("orderId", order.getLong("orderId"));
        rec.put("waybillId", order.getLong("waybillId"));
        rec.put("exceptionType", type);
        rec.put("exceptionDesc", text(req, "exceptionDesc"));
        for (String s : new String[]{"newTake", "newReceiver"}) {
            boolean used = s.equals(side);
            rec.put(s + "Address", used ? text(req, s + "Address") : "");
            rec.put(s + "Longitude", used ? text(req, s + "Longitude") : "");
            rec.put(s + "AddressDetail", used ? text(req, s + "AddressDetail") : "");
        }
        rec.put("orderIsReport", req.integer("orderIsReport", 0) == 1 ? 1 : 0);
        JSONArray imgs = req.params.optJSONArray("imgUrlList");
        rec.put("imgUrlList", imgs == null ? new JSONArray() : imgs);
        rec.put("riderLongitude", text(req, "riderLongitude"));
        rec.put("riderLatitude", text(req, "riderLatitude"));
        rec.put("orderStatus", order.optInt("waybillStatus"));
        rec.put("reportingTime", now());
        state.list("exceptionReports").put(rec);
        return Reply.ok("上报成功", String.valueOf(rec.getLong("id")));
    }

    /**
     * The conditions of a type, each checked against the order and the rider's position: near
     * the store (1, 2, 3; the store the app names when it checks), arrived at the store (3), near
     * the customer's address (6, 7, 8, 10). Types 4, 5 and 9 have none.
     */
    private JSONArray conditions(JSONObject order, Req req, long storeId) throws Exception {
        double lat = req.dbl("riderLatitude", 0), lng = req.dbl("riderLongitude", 0);
        JSONArray out = new JSONArray();
        int type = req.integer("exceptionType", -1);
        if (type == 3) {
            out.put(condition("骑手已到店", !order.isNull("reachStoreTime")));
        }
        if (type == 1 || type == 2 || type == 3) {
            JSONObject store = state.find("stores", "id", storeId);
            boolean near = store != null && StubRoutes.distance(lat, lng, store.getDouble("lat"), store.getDouble("lng")) <= NEAR;
            out.put(condition(type == 2 ? "已到达商家定位地点" + NEAR + "米范围内" : "已到达门店" + NEAR + "米范围内", near));
        }
        if (type == 6 || type == 7 || type == 8 || type == 10) {
            boolean near = StubRoutes.distance(lat, lng, order.getDouble("receiverLatitude"), order.getDouble("receiverLongitude")) <= NEAR;
            out.put(condition(type == 7 ? "已到达顾客定位地点" + NEAR + "米范围内" : "已到达顾客地址" + NEAR + "米范围内", near));
        }
        return out;
    }

    private static JSONObject condition(String title, boolean ok) throws Exception {
        return new JSONObject().put("title", title).put("isTrue", ok);
    }

    /** The types a waybill state offers, as the app's question screen offers them (9 always). */
    private static boolean allowed(int waybillStatus, int type) {
        if (type == 9) return true;
        switch (waybillStatus) {
            case 30:
                return type == 1 || type == 2;
            case 40:
                return type == 1 || type == 3;
            case 50:
                return type >= 4 && type <= 8 || type == 10;
            default:
                return false;
        }
    }

    /** The record as the app's detail screen reads it (OrderQueLogsDetailBean). */
    private JSONObject detail(JSONObject rec, JSONObject rider) throws Exception {
        JSONObject out = new JSONObject(rec.toString());
        JSONObject order = state.find("orders", "orderId", rec.getLong("orderId"));
        out.put("orderNo", String.valueOf(order.getLong("innerOrderNo")));
        out.put("riderName", rider.optString("riderName"));
        out.put("customerId", order.getLong("storeId"));
        out.put("customerName", order.optString("storeName"));
        out.put("oldTakeAddress", order.optString("senderAddress"));
        out.put("oldReceiverAddress", order.optString("receiverAddress"));
        out.put("estimateDeliveryTime", order.opt("expectedDeliveryEndTime"));
        JSONArray imgs = new JSONArray();
        JSONArray stored = rec.getJSONArray("imgUrlList");
        for (int i = 0; i < stored.length(); i++) imgs.put(state.absolute(stored.getString(i)));
        out.put("imgUrlList", imgs);
        return out;
    }

    /** The rider's order named by orderId, in any state. */
    private JSONObject mine(Req req) {
        JSONObject order = state.find("orders", "orderId", req.lng("orderId", -1));
        return order != null && order.optLong("riderId", -1) == req.riderId() ? order : null;
    }

    /** The rider's order, when it is taken but not yet picked up (30, 40). */
    private JSONObject cancellable(Req req) {
        JSONObject order = mine(req);
        int status = order == null ? 0 : order.optInt("waybillStatus");
        return status == 30 || status == 40 ? order : null;
    }

    /** The rider's record named by id. */
    private JSONObject record(Req req) {
        JSONObject rec = state.find("exceptionReports", "id", req.lng("id", -1));
        return rec != null && rec.optLong("riderId") == req.riderId() ? rec : null;
    }

    /** Free cancels left this month. */
    private int freeLeft(JSONObject rider) throws Exception {
        String month = now().substring(0, 7);
        int used = 0;
        JSONArray cancels = state.list("orderCancels");
        for (int i = 0; i < cancels.length(); i++) {
            JSONObject c = cancels.getJSONObject(i);
            if (c.optLong("riderId") == rider.optLong("id") && c.optString("time").startsWith(month)) used++;
        }
        return Math.max(0, settings(rider).optInt("freeCancelTimes") - used);
    }

    /** The exception and cancel settings of the rider's company (empty when it has none). */
    private JSONObject settings(JSONObject rider) {
        JSONObject s = state.find("exceptionSettings", "tenantCode", rider.optString("tenantCode"));
        return s == null ? new JSONObject() : s;
    }

    /** "lat,lng" as numbers, or null. */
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

    private static String text(Req req, String name) {
        String s = req.str(name);
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
