// Stand-in for the vendor's ERP backend (an ABP framework style server), which is not rebuilt.
// It answers, over HTTP on loopback only, the paths the app calls, from an in-memory store seeded
// from the JSON files in stubs/data, so that what the app saves it can read back. Answers use ABP's
// envelope {success, result, error, targetUrl, unAuthorizedRequest}; a request without a valid
// "Authorization: Bearer <token>" header gets 401, except the log-in calls, the served files and the
// plain page at the web reports' address.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendStandIn {
    /** One path's handler: returns the envelope's result, or throws J.Fail. */
    interface Handler {
        JsonElement handle(Req r);
    }

    private static final String API = "/api/services/mobile/";
    private static final String REPORT_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>报表</title></head>"
            + "<body><p>报表</p><script>if (window.android) { android.setWebTopTitle(document.title, '', ''); }</script>"
            + "</body></html>";
    private static final Set<String> ANONYMOUS = new HashSet<>(Arrays.asList(
            "TokenAuth/Login", "TokenAuth/Authenticate", "Account/IsTenantAvailable", "Account/CheckUpgrade"));

    private final HttpServer server;
    private final ExecutorService executor;
    private final Db db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Generic generic;
    private final AtomicInteger requests = new AtomicInteger();

    private BackendStandIn(HttpServer server, Db db) {
        this.server = server;
        this.db = db;
        new Api(db).routes(routes);
        new Bills(db).routes(routes);
        new Field(db).routes(routes);
        new Reports(db).routes(routes);
        this.generic = new Generic(db);
        // One thread: requests are handled one after another, so the store needs no locking.
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /**
     * Starts the stand-in on host (must be a loopback address) and port (0 = any free port),
     * seeded from the JSON files in dataDir.
     */
    public static BackendStandIn start(String host, int port, File dataDir) throws IOException {
        InetAddress address = InetAddress.getByName(host == null ? "127.0.0.1" : host);
        if (!address.isLoopbackAddress()) {
            throw new IllegalArgumentException("the backend stand-in listens on loopback only: " + host);
        }
        Db db = Db.load(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(address, port), 0);
        BackendStandIn b = new BackendStandIn(server, db);
        server.start();
        db.baseUrl = b.baseUrl();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** How many requests have come in, so a caller can tell that a screen sent nothing. */
    public int requestCount() {
        return requests.get();
    }

    /** The stored rows of a table (what the app sent plus seed data), for a test to check. */
    public List<JsonObject> rows(String table) {
        return db.t(table);
    }

    /** An uploaded file as the detail beans read it (fileTypeKey, fileBusinessTypeKey, paths), or null. */
    public JsonObject file(String id) {
        return db.fileDto(id);
    }

    /** Keeps a file that the stand-in serves at /files/{id}/{name}, as the vendor's file server holds an app release. */
    public void putFile(String id, String name, String contentType, byte[] bytes) {
        Db.StoredFile f = new Db.StoredFile();
        f.id = id;
        f.name = name;
        f.contentType = contentType;
        f.bytes = bytes;
        db.files.put(id, f);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the stand-in until killed. Arguments: port (default 8080), data folder (default stubs/data). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = new File(args.length > 1 ? args[1] : "stubs/data");
        BackendStandIn b = start("127.0.0.1", port, dir);
        System.out.println("backend stand-in listening on " + b.baseUrl() + " (data: " + dir.getPath() + ")");
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            if (path.isEmpty() || "/".equals(path)) {
                // The web reports' address (BAOBIAO_URL): the vendor's web app is not rebuilt, a plain page stands in.
                send(ex, 200, "text/html; charset=utf-8", REPORT_PAGE);
                return;
            }
            String key;
            if (path.startsWith(API)) {
                key = path.substring(API.length());
            } else if (path.startsWith("/api/")) {
                key = path.substring("/api/".length());
            } else {
                send(ex, 404, error("未找到请求的路径", path).toString());
                return;
            }
            while (key.endsWith("/")) {
                key = key.substring(0, key.length() - 1);
            }
            int slash = key.indexOf('/');
            Req r = new Req(ex.getRequestMethod().toUpperCase(), slash < 0 ? key : key.substring(0, slash),
                    slash < 0 ? "" : key.substring(slash + 1));
            key = r.entity + "/" + r.action;
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    r.headers.put(h.getKey(), h.getValue().get(0));
                }
            }
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            parseBody(ex, r);
            if (!ANONYMOUS.contains(key) && !authorize(r)) {
                JsonObject o = error("当前用户没有登录到系统！", null);
                o.addProperty("unAuthorizedRequest", true);
                send(ex, 401, o.toString());
                return;
            }
            Handler h = routes.get(key);
            JsonElement result = h != null ? h.handle(r) : generic.handle(r);
            JsonObject env = new JsonObject();
            env.add("result", result == null ? JsonNull.INSTANCE : result);
            env.add("targetUrl", JsonNull.INSTANCE);
            env.addProperty("success", true);
            env.add("error", JsonNull.INSTANCE);
            env.addProperty("unAuthorizedRequest", false);
            env.addProperty("__abp", true);
            send(ex, 200, env.toString());
        } catch (J.Fail f) {
            send(ex, f.status, error(f.getMessage(), f.details).toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error("服务器内部错误", String.valueOf(e)).toString());
        } finally {
            ex.close();
        }
    }

    /** ABP's failure envelope: {success:false, result:null, error:{code, message, details}}. */
    static JsonObject error(String message, String details) {
        // validationErrors is always null here, whereas an ABP server lists the failing fields
        // under validationErrors when input validation rejects a request.
        JsonObject err = J.o("code", 0, "message", message, "details", details, "validationErrors", null);
        return J.o("result", null, "targetUrl", null, "success", false, "error", err,
                "unAuthorizedRequest", false, "__abp", true);
    }

    private boolean authorize(Req r) {
        String auth = r.headers.get("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return false;
        }
        // A token is accepted only if the store's token map holds it and its user is still in the
        // store, and nothing in the token itself is checked, whereas ABP's TokenAuth issues signed
        // JWTs that the server verifies, expiry included.
        String userId = db.tokens.get(auth.substring(7).trim());
        JsonObject user = userId == null ? null : db.find("users", userId);
        if (user == null) {
            return false;
        }
        r.user = user;
        r.tenant = db.find("tenants", J.s(user, "tenantId"));
        return true;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String rest = path.substring("/files/".length());
        int slash = rest.indexOf('/');
        Db.StoredFile f = db.files.get(slash < 0 ? rest : rest.substring(0, slash));
        if (f == null) {
            send(ex, 404, error("文件不存在", path).toString());
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.contentType);
        ex.sendResponseHeaders(200, f.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(f.bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json);
    }

    private static void send(HttpExchange ex, int status, String type, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- request parsing ---------------------------------------------------------------------

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            // A key that appears more than once keeps only its last value, while ASP.NET model
            // binding on the real server can collect repeated keys into a list parameter.
            into.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        if (bytes.length == 0) {
            return;
        }
        String type = r.headers.getOrDefault("Content-Type", "").toLowerCase();
        if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) {
                String boundary = r.headers.get("Content-Type").substring(b + 9).trim();
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
                parseMultipart(bytes, boundary, r);
            }
            return;
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            try {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) {
                    r.body = e.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                throw J.fail("请求格式错误", "JSON 无法解析");
            }
            return;
        }
        parseQuery(text, r.params);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd < end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
                String name = attr(headers, "name");
                String fileName = attr(headers, "filename");
                if (name != null) {
                    if (fileName != null) {
                        Req.Upload u = new Req.Upload();
                        u.fileName = fileName;
                        u.contentType = headerValue(headers, "Content-Type");
                        u.bytes = content;
                        r.files.put(name, u);
                    } else {
                        r.params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') {
            return i + 2;
        }
        return i;
    }

    private static String attr(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String part : line.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith(key + "=")) {
                    String v = p.substring(key.length() + 1).trim();
                    if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
        }
        return null;
    }

    private static String headerValue(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            int c = line.indexOf(':');
            if (c > 0 && line.substring(0, c).trim().equalsIgnoreCase(key)) {
                return line.substring(c + 1).trim();
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
