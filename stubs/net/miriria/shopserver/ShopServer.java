/*
 * Stand-in for the shop server (NOT the real server): a small in-process HTTP server on
 * 127.0.0.1:18080 (system property shopserver.port overrides the port) answering the routes of
 * api/PurchaseApi from an in-memory Store seeded from stubs/shop-data.json.
 */
package net.miriria.shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class ShopServer {

    /** A route answers a String (HTML page), byte[] (PNG image) or anything else (sent as JSON). */
    public interface Route {
        Object handle(Request req) throws Exception;
    }

    /** Thrown by a route to answer at once, e.g. by Request.user() when the token is unknown. */
    public static class Answer extends RuntimeException {
        final Object body;

        public Answer(Object body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    /** One request: every parameter (query, form, text parts, headers) in one case-insensitive map. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /** Every value of a parameter sent several times, e.g. ids[]=3&ids[]=7. */
        public final Map<String, List<String>> multi = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /** Multipart file parts by part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String token;
        final ShopServer server;

        Request(ShopServer server, String method, String path) {
            this.server = server;
            this.method = method;
            this.path = path;
        }

        void put(String key, String value) {
            if (!params.containsKey(key)) params.put(key, value);
            multi.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            String v = params.get(key);
            if (v == null) return def;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double getDouble(String key, double def) {
            String v = params.get(key);
            if (v == null) return def;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public List<String> all(String key) {
            List<String> l = multi.get(key);
            return l == null ? new ArrayList<>() : l;
        }

        /** The logged-in user of this request's token, or null. */
        public JsonObject userOrNull() {
            return server.userByToken(token);
        }

        /** The logged-in user; answers IsError "登录信息已过期，请重新登录" when the token is unknown. */
        public JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Answer(error("登录信息已过期，请重新登录"));
            return u;
        }

        public int userId() {
            return user().get("Id").getAsInt();
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static ShopServer instance;

    public final Store store;
    public final int port;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    private ShopServer(Store store, int port) {
        this.store = store;
        this.port = port;
    }

    /** Starts the server once per JVM (class loader); later calls return the running one. */
    public static synchronized ShopServer start() {
        if (instance != null) return instance;
        int port = Integer.getInteger("shopserver.port", 18080);
        ShopServer s = new ShopServer(Store.load(), port);
        LoginRoutes.register(s);
        HomeRoutes.register(s);
        ProductRoutes.register(s);
        CloudRoutes.register(s);
        CartRoutes.register(s);
        OrderRoutes.register(s);
        MemberRoutes.register(s);
        MyOrderRoutes.register(s);
        ReturnRoutes.register(s);
        BillRoutes.register(s);
        PointRoutes.register(s);
        CollectRoutes.register(s);
        AddressRoutes.register(s);
        ProfileRoutes.register(s);
        InvoiceRoutes.register(s);
        SecurityRoutes.register(s);
        CaptchaRoutes.register(s);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("shop server cannot listen on 127.0.0.1:" + port, e);
        }
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        System.out.println("[shop-server] listening on http://127.0.0.1:" + port);
        instance = s;
        return s;
    }

    /** The running server (null before start()). */
    public static ShopServer get() {
        return instance;
    }

    /** Registers a route; paths are matched case-insensitively. Returns the route it replaces. */
    public Route route(String path, Route route) {
        return routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    // ---- answers ----

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsError", false);
        m.put("IsWarn", false);
        m.put("Message", "");
        m.put("Data", data);
        return m;
    }

    public static Map<String, Object> okMessage(String message, Object data) {
        Map<String, Object> m = ok(data);
        m.put("Message", message);
        return m;
    }

    public static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsError", true);
        m.put("IsWarn", false);
        m.put("Message", message);
        m.put("Data", null);
        return m;
    }

    /** Small ordered map builder: map("Id", 1, "Name", "x"). */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- users and tokens ----

    /** Makes a new random token for the user id (kept in memory). */
    public synchronized String newToken(int userId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), userId);
        return sb.toString();
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    public JsonObject userByToken(String token) {
        Integer id;
        synchronized (this) {
            id = token == null ? null : tokens.get(token);
        }
        return id == null ? null : store.byId("Users", id);
    }

    /** Random digits, e.g. for SMS codes. */
    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- billing: the only way an order becomes paid ----

    /** Marks an order paid (by OrderNumber or OrderMNumber); only a test's own Java call does this. */
    public void markPaid(String orderNumber) {
        synchronized (store) {
            JsonObject o = store.orderByNumber(orderNumber);
            if (o == null) throw new IllegalArgumentException("no order " + orderNumber);
            o.addProperty("Paid", true);
            if (Store.num(o, "OrderState") == Store.ORDER_UNPAID) o.addProperty("OrderState", Store.ORDER_PAID);
        }
    }

    public boolean isPaid(String orderNumber) {
        synchronized (store) {
            JsonObject o = store.orderByNumber(orderNumber);
            return o != null && o.has("Paid") && o.get("Paid").getAsBoolean();
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Request req = new Request(this, ex.getRequestMethod(), path);
            parseQuery(req, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(req, body, type);
            } else if (body.length > 0) {
                parseQuery(req, new String(body, StandardCharsets.UTF_8));
            }
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) req.put(h.getKey(), h.getValue().get(0));
            }
            req.token = req.get("token");
            Route route = routes.get(path.toLowerCase(Locale.ROOT));
            if (route == null && path.startsWith("/upload/")) route = r -> CaptchaRoutes.placeholder(path);
            Object result;
            if (route == null) {
                System.out.println("[shop-server] no route " + ex.getRequestMethod() + " " + path);
                send(ex, 404, "text/plain; charset=utf-8", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            System.out.println("[shop-server] " + ex.getRequestMethod() + " " + path);
            try {
                synchronized (store) {
                    result = route.handle(req);
                }
            } catch (Answer a) {
                result = a.body;
            }
            if (result instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) result);
            } else if (result instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8",
                        GSON.toJson(error("服务器错误: " + t)).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(Request req, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            req.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(Request req, byte[] body, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > end) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = null;
            boolean file = false;
            String partType = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    int ni = lower.indexOf("name=\"");
                    if (ni >= 0) name = line.substring(ni + 6, line.indexOf('"', ni + 6));
                    if (lower.contains("filename=")) file = true;
                } else if (lower.startsWith("content-type:")) {
                    partType = lower.substring(13).trim();
                }
            }
            if (partType != null && !partType.startsWith("text/") && !partType.startsWith("multipart/form-data")) {
                file = true;
            }
            if (name != null) {
                if (file) req.files.put(name, content);
                else req.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
