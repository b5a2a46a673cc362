// Part of the replacement server: captures, strangers, watched people, alarms and the face library.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The intelligence services, laid out from the seed's "insight" section over the cameras of the
 * "home" section (by cameraId):
 * AiVideoInterface/biCamera/getCameraZprl (a camera's captures of a type: snap = every face
 * capture, msr = strangers, vip = faces of the library; or, with algorithmType
 * crossBorderDetection, its cross-border alarms; between startTime and endTime, newest first,
 * paged by pageNum and pageSize; for a camera of the session's account), the same captures
 * without a session under /vdmin/ivmcallback/getCameraZprl, and the face library:
 * AiVideoInterface/biConsumer/pages, /add (stores the name, ID number and the Base64 picture) and
 * /delete. The pictures are served under /insight/: a capture's face and scene drawn from its
 * camera and time, a library face as uploaded (or drawn in its seed colour).
 * Captures answer {"result_cd":1,"data":{"list":[...]}} and {"returnCode":-100} for an unknown
 * session, the face library the same envelope as the other routers.
 */
final class InsightRoutes {
    private static final String SESSION_COOKIE = "consumer_has_auth_session";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String FACE_CAPTURES = "faceIndentifition";
    private static final String CROSS_BORDER = "crossBorderDetection";
    private static final String IMAGE_PATH = "/insight/";

    private final ReplacementServer server;
    private final JsonObject seed;
    /** The face library, by consumer_id in the order added. */
    private final Map<Integer, JsonObject> faces = new java.util.LinkedHashMap<>();
    /** Pictures uploaded through biConsumer/add, by consumer_id. */
    private final Map<Integer, byte[]> uploaded = new HashMap<>();
    private int lastConsumerId;

    private InsightRoutes(ReplacementServer server) {
        this.server = server;
        this.seed = server.seed("insight");
        for (JsonElement element : seed.getAsJsonArray("faces")) {
            JsonObject face = element.getAsJsonObject().deepCopy();
            int id = face.get("consumer_id").getAsInt();
            face.addProperty("face_uri", "insight/faces/" + id);
            faces.put(id, face);
            lastConsumerId = Math.max(lastConsumerId, id);
        }
    }

    static void install(ReplacementServer server) {
        InsightRoutes routes = new InsightRoutes(server);
        server.route("AiVideoInterface/biCamera/getCameraZprl", routes::getCameraZprl);
        server.route("AiVideoInterface/biConsumer/pages", routes::consumerPages);
        server.route("AiVideoInterface/biConsumer/add", routes::addConsumer);
        server.route("AiVideoInterface/biConsumer/delete", routes::deleteConsumer);
        server.context("/vdmin/ivmcallback/getCameraZprl", routes::ivmCallback);
        server.context(IMAGE_PATH, routes::serveImage);
    }

    private JsonObject getCameraZprl(Map<String, String> params, HttpExchange exchange) {
        String account = server.sessionAccount(cookie(exchange));
        if (account == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("returnCode", -100);
            answer.addProperty("msg", "登录已失效，请重新登录");
            return answer;
        }
        JsonObject camera = camera(params.get("cameraId"), account);
        if (camera == null) {
            return refused("无权查看该监控点的抓拍");
        }
        String algorithm = params.containsKey("algorithmType") ? params.get("algorithmType") : FACE_CAPTURES;
        return captures(camera, algorithm, params, exchange);
    }

    /** GET /vdmin/ivmcallback/getCameraZprl: a camera's face captures, without a session. */
    private void ivmCallback(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            Map<String, String> params = ReplacementServer.params(exchange);
            JsonObject camera = camera(params.get("cameraId"), null);
            answer = camera == null ? refused("监控点不存在") : captures(camera,
                    params.containsKey("algorithmType") ? params.get("algorithmType") : FACE_CAPTURES, params, exchange);
        } catch (Exception e) {
            answer = refused("server error: " + e);
        }
        ReplacementServer.log("GET vdmin/ivmcallback/getCameraZprl -> " + answer.get("result_cd"));
        ReplacementServer.send(exchange, 200, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** One page of the camera's captures of params' type and time range, newest first. */
    private JsonObject captures(JsonObject camera, String algorithm, Map<String, String> params, HttpExchange exchange) {
        String type = params.get("type");
        if (!"snap".equals(type) && !"msr".equals(type) && !"vip".equals(type)) {
            return refused("抓拍类型错误");
        }
        if (!FACE_CAPTURES.equals(algorithm) && !CROSS_BORDER.equals(algorithm)) {
            return refused("算法类型错误");
        }
        long start;
        long end;
        try {
            start = parse(params.get("startTime"));
            end = parse(params.get("endTime"));
        } catch (ParseException | NullPointerException e) {
            return refused("查询时间格式错误");
        }
        int pageSize = number(params.get("pageSize"), 20);
        int pageNum = number(params.get("pageNum"), 1);
        List<JsonObject> found = new ArrayList<>();
        String base = "http://" + host(exchange) + "/";
        for (long[] capture : schedule(camera, start, end)) {
            JsonObject entry = entries(camera).get((int) capture[1]).getAsJsonObject();
            String kind = entry.get("kind").getAsString();
            boolean alarm = "alarm".equals(kind);
            if (alarm != CROSS_BORDER.equals(algorithm)
                    || ("msr".equals(type) && !"stranger".equals(kind))
                    || ("vip".equals(type) && !"hit".equals(kind))) {
                continue;
            }
            found.add(capture(camera, entry, capture[0], base));
        }
        found.sort(Comparator.comparing((JsonObject c) -> c.get("data_time").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * pageSize); i < found.size() && i < pageNum * pageSize; i++) {
            list.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("result_cd", 1);
        answer.addProperty("msg", "查询成功");
        answer.add("data", data);
        return answer;
    }

    /** The capture of a seed entry at that time, with the keys of the app's CaptureEntity. */
    private JsonObject capture(JsonObject camera, JsonObject entry, long time, String base) {
        String kind = entry.get("kind").getAsString();
        int cameraId = camera.get("cameraId").getAsInt();
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time));
        String key = cameraId + "-" + stamp;
        JsonObject c = new JsonObject();
        c.addProperty("bcbd_id", key);
        c.addProperty("bfs_id", (int) (time / 1000L % 100000000L));
        c.addProperty("device_num", camera.get("puidAndChannelno").getAsString().split("\\$")[0]);
        c.addProperty("data_time", format(time));
        c.addProperty("create_time", format(time));
        c.addProperty("ivm_task_id", "task-" + cameraId);
        c.addProperty("ivm_camera_id", cameraId);
        c.addProperty("camera_id", cameraId);
        c.addProperty("camera_name", camera.get("puName").getAsString());
        c.addProperty("puidAndChannelno", camera.get("puidAndChannelno").getAsString());
        c.addProperty("org_id", 1);
        c.addProperty("app_key", "");
        String face = base + "insight/img/face/" + key + ".png";
        String scene = base + "insight/img/scene/" + key + ".png";
        c.addProperty("snapshot_url", scene);
        c.addProperty("fdfs_picture_image_url", scene);
        c.addProperty("face_image_id", key);
        c.addProperty("x", "0");
        c.addProperty("y", "0");
        c.addProperty("sex", "");
        c.addProperty("age", 0);
        if ("alarm".equals(kind)) {
            c.addProperty("caltype", CROSS_BORDER);
            c.addProperty("face_image_url", scene);
            c.addProperty("fdfs_face_image_url", scene);
            c.addProperty("name", "越界侦测");
            c.addProperty("is_strange", 0);
            c.addProperty("is_hit", 0);
            return c;
        }
        c.addProperty("caltype", FACE_CAPTURES);
        c.addProperty("face_image_url", face);
        c.addProperty("fdfs_face_image_url", face);
        if ("hit".equals(kind)) {
            int consumerId = entry.get("consumer_id").getAsInt();
            JsonObject person;
            synchronized (this) {
                person = faces.get(consumerId);
            }
            c.addProperty("name", person == null ? "关注人员" : person.get("realname").getAsString());
            c.addProperty("is_strange", 0);
            c.addProperty("is_hit", 1);
            c.addProperty("similarity", entry.get("similarity").getAsString());
            c.addProperty("similar_face_id", consumerId);
            c.addProperty("consumer_id", String.valueOf(consumerId));
            c.addProperty("ditu_image_url", base + "insight/faces/" + consumerId);
        } else {
            c.addProperty("name", "陌生人");
            c.addProperty("is_strange", 1);
            c.addProperty("is_hit", 0);
        }
        return c;
    }

    /**
     * The times of the camera's seed entries between start and end, each {time, entry index}: the
     * seed's day laid on today and the days before, past ones only.
     */
    private List<long[]> schedule(JsonObject camera, long start, long end) {
        List<long[]> times = new ArrayList<>();
        JsonArray day = entries(camera);
        long now = System.currentTimeMillis();
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        int days = seed.get("days").getAsInt();
        // Captures here are generated, not recorded as a real capture service's are. The seed's
        // one day of entries is laid on each of the last "days" days, ending today, and only times
        // already past are kept, so the same query returns more captures as the day goes on. With
        // days = 3, the calendar is set to midnight two days ago and the loop covers that day,
        // yesterday and today.
        date.add(Calendar.DATE, 1 - days);
        for (int d = 0; d < days; d++) {
            for (int i = 0; i < day.size(); i++) {
                String[] hms = day.get(i).getAsJsonObject().get("time").getAsString().split(":");
                long time = date.getTimeInMillis() + ((Integer.parseInt(hms[0]) * 60L + Integer.parseInt(hms[1])) * 60L
                        + Integer.parseInt(hms[2])) * 1000L;
                if (time <= now && time >= start && time <= end) {
                    times.add(new long[] {time, i});
                }
            }
            date.add(Calendar.DATE, 1);
        }
        return times;
    }

    private JsonArray entries(JsonObject camera) {
        JsonObject cameras = seed.getAsJsonObject("cameras");
        String id = camera.get("cameraId").getAsString();
        return cameras.has(id) ? cameras.getAsJsonArray(id) : new JsonArray();
    }

    /**
     * The camera of that cameraId in the seed's "home" lists; with an account, only among that
     * account's lists. Null when there is none.
     */
    private JsonObject camera(String cameraId, String account) {
        if (cameraId == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> list : server.seed("home").getAsJsonObject("accounts").entrySet()) {
            if (account != null && !account.equals(list.getKey()) && !ownsGeyeAccount(account, list.getKey())) {
                continue;
            }
            for (JsonElement element : list.getValue().getAsJsonObject().getAsJsonArray("cameras")) {
                JsonObject camera = element.getAsJsonObject();
                if (camera.has("cameraId") && cameraId.equals(camera.get("cameraId").getAsString())) {
                    return camera;
                }
            }
        }
        return null;
    }

    private boolean ownsGeyeAccount(String account, String geyeAccount) {
        JsonObject user = server.accounts.get(account);
        if (user == null || !user.has("geyeAccounts")) {
            return false;
        }
        for (JsonElement element : user.getAsJsonArray("geyeAccounts")) {
            if (geyeAccount.equals(element.getAsJsonObject().get("geyeAccount").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private synchronized JsonObject consumerPages(Map<String, String> params, HttpExchange exchange) {
        if (server.sessionAccount(cookie(exchange)) == null) {
            return expired();
        }
        int pageIndex = number(params.get("pageIndex"), 1);
        int perNum = number(params.get("perNum"), 20);
        List<JsonObject> all = new ArrayList<>(faces.values());
        java.util.Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (pageIndex - 1) * perNum); i < all.size() && i < pageIndex * perNum; i++) {
            list.add(faceEntity(all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalPage", perNum <= 0 ? 0 : (all.size() + perNum - 1) / perNum);
        data.addProperty("total", all.size());
        JsonObject answer = ReplacementServer.success("查询成功");
        answer.add("data", data);
        return answer;
    }

    private synchronized JsonObject addConsumer(Map<String, String> params, HttpExchange exchange) {
        String account = server.sessionAccount(cookie(exchange));
        if (account == null) {
            return expired();
        }
        String realname = params.get("realname");
        if (realname == null || realname.trim().isEmpty()) {
            return ReplacementServer.failure("请输入姓名");
        }
        String image = params.get("imgFaceBase64Obj");
        byte[] picture;
        try {
            picture = image == null ? new byte[0] : Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            picture = new byte[0];
        }
        if (picture.length == 0) {
            return ReplacementServer.failure("请上传人脸图片");
        }
        int id = ++lastConsumerId;
        JsonObject face = new JsonObject();
        face.addProperty("consumer_id", id);
        face.addProperty("realname", realname.trim());
        face.addProperty("idcardno", params.containsKey("idcardno") ? params.get("idcardno") : "");
        face.addProperty("createtime", format(System.currentTimeMillis()));
        face.addProperty("username", account);
        face.addProperty("face_uri", "insight/faces/" + id);
        faces.put(id, face);
        uploaded.put(id, picture);
        ReplacementServer.log("face " + id + " added: " + realname.trim() + ", " + picture.length + " bytes");
        JsonObject answer = ReplacementServer.success("添加成功");
        answer.addProperty("data", String.valueOf(id));
        return answer;
    }

    private synchronized JsonObject deleteConsumer(Map<String, String> params, HttpExchange exchange) {
        if (server.sessionAccount(cookie(exchange)) == null) {
            return expired();
        }
        int id = number(params.get("consumer_id"), -1);
        if (faces.remove(id) == null) {
            return ReplacementServer.failure("人员不存在");
        }
        uploaded.remove(id);
        return ReplacementServer.success("删除成功");
    }

    /** A library face with the keys of the app's FaceEntity. */
    private static JsonObject faceEntity(JsonObject face) {
        JsonObject entity = new JsonObject();
        entity.addProperty("consumer_id", face.get("consumer_id").getAsInt());
        entity.addProperty("realname", face.get("realname").getAsString());
        entity.addProperty("idcardno", face.get("idcardno").getAsString());
        entity.addProperty("face_uri", face.get("face_uri").getAsString());
        entity.addProperty("createtime", face.get("createtime").getAsString());
        entity.addProperty("username", face.has("username") ? face.get("username").getAsString() : "");
        entity.addProperty("is_vip", 1);
        entity.addProperty("valid", "1");
        return entity;
    }

    /**
     * GET /insight/faces/<consumer_id>: the face as uploaded, or drawn in its seed colour;
     * /insight/img/face|scene/<cameraId>-<yyyyMMddHHmmss>.png: a capture's pictures, drawn.
     */
    private void serveImage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(IMAGE_PATH.length());
        byte[] body = null;
        String type = "image/png";
        if (path.startsWith("faces/")) {
            int id = number(path.substring("faces/".length()), -1);
            synchronized (this) {
                JsonObject face = faces.get(id);
                if (uploaded.containsKey(id)) {
                    body = uploaded.get(id);
                    type = body.length > 2 && (body[0] & 0xFF) == 0xFF && (body[1] & 0xFF) == 0xD8 ? "image/jpeg" : "image/png";
                } else if (face != null) {
                    body = picture(160, 160, new Color(Integer.parseInt(face.get("color").getAsString(), 16)), true);
                }
            }
        } else if (path.matches("img/(face|scene)/\\d+-\\d{14}\\.png")) {
            boolean face = path.startsWith("img/face/");
            String key = path.substring(path.lastIndexOf('/') + 1);
            float hue = (key.hashCode() & 0xFFFF) / 65535f;
            body = face ? picture(160, 160, Color.getHSBColor(hue, 0.35f, 0.85f), true)
                    : picture(320, 180, Color.getHSBColor(hue, 0.25f, 0.55f), false);
        }
        if (body == null) {
            ReplacementServer.send(exchange, 404, "text/plain; charset=utf-8", "no such picture".getBytes(StandardCharsets.UTF_8));
        } else {
            ReplacementServer.send(exchange, 200, type, body);
        }
    }

    /** A PNG of that size in that colour with a face (a round head) or a scene (a figure on the ground). */
    private static byte[] picture(int width, int height, Color color, boolean face) throws IOException {
        // Pictures are drawn here as a solid colour with a simple shape, not camera photographs as
        // the real service returns. A capture's colour comes from the hash of its key, so the same
        // capture always gets the same picture.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.setColor(color.brighter());
        if (face) {
            g.fillOval(width / 4, height / 6, width / 2, height * 2 / 3);
        } else {
            g.fillRect(0, height * 2 / 3, width, height / 3);
            g.setColor(Color.WHITE);
            g.fillOval(width / 2 - 10, height / 3 - 20, 20, 20);
            g.fillRect(width / 2 - 8, height / 3, 16, height / 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject expired() {
        JsonObject answer = ReplacementServer.failure("登录已失效，请重新登录");
        answer.addProperty("returnCode", -100);
        answer.addProperty("result_cd", -100);
        return answer;
    }

    /** A capture answer the app reads as no data: result_cd without returnCode. */
    private static JsonObject refused(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result_cd", 0);
        answer.addProperty("msg", message);
        return answer;
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm" (a "%20" for the space is taken too) as milliseconds. */
    private static long parse(String text) throws ParseException {
        String value = text.replace("%20", " ").trim();
        return new SimpleDateFormat(value.length() == 16 ? "yyyy-MM-dd HH:mm" : DATE_TIME).parse(value).getTime();
    }

    private static String format(long millis) {
        return new SimpleDateFormat(DATE_TIME).format(new Date(millis));
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    private static String cookie(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && SESSION_COOKIE.equals(pair[0])) {
                return pair[1];
            }
        }
        return null;
    }

    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + ReplacementServer.PORT;
    }
}
