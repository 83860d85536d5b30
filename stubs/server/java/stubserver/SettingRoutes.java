/*
 * Stand-in for the app's back end (rider-api.example): the settings screen.
 *
 * Paths (host rider-api.example):
 *   POST /riderAppServer/sms/code/change/{phone}          UpdateAccountCaptchaRequest(phone) → code, msg
 *   POST /riderAppServer/rider/change/account {mobile, code}   UpdateAccountRequest → code, msg
 *   GET  /riderAppServer/rider/logout                      LogoutRequest (cancel the account) → code 0,
 *        or 1003–1007 with the reason in msg (LogoutActivity shows it)
 *   POST /riderAppServer/open/rider/clearCache/{id}        RiderSingOutRequest(id) (sign out) → code, msg
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings: change the login phone by an SMS code sent to the new phone, cancel the account (refused
 * while the rider still holds a deposit, a balance, orders in hand, a withdrawal in progress or a
 * team), sign out (the rider's tokens and push client id are dropped).
 */
final class SettingRoutes implements Routes {
    private static final int FAIL = 1;
    /** 注销被拒的原因码（LogoutActivity 弹窗显示 msg） */
    private static final int HAS_DEPOSIT = 1003;
    private static final int HAS_MONEY = 1004;
    private static final int HAS_ORDER = 1005;
    private static final int HAS_WITHDRAWAL = 1006;
    private static final int HAS_TEAM = 1007;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/sms/code/change/{phone}", true, req -> {
            String phone = req.str("phone");
            String err = newPhoneError(phone);
            if (err != null) return Reply.fail(FAIL, err);
            state.issueSms(phone);
            return Reply.ok("验证码已发送", null);
        });
        r.post("/riderAppServer/rider/change/account", true, req -> {
            String phone = req.str("mobile");
            String err = newPhoneError(phone);
            if (err == null) err = state.useSms(phone, req.str("code"));
            if (err != null) return Reply.fail(FAIL, err);
            state.find("accounts", "riderAccountId", req.rider.getLong("riderAccountId")).put("phone", phone);
            return Reply.ok("手机号更换成功，请使用新手机号登录", null);
        });
        r.get("/riderAppServer/rider/logout", true, this::cancelAccount);
        r.post("/riderAppServer/open/rider/clearCache/{id}", false, req -> {
            JSONObject rider = state.rider(req.lng("id", -1));
            if (rider == null) return Reply.fail(FAIL, "骑手不存在");
            state.revokeTokens(rider.getLong("id"));
            rider.put("cid", JSONObject.NULL);
            return Reply.ok("退出成功", null);
        });
    }

    /** Why phone can't become a login phone, or null. */
    private String newPhoneError(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return "手机号格式不正确";
        if (state.find("accounts", "phone", phone) != null) return "该手机号已注册";
        return null;
    }

    /** Closes the rider (this company's account) unless something is still held for it. */
    private Reply cancelAccount(Req req) throws Exception {
        long id = req.riderId();
        JSONObject deposit = state.find("deposit", "riderId", id);
        if (deposit != null && deposit.optLong("balance") > 0) {
            return Reply.fail(HAS_DEPOSIT, "您的保证金尚未退还，请先申请退还保证金");
        }
        JSONObject wallet = state.find("wallet", "riderId", id);
        if (wallet != null && wallet.optLong("withdrawable") > 0) {
            return Reply.fail(HAS_MONEY, "您的账户余额尚未提现，请先提现");
        }
        JSONArray orders = state.list("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            int status = o.optInt("waybillStatus");
            if (o.optLong("riderId", -1) == id && status >= 30 && status < 100) {
                return Reply.fail(HAS_ORDER, "您还有未完成的订单，请完成配送后再注销");
            }
        }
        if (wallet != null && wallet.optLong("frozen") > 0) {
            return Reply.fail(HAS_WITHDRAWAL, "您有提现正在处理中，请到账后再注销");
        }
        if (state.find("teams", "captainId", id) != null) {
            return Reply.fail(HAS_TEAM, "您是骑手团队的队长，请先解散团队");
        }
        remove(state.list("riders"), req.rider);
        state.revokeTokens(id);
        long accountId = req.rider.getLong("riderAccountId");
        if (state.find("riders", "riderAccountId", accountId) == null) {
            remove(state.list("accounts"), state.find("accounts", "riderAccountId", accountId));
        }
        return Reply.ok("注销成功", null);
    }

    private static void remove(JSONArray list, JSONObject entry) {
        for (int i = 0; i < list.length(); i++) {
            if (list.opt(i) == entry) {
                list.remove(i);
                return;
            }
        }
    }
}
