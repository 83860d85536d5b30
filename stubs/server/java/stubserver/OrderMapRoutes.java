/*
 * Stand-in for the app's back end (rider-api.example, backend.example): an order's details, its
 * route on the map, transfer to another rider and the route plan of the rider's current orders.
 *
 * Paths (request classes in request/order, request/order/transfer, request/agreement):
 *   POST /riderAppServer/rider/waybill/detail {wayBillId, riderLongitude, riderLatitude}    OrderDetailRequest
 *        → data: the order with wayBillId, timeSecond (s) / time (min) left, distances (m), estimateDeliveryTime
 *   POST /riderAppServer/route/path/ride/planning {startLongitude, startLatitude, endLongitude,
 *        endLatitude, routeWay 0 ride / 1 walk, wayBillNo}                               OrderDetailMapPlanRequest
 *        → data: {route: {paths: [{distance, duration, steps: [{polyline "lng,lat;lng,lat"}]}]}}
 *   GET  /riderAppServer/rider/transfer/order/count                                      TransferOrderCount
 *        → data: {transferOrderCount (free ones left today), turnOrderFee (fen, least extra
 *          when none is free), transferOrderAmount (transfers today)}
 *   POST /riderAppServer/rider/process/transfer/order {waybillId, transferOrderFee (fen),
 *        turnOrderFee, transferOrderCount}                                               TransferOrderRequest
 *   POST /riderAppServer/rider/waybill/check/path/planning → data: boolean (the new planner
 *        applies: the company's pathPlanning)                                            CheckPathPlanningRequest
 *   POST /riderAppServer/rider/waybill/path/planning → data: {countdownSeconds, overTimeOrders[],
 *        pickedUpOrders[], orderPathPanningDetailVOS[]}                                  OrderPathPlanRequest
 *   POST /riderAppServer/rider/waybill/no/pick/up {riderLongitude, riderLatitude, orderStatusList}
 *        → data: the rider's orders in those states, receiverDistance (m) from the rider   ArrAndShipListRequest
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Order details, routes between two points, transfers (free ones per day, then for an extra fee
 * that goes to the next rider) and the route plan of a rider's current orders.
 */
final class OrderMapRoutes implements Routes {
    private static final int FAIL = 1;
    /** 每天免费转单次数 */
    static final int FREE_TRANSFERS_PER_DAY = 1;
    /** 免费次数用完后转单加价下限（分） */
    static final int TURN_ORDER_FEE = 300;
    /** 骑行、步行速度，米/秒 */
    private static final double RIDE_SPEED = 4.2;
    private static final double WALK_SPEED = 1.3;
    /** 规划结果的有效期（秒），到期后才能重新规划 */
    private static final int PLAN_SECONDS = 60;
    /** 转单后原骑手看到的运单状态：转单完成 */
    private static final int TRANSFERRED = 120;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/rider/waybill/detail", true, req -> {
            JSONObject order = state.find("orders", "waybillId", req.lng("wayBillId", -1));
            if (order == null || !visible(order, req.rider)) return Reply.fail(FAIL, "运单不存在");
            return Reply.ok(view(order, req.rider, req.dbl("riderLatitude", 0), req.dbl("riderLongitude", 0)));
        });
        r.post("/riderAppServer/route/path/ride/planning", true, this::route);
        r.get("/riderAppServer/rider/transfer/order/count", true, req -> {
            int today = transfersToday(req.riderId());
            JSONObject data = new JSONObject();
            data.put("transferOrderCount", Math.max(0, FREE_TRANSFERS_PER_DAY - today));
            data.put("turnOrderFee", TURN_ORDER_FEE);
            data.put("transferOrderAmount", today);
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/process/transfer/order", true, this::transfer);
        r.post("/riderAppServer/rider/waybill/check/path/planning", true, req -> {
            JSONObject tenant = state.find("tenants", "tenantCode", req.rider.optString("tenantCode"));
            return Reply.ok(tenant != null && tenant.optBoolean("pathPlanning"));
        });
        r.post("/riderAppServer/rider/waybill/path/planning", true, req -> Reply.ok(plan(req.rider)));
        r.post("/riderAppServer/rider/waybill/no/pick/up", true, req -> {
            JSONArray statuses = req.params.optJSONArray("orderStatusList");
            JSONArray out = new JSONArray();
            for (JSONObject order : ordersOf(req.riderId())) {
                if (State.contains(statuses, order.optInt("waybillStatus"))) {
                    out.put(view(order, req.rider, req.dbl("riderLatitude", 0), req.dbl("riderLongitude", 0)));
                }
            }
            return Reply.ok(out);
        });
    }

    /** The rider's own orders, open orders of the rider's company and orders the rider transferred. */
    private static boolean visible(JSONObject order, JSONObject rider) {
        long id = rider.optLong("id");
        if (order.optLong("riderId", -1) == id || order.optLong("transferFromRiderId", -1) == id) return true;
        return order.isNull("riderId") && order.optString("tenantCode").equals(rider.optString("tenantCode"));
    }

    private List<JSONObject> ordersOf(long riderId) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray orders = state.list("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.optJSONObject(i);
            if (o != null && o.optLong("riderId", -1) == riderId) out.add(o);
        }
        return out;
    }

    /** The order as the app reads it (detail and list), seen by rider from (lat, lng). */
    private static JSONObject view(JSONObject order, JSONObject rider, double lat, double lng) throws Exception {
        JSONObject v = new JSONObject(order.toString());
        v.put("wayBillId", order.getLong("waybillId"));
        v.put("insideOrderNo", order.getLong("orderId"));
        if (order.optLong("riderId", -1) != rider.optLong("id") && order.optLong("transferFromRiderId", -1) == rider.optLong("id")) {
            v.put("waybillStatus", TRANSFERRED);
            v.put("orderStatus", TRANSFERRED);
        }
        OrderFlowRoutes.placeAndTime(v, order, lat, lng);
        v.put("receiverDistance", v.opt("riderToReceiverDistance"));
        Date end = State.parse(State.text(order, "expectedDeliveryEndTime"));
        if (end != null) v.put("estimateDeliveryTime", new SimpleDateFormat("HH:mm", Locale.CHINA).format(end));
        return v;
    }

    /** A straight ride (or walk) between two points, a point about every 100 m, five points a step. */
    private Reply route(Req req) throws Exception {
        double sLat = req.dbl("startLatitude", 0), sLng = req.dbl("startLongitude", 0);
        double eLat = req.dbl("endLatitude", 0), eLng = req.dbl("endLongitude", 0);
        if (sLat == 0 || sLng == 0 || eLat == 0 || eLng == 0) return Reply.fail(FAIL, "起点或终点坐标为空");
        double distance = StubRoutes.distance(sLat, sLng, eLat, eLng);
        int n = (int) Math.max(1, Math.min(20, Math.ceil(distance / 100)));
        JSONArray steps = new JSONArray();
        StringBuilder line = new StringBuilder();
        for (int i = 0; i <= n; i++) {
            double t = (double) i / n;
            if (line.length() > 0) line.append(';');
            line.append(sLng + (eLng - sLng) * t).append(',').append(sLat + (eLat - sLat) * t);
            // 每段的末点也是下一段的起点
            if (i == n || (i > 0 && i % 4 == 0)) {
                steps.put(new JSONObject().put("polyline", line.toString()));
                line.setLength(0);
                line.append(sLng + (eLng - sLng) * t).append(',').append(sLat + (eLat - sLat) * t);
            }
        }
        double speed = req.integer("routeWay", 0) == 1 ? WALK_SPEED : RIDE_SPEED;
        JSONObject path = new JSONObject();
        path.put("distance", Math.round(distance));
        path.put("duration", Math.round(distance / speed));
        path.put("steps", steps);
        return Reply.ok(new JSONObject().put("route", new JSONObject().put("paths", new JSONArray().put(path))));
    }

    private int transfersToday(long riderId) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        int n = 0;
        JSONArray transfers = state.list("transfers");
        for (int i = 0; i < transfers.length(); i++) {
            JSONObject t = transfers.optJSONObject(i);
            if (t != null && t.optLong("riderId") == riderId && t.optString("time").startsWith(today)) n++;
        }
        return n;
    }

    /**
     * A taken order not yet picked up goes back to the company's open orders, offered as a
     * transfer (receiveType 1) with the extra fee for the next rider. Free while free transfers
     * are left today, else only with an extra of at least TURN_ORDER_FEE.
     */
    private Reply transfer(Req req) throws Exception {
        JSONObject order = state.find("orders", "waybillId", req.lng("waybillId", -1));
        if (order == null || order.optLong("riderId", -1) != req.riderId()) return Reply.fail(FAIL, "运单不存在");
        int status = order.optInt("waybillStatus");
        if (status != 30 && status != 40) return Reply.fail(FAIL, "该运单当前状态不能转单");
        int fee = Math.max(0, req.integer("transferOrderFee", 0));
        if (transfersToday(req.riderId()) >= FREE_TRANSFERS_PER_DAY && fee < TURN_ORDER_FEE) {
            return Reply.fail(FAIL, "今日免费转单次数已用完，转单加价需至少" + (TURN_ORDER_FEE / 100.0) + "元");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        state.list("transfers").put(new JSONObject().put("riderId", req.riderId())
                .put("waybillId", order.getLong("waybillId")).put("transferOrderFee", fee).put("time", now));
        order.put("riderId", JSONObject.NULL);
        order.put("transferFromRiderId", req.riderId());
        order.put("waybillStatus", 20);
        order.put("orderStatus", 20);
        order.put("receiveType", 1);
        order.put("transferOrderFee", order.optInt("transferOrderFee") + fee);
        order.put("receiveTime", JSONObject.NULL);
        order.put("reachStoreTime", JSONObject.NULL);
        return Reply.ok("转单成功", null);
    }

    /**
     * Nearest-neighbour plan of the rider's taken orders (30, 40: store then customer; 50:
     * customer only), starting at the store of the order due first. Each order gets its number
     * in the plan; the stores of picked-up orders are listed apart; late orders are those whose
     * planned arrival at the customer is after their deadline.
     */
    private JSONObject plan(JSONObject rider) throws Exception {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject o : ordersOf(rider.optLong("id"))) {
            int s = o.optInt("waybillStatus");
            if (s == 30 || s == 40 || s == 50) orders.add(o);
        }
        orders.sort((a, b) -> a.optString("expectedDeliveryEndTime").compareTo(b.optString("expectedDeliveryEndTime")));
        // 待走的点：{订单, 类型 1 取 / 2 送}
        List<Object[]> open = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.optInt("waybillStatus") != 50) open.add(new Object[]{o, 1});
        }
        for (JSONObject o : orders) {
            if (o.optInt("waybillStatus") == 50) open.add(new Object[]{o, 2});
        }
        JSONArray points = new JSONArray();
        JSONArray late = new JSONArray();
        List<JSONObject> sequence = new ArrayList<>();
        long clock = System.currentTimeMillis();
        double[] at = null;
        while (!open.isEmpty()) {
            Object[] next = open.get(0);
            if (at != null) {
                double best = Double.MAX_VALUE;
                for (Object[] p : open) {
                    double[] ll = location(p);
                    double d = StubRoutes.distance(at[0], at[1], ll[0], ll[1]);
                    if (d < best) {
                        best = d;
                        next = p;
                    }
                }
                double[] ll = location(next);
                clock += (long) (StubRoutes.distance(at[0], at[1], ll[0], ll[1]) / RIDE_SPEED * 1000);
            }
            open.remove(next);
            JSONObject o = (JSONObject) next[0];
            int type = (Integer) next[1];
            if (type == 1) open.add(new Object[]{o, 2});
            if (!sequence.contains(o)) sequence.add(o);
            at = location(next);
            JSONObject p = point(o, type, sequence.indexOf(o) + 1);
            p.put("expectArriveTime", new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(clock)));
            points.put(p);
            Date end = State.parse(State.text(o, "expectedDeliveryEndTime"));
            if (type == 2 && end != null && clock > end.getTime()) {
                late.put(new JSONObject().put("orderSequence", sequence.indexOf(o) + 1)
                        .put("insideOrderNo", String.valueOf(o.getLong("orderId")))
                        .put("orderSerialNo", State.text(o, "orderSerialNo")));
            }
        }
        JSONArray pickedUp = new JSONArray();
        for (JSONObject o : orders) {
            if (o.optInt("waybillStatus") == 50) pickedUp.put(point(o, 1, sequence.indexOf(o) + 1));
        }
        JSONObject data = new JSONObject();
        data.put("countdownSeconds", PLAN_SECONDS);
        data.put("overTimeOrders", late);
        data.put("pickedUpOrders", pickedUp);
        data.put("orderPathPanningDetailVOS", points);
        return data;
    }

    private static double[] location(Object[] p) {
        JSONObject o = (JSONObject) p[0];
        return (Integer) p[1] == 1
                ? new double[]{o.optDouble("senderLatitude"), o.optDouble("senderLongitude")}
                : new double[]{o.optDouble("receiverLatitude"), o.optDouble("receiverLongitude")};
    }

    private static JSONObject point(JSONObject o, int type, int sequence) throws Exception {
        double[] ll = location(new Object[]{o, type});
        return new JSONObject()
                .put("relOrderNo", o.getLong("orderId"))
                .put("relOrderStatus", o.optInt("waybillStatus"))
                .put("orderSequence", sequence)
                .put("locationType", type)
                .put("locationLat", String.valueOf(ll[0]))
                .put("locationLng", String.valueOf(ll[1]))
                .put("waybillNo", o.getLong("waybillId"));
    }
}
