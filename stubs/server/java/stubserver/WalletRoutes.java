/*
 * Stand-in for the app's back end (rider-api.example): the rider's wallet and deposit.
 *
 * Paths of the wallet requests (request/wallet/*), all POST with the inputs in the query or the
 * JSON body unless marked GET; amounts in the answers are yuan, the seed keeps cents:
 *   /riderAppServer/rider/wallet/account/balance/view      → data {accountBalance, withDrawableBalance}
 *   /riderAppServer/rider/withdraw/perm                    → data 1 may withdraw, 2 may not
 *   /riderAppServer/rider/wallet/request/withdrawal/rule   → data {withdrawalLowerLimit, withdrawalUpperLimit,
 *        freeWithdrawalCount (left this month), procedureFeePercent (a fraction)}
 *   /riderAppServer/rider/wallet/request/withdrawal {money, paymentWay 0 Alipay / 2 bank card}
 *        → code 0; 1014 no permission to withdraw
 *   /riderAppServer/rider/wallet/request/withdrawal/progress/list ?month=yyyy-MM&cur=
 *        → data {cur ("-1" = no more), list [{applyTime, money, paymentWay, withdrawalPaymentStatus, remark}]}
 *   /riderAppServer/rider/wallet/request/settlement/detail/total ?date=yyyy-MM-dd → data {revenue, expense}
 *   /riderAppServer/rider/wallet/request/settlement/detail/list ?date=&cur=
 *        → data {cur, list [{settlementAmount, description, time}]}
 *   /riderAppServer/rider/wallet/query/alipay/account      → data {alipayName, alipayAccount} or null
 *   /riderAppServer/rider/wallet/bind/alipay/account {alipayName, alipayAccount}
 *   /riderAppServer/rider/wallet/query/bankCard ?bankCardAccount= → data {bankName, bankProvinceName, bankCityName}
 *   /riderAppServer/rider/wallet/query/bankCard/account    → data {bankCardAccount, bankName, …} or null
 *   /riderAppServer/rider/wallet/bind/bankCard/account {bankCardAccount, bankName, bankProvinceName, bankCityName}
 *   /riderAppServer/rider/wallet/bond/balance/view         → data deposit balance (number)
 *   /riderAppServer/rider/wallet/bond/balance/check        → code 0 when a refund may be asked for
 *   /riderAppServer/rider/wallet/bond/balance/back         → refunds the whole deposit (processing)
 *   /riderAppServer/rider/wallet/bound/balance/list        → data [{bondBalance, actionType, createTime,
 *        title, riderStatus, remark}]
 *   GET /businessServer/wechat/app/url/link ?id=&money=&payType=1&source=2   deposit pay link (WeChat H5)
 *   /businessServer/yee/pay/ali/h5/pay {id, money, source, payType}          deposit pay link (Alipay H5)
 *        → both answer unpaid: no link, a non-zero code and a message; the deposit stays.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wallet and deposit: balance, statements by day, withdrawal rule, withdrawals and their
 * progress, bound Alipay account and bank card, deposit balance, history and refund. The
 * deposit can't be paid here (billing answers unpaid).
 */
final class WalletRoutes implements Routes {
    private static final int FAIL = 1;
    /** 无提现权限（app 收到后关闭提现页） */
    private static final int NO_WITHDRAW_PERM = 1014;
    private static final int PAGE_SIZE = 10;
    /** 流水类型：提现 */
    private static final int BILL_WITHDRAWAL = 2;
    /** 提现状态：审核中 / 驳回申请 / 提现失败 */
    private static final int WITHDRAWAL_REVIEW = 0;
    private static final int WITHDRAWAL_REJECTED = 1;
    private static final int WITHDRAWAL_FAILED = 4;
    /** 保证金记录类型：缴纳 / 退还 */
    private static final int BOND_REFUND = 2;
    private static final String REFUND_PROCESSING = "处理中";
    /** 未完成订单的运单状态：已接单（30）起，至送达（100）前 */
    private static final int ORDER_TAKEN = 30;
    private static final int ORDER_DELIVERED = 100;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.post("/riderAppServer/rider/wallet/account/balance/view", true, req -> {
            JSONObject w = wallet(req.rider);
            JSONObject data = new JSONObject();
            data.put("accountBalance", yuan(w.optLong("balance")));
            data.put("withDrawableBalance", yuan(w.optLong("withdrawable")));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/withdraw/perm", true, req -> Reply.ok(wallet(req.rider).optInt("withdrawPerm", 1)));
        r.post("/riderAppServer/rider/wallet/request/withdrawal/rule", true, req -> {
            JSONObject w = wallet(req.rider);
            JSONObject rule = w.getJSONObject("withdrawalRule");
            JSONObject data = new JSONObject();
            data.put("withdrawalLowerLimit", rule.getInt("withdrawalLowerLimit"));
            data.put("withdrawalUpperLimit", rule.getInt("withdrawalUpperLimit"));
            data.put("freeWithdrawalCount", freeLeft(w));
            data.put("procedureFeePercent", rule.getDouble("procedureFeePercent"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/wallet/request/withdrawal", true, this::withdraw);
        r.post("/riderAppServer/rider/wallet/request/withdrawal/progress/list", true, this::withdrawalProgress);
        r.post("/riderAppServer/rider/wallet/request/settlement/detail/total", true, req -> {
            String date = req.str("date");
            long revenue = 0;
            long expense = 0;
            for (JSONObject bill : bills(wallet(req.rider), date)) {
                long amount = bill.getLong("amount");
                if (amount >= 0) revenue += amount;
                else expense -= amount;
            }
            JSONObject data = new JSONObject();
            data.put("revenue", yuan(revenue));
            data.put("expense", yuan(expense));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/wallet/request/settlement/detail/list", true, req -> {
            JSONArray list = new JSONArray();
            for (JSONObject bill : bills(wallet(req.rider), req.str("date"))) {
                JSONObject o = new JSONObject();
                o.put("settlementAmount", yuan(bill.getLong("amount")));
                o.put("description", bill.getString("title"));
                o.put("time", bill.getString("time"));
                list.put(o);
            }
            return Reply.ok(page(list, req.str("cur")));
        });
        r.post("/riderAppServer/rider/wallet/query/alipay/account", true, req -> Reply.ok(wallet(req.rider).opt("alipay")));
        r.post("/riderAppServer/rider/wallet/bind/alipay/account", true, req -> {
            String name = trimmed(req.str("alipayName"));
            String account = trimmed(req.str("alipayAccount"));
            if (name == null || account == null) return Reply.fail(FAIL, "请填写支付宝账号和真实姓名");
            if (!account.matches("^1[3-9]\\d{9}$") && !account.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
                return Reply.fail(FAIL, "支付宝账号格式不正确，请填写手机号或邮箱");
            }
            JSONObject alipay = new JSONObject();
            alipay.put("alipayName", name);
            alipay.put("alipayAccount", account);
            wallet(req.rider).put("alipay", alipay);
            return Reply.ok("绑定成功", null);
        });
        r.post("/riderAppServer/rider/wallet/query/bankCard", true, req -> {
            JSONObject bank = bankOf(req.str("bankCardAccount"));
            if (bank == null) return Reply.fail(FAIL, "未查询到该银行卡信息，请核对卡号");
            JSONObject data = new JSONObject();
            data.put("bankName", bank.getString("bankName"));
            data.put("bankProvinceName", bank.getString("bankProvinceName"));
            data.put("bankCityName", bank.getString("bankCityName"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/wallet/query/bankCard/account", true, req -> Reply.ok(wallet(req.rider).opt("bankCard")));
        r.post("/riderAppServer/rider/wallet/bind/bankCard/account", true, req -> {
            String card = trimmed(req.str("bankCardAccount"));
            JSONObject bank = bankOf(card);
            if (bank == null) return Reply.fail(FAIL, "未查询到该银行卡信息，请核对卡号");
            if (!bank.getString("bankName").equals(req.str("bankName"))) return Reply.fail(FAIL, "开户银行与卡号不符");
            JSONObject bankCard = new JSONObject();
            bankCard.put("bankCardAccount", card);
            bankCard.put("bankName", bank.getString("bankName"));
            bankCard.put("bankProvinceName", req.str("bankProvinceName"));
            bankCard.put("bankCityName", req.str("bankCityName"));
            wallet(req.rider).put("bankCard", bankCard);
            return Reply.ok("绑定成功", null);
        });

        r.post("/riderAppServer/rider/wallet/bond/balance/view", true, req -> Reply.ok(yuan(deposit(req.rider).optLong("balance"))));
        r.post("/riderAppServer/rider/wallet/bond/balance/check", true, req -> {
            String refused = refundRefused(req.rider);
            return refused == null ? Reply.ok(null) : Reply.fail(FAIL, refused);
        });
        r.post("/riderAppServer/rider/wallet/bond/balance/back", true, req -> {
            String refused = refundRefused(req.rider);
            if (refused != null) return Reply.fail(FAIL, refused);
            JSONObject d = deposit(req.rider);
            JSONObject record = new JSONObject();
            record.put("id", nextRecordId());
            record.put("type", BOND_REFUND);
            record.put("title", "退还保证金");
            record.put("amount", d.getLong("balance"));
            record.put("time", now());
            record.put("status", REFUND_PROCESSING);
            record.put("remark", "退还至原充值账户，预计1-3个工作日到账");
            d.getJSONArray("records").put(record);
            d.put("balance", 0);
            return Reply.ok("退还申请已提交", null);
        });
        r.post("/riderAppServer/rider/wallet/bound/balance/list", true, req -> {
            JSONArray records = deposit(req.rider).getJSONArray("records");
            JSONArray out = new JSONArray();
            for (int i = records.length() - 1; i >= 0; i--) {
                JSONObject rec = records.getJSONObject(i);
                JSONObject o = new JSONObject();
                o.put("bondBalance", yuan(rec.getLong("amount")));
                o.put("actionType", rec.getInt("type"));
                o.put("createTime", rec.getString("time"));
                o.put("title", rec.getString("title"));
                o.put("riderStatus", rec.opt("status") == null ? JSONObject.NULL : rec.get("status"));
                o.put("remark", rec.opt("remark") == null ? JSONObject.NULL : rec.get("remark"));
                out.put(o);
            }
            return Reply.ok(out);
        });
        r.get("/businessServer/wechat/app/url/link", true, this::depositPayLink);
        r.post("/businessServer/yee/pay/ali/h5/pay", true, this::depositPayLink);
    }

    private Reply withdraw(Req req) throws Exception {
        JSONObject w = wallet(req.rider);
        if (w.optInt("withdrawPerm", 1) == 2) return Reply.fail(NO_WITHDRAW_PERM, "暂无提现权限");
        JSONObject rule = w.getJSONObject("withdrawalRule");
        double money = req.dbl("money", -1);
        int way = req.integer("paymentWay", -1);
        long cents = Math.round(money * 100);
        if (cents <= 0) return Reply.fail(FAIL, "请输入提现金额");
        if (cents > w.optLong("withdrawable")) return Reply.fail(FAIL, "提现金额超出可提现余额");
        if (cents < rule.getInt("withdrawalLowerLimit") * 100L || cents > rule.getInt("withdrawalUpperLimit") * 100L) {
            return Reply.fail(FAIL, "每次提现最低" + rule.getInt("withdrawalLowerLimit") + "元，最高"
                    + rule.getInt("withdrawalUpperLimit") + "元");
        }
        if (way == 0 && w.isNull("alipay")) return Reply.fail(FAIL, "请先绑定支付宝账号");
        if (way == 2 && w.isNull("bankCard")) return Reply.fail(FAIL, "请先绑定银行卡");
        if (way != 0 && way != 2) return Reply.fail(FAIL, "请选择提现方式");
        long fee = freeLeft(w) > 0 ? 0 : Math.round(cents * rule.getDouble("procedureFeePercent"));
        JSONObject bill = new JSONObject();
        bill.put("id", nextBillId());
        bill.put("type", BILL_WITHDRAWAL);
        bill.put("title", "提现");
        bill.put("amount", -cents);
        bill.put("fee", fee);
        bill.put("status", WITHDRAWAL_REVIEW);
        bill.put("paymentWay", way);
        bill.put("time", now());
        w.getJSONArray("bills").put(bill);
        w.put("balance", w.optLong("balance") - cents);
        w.put("withdrawable", w.optLong("withdrawable") - cents);
        return Reply.ok("提现申请已提交", null);
    }

    private Reply withdrawalProgress(Req req) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject bill : bills(wallet(req.rider), req.str("month"))) {
            if (bill.getInt("type") != BILL_WITHDRAWAL) continue;
            JSONObject o = new JSONObject();
            o.put("applyTime", bill.getString("time"));
            o.put("money", yuan(-bill.getLong("amount")));
            o.put("paymentWay", bill.optInt("paymentWay"));
            o.put("withdrawalPaymentStatus", bill.getInt("status"));
            o.put("remark", bill.opt("remark") == null ? JSONObject.NULL : bill.get("remark"));
            list.put(o);
        }
        return Reply.ok(page(list, req.str("cur")));
    }

    /** Deposit pay links: billing here answers unpaid, with no link; nothing is paid. */
    private Reply depositPayLink(Req req) throws Exception {
        if (!String.valueOf(req.riderId()).equals(req.str("id"))) return Reply.fail(FAIL, "骑手信息不符");
        if (req.lng("money", 0) <= 0) return Reply.fail(FAIL, "请选择缴纳金额");
        return Reply.fail(FAIL, ("1".equals(req.str("payType")) ? "微信" : "支付宝") + "支付暂未开通，保证金未缴纳");
    }

    /** Why a deposit refund is refused now, or null when it may go ahead. */
    private String refundRefused(JSONObject rider) throws Exception {
        JSONObject d = deposit(rider);
        JSONArray records = d.getJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            if (REFUND_PROCESSING.equals(records.getJSONObject(i).opt("status"))) return "保证金退还处理中，请勿重复申请";
        }
        if (d.optLong("balance") <= 0) return "暂无可退还的保证金";
        JSONArray orders = state.list("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            int status = o.optInt("waybillStatus");
            if (o.optLong("riderId", -1) == rider.getLong("id") && status >= ORDER_TAKEN && status < ORDER_DELIVERED) {
                return "您还有未完成的订单，暂不能退还保证金";
            }
        }
        return null;
    }

    /** The rider's wallet entry, made empty (default rule) when the seed has none. */
    private JSONObject wallet(JSONObject rider) throws Exception {
        JSONObject w = state.find("wallet", "riderId", rider.getLong("id"));
        if (w == null) {
            w = new JSONObject();
            w.put("riderId", rider.getLong("id"));
            w.put("balance", 0);
            w.put("withdrawable", 0);
            w.put("frozen", 0);
            w.put("withdrawPerm", 1);
            JSONObject rule = new JSONObject();
            rule.put("withdrawalLowerLimit", 10);
            rule.put("withdrawalUpperLimit", 5000);
            rule.put("freeWithdrawalsPerMonth", 2);
            rule.put("procedureFeePercent", 0.006);
            w.put("withdrawalRule", rule);
            w.put("alipay", JSONObject.NULL);
            w.put("bankCard", JSONObject.NULL);
            w.put("bills", new JSONArray());
            state.list("wallet").put(w);
        }
        return w;
    }

    /** The rider's deposit entry, made empty when the seed has none. */
    private JSONObject deposit(JSONObject rider) throws Exception {
        JSONObject d = state.find("deposit", "riderId", rider.getLong("id"));
        if (d == null) {
            d = new JSONObject();
            d.put("riderId", rider.getLong("id"));
            d.put("balance", 0);
            d.put("required", 0);
            d.put("records", new JSONArray());
            state.list("deposit").put(d);
        }
        return d;
    }

    /** Free withdrawals left this month: the rule's monthly count less this month's withdrawals. */
    private int freeLeft(JSONObject w) throws Exception {
        int used = 0;
        for (JSONObject bill : bills(w, new SimpleDateFormat("yyyy-MM").format(new Date()))) {
            int status = bill.optInt("status");
            if (bill.getInt("type") == BILL_WITHDRAWAL && status != WITHDRAWAL_REJECTED && status != WITHDRAWAL_FAILED) used++;
        }
        return Math.max(0, w.getJSONObject("withdrawalRule").getInt("freeWithdrawalsPerMonth") - used);
    }

    /** The wallet's bills whose time starts with prefix (a day or a month), newest first. */
    private static List<JSONObject> bills(JSONObject w, String prefix) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray bills = w.getJSONArray("bills");
        for (int i = 0; i < bills.length(); i++) {
            JSONObject b = bills.getJSONObject(i);
            if (prefix != null && !prefix.trim().isEmpty() && b.getString("time").startsWith(prefix.trim())) out.add(b);
        }
        out.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        return out;
    }

    /** One page of rows from cursor cur (blank = the first page): {cur: next cursor or "-1", list}. */
    private static JSONObject page(JSONArray rows, String cur) throws Exception {
        int from = 0;
        if (cur != null && !cur.trim().isEmpty()) {
            try {
                from = Integer.parseInt(cur.trim());
            } catch (NumberFormatException e) {
                from = rows.length();
            }
        }
        JSONArray list = new JSONArray();
        for (int i = Math.max(0, from); i < rows.length() && i < from + PAGE_SIZE; i++) list.put(rows.get(i));
        JSONObject data = new JSONObject();
        data.put("cur", from + PAGE_SIZE < rows.length() ? String.valueOf(from + PAGE_SIZE) : "-1");
        data.put("list", list);
        return data;
    }

    /** The seed's bin list entry of a 13–19 digit card number, or null. */
    private JSONObject bankOf(String card) throws Exception {
        if (card == null || !card.trim().matches("\\d{13,19}")) return null;
        JSONArray bins = state.list("bankBins");
        for (int i = 0; i < bins.length(); i++) {
            if (card.trim().startsWith(bins.getJSONObject(i).getString("bin"))) return bins.getJSONObject(i);
        }
        return null;
    }

    private long nextBillId() throws Exception {
        long max = 0;
        JSONArray wallets = state.list("wallet");
        for (int i = 0; i < wallets.length(); i++) {
            JSONArray bills = wallets.getJSONObject(i).getJSONArray("bills");
            for (int j = 0; j < bills.length(); j++) max = Math.max(max, bills.getJSONObject(j).optLong("id"));
        }
        return max + 1;
    }

    private long nextRecordId() throws Exception {
        long max = 0;
        JSONArray deposits = state.list("deposit");
        for (int i = 0; i < deposits.length(); i++) {
            JSONArray records = deposits.getJSONObject(i).getJSONArray("records");
            for (int j = 0; j < records.length(); j++) max = Math.max(max, records.getJSONObject(j).optLong("id"));
        }
        return max + 1;
    }

    private static String trimmed(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static double yuan(long cents) {
        return cents / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
