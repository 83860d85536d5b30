/*
 * Stand-in for the app's back end (rider-api.example): the rider's order statistics.
 *
 * Paths of the order-count requests (request/orderCount/*), all GET; startTime and endTime are
 * yyyy-MM-dd, an empty endTime meaning startTime's day only; an order counts on the day it was
 * issued (orderIssuanceTime):
 *   /riderAppServer/rider/order/count/list ?type=0|1|2&startTime=&endTime=&current=&size=
 *        → data {current, pages, total, records [order]}, newest first              OrderCountListRequest
 *   /riderAppServer/rider/order/count/complete, /cancel, /transfer ?startTime=&endTime=
 *        → data {orderCount}                        TotalComRequest, TotalCancelRequest, TotalOtherRequest
 *   /riderAppServer/rider/order/count/income ?startTime=&endTime=
 *        → data the fees of the completed orders, yuan with two decimals ("15.00")  TotalIncomeRequest
 *
 * Types: 0 completed (the rider's orders with a finishTime that were not cancelled), 1 cancelled
 * (the rider's orders in waybill status 90–94), 2 transferred away (transferFromRiderId = the rider).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Completed, cancelled and transferred orders of the rider over a date range, and the expected income. */
final class OrderCountRoutes implements Routes {
    private static final int COMPLETED = 0;
    private static final int CANCELLED = 1;
    private static final int TRANSFERRED = 2;
    /** 已取消的运单状态 */
    private static final int CANCELLED_FROM = 90;
    private static final int CANCELLED_TO = 94;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.get("/riderAppServer/rider/order/count/list", true, this::list);
        r.get("/riderAppServer/rider/order/count/complete", true, req -> count(req, COMPLETED));
        r.get("/riderAppServer/rider/order/count/cancel", true, req -> count(req, CANCELLED));
        r.get("/riderAppServer/rider/order/count/transfer", true, req -> count(req, TRANSFERRED));
        r.get("/riderAppServer/rider/order/count/income", true, req -> {
            long fen = 0;
            for (JSONObject o : orders(req, COMPLETED)) fen += o.optLong("totalCostFee") + o.optLong("tipFee");
            return Reply.ok(String.format(Locale.ROOT, "%.2f", fen / 100.0));
        });
    }

    private Reply count(Req req, int type) throws Exception {
        JSONObject data = new JSONObject();
        data.put("orderCount", orders(req, type).size());
        return Reply.ok(data);
    }

    private Reply list(Req req) throws Exception {
        int size = Math.max(1, req.integer("size", 20));
        int current = Math.max(1, req.integer("current", 1));
        List<JSONObject> list = orders(req, req.integer("type", COMPLETED));
        JSONArray records = new JSONArray();
        for (int i = (current - 1) * size; i < list.size() && i < current * size; i++) records.put(list.get(i));
        JSONObject data = new JSONObject();
        data.put("current", current);
        data.put("pages", (list.size() + size - 1) / size);
        data.put("total", list.size());
        data.put("records", records);
        return Reply.ok(data);
    }

    /** The rider's orders of the type issued from startTime to endTime (or on startTime), newest first. */
    private List<JSONObject> orders(Req req, int type) throws Exception {
        String start = req.str("startTime") == null ? "" : req.str("startTime").trim();
        String end = req.str("endTime") == null || req.str("endTime").trim().isEmpty() ? start : req.str("endTime").trim();
        long me = req.riderId();
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = state.list("orders");
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            String day = o.optString("orderIssuanceTime");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (day.compareTo(start) < 0 || day.compareTo(end) > 0) continue;
            int status = o.optInt("waybillStatus");
            boolean cancelled = status >= CANCELLED_FROM && status <= CANCELLED_TO;
            boolean mine = o.optLong("riderId", -1) == me;
            boolean of;
            if (type == COMPLETED) of = mine && !cancelled && !o.isNull("finishTime");
            else if (type == CANCELLED) of = mine && cancelled;
            else of = o.optLong("transferFromRiderId", -1) == me;
            if (of) out.add(o);
        }
        out.sort((a, b) -> b.optString("orderIssuanceTime").compareTo(a.optString("orderIssuanceTime")));
        return out;
    }
}
