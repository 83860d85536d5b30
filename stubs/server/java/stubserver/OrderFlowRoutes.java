/*
 * Stand-in for the app's back end (rider-api.example, backend.example): the order flow from the
 * new-order list to delivery, the rider's position and the pushes that go with them.
 *
 * Paths (request classes in request/order, request/dialog, request/rider):
 *   POST /riderAppServer/rider/waybill/no/receive/orders {riderLongitude, riderLatitude, sort}
 *        → data: the open orders the rider may take; sort -1 newest, 0 nearest store,
 *          1 shortest delivery, 2 longest delivery, 3 highest fee                        NewOrderListRequest
 *   POST /riderAppServer/rider/waybill/no/receive/order {callOrderId, …} → data: that open order
 *        (by orderId, the orderNo of a push) or null                                     NewOrderGTRequest
 *   POST /riderAppServer/rider/waybill/assign/order?innerOrderId=&type= → data: the order
 *        dispatch assigned (type 0) or recommended (type 1) to the rider, with assignTime (s) AssignOrderListRequest
 *   POST /riderAppServer/rider/process/receive/order {innerOrderNo, waybillId, cityName,
 *        orderStatus, riderLongitude, riderLatitude, receiveType}                         ReceiveOrderRequest
 *        → 0, or 1001 deposit too low, 1002 no insurance in force, 7050 agreement not signed
 *          (data: signing page), 1015 taken by another rider
 *   POST /riderAppServer/rider/process/receive/all/order {dtos: [same fields]}            ReceiveAllOrderRequest
 *   POST /riderAppServer/rider/process/refuse/order {innerOrderNo, waybillId, refuseType}   RefuseOrderRequest
 *   POST /riderAppServer/rider/process/arrive/store {waybillId, …, overDistanceStatus 1|2}
 *        → 1008 (msg up to '[', the fine after the last "罚") when too far from the store and 1  ArriveStoreOrderRequest
 *   POST /riderAppServer/rider/process/confirm/pickup {waybillId, …}                      ConfirmPickupOrderRequest
 *   POST /riderAppServer/rider/process/over/distance/and/upload/prove {waybillId, …}
 *        → data: {overDistanceStatus 1 within range | 2 too far, overDistance (m),
 *          uploadDeliveryProve 0 proof first | 1, penaltyDeductionMoney (yuan),
 *          overDistanceReportException 0 report first | 1}                               CompleteDisAndUploadRequest
 *   POST /riderAppServer/rider/process/complete {waybillId, riderLongitude, riderLatitude}  CompleteOrderRequest
 *   GET  /riderAppServer/rider/delivery/proof/water/mark → data: {timeMark}               DeliveryProofWaterMarkRequest
 *   POST /riderAppServer/rider/delivery/proof/upload/link {wayBillNo, content, otherPictureNum}
 *        → data: {location, goods, other[]} each {fileName, uploadLink (PUT to /stub/files),
 *          ossCallBack, ossCallBackVar}                                                  OssImgUploadLinkRequest
 *   POST /riderAppServer/rider/waybill/contact/phone?orderId= → data: {senderPhone,
 *        receiverPhone, receiverPhones}                                                  ContactPhoneRequest
 *   POST /riderAppServer/rider/call/record/save?orderWaybillId=&receiverPhone=            RiderCallPhoneHistoryRequest
 *   POST /riderAppServer/rider/point {riderLat, riderLng}                                 RiderPointRequest
 *
 * Pushes (payloads GTIntentService reads; orderNo is the order's orderId, the insideOrderNo of
 * the lists): 1 new order, 3 cancelled, 4 gone from the open list, 5 assigned, 6 auto-accepted,
 * 7 meal ready, 8 recommended, 10 work status changed, 12 auto-accept failed {result}, 13 notice
 * {notice_detail_id, notice_title}, 14 auto stop-work ahead, 15 transfer failed, 16 reassign
 * failed, 17 fee changed {totalCostFee, markUpFee, platformSubsidies}. Those the back office
 * starts (dispatch, merchants, admins) are the static methods below.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Open orders, grabbing and dispatch, arrival, pickup, delivery (with the distance rule and proof
 * photos), contact phones and the rider's position (current city and work status: HomeRoutes).
 * Order states: 20 open, 30 taken, 40 at the store, 50 picked up, 70 delivered (71 late),
 * 90 cancelled.
 */
public final class OrderFlowRoutes implements Routes {
    private static final int FAIL = 1;
    /** 到店、送达时离门店或顾客在此距离内（米）为正常 */
    static final int IN_RANGE = 500;
    /** 送达超距超过此距离（米）须先上报异常 */
    static final int REPORT_RANGE = 2000;
    /** 超距到店、超距送达的扣罚（分） */
    static final int PENALTY = 200;
    /** 指派单、顺路单留给骑手决定的秒数 */
    static final int ASSIGN_SECONDS = 60;
    static final int RECOMMEND_SECONDS = 30;
    /** 未完成订单（待接单至配送中）的状态上限，不含 */
    private static final int FINISHED = 70;
    /** 未完成订单上记的时间 */
    private static final String[] OPEN_TIMES = {"orderIssuanceTime", "expectedDeliveryEndTime", "receiveTime",
            "reachStoreTime", "takeTime"};
    /** 流程中记在订单上、不给骑手看的字段 */
    private static final String[] PROCESS_FIELDS = {"assignRiderId", "assignType", "assignUntil", "refusals",
            "deliveryProof", "transferFromRiderId"};

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/rider/waybill/no/receive/orders", true, this::openOrders);
        r.post("/riderAppServer/rider/waybill/no/receive/order", true, req -> {
            JSONObject order = state.find("orders", "orderId", req.lng("callOrderId", -1));
            boolean open = order != null && canTake(order, req.rider) == null;
            return Reply.ok(open ? view(order, req) : null);
        });
        r.post("/riderAppServer/rider/waybill/assign/order", true, req -> {
            JSONObject order = state.find("orders", "orderId", req.lng("innerOrderId", -1));
            if (order == null || order.optLong("assignRiderId", -1) != req.riderId()
                    || order.optInt("assignType") != req.integer("type", 0) || assignSeconds(order) <= 0) {
                return Reply.fail(FAIL, "该订单已失效");
            }
            return Reply.ok(view(order, req));
        });
        r.post("/riderAppServer/rider/process/receive/order", true, req -> {
            JSONObject order = state.find("orders", "waybillId", req.lng("waybillId", -1));
            Reply refused = refusal(req.rider);
            if (refused != null) return refused;
            if (order == null || canTake(order, req.rider) != null) return Reply.fail(1015, "该订单已被抢走");
            take(order, req.rider, order.optLong("assignRiderId", -1) == req.riderId() ? 2 : order.optInt("receiveType"));
            return Reply.ok("接单成功", null);
        });
        r.post("/riderAppServer/rider/process/receive/all/order", true, req -> {
            Reply refused = refusal(req.rider);
            if (refused != null) return refused;
            JSONArray dtos = req.params.optJSONArray("dtos");
            int taken = 0;
            for (int i = 0; dtos != null && i < dtos.length(); i++) {
                JSONObject order = state.find("orders", "waybillId", dtos.getJSONObject(i).optLong("waybillId", -1));
                if (order != null && canTake(order, req.rider) == null) {
                    take(order, req.rider, 2);
                    taken++;
                }
            }
            if (taken == 0) return Reply.fail(1015, "订单已被抢走或已失效");
            return Reply.ok("成功接单" + taken + "单", null);
        });
        r.post("/riderAppServer/rider/process/refuse/order", true, req -> {
            JSONObject order = state.find("orders", "waybillId", req.lng("waybillId", -1));
            if (order == null || order.optLong("assignRiderId", -1) != req.riderId()) return Reply.fail(FAIL, "该订单已失效");
            order.put("assignRiderId", JSONObject.NULL);
            refusals(order).put(new JSONObject().put("riderId", req.riderId())
                    .put("refuseType", req.integer("refuseType", 0)).put("time", now()));
            return Reply.ok("已拒单", null);
        });
        r.post("/riderAppServer/rider/process/arrive/store", true, this::arrive);
        r.post("/riderAppServer/rider/process/confirm/pickup", true, req -> {
            JSONObject order = mine(req, 40);
            if (order == null) return Reply.fail(FAIL, "运单状态已变更，请刷新");
            order.put("waybillStatus", 50);
            order.put("orderStatus", 50);
            order.put("takeTime", now());
            return Reply.ok("取货成功", null);
        });
        r.post("/riderAppServer/rider/process/over/distance/and/upload/prove", true, req -> {
            JSONObject order = mine(req, 50);
            if (order == null) return Reply.fail(FAIL, "运单状态已变更，请刷新");
            long d = toCustomer(order, req);
            JSONObject data = new JSONObject();
            data.put("overDistanceStatus", d <= IN_RANGE ? 1 : 2);
            data.put("overDistance", Math.max(0, d - IN_RANGE));
            data.put("uploadDeliveryProve", d <= IN_RANGE || order.has("deliveryProof") ? 1 : 0);
            data.put("penaltyDeductionMoney", d <= IN_RANGE ? "0" : String.valueOf(PENALTY / 100.0));
            data.put("overDistanceReportException", d > REPORT_RANGE ? 0 : 1);
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/process/complete", true, this::complete);
        r.get("/riderAppServer/rider/delivery/proof/water/mark", true, req -> {
            JSONObject data = new JSONObject();
            data.put("timeMark", now() + " " + req.rider.optString("riderName"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/delivery/proof/upload/link", true, this::proofLinks);
        r.post("/riderAppServer/rider/waybill/contact/phone", true, req -> {
            JSONObject order = state.find("orders", "orderId", req.lng("orderId", -1));
            if (order == null || order.optLong("riderId", -1) != req.riderId()) return Reply.fail(FAIL, "运单不存在");
            JSONObject data = new JSONObject();
            data.put("senderPhone", order.optString("senderPhone"));
            data.put("receiverPhone", order.optString("receiverPhone"));
            data.put("receiverPhones", order.optJSONArray("receiverPhones"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/call/record/save", true, req -> {
            JSONObject order = state.find("orders", "waybillId", req.lng("orderWaybillId", -1));
            String phone = req.str("receiverPhone");
            if (order == null || order.optLong("riderId", -1) != req.riderId()) return Reply.fail(FAIL, "运单不存在");
            if (!contains(order.optJSONArray("receiverPhones"), phone) && !phone.equals(order.optString("receiverPhone"))) {
                return Reply.fail(FAIL, "该号码不是本单顾客的号码");
            }
            state.list("callRecords").put(new JSONObject().put("riderId", req.riderId())
                    .put("waybillId", order.getLong("waybillId")).put("phone", phone).put("time", now()));
            return Reply.ok(null);
        });
        r.post("/riderAppServer/rider/point", true, req -> {
            double lat = req.dbl("riderLat", 0), lng = req.dbl("riderLng", 0);
            if (lat == 0 || lng == 0) return Reply.fail(FAIL, "坐标为空");
            req.rider.put("lat", lat);
            req.rider.put("lng", lng);
            req.rider.put("pointTime", now());
            return Reply.ok(null);
        });
    }

    /**
     * The seed's unfinished orders are written as of its openOrdersAsOf: their times move by the
     * time since then, so that they fall as many minutes before or after the server's start.
     */
    static void openOrdersFromStart(State s) throws JSONException {
        long shift = System.currentTimeMillis() - State.parse(s.data.getString("openOrdersAsOf")).getTime();
        JSONArray all = s.list("orders");
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            if (o.optInt("waybillStatus") >= FINISHED) continue;
            for (String k : OPEN_TIMES) {
                Date t = State.parse(State.text(o, k));
                if (t != null) o.put(k, format(t.getTime() + shift));
            }
        }
    }

    // ---- the back office: dispatch, merchants, admins ----

    /**
     * A merchant places a new order like the template one, due in the given minutes; riders who
     * may take it get push 1. Returns its waybillId.
     */
    public static long publish(long templateWaybillId, int minutes) throws Exception {
        State s = StubServer.state();
        synchronized (s) {
            JSONObject order = new JSONObject(s.find("orders", "waybillId", templateWaybillId).toString());
            long waybillId = s.nextId("orders", "waybillId");
            order.put("waybillId", waybillId);
            order.put("orderId", s.nextId("orders", "orderId"));
            order.put("innerOrderNo", s.nextId("orders", "innerOrderNo"));
            order.put("orderSerialNo", s.nextId("orders", "orderSerialNo"));
            for (String k : PROCESS_FIELDS) order.remove(k);
            for (String k : new String[]{"riderId", "receiveTime", "reachStoreTime", "takeTime", "finishTime"}) {
                order.put(k, JSONObject.NULL);
            }
            order.put("waybillStatus", 20);
            order.put("orderStatus", 20);
            long now = System.currentTimeMillis();
            order.put("orderIssuanceTime", format(now));
            order.put("expectedDeliveryEndTime", format(now + minutes * 60 * 1000L));
            s.list("orders").put(order);
            pushToTakers(s, order, push(1, order), -1);
            return waybillId;
        }
    }

    /** Dispatch assigns (push 5) or recommends (push 8) an open order to a rider. */
    public static void assign(long waybillId, long riderId, boolean recommend) throws Exception {
        State s = StubServer.state();
        synchronized (s) {
            JSONObject order = s.find("orders", "waybillId", waybillId);
            order.put("assignRiderId", riderId);
            order.put("assignType", recommend ? 1 : 0);
            order.put("assignUntil", System.currentTimeMillis() + 1000L * (recommend ? RECOMMEND_SECONDS : ASSIGN_SECONDS));
            s.queuePush(riderId, push(recommend ? 8 : 5, order));
        }
    }

    /**
     * Dispatch gives an open order to a rider who has auto-accept on: taken (push 6), or, when
     * the rider may not take orders, push 12 with the refusal.
     */
    public static void autoAccept(long waybillId, long riderId) throws Exception {
        State s = StubServer.state();
        synchronized (s) {
            JSONObject order = s.find("orders", "waybillId", waybillId);
            JSONObject rider = s.rider(riderId);
            JSONObject refusal = refusalOf(s, rider);
            if (refusal != null) {
                s.queuePush(riderId, new JSONObject().put("event", 12).put("result", refusal));
                return;
            }
            take(s, order, rider, 2);
            s.queuePush(riderId, push(6, order));
        }
    }

    /** The merchant cancels an order: its rider gets push 3; an open one leaves every list (push 4). */
    public static void cancel(long waybillId) throws Exception {
        State s = StubServer.state();
        synchronized (s) {
            JSONObject order = s.find("orders", "waybillId", waybillId);
            boolean open = order.isNull("riderId");
            if (open) pushToTakers(s, order, push(4, order), -1);
            order.put("waybillStatus", 90);
            order.put("orderStatus", 90);
            if (!open) s.queuePush(order.getLong("riderId"), push(3, order));
        }
    }

    /** The store has the meal ready (push 7 to the order's rider). */
    public static void mealReady(long waybillId) throws Exception {
        State s = StubServer.state();
        synchronized (s) {
            JSONObject order = s.find("orders", "waybillId", waybillId);
            JSONObject flags = order.optJSONObject("orderFlagGroupVo");
            if (flags == null) order.put("orderFlagGroupVo", flags = new JSONObject());
            flags.put("diningOutStatus", 1);
            s.queuePush(order.getLong("riderId"), push(7, order));
        }
    }

    /** The merchant raises the fee of an open order by markUp (fen); riders who may take it get push 17. */
    public static void raiseFee(long waybillId, int markUp) throws Exception {
        State s = StubServer.state();
        synchronized (s) {
            JSONObject order = s.find("orders", "waybillId", waybillId);
            order.put("markUpFee", order.optInt("markUpFee") + markUp);
            order.put("totalCostFee", order.optInt("totalCostFee") + markUp);
            JSONObject p = push(17, order).put("totalCostFee", order.optInt("totalCostFee"))
                    .put("markUpFee", order.optInt("markUpFee")).put("platformSubsidies", order.optInt("platformSubsidies"));
            pushToTakers(s, order, p, -1);
        }
    }

    /** An admin sets the rider's work status (push 10). */
    public static void setWorkStatus(long riderId, int workStatus) throws Exception {
        State s = StubServer.state();
        synchronized (s) {
            s.rider(riderId).put("workStatus", workStatus);
            s.queuePush(riderId, new JSONObject().put("event", 10));
        }
    }

    /** A notice for the rider that pops up (push 13). Returns its id. */
    public static long notice(long riderId, String title, String content) throws Exception {
        State s = StubServer.state();
        synchronized (s) {
            long id = s.nextId("notices", "id");
            s.list("notices").put(new JSONObject().put("id", id).put("riderId", riderId).put("noticeTitle", title)
                    .put("noticeContent", content).put("createTime", now()).put("readStatus", 0).put("popup", 1));
            s.queuePush(riderId, new JSONObject().put("event", 13)
                    .put("notice_detail_id", String.valueOf(id)).put("notice_title", title));
            return id;
        }
    }

    /** The rider has worked too long without a break: work stops in 30 minutes (push 14). */
    public static void warnAutoStop(long riderId) throws Exception {
        State s = StubServer.state();
        synchronized (s) {
            s.queuePush(riderId, new JSONObject().put("event", 14));
        }
    }

    /**
     * Nobody took an order the rider handed on (transfer, push 15) or dispatch could not find a
     * new rider for it (reassign, push 16): it comes back to the rider as it was.
     */
    public static void handBackFailed(long waybillId, boolean reassign) throws Exception {
        State s = StubServer.state();
        synchronized (s) {
            JSONObject order = s.find("orders", "waybillId", waybillId);
            long riderId = order.isNull("riderId") ? order.getLong("transferFromRiderId") : order.getLong("riderId");
            if (order.isNull("riderId")) pushToTakers(s, order, push(4, order), riderId);
            order.put("riderId", riderId);
            int back = order.isNull("takeTime") ? (order.isNull("reachStoreTime") ? 30 : 40) : 50;
            order.put("waybillStatus", back);
            order.put("orderStatus", back);
            s.queuePush(riderId, push(reassign ? 16 : 15, order));
        }
    }

    // ---- handlers ----

    private Reply openOrders(Req req) throws Exception {
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject o : orders()) {
            boolean heldForMe = o.optLong("assignRiderId", -1) == req.riderId() && o.optInt("assignType") == 0 && assignSeconds(o) > 0;
            if (canTake(o, req.rider) == null && !heldForMe) open.add(view(o, req));
        }
        Comparator<JSONObject> by;
        switch (req.integer("sort", -1)) {
            case 0:
                by = Comparator.comparingLong(o -> o.optLong("riderToSenderDistance"));
                break;
            case 1:
                by = Comparator.comparingLong(o -> o.optLong("receiverDistance"));
                break;
            case 2:
                by = Comparator.<JSONObject>comparingLong(o -> o.optLong("receiverDistance")).reversed();
                break;
            case 3:
                by = Comparator.<JSONObject>comparingLong(o -> o.optLong("totalCostFee")).reversed();
                break;
            default:
                by = Comparator.<JSONObject, String>comparing(o -> o.optString("orderIssuanceTime")).reversed();
        }
        open.sort(by);
        return Reply.ok(new JSONArray(open));
    }

    private Reply arrive(Req req) throws Exception {
        JSONObject order = mine(req, 30);
        if (order == null) return Reply.fail(FAIL, "运单状态已变更，请刷新");
        long d = Math.round(StubRoutes.distance(req.dbl("riderLatitude", 0), req.dbl("riderLongitude", 0),
                order.optDouble("senderLatitude"), order.optDouble("senderLongitude")));
        boolean far = d > IN_RANGE;
        if (far && req.integer("overDistanceStatus", 1) != 2) {
            return Reply.fail(1008, "您距离取货点" + d + "米，超距上报到店将被罚款" + PENALTY / 100.0 + "元[超距到店]");
        }
        if (far) penalize(order, req.riderId(), "超距到店");
        order.put("waybillStatus", 40);
        order.put("orderStatus", 40);
        order.put("reachStoreTime", now());
        return Reply.ok("已到店", null);
    }

    private Reply complete(Req req) throws Exception {
        JSONObject order = mine(req, 50);
        if (order == null) return Reply.fail(FAIL, "运单状态已变更，请刷新");
        long d = toCustomer(order, req);
        if (d > REPORT_RANGE) return Reply.fail(FAIL, "您当前位置超过配送范围，请先上报异常");
        if (d > IN_RANGE && !order.has("deliveryProof")) return Reply.fail(FAIL, "请先上传送达证明");
        if (d > IN_RANGE) penalize(order, req.riderId(), "超距送达");
        long now = System.currentTimeMillis();
        Date end = State.parse(State.text(order, "expectedDeliveryEndTime"));
        int done = end != null && now > end.getTime() ? 71 : 70;
        order.put("waybillStatus", done);
        order.put("orderStatus", done);
        order.put("finishTime", format(now));
        return Reply.ok("送达成功", null);
    }

    private Reply proofLinks(Req req) throws Exception {
        JSONObject order = state.find("orders", "waybillId", req.lng("wayBillNo", -1));
        if (order == null || order.optLong("riderId", -1) != req.riderId() || order.optInt("waybillStatus") != 50) {
            return Reply.fail(FAIL, "运单状态已变更，请刷新");
        }
        long waybillId = order.getLong("waybillId");
        JSONArray names = new JSONArray();
        JSONObject data = new JSONObject();
        data.put("location", link(waybillId, "location", names));
        data.put("goods", link(waybillId, "goods", names));
        JSONArray other = new JSONArray();
        for (int i = 0; i < Math.max(0, Math.min(3, req.integer("otherPictureNum", 0))); i++) {
            other.put(link(waybillId, "other" + (i + 1), names));
        }
        data.put("other", other);
        order.put("deliveryProof", new JSONObject().put("content", req.str("content") == null ? "" : req.str("content"))
                .put("files", names).put("time", now()));
        return Reply.ok(data);
    }

    private JSONObject link(long waybillId, String part, JSONArray names) throws Exception {
        String name = "proof-" + waybillId + "-" + part + "-" + System.currentTimeMillis() + ".jpg";
        names.put(name);
        return new JSONObject().put("fileName", name).put("uploadLink", state.fileUrl(name))
                .put("ossCallBack", "").put("ossCallBackVar", "");
    }

    // ---- rules ----

    /** Why the rider may not take orders at all, as the app's codes, or null. */
    private Reply refusal(JSONObject rider) throws Exception {
        JSONObject r = refusalOf(state, rider);
        if (r == null) return null;
        return Reply.json(200, Reply.envelope(r.getInt("code"), r.getString("msg"), r.opt("data")));
    }

    private static JSONObject refusalOf(State s, JSONObject rider) throws Exception {
        long id = rider.optLong("id");
        if (rider.optInt("accountStatus") != 3) return result(FAIL, "请先完成实名认证", null);
        if (rider.optInt("receiveOrdersLearn") != 1) return result(FAIL, "请先完成接单培训", null);
        if (rider.optInt("workStatus") != 1) return result(FAIL, "请先开工", null);
        JSONObject deposit = s.find("deposit", "riderId", id);
        if (deposit != null && deposit.optInt("balance") < deposit.optInt("required")) {
            return result(1001, "保证金不足，请先缴纳保证金", null);
        }
        JSONObject insurance = null;
        JSONArray all = s.list("insurance");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.optLong("riderId") == id && p.optInt("status") == 1) insurance = p;
        }
        if (insurance == null) return result(1002, "您暂无生效中的保险，请先购买保险", null);
        if (!rider.optBoolean("agreementSigned", true)) {
            return result(7050, "请先签署服务协议", "https://rider-api.example/h5/agreement/sign?riderId=" + id);
        }
        return null;
    }

    private static JSONObject result(int code, String msg, Object data) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data == null ? JSONObject.NULL : data);
    }

    /** Why the rider can't take this order (null: open to the rider). */
    private static String canTake(JSONObject order, JSONObject rider) {
        if (!order.isNull("riderId") || order.optInt("waybillStatus") != 20) return "taken";
        if (!order.optString("tenantCode").equals(rider.optString("tenantCode"))) return "other company";
        if (order.optLong("cityId") != rider.optLong("cityId", -1)) return "other city";
        JSONArray refusals = order.optJSONArray("refusals");
        for (int i = 0; refusals != null && i < refusals.length(); i++) {
            if (refusals.optJSONObject(i).optLong("riderId") == rider.optLong("id")) return "refused";
        }
        long assigned = order.optLong("assignRiderId", -1);
        boolean held = assigned != -1 && order.optInt("assignType") == 0 && assignSeconds(order) > 0;
        return held && assigned != rider.optLong("id") ? "assigned to another rider" : null;
    }

    private void take(JSONObject order, JSONObject rider, int receiveType) throws Exception {
        take(state, order, rider, receiveType);
    }

    /** The rider takes the order; the others who could take it see it go (push 4). */
    private static void take(State s, JSONObject order, JSONObject rider, int receiveType) throws Exception {
        pushToTakers(s, order, push(4, order), rider.optLong("id"));
        order.put("riderId", rider.optLong("id"));
        order.put("waybillStatus", 30);
        order.put("orderStatus", 30);
        order.put("receiveType", receiveType);
        order.put("receiveTime", now());
        order.put("assignRiderId", JSONObject.NULL);
    }

    /** Pushes to the working riders with a client id who may take the order, but one. */
    private static void pushToTakers(State s, JSONObject order, JSONObject payload, long except) throws Exception {
        JSONArray riders = s.list("riders");
        for (int i = 0; i < riders.length(); i++) {
            JSONObject r = riders.getJSONObject(i);
            if (r.optLong("id") != except && r.optInt("workStatus") == 1 && canTake(order, r) == null) {
                s.queuePush(r.optLong("id"), payload);
            }
        }
    }

    private static JSONObject push(int event, JSONObject order) throws Exception {
        return new JSONObject().put("event", event).put("orderNo", String.valueOf(order.getLong("orderId")));
    }

    private void penalize(JSONObject order, long riderId, String reason) throws Exception {
        state.list("penalties").put(new JSONObject().put("id", state.nextId("penalties", "id")).put("riderId", riderId)
                .put("waybillId", order.getLong("waybillId")).put("reason", reason).put("amount", PENALTY)
                .put("time", now()).put("appealStatus", 0));
    }

    /** The rider's order in the given state, or null. */
    private JSONObject mine(Req req, int status) {
        JSONObject order = state.find("orders", "waybillId", req.lng("waybillId", -1));
        return order != null && order.optLong("riderId", -1) == req.riderId() && order.optInt("waybillStatus") == status ? order : null;
    }

    private static long toCustomer(JSONObject order, Req req) {
        return Math.round(StubRoutes.distance(req.dbl("riderLatitude", 0), req.dbl("riderLongitude", 0),
                order.optDouble("receiverLatitude"), order.optDouble("receiverLongitude")));
    }

    /** The order as the lists and the dispatch dialog read it, seen by the rider from where the request says. */
    private JSONObject view(JSONObject order, Req req) throws Exception {
        JSONObject v = new JSONObject(order.toString());
        for (String k : PROCESS_FIELDS) v.remove(k);
        v.put("insideOrderNo", order.getLong("orderId"));
        placeAndTime(v, order, req.dbl("riderLatitude", 0), req.dbl("riderLongitude", 0));
        v.put("receiverDistance", v.getLong("sendToReceiverDistance"));
        if (order.optLong("assignRiderId", -1) == req.riderId()) {
            boolean recommend = order.optInt("assignType") == 1;
            v.put("assignTime", assignSeconds(order));
            v.put("recommendFlag", recommend ? 1 : order.optInt("recommendFlag"));
            if (!recommend) v.put("receiveType", 2);
        }
        return v;
    }

    /**
     * What every view of an order (lists, dispatch dialog, detail) carries of its way and its
     * deadline: distances in metres (the rider's from (lat, lng), when given) and the time left in
     * seconds (timeSecond) and minutes (time).
     */
    static void placeAndTime(JSONObject v, JSONObject order, double lat, double lng) throws Exception {
        double sLat = order.optDouble("senderLatitude"), sLng = order.optDouble("senderLongitude");
        double rLat = order.optDouble("receiverLatitude"), rLng = order.optDouble("receiverLongitude");
        v.put("sendToReceiverDistance", Math.round(StubRoutes.distance(sLat, sLng, rLat, rLng)));
        if (lat != 0 && lng != 0) {
            v.put("riderToSenderDistance", Math.round(StubRoutes.distance(lat, lng, sLat, sLng)));
            v.put("riderToReceiverDistance", Math.round(StubRoutes.distance(lat, lng, rLat, rLng)));
        }
        Date end = State.parse(State.text(order, "expectedDeliveryEndTime"));
        if (end != null) {
            long left = (end.getTime() - System.currentTimeMillis()) / 1000;
            v.put("timeSecond", left);
            v.put("time", left / 60);
        }
    }

    private static int assignSeconds(JSONObject order) {
        return (int) Math.max(0, (order.optLong("assignUntil") - System.currentTimeMillis()) / 1000);
    }

    private List<JSONObject> orders() {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = state.list("orders");
        for (int i = 0; i < all.length(); i++) out.add(all.optJSONObject(i));
        return out;
    }

    private static JSONArray refusals(JSONObject order) throws Exception {
        JSONArray a = order.optJSONArray("refusals");
        if (a == null) order.put("refusals", a = new JSONArray());
        return a;
    }

    private static boolean contains(JSONArray a, Object value) {
        if (a == null || value == null) return false;
        for (int i = 0; i < a.length(); i++) {
            if (String.valueOf(a.opt(i)).equals(String.valueOf(value))) return true;
        }
        return false;
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
