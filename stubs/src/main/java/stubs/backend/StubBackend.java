// Stands in for the streaming service's REST backend (the /api/v4/mobile/ and /api/v5/mobile/ API
// that the app's Retrofit interface innova.films.android.tv.network.Api talks to), for local runs
// and tests. It binds 127.0.0.1 only, serves what stubs/backend/data.json holds and keeps issued
// tokens in memory.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {
    static final String V4 = "/api/v4/mobile/", V5 = "/api/v5/mobile/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Data data;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Data.User> sessions = new ConcurrentHashMap<>();  // token -> user
    private final Map<String, String> installations = new ConcurrentHashMap<>(); // installation id -> token
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor;

    private StubBackend(int port) throws IOException {
        data = Data.load();
        // Paths as Api.kt declares them: relative ones live under /api/v4/mobile/ (and /api/v5/mobile/
        // where NetworkInterceptors rewrites), ones starting with "/" are taken as they are.
        route("GET", "window4/", c -> data.window);
        route("GET", "apks/latest/{platform}/", this::latestApk);
        route("POST", "login/", this::login);
        route("POST", "auth/get-token/", this::getToken);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::dispatch);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + V4;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
    }

    // ---- endpoints ----

    /** apks/latest/{platform}/ -> Apks: the highest version listed for the platform. */
    private Object latestApk(Call c) {
        String platform = c.param("platform");
        return data.apks.stream()
                .filter(a -> platform.equals(string(a, "platform")))
                .max(Comparator.comparing((JsonObject a) -> string(a, "version"), StubBackend::compareVersions))
                .orElseThrow(() -> new Fail(404, "No apk for platform " + platform));
    }

    /** login/ with AuthLoginRequest -> AuthLoginResponse; the installation's previous token is dropped. */
    private Object login(Call c) {
        String password = c.body("password"), installation = c.body("installation_unique_id");
        String phone = c.body("phone"), email = c.body("email");
        if (password == null || installation == null || (phone == null && email == null)) {
            throw new Fail(400, "password, installation_unique_id and phone or email are required");
        }
        Data.User user = data.users.stream()
                .filter(u -> (phone != null ? phone.equals(u.phone) : email.equalsIgnoreCase(u.email))
                        && password.equals(u.password))
                .findFirst()
                .orElseThrow(() -> new Fail(400, "Invalid login or password"));
        String token = newToken();
        sessions.put(token, user);
        String previous = installations.put(installation, token);
        if (previous != null) sessions.remove(previous);
        return map("token", token, "user", user.toJson(), "refresh_token", newToken());
    }

    /** auth/get-token/ with MobileGetTokenRequest -> MobileGetTokenResponse, if that installation logged in. */
    private Object getToken(Call c) {
        String installation = c.body("installation_unique_id");
        String token = installation == null ? null : installations.get(installation);
        if (token == null) throw new Fail(404, "No token for this installation");
        return map("installation_unique_id", installation, "token", token);
    }

    // ---- helpers for endpoints ----

    /** The user whose token the "Authorization: JWT <token>" header carries; else 401, which makes the app refresh it. */
    Data.User user(Call c) {
        String header = c.exchange.getRequestHeaders().getFirst("Authorization");
        Data.User user = header != null && header.startsWith("JWT ") ? sessions.get(header.substring(4)) : null;
        if (user == null) throw new Fail(401, "Authentication credentials were not provided or are invalid");
        return user;
    }

    /** One page of items as a NextPrevList, after the "page" (from 1) and "page_size" query parameters. */
    Object page(List<?> items, Call c) {
        int size = Math.max(1, c.intQuery("page_size", 20)), page = Math.max(1, c.intQuery("page", 1));
        int from = Math.min(items.size(), (page - 1) * size), to = Math.min(items.size(), from + size);
        return map("count", items.size(),
                "next", to < items.size() ? c.urlWithPage(page + 1) : null,
                "previous", page > 1 ? c.urlWithPage(page - 1) : null,
                "results", items.subList(from, to));
    }

    private String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    // ---- routing ----

    interface Handler {
        Object handle(Call call);
    }

    /** An error answer: HTTP status and the envelope's error.code are both {@code status}. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/", -1);
            this.handler = handler;
        }

        /** Path parameters if the path fits the pattern, else null. */
        Map<String, String> match(String path) {
            String[] actual = path.split("/", -1);
            if (actual.length != parts.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), actual[i]);
                } else if (!parts[i].equals(actual[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** Adds an endpoint; {name} segments of the path are path parameters. */
    void route(String method, String path, Handler handler) {
        if (path.startsWith("/")) {
            routes.add(new Route(method, path, handler));
            return;
        }
        routes.add(new Route(method, V4 + path, handler));
        // NetworkInterceptors.HostRewriteInterceptor sends these paths to v5.
        String full = V4 + path;
        if (full.contains("advertising_company/") || full.contains("auth/login/") || full.contains("auth/send-code/")) {
            routes.add(new Route(method, V5 + path, handler));
        }
    }

    /** One request as the handlers see it. */
    final class Call {
        final HttpExchange exchange;
        final Map<String, String> params;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject body;

        Call(HttpExchange exchange, Map<String, String> params) throws IOException {
            this.exchange = exchange;
            this.params = params;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            String text;
            try (InputStream in = exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            try {
                JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
                body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                throw new Fail(400, "Malformed JSON body");
            }
        }

        String param(String name) {
            return params.get(name);
        }

        String body(String name) {
            return string(body, name);
        }

        int intQuery(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String urlWithPage(int page) {
            Map<String, String> q = new LinkedHashMap<>(query);
            q.put("page", String.valueOf(page));
            StringBuilder sb = new StringBuilder("http://127.0.0.1:" + port() + exchange.getRequestURI().getRawPath());
            char sep = '?';
            for (Map.Entry<String, String> e : q.entrySet()) {
                sb.append(sep).append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
                sep = '&';
            }
            return sb.toString();
        }

        private String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** Answers every request in the app's envelope: {"success", "error": {"message", "code", "extra"}, "response"}. */
    private void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        Map<String, Object> envelope;
        try {
            String path = exchange.getRequestURI().getPath();
            Route found = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> p = r.match(path);
                if (p == null) continue;
                pathKnown = true;
                if (r.method.equals(exchange.getRequestMethod())) {
                    found = r;
                    params = p;
                    break;
                }
            }
            if (found == null) throw pathKnown ? new Fail(405, "Method not allowed") : new Fail(404, "Not found");
            envelope = map("success", true, "error", null, "response", found.handler.handle(new Call(exchange, params)));
        } catch (Fail f) {
            status = f.status;
            envelope = map("success", false, "error", map("message", f.getMessage(), "code", f.status, "extra", null), "response", null);
        } catch (RuntimeException e) {
            status = 500;
            envelope = map("success", false, "error", map("message", String.valueOf(e), "code", 500, "extra", null), "response", null);
        }
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
