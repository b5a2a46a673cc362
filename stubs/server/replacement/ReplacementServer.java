// The replacement server: a small HTTP server (the JDK's com.sun.net.httpserver) that stands in for
// the app's servers on this machine. Its state lives in memory, seeded from seed.json; it decrypts
// the 3DES fields the app sends, checks accounts and answers each router "method" the app calls.
package replacement;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ReplacementServer {
    public static final int PORT = 8980;

    public interface Route {
        JsonObject answer(Map<String, String> params, HttpExchange exchange) throws Exception;
    }

    private final HttpServer http;
    private final JsonObject seed;
    final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** The player's part, for tests: the last PTZ command per camera and the uploaded screenshots. */
    public final PlayerRoutes player;

    public ReplacementServer() throws IOException {
        try (InputStream in = ReplacementServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            accounts.put(account.getAsJsonObject().get("account").getAsString(), account.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/aivideoapi/router/rest", this::router);
        route("AiVideoInterface/verification/appLogin", this::appLogin);
        AccountRoutes.install(this);
        HomeRoutes.install(this);
        player = PlayerRoutes.install(this);
        RecordingRoutes.install(this);
        InsightRoutes.install(this);
        SettingRoutes.install(this);
        AgriRoutes.install(this);
        OldRoutes.install(this);
    }

    /** Answers the router's operation of that "method". */
    public void route(String method, Route route) {
        routes.put(method, route);
    }

    /** Serves another path of this server. */
    public void context(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** The seed data's section of that name. */
    public JsonObject seed(String section) {
        return seed.getAsJsonObject(section);
    }

    /** The account a session id belongs to, or null. */
    public String sessionAccount(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    public void start() {
        http.start();
        log("listening on http://127.0.0.1:" + PORT);
    }

    public void stop() {
        http.stop(0);
    }

    public static void log(String message) {
        System.out.println("[server] " + message);
    }

    private void router(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            Map<String, String> params = params(exchange);
            Route route = routes.get(params.get("method"));
            if (route == null) {
                answer = failure("unknown method " + params.get("method"));
            } else {
                answer = route.answer(params, exchange);
            }
            log(exchange.getRequestMethod() + " " + params.get("method") + " -> " + answer.get("returnCode"));
        } catch (Exception e) {
            answer = failure("server error: " + e);
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Query parameters, then form or JSON body fields. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        return params;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The app's 3DES field: DESede/CBC/PKCS5, URL-safe Base64 with line spaces. */
    public String decrypt(String field) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(
                        seed.get("tripleDesKey").getAsString().getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(seed.get("tripleDesIv").getAsString().getBytes(StandardCharsets.UTF_8)));
        String base64 = field.replace('-', '+').replace('_', '/');
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    public static JsonObject success(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("returnCode", "1");
        answer.addProperty("result_cd", 1);
        answer.addProperty("msg", message);
        return answer;
    }

    public static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("returnCode", "0");
        answer.addProperty("result_cd", 0);
        answer.addProperty("msg", message);
        return answer;
    }

    private JsonObject appLogin(Map<String, String> params, HttpExchange exchange) throws Exception {
        String account = decrypt(params.get("account"));
        String password = decrypt(params.get("password"));
        JsonObject user = accounts.get(account);
        if (user == null) {
            return failure("账号不存在");
        }
        if (!user.get("password").getAsString().equals(password)) {
            return failure("密码错误");
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, account);
        JsonObject answer = success("登录成功");
        answer.addProperty("sessionId", sessionId);
        answer.addProperty("userName", account);
        for (String key : new String[] {"name", "platformFlag", "cityId", "intergaceId"}) {
            answer.add(key, user.get(key));
        }
        JsonArray geyeAccounts = user.getAsJsonArray("geyeAccounts");
        answer.add("GeyeAccounts", geyeAccounts == null ? new JsonArray() : geyeAccounts);
        return answer;
    }

    public static void main(String[] args) throws Exception {
        new ReplacementServer().start();
        Thread.currentThread().join();
    }
}
