/*
 * Stand-in for the app's back end (rider-api.example, backend.example, delivery-api.example,
 * courier-api.example, api.example), which can't be had here. Started in-process by the tests
 * and the launcher; the app reaches it through the system property rider.server.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server: JDK HttpServer on 127.0.0.1 and a free port, routes of every area in
 * AREAS, state loaded from seed.json. Static API for the tests and the launcher.
 */
public final class StubServer {

    /** 各业务区的路由；新的业务区在此加一行 */
    private static final List<Routes> AREAS = Arrays.asList(
            new StubRoutes(),
            new LoginRoutes(),
            new AgreementRoutes(),
            new SettingRoutes(),
            new VerifyRoutes(),
            new WalletRoutes(),
            new OrderMapRoutes(),
            new ExceptionRoutes(),
            new EventsRoutes(),
            new InviteRoutes(),
            new InsuranceRoutes(),
            new HomeRoutes(),
            new OrderFlowRoutes(),
            new NoticeRoutes(),
            new AppealRoutes(),
            new OrderCountRoutes(),
            new RiderTagRoutes(),
            new RiderTeamRoutes(),
            new ScheduleRoutes());

    private static final String AUTH_EXPIRED = "访问受限，授权过期";

    private static HttpServer server;
    private static ExecutorService executor;
    private static State state;
    private static Router router;

    private StubServer() {
    }

    /** Starts the server with fresh state from the seed (stopping a running one); returns its address. */
    public static synchronized String start() {
        stop();
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String address = "http://127.0.0.1:" + s.getAddress().getPort();
            state = new State(loadSeed(), address);
            state.putFiles(state.data, resource("placeholder.jpg"));
            OrderFlowRoutes.openOrdersFromStart(state);
            router = new Router();
            for (Routes area : AREAS) {
                area.register(router, state);
            }
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.createContext("/", StubServer::serve);
            s.start();
            server = s;
            return address;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** "http://127.0.0.1:<port>", or null when not running. */
    public static synchronized String address() {
        return server == null ? null : state.address;
    }

    /** The state the handlers work on (lock on it while reading it alongside a running app). */
    public static State state() {
        return state;
    }

    /** The last SMS code the server sent to phone (null if none). */
    public static String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSmsCode(phone);
        }
    }

    /** Every token issued so far stops being accepted: requests with one get HTTP 401. */
    public static void expireTokens() {
        synchronized (state) {
            state.expireTokens();
        }
    }

    /** A token in force for the rider, as a login would give (to start a test signed in). */
    public static String issueToken(long riderId) {
        synchronized (state) {
            return state.issueToken(riderId);
        }
    }

    /** Queues a push payload for the rider's client id; false if the rider has none yet. */
    public static boolean queuePush(long riderId, JSONObject payload) {
        synchronized (state) {
            return state.queuePush(riderId, payload);
        }
    }

    private static JSONObject loadSeed() throws IOException, JSONException {
        return new JSONObject(new JSONTokener(new String(resource("seed.json"), StandardCharsets.UTF_8)));
    }

    /** A file of stubs/server: from the class path (the tests' resources), else from the checkout. */
    private static byte[] resource(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/" + name);
        if (in == null) {
            in = new FileInputStream(new File("stubs/server/" + name));
        }
        try (InputStream is = in) {
            return readAll(is);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> vars = new HashMap<>();
            Router.Route route = router.find(method, Router.split(path), vars);
            if (route == null) {
                reply = Reply.json(404, Reply.envelope(404, "接口不存在: " + path, null));
            } else if (!route.method.equals(method)) {
                reply = Reply.json(405, Reply.envelope(405, "请求方式不支持: " + method, null));
            } else {
                synchronized (state) {
                    JSONObject rider = state.riderOfAuthorization(ex.getRequestHeaders().getFirst("Authorization"));
                    if (route.auth && rider == null) {
                        reply = Reply.json(401, Reply.envelope(401, AUTH_EXPIRED, null));
                    } else {
                        JSONObject params = new JSONObject();
                        Map<String, byte[]> files = new HashMap<>();
                        readQuery(ex.getRequestURI().getRawQuery(), params);
                        readBody(ex.getRequestHeaders().getFirst("Content-Type"), body, params, files);
                        Req req = new Req(method, path, params, vars, files, body, ex.getRequestHeaders(), rider);
                        if (!path.startsWith("/stub/")) state.received(req);
                        reply = route.handler.handle(req);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Reply.envelope(500, "服务器内部错误: " + e, null));
        }
        System.err.println("[stub-server] " + method + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private static void readQuery(String raw, JSONObject params) throws Exception {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    /** JSON object, form or multipart body; multipart parts with a filename go to files. */
    private static void readBody(String contentType, byte[] body, JSONObject params, Map<String, byte[]> files) throws Exception {
        if (body.length == 0) return;
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            int b = ct.indexOf("boundary=");
            if (b >= 0) readMultipart(body, contentType.substring(b + 9).replace("\"", "").trim(), params, files);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JSONObject o = new JSONObject(text);
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                params.put(k, o.get(k));
            }
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            readQuery(text, params);
        }
    }

    private static void readMultipart(byte[] body, String boundary, JSONObject params, Map<String, byte[]> files) throws Exception {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            // part = CRLF headers CRLF CRLF content CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next;
            if (contentEnd >= 2 && body[contentEnd - 2] == '\r' && body[contentEnd - 1] == '\n') contentEnd -= 2;
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, contentEnd));
            String name = headParam(head, "name");
            if (name != null) {
                if (headParam(head, "filename") != null) {
                    files.put(name, content);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headParam(String head, String key) {
        String k = "; " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) return null;
        int end = head.indexOf('"', i + k.length());
        return end < 0 ? null : head.substring(i + k.length(), end);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
