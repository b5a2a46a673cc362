// Part of the replacement server: cloud and SD-card recordings.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The recordings of the cameras listed in the seed's "home" section, laid out each day by the
 * seed's "recordings" section for today and the days before (a slot not yet over today is not
 * there):
 * tianyan/getDeviceFilesTy (cloud files overlapping startTime..endTime, paged by pageNum and
 * numPerPage, each with an httpUri this server answers under /recordings/), tianyan/getLocationFiles
 * (the SD-card records, paged the same way) and tianyan/getLocalFilePlay (the RTSP address of the
 * SD-card record that startTime..endTime names). The camera must belong to userId and the 3DES
 * userName.
 */
final class RecordingRoutes {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String FILE_PATH = "/recordings/";
    /** The first bytes of an MP4 file (an empty ftyp box), as each served recording's body. */
    private static final byte[] PLACEHOLDER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm',
            0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private final ReplacementServer server;
    private final JsonObject seed;

    private RecordingRoutes(ReplacementServer server) {
        this.server = server;
        this.seed = server.seed("recordings");
    }

    static void install(ReplacementServer server) {
        RecordingRoutes routes = new RecordingRoutes(server);
        server.route("tianyan/getDeviceFilesTy", routes::getDeviceFiles);
        server.route("tianyan/getLocationFiles", routes::getLocationFiles);
        server.route("tianyan/getLocalFilePlay", routes::getLocalFilePlay);
        server.context(FILE_PATH, routes::serveFile);
    }

    private JsonObject getDeviceFiles(Map<String, String> params, HttpExchange exchange) throws Exception {
        String refused = checkCamera(params);
        if (refused != null) {
            return ReplacementServer.failure(refused);
        }
        long[] range = range(params);
        if (range == null) {
            return ReplacementServer.failure("查询时间格式错误");
        }
        String camera = params.get("puidAndChannelno");
        String base = "http://" + host(exchange) + FILE_PATH + URLEncoder.encode(camera, "UTF-8") + "/";
        JsonArray files = new JsonArray();
        for (long[] slot : slots("cloud", range)) {
            JsonObject slotSeed = seed.getAsJsonArray("cloud").get((int) slot[2]).getAsJsonObject();
            JsonObject file = new JsonObject();
            file.addProperty("httpUri", base + compact(slot[0]) + ".mp4");
            file.addProperty("playDataSize", slotSeed.get("sizeMb").getAsString());
            file.addProperty("playStartTime", format(slot[0]));
            file.addProperty("playEndTime", format(slot[1]));
            files.add(file);
        }
        JsonObject answer = ReplacementServer.success("获取云录像成功");
        answer.add("fileInfos", page(files, params));
        return answer;
    }

    private JsonObject getLocationFiles(Map<String, String> params, HttpExchange exchange) throws Exception {
        String refused = checkCamera(params);
        if (refused != null) {
            return ReplacementServer.failure(refused);
        }
        long[] range = range(params);
        if (range == null) {
            return ReplacementServer.failure("查询时间格式错误");
        }
        String camera = params.get("puidAndChannelno");
        String deviceId = camera.contains("$") ? camera.substring(0, camera.indexOf('$')) : camera;
        JsonArray records = new JsonArray();
        for (long[] slot : slots("sdcard", range)) {
            JsonObject slotSeed = seed.getAsJsonArray("sdcard").get((int) slot[2]).getAsJsonObject();
            JsonObject record = new JsonObject();
            record.addProperty("fileSize", slotSeed.get("fileSize").getAsString());
            record.addProperty("sn", camera);
            record.addProperty("startTime", format(slot[0]));
            record.addProperty("endTime", format(slot[1]));
            record.addProperty("name", compact(slot[0]) + ".mp4");
            record.addProperty("deviceId", deviceId);
            record.addProperty("id", (double) (slot[0] / 1000L));
            records.add(record);
        }
        JsonObject answer = ReplacementServer.success("获取本地录像成功");
        answer.add("recordInfos", page(records, params));
        return answer;
    }

    /** The SD-card record whose start and end are the asked ones, as an RTSP address. */
    private JsonObject getLocalFilePlay(Map<String, String> params, HttpExchange exchange) throws Exception {
        String refused = checkCamera(params);
        if (refused != null) {
            return ReplacementServer.failure(refused);
        }
        long[] range = range(params);
        if (range == null) {
            return ReplacementServer.failure("查询时间格式错误");
        }
        for (long[] slot : slots("sdcard", range)) {
            if (slot[0] == range[0] && slot[1] == range[1]) {
                JsonObject answer = ReplacementServer.success("获取播放地址成功");
                answer.addProperty("rtspUrl", seed.get("rtspBase").getAsString()
                        + URLEncoder.encode(params.get("puidAndChannelno"), "UTF-8") + "/" + compact(slot[0])
                        + "?starttime=" + compact(slot[0]) + "&endtime=" + compact(slot[1]));
                return answer;
            }
        }
        return ReplacementServer.failure("录像文件不存在");
    }

    /** GET /recordings/<camera>/<yyyyMMddHHmmss>.mp4: a placeholder body for a cloud file that exists. */
    private void serveFile(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(FILE_PATH.length()).split("/");
        boolean found = false;
        if (parts.length == 2 && parts[1].endsWith(".mp4") && camera(parts[0]) != null) {
            try {
                long start = new SimpleDateFormat("yyyyMMddHHmmss").parse(parts[1].replace(".mp4", "")).getTime();
                for (long[] slot : slots("cloud", new long[] {start, start})) {
                    found |= slot[0] == start;
                }
            } catch (ParseException e) {
                found = false;
            }
        }
        if (found) {
            ReplacementServer.send(exchange, 200, "video/mp4", PLACEHOLDER);
        } else {
            ReplacementServer.send(exchange, 404, "text/plain; charset=utf-8",
                    "no such recording".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Why the request may not read the camera's recordings, or null when it may. */
    private String checkCamera(Map<String, String> params) {
        JsonObject camera = camera(params.get("puidAndChannelno"));
        if (camera == null) {
            return "监控点不存在";
        }
        String userName;
        try {
            userName = server.decrypt(params.get("userName"));
        } catch (Exception e) {
            return "用户校验失败";
        }
        if (!camera.get("username").getAsString().equals(userName)
                || !camera.get("userId").getAsString().equals(params.get("userId"))) {
            return "无权查看该监控点的录像";
        }
        return null;
    }

    /** The camera of that puidAndChannelno in the seed's "home" lists, or null. */
    private JsonObject camera(String puidAndChannelno) {
        if (puidAndChannelno == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> list : server.seed("home").getAsJsonObject("accounts").entrySet()) {
            for (JsonElement element : list.getValue().getAsJsonObject().getAsJsonArray("cameras")) {
                JsonObject camera = element.getAsJsonObject();
                if (puidAndChannelno.equals(camera.get("puidAndChannelno").getAsString())) {
                    return camera;
                }
            }
        }
        return null;
    }

    /**
     * The slots of that kind overlapping range[0]..range[1], oldest first, each {start, end, index
     * of its seed entry}: the seed's day laid on today and the days before, ended ones only.
     */
    private List<long[]> slots(String kind, long[] range) {
        List<long[]> slots = new ArrayList<>();
        JsonArray daySeed = seed.getAsJsonArray(kind);
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, 1 - seed.get("days").getAsInt());
        for (int d = 0; d < seed.get("days").getAsInt(); d++) {
            for (int i = 0; i < daySeed.size(); i++) {
                JsonObject entry = daySeed.get(i).getAsJsonObject();
                String[] hms = entry.get("start").getAsString().split(":");
                long start = day.getTimeInMillis() + ((Integer.parseInt(hms[0]) * 60L + Integer.parseInt(hms[1])) * 60L
                        + Integer.parseInt(hms[2])) * 1000L;
                long end = start + entry.get("minutes").getAsInt() * 60000L - 1000L;
                if (end <= now && start <= range[1] && end >= range[0]) {
                    slots.add(new long[] {start, end, i});
                }
            }
            day.add(Calendar.DATE, 1);
        }
        return slots;
    }

    /** startTime and endTime as milliseconds ("yyyy-MM-dd HH:mm:ss"; a "%20" for the space is taken too), or null. */
    private static long[] range(Map<String, String> params) {
        try {
            return new long[] {parse(params.get("startTime")), parse(params.get("endTime"))};
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static long parse(String text) throws ParseException {
        return new SimpleDateFormat(DATE_TIME).parse(text.replace("%20", " ").trim()).getTime();
    }

    /** Page pageNum (from 1) of numPerPage items; all of them without numPerPage. */
    private static JsonArray page(JsonArray items, Map<String, String> params) {
        int size = params.containsKey("numPerPage") ? Integer.parseInt(params.get("numPerPage")) : items.size();
        int number = params.containsKey("pageNum") ? Integer.parseInt(params.get("pageNum")) : 1;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (number - 1) * size); i < items.size() && i < number * size; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static String format(long millis) {
        return new SimpleDateFormat(DATE_TIME).format(new Date(millis));
    }

    private static String compact(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis));
    }

    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + ReplacementServer.PORT;
    }
}
