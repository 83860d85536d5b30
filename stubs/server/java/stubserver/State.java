/*
 * Stand-in for the app's back end (rider-api.example, backend.example, delivery-api.example,
 * courier-api.example, api.example): the data it works on.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Everything the server knows, in memory: the seed's sections (companies, cities, riders, orders,
 * wallet …, changed in place by the handlers), the tokens it issued, the SMS codes it sent, the
 * push queue of each client id and the files uploaded to it (and a placeholder photo for each file
 * path of the seed). Handlers run one at a time, locked on this object.
 */
public final class State {
    /** 短信验证码有效期 */
    static final long SMS_TTL_MS = 5 * 60 * 1000;

    public final JSONObject data;
    final String address;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Deque<String>> pushes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private Req lastRequest;

    private static final class Sms {
        String code;
        long issuedAt;
        boolean verified;
    }

    State(JSONObject data, String address) {
        this.data = data;
        this.address = address;
    }

    /** A section of the seed (created empty when missing). */
    public JSONArray list(String section) {
        JSONArray a = data.optJSONArray(section);
        if (a == null) {
            a = new JSONArray();
            try {
                data.put(section, a);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return a;
    }

    /** The first entry of section whose key equals value (compared as text), or null. */
    public JSONObject find(String section, String key, Object value) {
        if (value == null) return null;
        JSONArray a = list(section);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            if (o != null && o.has(key) && !o.isNull(key) && String.valueOf(o.opt(key)).equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** One more than the largest key in section. */
    public long nextId(String section, String key) {
        long max = 0;
        JSONArray a = list(section);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            if (o != null) max = Math.max(max, o.optLong(key));
        }
        return max + 1;
    }

    /** The text of key, or null when absent or JSON null. */
    public static String text(JSONObject o, String key) {
        return o.isNull(key) ? null : String.valueOf(o.opt(key));
    }

    /** Whether the array holds the number value. */
    public static boolean contains(JSONArray a, long value) {
        if (a == null) return false;
        for (int i = 0; i < a.length(); i++) {
            if (a.optLong(i, Long.MIN_VALUE) == value) return true;
        }
        return false;
    }

    /** A "yyyy-MM-dd HH:mm:ss" time, or null when absent or not one. */
    public static Date parse(String text) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject rider(long id) {
        return find("riders", "id", id);
    }

    // ---- tokens ----

    public String issueToken(long riderId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), riderId);
        return sb.toString();
    }

    /** The rider of an "Authorization: Bearer …" header, or null when the token is not one in force. */
    JSONObject riderOfAuthorization(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Long id = tokens.get(authorization.substring(7).trim());
        return id == null ? null : rider(id);
    }

    void expireTokens() {
        tokens.clear();
    }

    /** The rider's tokens stop being accepted (signed out, account closed). */
    public void revokeTokens(long riderId) {
        tokens.values().removeIf(id -> id == riderId);
    }

    // ---- requests ----

    void received(Req req) {
        lastRequest = req;
    }

    /** The last request of the app's back end (not /stub/) that reached a handler, or null. */
    public Req lastRequest() {
        return lastRequest;
    }

    // ---- SMS codes ----

    /** Sends (records) a new 6-digit code for phone, replacing the previous one. */
    public String issueSms(String phone) {
        return issueSms(phone, 6);
    }

    /** Sends (records) a new code of that many digits for phone, replacing the previous one. */
    public String issueSms(String phone, int digits) {
        Sms s = new Sms();
        s.code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        s.issuedAt = System.currentTimeMillis();
        sms.put(phone, s);
        return s.code;
    }

    public String lastSmsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    /** Checks code and marks the phone verified; null when right, else the message to show. */
    public String checkSms(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null) return "请先获取验证码";
        if (System.currentTimeMillis() - s.issuedAt > SMS_TTL_MS) return "验证码已过期，请重新获取";
        if (code == null || !code.equals(s.code)) return "验证码错误";
        s.verified = true;
        return null;
    }

    /** Checks code and uses it up (login by code); null when right, else the message to show. */
    public String useSms(String phone, String code) {
        String err = checkSms(phone, code);
        if (err == null) sms.remove(phone);
        return err;
    }

    /** Whether phone passed checkSms with its current code (the code stays usable). */
    public boolean smsVerified(String phone) {
        Sms s = sms.get(phone);
        return s != null && s.verified && System.currentTimeMillis() - s.issuedAt <= SMS_TTL_MS;
    }

    /** Uses up the phone's verified code (password reset). */
    public boolean useVerified(String phone) {
        if (!smsVerified(phone)) return false;
        sms.remove(phone);
        return true;
    }

    // ---- push ----

    /**
     * Queues a push payload (what the app's GTIntentService reads) for the rider's client id, as
     * uploaded by the app (rider/cid). False when the rider has no client id yet: the push is lost.
     */
    public boolean queuePush(long riderId, JSONObject payload) {
        JSONObject r = rider(riderId);
        String cid = r == null ? null : text(r, "cid");
        if (cid == null || cid.isEmpty()) return false;
        pushes.computeIfAbsent(cid, k -> new ArrayDeque<>()).add(payload.toString());
        return true;
    }

    /** Takes all queued payloads of a client id. */
    JSONArray pullPushes(String cid) {
        JSONArray out = new JSONArray();
        Deque<String> q = pushes.remove(cid);
        if (q != null) {
            for (String p : q) out.put(p);
        }
        return out;
    }

    // ---- files ----

    /** Keeps an uploaded file under a new name; returns the URL that serves it. */
    public String saveFile(byte[] bytes, String ext) {
        String name = System.currentTimeMillis() + "-" + (files.size() + 1) + "." + ext;
        files.put(name, bytes);
        return fileUrl(name);
    }

    void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    /** Each file path ("/stub/files/…") named anywhere in node serves the image. */
    void putFiles(Object node, byte[] image) throws JSONException {
        if (node instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) node).keys(); it.hasNext(); ) {
                putFiles(((JSONObject) node).get(it.next()), image);
            }
        } else if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) putFiles(((JSONArray) node).get(i), image);
        } else if (node instanceof String && ((String) node).startsWith("/stub/files/")) {
            putFile(((String) node).substring("/stub/files/".length()), image);
        }
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /** A seed file path ("/stub/files/…") as a URL of this server; other text unchanged. */
    public String absolute(String path) {
        return path != null && path.startsWith("/stub/files/") ? address + path : path;
    }

    /** URL of a stored file; PUT to it stores, GET serves. */
    public String fileUrl(String name) {
        return address + "/stub/files/" + name;
    }
}
