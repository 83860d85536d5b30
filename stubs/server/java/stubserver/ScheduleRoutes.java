/*
 * Stand-in for the app's back end (rider-api.example): the schedule of a dedicated rider.
 *
 * Paths of the schedule requests (request/schedule/*):
 *   POST /riderAppServer/rider/schedule/attendance/queryMonth {year, month}         QueryMonthRequest
 *        → data {year, month, attendanceList [{scheduleDate yyyy-MM-dd, attendanceStatus}]}: the
 *          month's scheduled days up to today; 0 normal (every shift met its plan), 1 abnormal,
 *          2 rest day
 *   GET  /riderAppServer/rider/schedule/attendance/dayDuration ?scheduleDate=yyyy-MM-dd  DayDurationRequest
 *        → data [{durationName, storeList [store name], planCompleteNum, actualCompleteNum,
 *          planOnlineTime, actualOnlineTime (minutes), completeNumStatusStr, onlineTimeStatusStr}]
 *
 * Seed section "schedule": one entry per shift {id, riderId, date, shiftName, startTime, endTime,
 * storeIds, planCompleteNum, actualCompleteNum, planOnlineTime, actualOnlineTime}, or a rest day
 * {id, riderId, date, rest: true}.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The rider's attendance by month (normal, abnormal, rest) and a day's shifts against their plan. */
final class ScheduleRoutes implements Routes {
    private static final int FAIL = 1;
    /** 出勤状态：正常 / 异常 / 休息 */
    private static final int NORMAL = 0;
    private static final int ABNORMAL = 1;
    private static final int REST = 2;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/rider/schedule/attendance/queryMonth", true, req -> {
            int year = req.integer("year", 0);
            int month = req.integer("month", 0);
            if (year <= 0 || month < 1 || month > 12) return Reply.fail(FAIL, "请选择月份");
            String prefix = String.format("%04d-%02d-", year, month);
            String today = LocalDate.now().toString();
            Map<String, Integer> days = new TreeMap<>();
            for (JSONObject s : entries(req.riderId())) {
                String date = s.getString("date");
                if (!date.startsWith(prefix) || date.compareTo(today) > 0) continue;
                int status = s.optBoolean("rest") ? REST : met(s) ? NORMAL : ABNORMAL;
                days.merge(date, status, Math::max);
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Integer> day : days.entrySet()) {
                list.put(new JSONObject().put("scheduleDate", day.getKey()).put("attendanceStatus", day.getValue()));
            }
            JSONObject data = new JSONObject();
            data.put("year", year);
            data.put("month", month);
            data.put("attendanceList", list);
            return Reply.ok(data);
        });
        r.get("/riderAppServer/rider/schedule/attendance/dayDuration", true, req -> {
            String date = req.str("scheduleDate");
            JSONArray out = new JSONArray();
            for (JSONObject s : entries(req.riderId())) {
                if (!s.getString("date").equals(date) || s.optBoolean("rest")) continue;
                JSONArray stores = new JSONArray();
                JSONArray ids = s.optJSONArray("storeIds");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    JSONObject store = state.find("stores", "id", ids.getLong(i));
                    if (store != null) stores.put(store.getString("storeName"));
                }
                JSONObject o = new JSONObject();
                o.put("durationName", s.getString("shiftName") + " " + s.getString("startTime") + "-" + s.getString("endTime"));
                o.put("storeList", stores);
                o.put("planCompleteNum", s.optInt("planCompleteNum"));
                o.put("actualCompleteNum", s.optInt("actualCompleteNum"));
                o.put("planOnlineTime", s.optInt("planOnlineTime"));
                o.put("actualOnlineTime", s.optInt("actualOnlineTime"));
                o.put("completeNumStatusStr", s.optInt("actualCompleteNum") >= s.optInt("planCompleteNum") ? "单量达标" : "单量未达标");
                o.put("onlineTimeStatusStr", s.optInt("actualOnlineTime") >= s.optInt("planOnlineTime") ? "时长达标" : "时长未达标");
                out.put(o);
            }
            return Reply.ok(out);
        });
    }

    /** Whether the shift's orders and online time reached its plan. */
    private static boolean met(JSONObject shift) {
        return shift.optInt("actualCompleteNum") >= shift.optInt("planCompleteNum")
                && shift.optInt("actualOnlineTime") >= shift.optInt("planOnlineTime");
    }

    private List<JSONObject> entries(long riderId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = state.list("schedule");
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            if (s.optLong("riderId") == riderId) out.add(s);
        }
        return out;
    }
}
