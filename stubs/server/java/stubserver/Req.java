/*
 * Stand-in for the app's back end (rider-api.example, backend.example, delivery-api.example,
 * courier-api.example, api.example): one request as the handlers see it.
 */
package stubserver;

import com.sun.net.httpserver.Headers;

import org.json.JSONObject;

import java.util.Map;

/**
 * One request: inputs merged from the query string, a JSON / form body and multipart text parts
 * (later sources win), path variables, file parts, headers, and the signed-in rider when a valid
 * Bearer token came with it.
 */
public final class Req {
    public final String method;
    public final String path;
    public final JSONObject params;
    public final Map<String, String> vars;
    public final Map<String, byte[]> files;
    public final byte[] body;
    /** The rider of the Bearer token, or null. */
    public final JSONObject rider;
    private final Headers headers;

    Req(String method, String path, JSONObject params, Map<String, String> vars, Map<String, byte[]> files,
        byte[] body, Headers headers, JSONObject rider) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.vars = vars;
        this.files = files;
        this.body = body;
        this.headers = headers;
        this.rider = rider;
    }

    /** A path variable, else an input; null when absent or JSON null. */
    public String str(String name) {
        if (vars.containsKey(name)) return vars.get(name);
        Object v = params.opt(name);
        if (v == null || v == JSONObject.NULL) return null;
        return String.valueOf(v);
    }

    public long lng(String name, long def) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int integer(String name, int def) {
        return (int) lng(name, def);
    }

    public double dbl(String name, double def) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The signed-in rider's id (auth routes always have one). */
    public long riderId() {
        return rider.optLong("id");
    }
}
