// Stand-in for the app's backend (not available): a local in-memory server on the ports the client names.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The server stand-in: main API on 9003, finance on 10102, files on 8147, web pages on 80. Requests are routed by
 * port + method + path; all handling runs under one lock, so handlers read and write state freely.
 */
public class OaServer {
    public static final int API = 9003, FINANCE = 10102, FILES = 8147, WEB = 80;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Reference data from stubs/server/data.json (read from the working directory). */
    static JsonObject data;
    /** Accounts by memberId (records keep the plain password). */
    static final Map<Integer, JsonObject> members = new LinkedHashMap<>();
    /** Signed-in sessions: token → memberId. */
    static final Map<String, Integer> tokens = new HashMap<>();
    /** Records that requests write and later requests read, by table name (tasks, logs, approvals, ...). */
    private static final Map<String, List<JsonObject>> tables = new HashMap<>();

    private static final Map<String, Handler> routes = new HashMap<>();
    private static final List<HttpServer> servers = new ArrayList<>();

    interface Handler {
        /** Returns the envelope. */
        Object handle(Req r) throws Exception;
    }

    /** An application error: HTTP 200 with this code and message. */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A handler's answer that is not the envelope: a web page or a file, sent as it is. */
    static class Page {
        final String type;
        final byte[] body;

        Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** A request that needs a signed-in user came without a valid token: HTTP 401. */
    static class Unauthorized extends Exception {
    }

    /** One request: query keys and JSON body keys, plus the auth token. */
    static class Req {
        final String method, path;
        final Headers headers;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        /** The body as sent (a multipart upload is not JSON). */
        byte[] raw;

        Req(String method, String path, Headers headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }

        /** A parameter from the body or the query; null when absent. */
        String p(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(key);
        }

        boolean has(String key) {
            String v = p(key);
            return v != null && !v.isEmpty();
        }

        String need(String key) throws Fail {
            if (!has(key)) {
                throw new Fail(1001, "缺少参数:" + key);
            }
            return p(key).trim();
        }

        /** The token: header, else the query/body key HeadInterceptor adds. */
        String token() {
            String t = headers.getFirst("Authorization-token");
            return t != null && !t.isEmpty() ? t : p("Authorization-token");
        }

        /** The signed-in member, or 401. */
        JsonObject me() throws Unauthorized {
            Integer id = token() == null ? null : tokens.get(token());
            JsonObject m = id == null ? null : members.get(id);
            if (m == null) {
                throw new Unauthorized();
            }
            return m;
        }
    }

    public static synchronized void start() {
        if (!servers.isEmpty()) {
            return;
        }
        reset();
        Accounts.routes();
        Home.routes();
        Tasks.routes();
        Logs.routes();
        Work.routes();
        Mine.routes();
        Chat.routes();
        try {
            for (int port : new int[]{API, FINANCE, FILES, WEB}) {
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
                s.createContext("/", ex -> serve(port, ex));
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "oa-server-" + port);
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                servers.add(s);
            }
            ChatSocket.listen();
        } catch (IOException e) {
            for (HttpServer s : servers) {
                s.stop(0);
            }
            servers.clear();
            throw new UncheckedIOException(e);
        }
    }

    /** Drops everything written so far and reloads the reference data. */
    public static synchronized void reset() {
        try {
            data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        members.clear();
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            members.put(m.get("memberId").getAsInt(), m);
        }
        tokens.clear();
        tables.clear();
        Accounts.reset();
    }

    /** The SMS code last issued to this phone and not used yet, or null. */
    public static synchronized String smsCode(String mobile) {
        return Accounts.smsCode(mobile);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("OaServer on 127.0.0.1:" + API + ", " + FINANCE + ", " + FILES);
        Thread.currentThread().join();
    }

    /** Registers a handler for "METHOD path" on a port. */
    static void route(int port, String method, String path, Handler h) {
        routes.put(port + " " + method + " " + path, h);
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1000);
        o.addProperty("message", "成功");
        return o;
    }

    static JsonObject memberByMobile(String mobile) {
        for (JsonObject m : members.values()) {
            if (mobile.equals(str(m, "mobile"))) {
                return m;
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A table's records, seeded on first use from the data file's key of the same name. */
    static List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> {
            List<JsonObject> rows = new ArrayList<>();
            if (data.has(n)) {
                for (JsonElement e : data.getAsJsonArray(n)) {
                    rows.add(e.getAsJsonObject().deepCopy());
                }
            }
            return rows;
        });
    }

    /** The request's page (from 1) of the rows, perPage rows a page unless the request says how many. */
    static JsonArray page(List<JsonObject> rows, Req r, int perPage) {
        int page = r.has("page") ? Integer.parseInt(r.p("page")) : 1;
        int per = r.has("perPage") ? Integer.parseInt(r.p("perPage")) : perPage;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * per); i < rows.size() && i < page * per; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The next id for a new record of a table: one more than the largest of the key so far. */
    static int nextId(String name, String key) {
        int max = 0;
        for (JsonObject row : table(name)) {
            max = Math.max(max, row.get(key).getAsInt());
        }
        return max + 1;
    }

    static JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    private static void serve(int port, HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req r = new Req(ex.getRequestMethod(), path, ex.getRequestHeaders());
            readQuery(r, ex.getRequestURI().getRawQuery());
            readBody(r, ex);
            Object result;
            synchronized (OaServer.class) {
                Handler h = routes.get(port + " " + r.method + " " + path);
                if (h == null) {
                    status = 404;
                    result = fail(404, "no such endpoint: " + r.method + " /" + path);
                } else {
                    try {
                        result = h.handle(r);
                    } catch (Fail f) {
                        result = fail(f.code, f.getMessage());
                    } catch (Unauthorized u) {
                        status = 401;
                        result = fail(401, "请重新登录");
                    }
                }
            }
            if (result instanceof Page) {
                type = ((Page) result).type;
                out = ((Page) result).body;
            } else {
                out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static void readQuery(Req r, String raw) throws IOException {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            r.query.putIfAbsent(k, v);
        }
    }

    private static void readBody(Req r, HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        byte[] body = buf.toByteArray();
        r.raw = body;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && (type == null || !type.startsWith("multipart/"))) {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                r.body = e.getAsJsonObject();
            }
        }
    }
}
