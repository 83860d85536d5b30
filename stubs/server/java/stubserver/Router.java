/*
 * Stand-in for the app's back end (rider-api.example, backend.example, delivery-api.example,
 * courier-api.example, api.example): the route table.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route table: method + path template ("/riderAppServer/rider/details/{id}"). The host is never
 * part of a route; repeated and trailing slashes are ignored. A route marked auth needs the
 * Bearer token that the server issued.
 */
public final class Router {

    /** 一个路径的处理 */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.parts = split(path);
            this.auth = auth;
            this.handler = handler;
        }

        /** Path variables when the path fits this template, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    vars.put(p.substring(1, p.length() - 1), path[i]);
                } else if (!p.equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, boolean auth, Handler handler) {
        routes.add(new Route("GET", path, auth, handler));
    }

    public void post(String path, boolean auth, Handler handler) {
        routes.add(new Route("POST", path, auth, handler));
    }

    public void put(String path, boolean auth, Handler handler) {
        routes.add(new Route("PUT", path, auth, handler));
    }

    /** The route for method and path; a route of another method only when none fits (→ 405). */
    Route find(String method, String[] path, Map<String, String> vars) {
        Route other = null;
        for (Route r : routes) {
            Map<String, String> v = r.match(path);
            if (v == null) continue;
            if (r.method.equals(method)) {
                vars.putAll(v);
                return r;
            }
            other = r;
        }
        return other;
    }

    /** "/a//b/" → ["a", "b"] */
    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }
}
