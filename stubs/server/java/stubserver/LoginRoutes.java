/*
 * Stand-in for the app's back end (delivery-api.example, rider-api.example): start and sign-in.
 *
 * Paths of the login requests (request/login/*; host delivery-api.example):
 *   GET  /riderAppServer/open/tenant/list/by/phone?phone=   TenantListByPhoneRequest(phone)
 *        → data [{tenantCode, tenantName}] (code 1 when the phone has no account)
 *   GET  /riderAppServer/open/tenant/list                    TenantListRequest()
 *        → data [{tenantCode, tenantName}]
 *   POST /riderAppServer/sms/code/login/{phone}              LoginCaptchaRequest(phone) → code, msg
 *   POST /riderAppServer/open/rider/login {credential, phone, loginType}, header tenantCode
 *        LoginRequest(credential, phone, loginType, tenantCode); loginType "mobile" = SMS code,
 *        "password" = password → {code, msg, access_token, token_type, user_id, user_info{id,
 *        riderAccountId, tenantCode, riderPhone}}
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Start and sign-in: companies, SMS codes, login, registration, set / reset password, rider
 * details, city tree, work location, push client id, and the plain photo upload.
 */
final class LoginRoutes implements Routes {
    private static final int FAIL = 1;

    private State state;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        r.get("/riderAppServer/open/tenant/list/by/phone", false, this::tenantsByPhone);
        r.get("/riderAppServer/open/tenant/list", false, req -> {
            JSONArray out = new JSONArray();
            JSONArray tenants = state.list("tenants");
            for (int i = 0; i < tenants.length(); i++) out.put(tenantView(tenants.getJSONObject(i)));
            return Reply.ok(out);
        });
        r.post("/riderAppServer/sms/code/login/{phone}", false, req -> sendCodeToAccount(req.str("phone"), 6));
        // 找回密码的验证码为 4 位（ForgetPswActivity 在输入 4 位时校验）
        r.post("/riderAppServer/sms/code/retrieve/password/{phone}", false, req -> sendCodeToAccount(req.str("phone"), 4));
        r.post("/riderAppServer/sms/code/register", false, this::registerCode);
        r.post("/riderAppServer/sms/code/check/code", false, req -> {
            String err = state.checkSms(req.str("mobile"), req.str("code"));
            return err == null ? Reply.ok("验证成功", null) : Reply.fail(FAIL, err);
        });
        r.post("/riderAppServer/open/rider/login", false, this::login);
        r.post("/riderAppServer/open/rider/register/{phone}", false, this::registerRider);
        r.post("/riderAppServer/open/rider/reset/password", false, req -> {
            JSONObject account = state.find("accounts", "phone", req.str("phone"));
            String password = req.str("password");
            if (account == null) return Reply.fail(FAIL, "该手机号未注册");
            if (password == null || password.isEmpty()) return Reply.fail(FAIL, "密码不能为空");
            if (!state.useVerified(req.str("phone"))) return Reply.fail(FAIL, "请先完成短信验证");
            account.put("password", password);
            return Reply.ok("密码重置成功", null);
        });
        r.post("/riderAppServer/rider/set/password", true, req -> {
            String password = req.str("password");
            if (req.lng("riderAccountId", -1) != req.rider.optLong("riderAccountId")) {
                return Reply.fail(FAIL, "账号不匹配");
            }
            if (password == null || password.isEmpty()) return Reply.fail(FAIL, "密码不能为空");
            state.find("accounts", "riderAccountId", req.rider.optLong("riderAccountId")).put("password", password);
            return Reply.ok("密码设置成功", null);
        });
        r.post("/riderAppServer/rider/details/{id}", true, req -> {
            if (req.lng("id", -1) != req.riderId()) return Reply.fail(FAIL, "无权查看该骑手信息");
            return Reply.ok(details(req.rider));
        });
        r.get("/businessServer/city/baseInfo/cityInfoTree", true, req -> Reply.ok(cityTree()));
        r.post("/riderAppServer/rider/work/location", true, req -> {
            if (req.lng("id", -1) != req.riderId()) return Reply.fail(FAIL, "无权修改该骑手信息");
            JSONObject city = state.find("cities", "id", req.lng("cityId", -1));
            if (city == null) return Reply.fail(FAIL, "该城市暂未开通");
            String area = req.str("riderWorkArea");
            if (area == null || area.isEmpty()) return Reply.fail(FAIL, "请选择工作地点");
            req.rider.put("cityId", city.getLong("id"));
            req.rider.put("cityName", city.getString("name"));
            req.rider.put("riderWorkArea", area);
            return Reply.ok("保存成功", null);
        });
        // multipart files (ImgUploadRequest) → data {url}
        r.post("/riderAppServer/rider/process/upload", true, req -> {
            byte[] file = req.files.get("files");
            if (file == null || file.length == 0) return Reply.fail(FAIL, "请选择图片");
            JSONObject data = new JSONObject();
            data.put("url", state.saveFile(file, "jpg"));
            return Reply.ok(data);
        });
        r.post("/riderAppServer/rider/cid", true, req -> {
            String cid = req.str("cid");
            if (cid == null || cid.isEmpty()) return Reply.fail(FAIL, "cid 不能为空");
            req.rider.put("cid", cid);
            return Reply.ok(null);
        });
    }

    private Reply tenantsByPhone(Req req) throws Exception {
        JSONObject account = state.find("accounts", "phone", req.str("phone"));
        if (account == null) return Reply.fail(FAIL, "该手机号未注册，请先注册");
        JSONArray out = new JSONArray();
        JSONArray riders = state.list("riders");
        for (int i = 0; i < riders.length(); i++) {
            JSONObject rider = riders.getJSONObject(i);
            if (rider.optLong("riderAccountId") == account.getLong("riderAccountId")) {
                out.put(tenantView(state.find("tenants", "tenantCode", rider.getString("tenantCode"))));
            }
        }
        return Reply.ok(out);
    }

    /** Login and password-reset codes go only to phones that have an account. */
    private Reply sendCodeToAccount(String phone, int digits) {
        if (state.find("accounts", "phone", phone) == null) return Reply.fail(FAIL, "该手机号未注册");
        state.issueSms(phone, digits);
        return Reply.ok("验证码已发送", null);
    }

    private Reply registerCode(Req req) throws Exception {
        String phone = req.str("mobile");
        String tenantCode = tenantCode(req);
        if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) return Reply.fail(FAIL, "手机号格式不正确");
        if (state.find("tenants", "tenantCode", tenantCode) == null) return Reply.fail(FAIL, "请选择配送商");
        long seconds = req.lng("timestamp", -1);
        if (seconds < 0 || !sign(phone, seconds * 1000).equals(req.str("sign"))) return Reply.fail(FAIL, "签名校验失败");
        if (riderOf(phone, tenantCode) != null) return Reply.fail(FAIL, "该手机号已注册，请直接登录");
        state.issueSms(phone);
        return Reply.ok("验证码已发送", null);
    }

    private Reply registerRider(Req req) throws Exception {
        String phone = req.str("phone");
        String tenantCode = tenantCode(req);
        if (state.find("tenants", "tenantCode", tenantCode) == null) return Reply.fail(FAIL, "请选择配送商");
        if (!state.smsVerified(phone)) return Reply.fail(FAIL, "请先完成短信验证");
        if (riderOf(phone, tenantCode) != null) return Reply.fail(FAIL, "该手机号已注册，请直接登录");
        JSONObject account = state.find("accounts", "phone", phone);
        if (account == null) {
            account = new JSONObject();
            account.put("riderAccountId", state.nextId("accounts", "riderAccountId"));
            account.put("phone", phone);
            account.put("password", JSONObject.NULL);
            state.list("accounts").put(account);
        }
        JSONObject rider = new JSONObject();
        rider.put("id", state.nextId("riders", "id"));
        rider.put("riderAccountId", account.getLong("riderAccountId"));
        rider.put("tenantCode", tenantCode);
        rider.put("riderName", "");
        rider.put("accountStatus", 0);
        rider.put("reviewDsc", "");
        rider.put("receiveOrdersLearn", 0);
        rider.put("currentIdentity", 0);
        rider.put("cityId", JSONObject.NULL);
        rider.put("cityName", "");
        rider.put("riderWorkArea", "");
        rider.put("workStatus", 0);
        state.list("riders").put(rider);
        JSONObject data = new JSONObject();
        data.put("id", rider.getLong("id"));
        data.put("riderAccountId", rider.getLong("riderAccountId"));
        return Reply.ok("注册成功", data);
    }

    private Reply login(Req req) throws Exception {
        String phone = req.str("phone");
        String credential = req.str("credential");
        String type = req.str("loginType");
        JSONObject account = state.find("accounts", "phone", phone);
        if (account == null) return Reply.fail(FAIL, "该手机号未注册");
        JSONObject rider = riderOf(phone, tenantCode(req));
        if (rider == null) return Reply.fail(FAIL, "该手机号未加入该配送商");
        if ("mobile".equals(type)) {
            String err = state.useSms(phone, credential);
            if (err != null) return Reply.fail(FAIL, err);
        } else if ("password".equals(type)) {
            String password = State.text(account, "password");
            if (password == null) return Reply.fail(FAIL, "尚未设置密码，请使用验证码登录");
            if (!password.equals(credential)) return Reply.fail(FAIL, "密码错误");
        } else {
            return Reply.fail(FAIL, "不支持的登录方式");
        }
        JSONObject userInfo = new JSONObject();
        userInfo.put("id", rider.getLong("id"));
        userInfo.put("riderAccountId", rider.getLong("riderAccountId"));
        userInfo.put("tenantCode", rider.getString("tenantCode"));
        userInfo.put("riderPhone", phone);
        JSONObject body = Reply.envelope(0, "登录成功", null);
        body.remove("data");
        body.put("access_token", state.issueToken(rider.getLong("id")));
        body.put("token_type", "bearer");
        body.put("user_id", String.valueOf(rider.getLong("id")));
        body.put("user_info", userInfo);
        return Reply.json(200, body);
    }

    /** The rider record as the app reads it (rider details). */
    private JSONObject details(JSONObject rider) throws Exception {
        JSONObject account = state.find("accounts", "riderAccountId", rider.getLong("riderAccountId"));
        JSONObject tenant = state.find("tenants", "tenantCode", rider.getString("tenantCode"));
        JSONObject out = new JSONObject(rider.toString());
        out.remove("cid");
        for (Iterator<String> it = rider.keys(); it.hasNext(); ) {
            String k = it.next();
            if (k.endsWith("Path")) {
                String url = state.absolute(State.text(rider, k));
                out.put(k, url == null ? JSONObject.NULL : url);
            }
        }
        out.put("riderPhone", account.getString("phone"));
        out.put("setPwd", State.text(account, "password") != null);
        out.put("tenantName", tenant == null ? "" : tenant.getString("tenantName"));
        return out;
    }

    /** {name, children: [province {id, name, children: [city {id, name, children: [area {id, name}]}]}]} */
    private JSONObject cityTree() throws Exception {
        JSONArray provinces = new JSONArray();
        JSONArray cities = state.list("cities");
        for (int i = 0; i < cities.length(); i++) {
            JSONObject c = cities.getJSONObject(i);
            JSONObject province = null;
            for (int j = 0; j < provinces.length(); j++) {
                if (provinces.getJSONObject(j).getLong("id") == c.getLong("provinceId")) province = provinces.getJSONObject(j);
            }
            if (province == null) {
                province = new JSONObject();
                province.put("id", c.getLong("provinceId"));
                province.put("name", c.getString("provinceName"));
                province.put("children", new JSONArray());
                provinces.put(province);
            }
            JSONObject city = new JSONObject();
            city.put("id", c.getLong("id"));
            city.put("name", c.getString("name"));
            city.put("children", new JSONArray(c.optJSONArray("areas") == null ? "[]" : c.getJSONArray("areas").toString()));
            province.getJSONArray("children").put(city);
        }
        JSONObject root = new JSONObject();
        root.put("id", 0);
        root.put("name", "全国");
        root.put("children", provinces);
        return root;
    }

    private JSONObject riderOf(String phone, String tenantCode) throws Exception {
        JSONObject account = state.find("accounts", "phone", phone);
        if (account == null || tenantCode == null) return null;
        JSONArray riders = state.list("riders");
        for (int i = 0; i < riders.length(); i++) {
            JSONObject rider = riders.getJSONObject(i);
            if (rider.optLong("riderAccountId") == account.getLong("riderAccountId")
                    && tenantCode.equals(rider.optString("tenantCode"))) return rider;
        }
        return null;
    }

    /** The tenantCode header the requests send, or an input of that name. */
    private static String tenantCode(Req req) {
        String h = req.header("tenantCode");
        return h != null ? h : req.str("tenantCode");
    }

    private static JSONObject tenantView(JSONObject tenant) throws Exception {
        JSONObject o = new JSONObject();
        o.put("tenantCode", tenant.getString("tenantCode"));
        o.put("tenantName", tenant.getString("tenantName"));
        return o;
    }

    /** The sign the app sends with a registration code request (its PhoneNumberEncryptionUtil). */
    private static String sign(String phone, long millis) {
        String p = phone.replace('0', '1');
        int sum = Character.getNumericValue(p.charAt(p.length() - 1)) + Character.getNumericValue(p.charAt(p.length() - 2));
        int length = sum % 2 == 0 ? 5 : 4;
        String prefix = p.substring(0, length);
        String suffix = new StringBuilder(p.substring(p.length() - length)).reverse().toString();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        StringBuilder prefixMap = new StringBuilder();
        StringBuilder suffixMap = new StringBuilder();
        for (char c : prefix.toCharArray()) prefixMap.append((char) ('a' + (day + Character.getNumericValue(c)) % 26)).append(c);
        for (char c : suffix.toCharArray()) suffixMap.append((char) ('a' + (day + Character.getNumericValue(c)) % 26)).append(c);
        String key = sum % 2 == 1 ? prefixMap.toString() : suffixMap.toString();
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((prefixMap + phone + suffixMap + key).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
