// Part of the replacement server: the older version's REST API and feedback server.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.imageio.ImageIO;

/**
 * The older version's servers, from the seed's "old" section:
 * <ul>
 * <li>/surfing/...: its REST API, one path per method ("/geye/list" at /surfing/geye/list, or the
 * base with method=), answering flat JSON (returnCode "1"/"0", msg and the entity fields). It keeps
 * the areas, cameras (with their visit counts), snapshots, actions, comments and dictionaries in
 * memory; app accounts are the server's accounts (login, register with an SMS code printed on the
 * log, password by SMS), camera platform accounts list their own cameras, and a play answers the
 * stream address for the chosen streaming type. Images (/surfing/img/), the update file
 * (/surfing/apk/) and the advert's page (/surfing/advert/page) are served too.</li>
 * <li>/jforum/: the feedback server. opinion_sumbit stores a feedback under its serial,
 * opinion_resp gives it back with its replies, opinion_reply lets the staff answer; a feedback
 * also gets the seed's reply for its type once replyDelaySeconds have passed.</li>
 * <li>/cms/&lt;area&gt;/reqVauAdd and /pss/getRtsp: the camera platform's VAU address and RTSP
 * address of a platform camera.</li>
 * </ul>
 * The mobile, IMSI and IMEI fields arrive as 3DES hex (the app's ThreeDes).
 */
final class OldRoutes {
    private static final String BASE = "/surfing";
    private static final SecureRandom RANDOM = new SecureRandom();

    private interface Api {
        JsonObject answer(Map<String, String> params, HttpExchange exchange) throws Exception;
    }

    private final ReplacementServer server;
    private final JsonObject seed;
    private final Map<String, Api> apis = new LinkedHashMap<>();
    /** Cameras by geyeId; visittimes grows with every play. */
    private final Map<Integer, JsonObject> geyes = new LinkedHashMap<>();
    private final Map<String, String> imsiBindings = new ConcurrentHashMap<>();
    /** SMS codes sent for registering, by mobile. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<JsonObject> comments = new CopyOnWriteArrayList<>();
    private final AtomicLong commentIds = new AtomicLong(1);
    private final List<JsonObject> playReports = new CopyOnWriteArrayList<>();
    /** Feedback by req_serial, each with its "replies". */
    private final Map<String, JsonObject> feedback = new ConcurrentHashMap<>();
    private final AtomicLong seqIds = new AtomicLong(1);
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private OldRoutes(ReplacementServer server) {
        this.server = server;
        this.seed = server.seed("old");
        for (JsonElement e : seed.getAsJsonArray("geyes")) {
            JsonObject geye = e.getAsJsonObject().deepCopy();
            geyes.put(geye.get("geyeId").getAsInt(), geye);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("imsiBindings").entrySet()) {
            imsiBindings.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject comment = e.getAsJsonObject().deepCopy();
            comment.addProperty("geyeCommentId", commentIds.getAndIncrement());
            comments.add(comment);
        }
    }

    static void install(ReplacementServer server) {
        OldRoutes r = new OldRoutes(server);
        r.apis.put("/clientversion/get", r::clientVersion);
        r.apis.put("/clientadvert/getAdvertByType", r::advert);
        r.apis.put("/tyjxuser/login", r::login);
        r.apis.put("/tyjxuser/autologin", r::autoLogin);
        r.apis.put("/tyjxuser/register", r::register);
        r.apis.put("/aaaavalidatecode/send", r::sendCode);
        r.apis.put("/aaaavalidatecode/losepassword", r::losePassword);
        r.apis.put("/geyeuser/login", r::platformLogin);
        r.apis.put("/geyeuser/geyelist", r::platformCameras);
        r.apis.put("/area/list", r::areas);
        r.apis.put("/area/listOfInterface", r::hotCities);
        r.apis.put("/geye/list", r::geyeList);
        r.apis.put("/geye/play", r::play);
        r.apis.put("/geye/playCallback", r::playCallback);
        r.apis.put("/geyeimgurl/geyeimglist", r::snapshots);
        r.apis.put("/sysdictionary/getDictionary", r::dictionary);
        r.apis.put("/geyecomment/getComment", r::getComments);
        r.apis.put("/geyecomment/addComment", r::addComment);
        r.apis.put("/action/list", r::actionList);
        r.apis.put("/action/listNormal", r::actionList);
        r.apis.put("/action/showMult", r::actionCameras);
        r.apis.put("/action/showSingle", r::actionPlay);
        server.context(BASE + "/", r::surfing);
        server.context("/jforum/", r::jforum);
        server.context("/cms/", r::cms);
        server.context("/pss/", r::pss);
    }

    // ---- dispatch

    private void surfing(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        if (path.startsWith("/img/")) {
            image(exchange, path.substring("/img/".length()));
            return;
        }
        if (path.startsWith("/apk/")) {
            apk(exchange, path.substring("/apk/".length()));
            return;
        }
        if (path.equals("/advert/page")) {
            JsonObject advert = seed.getAsJsonArray("adverts").get(0).getAsJsonObject();
            String html = "<html><head><meta charset=\"utf-8\"><title>" + advert.get("title").getAsString()
                    + "</title></head><body><h2>" + advert.get("title").getAsString() + "</h2></body></html>";
            ReplacementServer.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer;
        try {
            Map<String, String> params = ReplacementServer.params(exchange);
            Api api = apis.get(path);
            if (api == null && params.containsKey("method")) {
                api = apis.get(params.get("method"));
            }
            if (api == null) {
                ReplacementServer.log(exchange.getRequestMethod() + " " + BASE + path + " -> 404");
                ReplacementServer.send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            answer = api.answer(params, exchange);
        } catch (Exception e) {
            answer = ReplacementServer.failure("server error: " + e);
        }
        ReplacementServer.log(exchange.getRequestMethod() + " " + BASE + path + " -> " + answer.get("returnCode"));
        ReplacementServer.send(exchange, 200, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers

    private String decryptHex(String hex) throws Exception {
        if (hex == null || hex.isEmpty()) {
            return "";
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(
                        seed.get("threeDesKey").getAsString().getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(seed.get("threeDesIv").getAsString().getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    private static String param(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null ? "" : value.trim();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null ? "127.0.0.1:" + ReplacementServer.PORT : host;
    }

    private static String hostName(HttpExchange exchange) {
        String host = host(exchange);
        int colon = host.lastIndexOf(':');
        return colon < 0 ? host : host.substring(0, colon);
    }

    private static String imageUrl(HttpExchange exchange, String name) {
        return "http://" + host(exchange) + BASE + "/img/" + name;
    }

    /** A camera as the list calls give it (without its stream address). */
    private JsonObject geyeView(JsonObject geye, HttpExchange exchange) {
        JsonObject view = new JsonObject();
        for (String key : new String[] {"geyeId", "puName", "puidAndChannelno", "lable", "latitude", "longitude",
                "intro", "isOnline", "showflag", "highflag", "panoramaflag", "visittimes"}) {
            if (geye.has(key)) {
                view.add(key, geye.get(key));
            }
        }
        view.addProperty("id", geye.get("geyeId").getAsInt());
        view.add("geyeType", geyeType(geye.get("typeCode").getAsString()));
        view.addProperty("thumUrl", imageUrl(exchange, "geye_" + geye.get("geyeId").getAsInt() + ".png"));
        view.addProperty("imgUrl", imageUrl(exchange, "geye_" + geye.get("geyeId").getAsInt() + "_big.png"));
        return view;
    }

    private JsonObject geyeType(String code) {
        JsonObject type = new JsonObject();
        type.addProperty("typeCode", code);
        JsonElement name = seed.getAsJsonObject("geyeTypes").get(code);
        type.addProperty("typeName", name == null ? "" : name.getAsString());
        return type;
    }

    /** The stream address of a camera for a streaming type (0 RTSP, else HTTP). */
    private String streamUrl(HttpExchange exchange, String puid, String streamingType) {
        String ext;
        switch (streamingType) {
            case "0":
                return "rtsp://" + hostName(exchange) + ":" + seed.get("rtspPort").getAsInt() + "/live/" + puid;
            case "1":
                return "rtmp://" + hostName(exchange) + "/live/" + puid;
            case "2":
                ext = ".3gp";
                break;
            case "3":
                ext = ".flv";
                break;
            case "5":
                ext = ".m3u8";
                break;
            default:
                ext = ".mp4";
                break;
        }
        return "http://" + host(exchange) + BASE + "/stream/" + puid + ext;
    }

    // ---- version, advert

    private JsonObject clientVersion(Map<String, String> params, HttpExchange exchange) {
        JsonObject version = seed.getAsJsonObject("clientVersion");
        if (!version.get("keyName").getAsString().equals(param(params, "keyName"))) {
            return ReplacementServer.failure("未知的客户端");
        }
        JsonObject entity = version.deepCopy();
        entity.remove("file");
        entity.addProperty("filePath", "http://" + host(exchange) + BASE + "/apk/" + version.get("file").getAsString());
        JsonObject answer = ReplacementServer.success("");
        answer.add("clientVersion", entity);
        answer.add("clientversion", entity);
        return answer;
    }

    private JsonObject advert(Map<String, String> params, HttpExchange exchange) {
        JsonObject answer = ReplacementServer.success("");
        answer.addProperty("enable", seed.get("advertEnable").getAsString());
        for (JsonElement e : seed.getAsJsonArray("adverts")) {
            JsonObject advert = e.getAsJsonObject();
            if (advert.get("clientType").getAsString().equals(param(params, "clientType"))) {
                JsonObject entity = advert.deepCopy();
                entity.remove("image");
                entity.remove("title");
                entity.addProperty("advertImgurl", imageUrl(exchange, advert.get("image").getAsString()));
                entity.addProperty("advertLinkurl", "http://" + host(exchange) + BASE + "/advert/page");
                answer.add("clientAdvert", entity);
                break;
            }
        }
        return answer;
    }

    // ---- app accounts

    private JsonObject login(Map<String, String> params, HttpExchange exchange) throws Exception {
        String mobile = decryptHex(params.get("mobile"));
        JsonObject account = server.accounts.get(mobile);
        if (account == null) {
            return ReplacementServer.failure("账号不存在");
        }
        if (!account.get("password").getAsString().equals(param(params, "password"))) {
            return ReplacementServer.failure("密码错误");
        }
        JsonObject answer = ReplacementServer.success("登录成功");
        answer.add("name", account.get("name"));
        return answer;
    }

    private JsonObject autoLogin(Map<String, String> params, HttpExchange exchange) throws Exception {
        String mobile = imsiBindings.get(decryptHex(params.get("imsi")));
        if (mobile == null || !server.accounts.containsKey(mobile)) {
            return ReplacementServer.failure("该手机未绑定账号");
        }
        JsonObject answer = ReplacementServer.success("登录成功");
        answer.addProperty("telephoneNum", mobile);
        return answer;
    }

    private JsonObject sendCode(Map<String, String> params, HttpExchange exchange) {
        String mobile = param(params, "mobile");
        if (!mobile.matches("\\d{11}")) {
            return ReplacementServer.failure("手机号码为11位数字");
        }
        if (server.accounts.containsKey(mobile)) {
            return ReplacementServer.failure("该手机号码已注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(mobile, code);
        ReplacementServer.log("SMS to " + mobile + ": 验证码 " + code);
        return ReplacementServer.success("验证码已发送，请注意查收");
    }

    private JsonObject register(Map<String, String> params, HttpExchange exchange) throws Exception {
        String mobile = decryptHex(params.get("mobile"));
        String code = codes.get(mobile);
        if (code == null || !code.equals(param(params, "code"))) {
            return ReplacementServer.failure("验证码错误");
        }
        String password = param(params, "password");
        if (password.isEmpty()) {
            return ReplacementServer.failure("密码不能为空");
        }
        JsonObject account = new JsonObject();
        account.addProperty("account", mobile);
        account.addProperty("password", password);
        account.addProperty("name", param(params, "name").isEmpty() ? mobile : param(params, "name"));
        account.addProperty("platformFlag", "0");
        account.addProperty("cityId", param(params, "cityCode"));
        account.addProperty("intergaceId", "");
        account.add("geyeAccounts", new JsonArray());
        if (server.accounts.putIfAbsent(mobile, account) != null) {
            return ReplacementServer.failure("该手机号码已注册");
        }
        codes.remove(mobile);
        String imsi = decryptHex(params.get("imsi"));
        if (!imsi.isEmpty()) {
            imsiBindings.put(imsi, mobile);
        }
        return ReplacementServer.success("注册成功");
    }

    private JsonObject losePassword(Map<String, String> params, HttpExchange exchange) {
        String mobile = param(params, "mobile");
        JsonObject account = server.accounts.get(mobile);
        if (account == null) {
            return ReplacementServer.failure("该手机号码未注册");
        }
        // No SMS is sent. The account's stored password is written to the server log, and the
        // success message still tells the app that it was sent to the mobile number.
        ReplacementServer.log("SMS to " + mobile + ": 您的密码是 " + account.get("password").getAsString());
        return ReplacementServer.success("密码已经发送到'" + mobile + "',请注意查收!");
    }

    // ---- camera platform accounts

    private JsonObject platformUser(Map<String, String> params) {
        for (JsonElement e : seed.getAsJsonArray("geyeUsers")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("username").getAsString().equals(param(params, "username"))
                    && user.get("password").getAsString().equals(param(params, "password"))
                    && user.get("areaCode").getAsString().equals(param(params, "areaCode"))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject platformLogin(Map<String, String> params, HttpExchange exchange) {
        return platformUser(params) == null ? ReplacementServer.failure("用户名、密码或地区错误")
                : ReplacementServer.success("登录成功");
    }

    private static JsonObject platformCamera(JsonObject user, JsonObject camera) {
        JsonObject geye = new JsonObject();
        geye.add("puName", camera.get("puName"));
        geye.add("puidAndChannelno", camera.get("puidAndChannelno"));
        geye.add("ptzFlag", camera.get("ptzFlag"));
        geye.add("userId", user.get("username"));
        geye.add("vauptzadd", camera.get("vauPtzAdd"));
        geye.add("vauptzport", camera.get("vauPtzPort"));
        geye.add("vaurtspadd", camera.get("vauRtspAdd"));
        geye.add("vaurtspport", camera.get("vauRtspPort"));
        JsonObject vau = new JsonObject();
        for (String key : new String[] {"vauRtspAdd", "vauRtspPort", "vauPtzAdd", "vauPtzPort"}) {
            vau.add(key, camera.get(key));
        }
        geye.add("vauAddress", vau);
        return geye;
    }

    private JsonObject platformCameras(Map<String, String> params, HttpExchange exchange) {
        JsonObject user = platformUser(params);
        if (user == null) {
            return ReplacementServer.failure("用户名、密码或地区错误");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("cameras")) {
            list.add(platformCamera(user, e.getAsJsonObject()));
        }
        JsonObject answer = ReplacementServer.success("");
        answer.add("geyes", list);
        return answer;
    }

    // ---- areas, cameras

    private JsonObject areas(Map<String, String> params, HttpExchange exchange) {
        JsonObject answer = ReplacementServer.success("");
        answer.add("areas", seed.getAsJsonArray("areas"));
        answer.add("area", seed.getAsJsonArray("areas"));
        return answer;
    }

    private JsonObject hotCities(Map<String, String> params, HttpExchange exchange) {
        JsonArray list = new JsonArray();
        for (JsonElement code : seed.getAsJsonArray("hotCities")) {
            for (JsonElement e : seed.getAsJsonArray("areas")) {
                JsonObject area = e.getAsJsonObject();
                if (area.get("areaCode").getAsString().equals(code.getAsString())) {
                    int count = 0;
                    for (JsonObject geye : geyes.values()) {
                        if (geye.get("cityId").getAsString().equals(code.getAsString())) {
                            count++;
                        }
                    }
                    JsonObject hot = area.deepCopy();
                    hot.addProperty("count", String.valueOf(count));
                    list.add(hot);
                }
            }
        }
        JsonObject answer = ReplacementServer.success("");
        answer.add("areas", list);
        answer.add("area", list);
        return answer;
    }

    private JsonObject geyeList(Map<String, String> params, HttpExchange exchange) {
        String cityId = param(params, "cityId");
        String typeCode = param(params, "typeCode");
        String puName = param(params, "puName");
        String countyId = param(params, "countyId");
        JsonArray list = new JsonArray();
        synchronized (geyes) {
            for (JsonObject geye : geyes.values()) {
                if (!geye.get("cityId").getAsString().equals(cityId)
                        || (!typeCode.isEmpty() && !geye.get("typeCode").getAsString().equals(typeCode))
                        || (!puName.isEmpty() && !geye.get("puName").getAsString().contains(puName))
                        || (!countyId.isEmpty() && !countyId.equals(cityId)
                                && !geye.get("countyId").getAsString().equals(countyId))) {
                    continue;
                }
                list.add(geyeView(geye, exchange));
            }
        }
        JsonObject answer = ReplacementServer.success("");
        answer.add("geyes", list);
        return answer;
    }

    private JsonObject play(Map<String, String> params, HttpExchange exchange) {
        String streamingType = param(params, "streamingType").isEmpty() ? "2" : param(params, "streamingType");
        JsonObject geye;
        JsonObject answer;
        if (!param(params, "geyeId").isEmpty()) {
            JsonObject stored = geyes.get(Integer.valueOf(param(params, "geyeId")));
            if (stored == null) {
                return ReplacementServer.failure("摄像头不存在");
            }
            synchronized (geyes) {
                stored.addProperty("visittimes", stored.get("visittimes").getAsLong() + 1);
                geye = geyeView(stored, exchange);
            }
            geye.add("netType", stored.get("netType"));
            geye.add("linkType", stored.get("linkType"));
            geye.addProperty("rtspAddr", streamUrl(exchange, stored.get("puidAndChannelno").getAsString(), streamingType));
            answer = ReplacementServer.success("");
            if (stored.has("backupGeyeId")) {
                JsonObject backup = geyes.get(stored.get("backupGeyeId").getAsInt());
                JsonObject actionGeye = new JsonObject();
                actionGeye.add("geyeId", backup.get("geyeId"));
                actionGeye.add("puName", backup.get("puName"));
                answer.add("buckupActionGeye", actionGeye);
            }
        } else {
            geye = null;
            String puid = param(params, "puidAndChannelno");
            for (JsonElement e : seed.getAsJsonArray("geyeUsers")) {
                JsonObject user = e.getAsJsonObject();
                if (!user.get("username").getAsString().equals(param(params, "userId"))) {
                    continue;
                }
                for (JsonElement c : user.getAsJsonArray("cameras")) {
                    if (c.getAsJsonObject().get("puidAndChannelno").getAsString().equals(puid)) {
                        geye = platformCamera(user, c.getAsJsonObject());
                    }
                }
            }
            if (geye == null) {
                return ReplacementServer.failure("无权查看该摄像头");
            }
            geye.addProperty("netType", 1);
            geye.addProperty("linkType", 0);
            geye.addProperty("rtspAddr", streamUrl(exchange, puid, streamingType));
            answer = ReplacementServer.success("");
        }
        geye.addProperty("showPlayErrorFlag", 1);
        geye.addProperty("qosRequestId", UUID.randomUUID().toString());
        answer.add("geye", geye);
        return answer;
    }

    private JsonObject playCallback(Map<String, String> params, HttpExchange exchange) {
        JsonObject report = new JsonObject();
        for (String key : new String[] {"geyeId", "timestampId", "playStatus", "playSubStatus", "playLongTime",
                "callBackError", "qosRequestId"}) {
            report.addProperty(key, param(params, key));
        }
        playReports.add(report);
        ReplacementServer.log("play report " + report);
        return ReplacementServer.success("");
    }

    private JsonObject snapshots(Map<String, String> params, HttpExchange exchange) {
        String cityId = param(params, "cityId");
        String countyId = param(params, "countyId");
        String cursor = param(params, "geyeimgId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("snapshots")) {
            JsonObject snap = e.getAsJsonObject();
            JsonObject geye = geyes.get(snap.get("geyeId").getAsInt());
            if (geye == null || !geye.get("cityId").getAsString().equals(cityId)
                    || (!countyId.isEmpty() && !countyId.equals(cityId)
                            && !geye.get("countyId").getAsString().equals(countyId))
                    || (!cursor.isEmpty() && snap.get("geyeimgId").getAsLong() >= Long.parseLong(cursor))) {
                continue;
            }
            found.add(snap);
        }
        found.sort((a, b) -> Long.compare(b.get("geyeimgId").getAsLong(), a.get("geyeimgId").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject snap : found.subList(0, Math.min(found.size(), seed.get("snapshotPageSize").getAsInt()))) {
            JsonObject geye = geyes.get(snap.get("geyeId").getAsInt());
            JsonObject item = new JsonObject();
            item.add("geyeimgId", snap.get("geyeimgId"));
            item.add("puid", geye.get("puidAndChannelno"));
            item.add("puName", geye.get("puName"));
            item.addProperty("thumUrl", imageUrl(exchange, "snap_" + snap.get("geyeimgId").getAsLong() + ".png"));
            item.add("geye", geyeView(geye, exchange));
            list.add(item);
        }
        JsonObject answer = ReplacementServer.success(list.size() == 0 ? "没有更多图片了" : "");
        answer.add("geyeimglist", list);
        return answer;
    }

    private JsonObject dictionary(Map<String, String> params, HttpExchange exchange) {
        JsonElement names = seed.getAsJsonObject("dictionaries").get(param(params, "dicTypeCode"));
        JsonArray list = new JsonArray();
        if (names != null) {
            int i = 1;
            for (JsonElement name : names.getAsJsonArray()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("code", String.valueOf(i++));
                entry.add("name", name);
                list.add(entry);
            }
        }
        JsonObject answer = ReplacementServer.success("");
        answer.add("sysDictionaries", list);
        return answer;
    }

    private JsonObject getComments(Map<String, String> params, HttpExchange exchange) {
        String geyeId = param(params, "geyeId");
        String cursor = param(params, "geyeCommentId");
        int limit = param(params, "pageNum").isEmpty() ? 20 : Integer.parseInt(param(params, "pageNum"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (comment.get("geyeId").getAsString().equals(geyeId)
                    && (cursor.isEmpty() || comment.get("geyeCommentId").getAsLong() < Long.parseLong(cursor))) {
                found.add(comment);
            }
        }
        Collections.reverse(found);
        JsonArray list = new JsonArray();
        for (JsonObject comment : found.subList(0, Math.min(limit, found.size()))) {
            list.add(comment);
        }
        JsonObject answer = ReplacementServer.success(list.size() == 0 ? "暂无评论" : "");
        answer.add("geyeComments", list);
        return answer;
    }

    private JsonObject addComment(Map<String, String> params, HttpExchange exchange) {
        String geyeId = param(params, "geyeId");
        if (geyeId.isEmpty() || !geyes.containsKey(Integer.valueOf(geyeId))) {
            return ReplacementServer.failure("摄像头不存在");
        }
        if (param(params, "content").isEmpty()) {
            return ReplacementServer.failure("评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("geyeId", Integer.valueOf(geyeId));
        comment.addProperty("phoneNum", param(params, "phoneNum"));
        comment.addProperty("nickname", param(params, "nickname"));
        comment.addProperty("content", param(params, "content"));
        comment.addProperty("addTimeString", now("yyyy-MM-dd HH:mm:ss"));
        comment.addProperty("geyeCommentId", commentIds.getAndIncrement());
        comments.add(comment);
        return ReplacementServer.success("评论成功");
    }

    // ---- actions

    private JsonObject actionView(JsonObject action, HttpExchange exchange) {
        JsonObject view = action.deepCopy();
        view.remove("geyeIds");
        view.addProperty("imgUrl", imageUrl(exchange, "action_" + action.get("actionId").getAsLong() + ".png"));
        view.addProperty("thumUrl", imageUrl(exchange, "action_" + action.get("actionId").getAsLong() + "_s.png"));
        return view;
    }

    private JsonObject action(Map<String, String> params) {
        for (JsonElement e : seed.getAsJsonArray("actions")) {
            if (e.getAsJsonObject().get("actionId").getAsString().equals(param(params, "actionId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject actionList(Map<String, String> params, HttpExchange exchange) {
        String cityId = param(params, "cityId");
        String typeCode = param(params, "typeCode");
        String countyId = param(params, "countyId");
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("actions")) {
            JsonObject action = e.getAsJsonObject();
            if (action.get("cityId").getAsString().equals(cityId)
                    && (typeCode.isEmpty() || action.get("typeCode").getAsString().equals(typeCode))
                    && (countyId.isEmpty() || action.get("countyId").getAsString().equals(countyId))) {
                list.add(actionView(action, exchange));
            }
        }
        JsonObject answer = ReplacementServer.success("");
        answer.add("actions", list);
        return answer;
    }

    private JsonObject actionCameras(Map<String, String> params, HttpExchange exchange) {
        JsonObject action = action(params);
        if (action == null) {
            return ReplacementServer.failure("活动不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : action.getAsJsonArray("geyeIds")) {
            JsonObject geye = geyes.get(id.getAsInt());
            if (geye != null) {
                list.add(geyeView(geye, exchange));
            }
        }
        JsonObject answer = ReplacementServer.success("");
        answer.add("action", actionView(action, exchange));
        answer.add("geyes", list);
        return answer;
    }

    private JsonObject actionPlay(Map<String, String> params, HttpExchange exchange) {
        JsonObject action = action(params);
        if (action == null || action.getAsJsonArray("geyeIds").size() == 0) {
            return ReplacementServer.failure("活动不存在");
        }
        Map<String, String> play = new LinkedHashMap<>(params);
        play.put("geyeId", action.getAsJsonArray("geyeIds").get(0).getAsString());
        return play(play, exchange);
    }

    // ---- feedback server

    private void jforum(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring("/jforum/".length());
        Map<String, String> params = ReplacementServer.params(exchange);
        JsonObject answer = new JsonObject();
        switch (method) {
            case "opinion_sumbit":
                submitOpinion(params, answer);
                break;
            case "opinion_resp":
                opinionReplies(params, answer);
                break;
            case "opinion_reply":
                replyOpinion(params, answer);
                break;
            default:
                ReplacementServer.send(exchange, 404, "text/plain", new byte[0]);
                return;
        }
        ReplacementServer.log(exchange.getRequestMethod() + " /jforum/" + method + " -> " + answer.get("resp_code"));
        ReplacementServer.send(exchange, 200, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void result(JsonObject answer, String code, String desc) {
        answer.addProperty("resp_code", code);
        answer.addProperty("resp_desc", desc);
    }

    private void submitOpinion(Map<String, String> params, JsonObject answer) {
        String serial = param(params, "req_serial");
        if (serial.isEmpty() || param(params, "opinion_content").isEmpty()) {
            result(answer, "1", "反馈内容不能为空");
            return;
        }
        JsonObject entry = new JsonObject();
        for (String key : new String[] {"req_serial", "opinion_title", "opinion_content", "opinion_type",
                "submit_time", "client_type", "req_type", "ext_field"}) {
            entry.addProperty(key, param(params, key));
        }
        entry.addProperty("seq_id", String.valueOf(seqIds.getAndIncrement()));
        entry.addProperty("received", System.currentTimeMillis());
        entry.add("replies", new JsonArray());
        if (feedback.putIfAbsent(serial, entry) != null) {
            result(answer, "1", "流水号重复");
            return;
        }
        result(answer, "0", "提交成功");
    }

    /** The seed's reply for the feedback's type, once its delay has passed. */
    private void autoReply(JsonObject entry) {
        JsonObject settings = seed.getAsJsonObject("feedback");
        long due = entry.get("received").getAsLong() + settings.get("replyDelaySeconds").getAsLong() * 1000;
        JsonElement text = settings.getAsJsonObject("replies").get(entry.get("opinion_type").getAsString());
        if (text != null && !entry.has("autoReplied") && System.currentTimeMillis() >= due) {
            entry.addProperty("autoReplied", true);
            addReply(entry, settings.get("manager").getAsString(), text.getAsString());
        }
    }

    private void addReply(JsonObject entry, String manager, String content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("seq_id", String.valueOf(seqIds.getAndIncrement()));
        reply.addProperty("prod_manager", manager);
        reply.addProperty("opinion_title", "回复：" + entry.get("opinion_title").getAsString());
        reply.addProperty("opinion_content", content);
        reply.addProperty("submit_time", now("yyyyMMddHHmmss"));
        reply.add("req_serial", entry.get("req_serial"));
        reply.add("req_type", entry.get("req_type"));
        reply.addProperty("statu", "1");
        entry.getAsJsonArray("replies").add(reply);
    }

    private void opinionReplies(Map<String, String> params, JsonObject answer) {
        JsonObject entry = feedback.get(param(params, "req_serial"));
        if (entry == null) {
            result(answer, "1", "无此反馈");
            return;
        }
        JsonArray datas = new JsonArray();
        synchronized (entry) {
            autoReply(entry);
            JsonObject ask = new JsonObject();
            for (String key : new String[] {"seq_id", "opinion_title", "opinion_content", "req_serial", "req_type"}) {
                ask.add(key, entry.get(key));
            }
            ask.addProperty("prod_manager", "");
            ask.addProperty("submit_time", entry.get("submit_time").getAsString().replaceAll("\\D", ""));
            ask.addProperty("statu", "0");
            datas.add(ask);
            datas.addAll(entry.getAsJsonArray("replies"));
        }
        result(answer, "0", "");
        answer.add("req_serial", entry.get("req_serial"));
        answer.addProperty("status", datas.size() > 1 ? "1" : "0");
        answer.add("datas", datas);
    }

    /** The staff's answer to a feedback: req_serial, prod_manager, content. */
    private void replyOpinion(Map<String, String> params, JsonObject answer) {
        JsonObject entry = feedback.get(param(params, "req_serial"));
        if (entry == null || param(params, "content").isEmpty()) {
            result(answer, "1", entry == null ? "无此反馈" : "回复内容不能为空");
            return;
        }
        synchronized (entry) {
            addReply(entry, param(params, "prod_manager").isEmpty()
                    ? seed.getAsJsonObject("feedback").get("manager").getAsString() : param(params, "prod_manager"),
                    param(params, "content"));
        }
        result(answer, "0", "回复成功");
    }

    // ---- camera platform

    private JsonObject platformCameraByPuid(String puid) {
        for (JsonElement e : seed.getAsJsonArray("geyeUsers")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cameras")) {
                if (c.getAsJsonObject().get("puidAndChannelno").getAsString().equals(puid)) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private void cms(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject camera = platformCameraByPuid(param(ReplacementServer.params(exchange), "puidAndChannelno"));
        if (!path.endsWith("/reqVauAdd") || camera == null) {
            ReplacementServer.log("GET " + path + " -> 404");
            ReplacementServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject vau = new JsonObject();
        for (String key : new String[] {"vauRtspAdd", "vauRtspPort", "vauPtzAdd", "vauPtzPort"}) {
            vau.add(key, camera.get(key));
        }
        ReplacementServer.log("GET " + path + " -> 200");
        ReplacementServer.send(exchange, 200, "application/json; charset=utf-8",
                vau.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void pss(HttpExchange exchange) throws IOException {
        Map<String, String> params = ReplacementServer.params(exchange);
        String puid = param(params, "PuId-ChannelNo");
        if (!exchange.getRequestURI().getPath().equals("/pss/getRtsp") || platformCameraByPuid(puid) == null) {
            ReplacementServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String streamingType = param(params, "StreamingType").isEmpty() ? "0" : param(params, "StreamingType");
        String text = "<Response url=" + streamUrl(exchange, puid, streamingType) + "\"/>";
        ReplacementServer.send(exchange, 200, "text/xml; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    // ---- files

    private void image(HttpExchange exchange, String name) throws IOException {
        if (!name.matches("[A-Za-z0-9_]+\\.png")) {
            ReplacementServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        // Each image is drawn here rather than read from storage. It is a 320x240 PNG in one flat
        // colour, and the hue comes from the name's hash, so the same name always gets the same
        // picture. It is made on first request and then kept in memory. The older server's images
        // were real camera pictures, not generated fills.
        byte[] bytes = images.computeIfAbsent(name, key -> {
            BufferedImage picture = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor(Math.floorMod(key.hashCode(), 360) / 360f, 0.45f, 0.85f);
            for (int y = 0; y < picture.getHeight(); y++) {
                for (int x = 0; x < picture.getWidth(); x++) {
                    picture.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(picture, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        ReplacementServer.send(exchange, 200, "image/png", bytes);
    }

    private void apk(HttpExchange exchange, String name) throws IOException {
        if (!name.equals(seed.getAsJsonObject("clientVersion").get("file").getAsString())) {
            ReplacementServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        ReplacementServer.log("GET " + BASE + "/apk/" + name + " -> 200");
        // The update file is only a short UTF-8 text naming the file and its sversion, even though
        // it is sent with the Android package content type. The older server's update file was an
        // installable package.
        byte[] bytes = ("update package " + name + " version "
                + seed.getAsJsonObject("clientVersion").get("sversion").getAsString()).getBytes(StandardCharsets.UTF_8);
        ReplacementServer.send(exchange, 200, "application/vnd.android.package-archive", bytes);
    }
}
