// Part of the replacement server: live play addresses, PTZ control, screenshot upload and face captures.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The player's calls: geye/play2 gives a camera's play address, the three PTZ methods record the
 * last command sent to each camera, and the geyeapi router stores uploaded screenshots in memory
 * and serves them back under /geyeapi/images/.
 */
public final class PlayerRoutes {
    private static final String UPLOAD_METHOD = "userGeyeAccount/uploadHangyeGeyeImg";
    private static final String IMAGE_PATH = "/geyeapi/images/";
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final String rtspBase;
    private final String hdSuffix;
    /** Camera records of the seed data by puidAndChannelno, wherever in the seed they stand. */
    private final Map<String, JsonObject> cameras = new LinkedHashMap<>();
    /** The last PTZ command per camera (puidAndChannelno). */
    private final Map<String, JsonObject> lastPtz = new ConcurrentHashMap<>();
    /** Uploaded images by the id in their address. */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private PlayerRoutes(JsonObject settings, JsonElement seedRoot) {
        rtspBase = settings.get("rtspBase").getAsString();
        hdSuffix = settings.get("hdSuffix").getAsString();
        collectCameras(seedRoot);
    }

    static PlayerRoutes install(ReplacementServer server) {
        PlayerRoutes routes = new PlayerRoutes(server.seed("player"), readSeed());
        server.route("geye/play2", routes::playAddress);
        server.route("tianyan/cloudControl", (params, exchange) ->
                routes.ptz("tianyan/cloudControl", params, "timeLength"));
        server.route("userGeyeAccount/sjkdPTZControl", (params, exchange) ->
                routes.ptz("userGeyeAccount/sjkdPTZControl", params, "areaCode"));
        server.route("userGeyeAccount/qqyPTZControl", (params, exchange) ->
                routes.ptz("userGeyeAccount/qqyPTZControl", params, "vauptzadd", "vauptzport"));
        server.context("/geyeapi/router/rest", routes::geyeRouter);
        server.context(IMAGE_PATH, routes::image);
        return routes;
    }

    /** For tests: the last PTZ command sent to that camera (method, userId, ptzDirection, stepLength, ...), or null. */
    public JsonObject lastPtz(String puidAndChannelno) {
        return lastPtz.get(puidAndChannelno);
    }

    /** For tests: the uploaded images' bytes. */
    public java.util.Collection<byte[]> uploadedImages() {
        return images.values();
    }

    private static JsonElement readSeed() {
        try (InputStream in = ReplacementServer.class.getResourceAsStream("seed.json")) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void collectCameras(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                collectCameras(child);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            JsonElement id = object.get("puidAndChannelno");
            if (id != null && id.isJsonPrimitive() && !cameras.containsKey(id.getAsString())) {
                cameras.put(id.getAsString(), object);
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                collectCameras(entry.getValue());
            }
        }
    }

    /**
     * The camera's record (or what the request tells of it) with the RTSP address of the asked
     * stream: streamingType 3 (HD) gets the HD path, anything else the SD one.
     */
    private JsonObject playAddress(Map<String, String> params, HttpExchange exchange) {
        String puid = params.get("puidAndChannelno");
        if (isEmpty(puid)) {
            return ReplacementServer.failure("监控点编号不能为空");
        }
        JsonObject camera = cameras.get(puid);
        JsonObject geye = camera == null ? new JsonObject() : camera.deepCopy();
        geye.addProperty("puidAndChannelno", puid);
        if (camera == null) {
            geye.addProperty("userId", params.get("userId"));
            geye.addProperty("cityId", params.get("areaCode"));
        }
        boolean hd = "3".equals(params.get("streamingType"));
        geye.addProperty("rtspAddr", rtspBase + puid + (hd ? hdSuffix : ""));
        JsonObject answer = ReplacementServer.success("获取播放地址成功");
        answer.add("geye", geye);
        answer.addProperty("m3u8Url", "http://" + host(exchange) + "/hls/" + puid + (hd ? hdSuffix : "") + "/index.m3u8");
        answer.addProperty("timestampid", parseLong(params.get("timestampId"), System.currentTimeMillis()));
        return answer;
    }

    private JsonObject ptz(String method, Map<String, String> params, String... extraKeys) {
        String puid = params.get("puidAndChannelno");
        String direction = params.get("ptzDirection");
        if (isEmpty(puid) || isEmpty(direction)) {
            return ReplacementServer.failure("云台控制参数不完整");
        }
        JsonObject command = new JsonObject();
        command.addProperty("method", method);
        command.addProperty("userId", params.get("userId"));
        command.addProperty("ptzDirection", direction);
        command.addProperty("stepLength", params.get("stepLength"));
        for (String key : extraKeys) {
            command.addProperty(key, params.get(key));
        }
        command.addProperty("time", System.currentTimeMillis());
        lastPtz.put(puid, command);
        ReplacementServer.log("ptz " + puid + " " + command);
        return ReplacementServer.success("云台控制成功");
    }

    /** The geyeapi router: only the screenshot upload, a multipart request with the part "file". */
    private void geyeRouter(HttpExchange exchange) throws IOException {
        JsonObject answer;
        byte[] body = ReplacementServer.readAll(exchange.getRequestBody());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (UPLOAD_METHOD.equals(query.get("method"))) {
                answer = upload(exchange, query, body);
            } else {
                answer = ReplacementServer.failure("unknown method " + query.get("method"));
            }
        } catch (Exception e) {
            answer = ReplacementServer.failure("server error: " + e);
        }
        ReplacementServer.log(exchange.getRequestMethod() + " geyeapi " + query.get("method") + " -> " + answer.get("returnCode"));
        ReplacementServer.send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject upload(HttpExchange exchange, Map<String, String> query, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return ReplacementServer.failure("不是文件上传");
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so the file's bytes survive the string search.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (bytes.length == 0) {
                return ReplacementServer.failure("文件为空");
            }
            Matcher name = FILE_NAME.matcher(part.substring(0, headerEnd));
            String fileName = name.find()
                    ? new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "image.jpg";
            int dot = fileName.lastIndexOf('.');
            String id = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? ".jpg" : fileName.substring(dot));
            images.put(id, bytes);
            ReplacementServer.log("upload " + fileName + " (" + bytes.length + " bytes) of " + query.get("puidAndChannelno"));
            JsonObject image = new JsonObject();
            image.addProperty("filePath", "http://" + host(exchange) + IMAGE_PATH + id);
            JsonArray relist = new JsonArray();
            relist.add(image);
            JsonObject answer = ReplacementServer.success("上传成功");
            answer.add("relist", relist);
            return answer;
        }
        return ReplacementServer.failure("缺少文件");
    }

    private void image(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring(IMAGE_PATH.length());
        byte[] bytes = images.get(id);
        if (bytes == null) {
            ReplacementServer.send(exchange, 404, "text/plain", new byte[0]);
        } else {
            ReplacementServer.send(exchange, 200, id.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null ? "127.0.0.1:" + ReplacementServer.PORT : host;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static long parseLong(String text, long otherwise) {
        try {
            return Long.parseLong(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
