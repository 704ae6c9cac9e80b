/*
 * Replacement for the app's own server (it can't be had): a small HTTP server on 127.0.0.1 built on
 * the JDK's com.sun.net.httpserver. It speaks the app's protocol (POST <base><path>, AES-encrypted
 * JSON both ways, reply envelope {err_code, code, message, data, invalid_token}), keeps its state in
 * <data dir>/state.json and reads the operator's data files (init, goods, rules, pages, fonts ...)
 * from <data dir>, falling back to the shipped ones in stubs/server/data.
 *
 * Start: java com.syvonia.server.StubServer  (settings below as -D system properties), or in process
 * with new StubServer(dataDir, port).start(), which returns the bound port (port 0 = a free one).
 */
package com.syvonia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Settings (system properties) and their defaults. */
    public static final String PORT = "stubserver.port";            // 8080
    public static final String DATA = "stubserver.data";            // target/server-data
    public static final String DEFAULTS = "stubserver.defaults";    // stubs/server/data
    public static final String AES_KEY = "stubserver.aesKey";       // AES_KEY_16_BYTES
    public static final String AES_IV = "stubserver.aesIv";         // AES_IV__16_BYTES

    interface Api {
        Object handle(Call call) throws Failure;
    }

    interface Raw {
        void serve(HttpExchange ex, String path) throws Exception;
    }

    /** One decrypted request: its JSON fields and the caller's token. */
    final class Call {
        final JsonObject req;
        final String token;

        Call(JsonObject req) {
            this.req = req;
            this.token = str("token");
        }

        String str(String name) {
            JsonElement e = req.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        int num(String name) {
            JsonElement e = req.get(name);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
        }

        /** The caller's account, or null when the token is empty or unknown. */
        Store.User user(Store.State s) {
            String id = token.isEmpty() ? null : s.tokens.get(token);
            return id == null ? null : s.users.get(id);
        }

        Store.User login(Store.State s) throws Failure {
            Store.User u = user(s);
            if (u == null) throw new Failure("请先登录");
            return u;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final File dataDir;
    final File defaultsDir;
    final Store store;
    private final int port;
    private final Aes aes;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Raw> raws = new HashMap<>();
    /** paths whose reply also carries the data's members at its top level (the older screens' v8/init) */
    private final Set<String> flat = new HashSet<>();
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;

    public StubServer(File dataDir, int port) {
        this.dataDir = dataDir;
        this.port = port;
        this.defaultsDir = new File(System.getProperty(DEFAULTS, "stubs/server/data"));
        this.aes = new Aes(System.getProperty(AES_KEY, "AES_KEY_16_BYTES"), System.getProperty(AES_IV, "AES_IV__16_BYTES"));
        this.store = new Store(new File(dataDir, "state.json"));
        new Accounts(this).register();
        new AppApi(this).register();
        new ContentApi(this).register();
        new Extraction(this).register();
        new Restoration(this).register();
        new OlderApi(this).register();
    }

    void api(String path, Api api) {
        apis.put(path, api);
    }

    /** The handler registered for path. */
    Api api(String path) {
        return apis.get(path);
    }

    void flat(String path) {
        flat.add(path);
    }

    void raw(String path, Raw raw) {
        raws.put(path, raw);
    }

    /** Binds 127.0.0.1 and returns the port. */
    public int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        log("listening on " + baseUrl + " (data " + dataDir.getAbsolutePath() + ")");
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    /** The base URL the app's Config.setApiUrl takes (ends with "/"). */
    public String baseUrl() {
        return baseUrl;
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            // "//app/regular.js" (a base URL ending in "/" plus "/app/...") parses with "app" as authority
            if (ex.getRequestURI().getAuthority() != null) path = ex.getRequestURI().getAuthority() + path;
            while (path.startsWith("/")) path = path.substring(1);
            String method = ex.getRequestMethod();
            // endpoints match the path as sent: an encoded "%2F" is no separator, as on a real server
            Api api = apis.get(ex.getRequestURI().getRawPath().replaceFirst("^/+", ""));
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (api != null && "POST".equals(method) && (type == null || !type.startsWith("multipart/"))) {
                json(ex, path, api);
                return;
            }
            Raw raw = raws.get(path);
            if (raw == null) {
                int slash = path.indexOf('/');
                raw = slash < 0 ? null : raws.get(path.substring(0, slash + 1));
            }
            if (raw != null) {
                raw.serve(ex, path);
            } else if (path.isEmpty()) {
                send(ex, 200, "text/plain; charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("error: " + e);
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private void json(HttpExchange ex, String path, Api api) throws Exception {
        String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject req = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(aes.decrypt(body)).getAsJsonObject();
        JsonObject reply = reply(new Call(req), api);
        if (flat.contains(path) && reply.get("data").isJsonObject()) {
            for (Entry<String, JsonElement> e : reply.getAsJsonObject("data").entrySet()) {
                if (!reply.has(e.getKey())) reply.add(e.getKey(), e.getValue());
            }
        }
        String text = gson.toJson(reply);
        log(path + " -> " + text);
        send(ex, 200, "application/json; charset=utf-8", aes.encrypt(text).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The reply envelope of a request: err_code 0 and data, or 1001 and the refusal's message. The
     * older screens read code instead: 1 when done, 0 when refused or when the data asks for the
     * image captcha first (need_captcha_img 1).
     */
    JsonObject reply(Call call, Api api) throws Exception {
        boolean invalidToken = store.tx(s -> !call.token.isEmpty() && !s.tokens.containsKey(call.token));
        JsonObject reply = new JsonObject();
        try {
            Object data = api.handle(call);
            JsonElement tree = data == null ? JsonNull.INSTANCE : gson.toJsonTree(data);
            JsonElement captcha = tree.isJsonObject() ? tree.getAsJsonObject().get("need_captcha_img") : null;
            reply.addProperty("err_code", 0);
            reply.addProperty("code", captcha != null && "1".equals(captcha.getAsString()) ? 0 : 1);
            reply.addProperty("message", "");
            reply.add("data", tree);
        } catch (Failure f) {
            reply.addProperty("err_code", 1001);
            reply.addProperty("code", 0);
            reply.addProperty("message", f.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        }
        reply.addProperty("invalid_token", invalidToken ? 1 : 0);
        return reply;
    }

    /** A data file: the operator's copy in the data dir, else the shipped one. */
    File dataFile(String name) {
        File own = new File(dataDir, name);
        return own.exists() ? own : new File(defaultsDir, name);
    }

    /** A JSON data file, with {base} replaced by this server's base URL. */
    JsonElement data(String name) {
        try {
            String text = new String(Files.readAllBytes(dataFile(name).toPath()), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("{base}", baseUrl));
        } catch (IOException e) {
            throw new IllegalStateException("data file " + name, e);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves a file, or 404. */
    static void sendFile(HttpExchange ex, File f, String type) throws IOException {
        if (!f.isFile()) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    public static void main(String[] args) throws IOException {
        File data = new File(System.getProperty(DATA, "target/server-data"));
        new StubServer(data, Integer.parseInt(System.getProperty(PORT, "8080"))).start();
    }
}
