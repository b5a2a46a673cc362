// Part of the replacement server: feedback and version check.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The settings calls, from the seed's "settings" section: feedback is stored as sent and listed
 * per phone number with the official replies (the seed brings some already answered); the version
 * check compares the client's version code with the seed's newest client; and /apphelp/ serves the
 * help pages (service agreement, privacy policy) and the newest client's download page.
 */
final class SettingRoutes {
    private static final String HELP_PATH = "/apphelp/";

    /** Every feedback entry, oldest first, with the FeedbackItem field names. */
    private final List<JsonObject> feedbacks = new CopyOnWriteArrayList<>();
    private final JsonObject clientVersion;
    private final JsonObject pages;

    private SettingRoutes(JsonObject settings) {
        for (JsonElement item : settings.getAsJsonArray("feedbacks")) {
            feedbacks.add(item.getAsJsonObject().deepCopy());
        }
        clientVersion = settings.getAsJsonObject("clientVersion");
        pages = settings.getAsJsonObject("helpPages");
    }

    static void install(ReplacementServer server) {
        SettingRoutes routes = new SettingRoutes(server.seed("settings"));
        server.route("userfeedback/publishFeedback", routes::publishFeedback);
        server.route("userfeedback/getUserFeedback", routes::getUserFeedback);
        server.route("newclientversion/isUpdateVersionNew", routes::isUpdateVersionNew);
        server.context(HELP_PATH, routes::helpPage);
    }

    /** userfeedback/publishFeedback: stores the text with its sender; an empty text is refused. */
    private JsonObject publishFeedback(Map<String, String> params, HttpExchange exchange) {
        String content = trim(params.get("feedbackContent"));
        if (content.isEmpty()) {
            return ReplacementServer.failure("反馈内容不能为空");
        }
        JsonObject item = new JsonObject();
        item.addProperty("createTimeString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        item.addProperty("feedbackContent", content);
        item.addProperty("feedbackType", trim(params.get("feedbackType")));
        item.addProperty("officialReplyContent", "");
        item.addProperty("phoneNumber", trim(params.get("phoneNumber")));
        item.addProperty("replyType", "0");
        item.addProperty("userName", trim(params.get("userName")));
        feedbacks.add(item);
        ReplacementServer.log("feedback from " + item.get("phoneNumber").getAsString() + ": " + content);
        return ReplacementServer.success("提交成功，感谢您的反馈");
    }

    /** userfeedback/getUserFeedback: the feedback of "phoneNumber", newest first, with replies. */
    private JsonObject getUserFeedback(Map<String, String> params, HttpExchange exchange) {
        String phoneNumber = trim(params.get("phoneNumber"));
        if (phoneNumber.isEmpty()) {
            return ReplacementServer.failure("请先登录");
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject item : feedbacks) {
            if (phoneNumber.equals(item.get("phoneNumber").getAsString())) {
                own.add(0, item);
            }
        }
        JsonArray list = new JsonArray();
        own.forEach(list::add);
        JsonObject answer = ReplacementServer.success("查询成功");
        answer.add("userFeedbacks", list);
        return answer;
    }

    /**
     * newclientversion/isUpdateVersionNew: needUpdate is "true" when the client's "nowVer" is older
     * than the newest client of its "osType"; the newest client's record comes along either way.
     */
    private JsonObject isUpdateVersionNew(Map<String, String> params, HttpExchange exchange) {
        int nowVer;
        try {
            nowVer = Integer.parseInt(trim(params.get("nowVer")));
        } catch (NumberFormatException e) {
            return ReplacementServer.failure("版本号错误");
        }
        if (!clientVersion.get("osType").getAsString().equalsIgnoreCase(trim(params.get("osType")))) {
            return ReplacementServer.failure("不支持的客户端类型");
        }
        JsonObject newest = new JsonObject();
        for (String key : new String[] {"fileSize", "id", "osType", "status", "updateDesc", "updateType",
                "versionName", "sVersion"}) {
            newest.add(key, clientVersion.get(key));
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        newest.addProperty("downloadUrl", "http://" + (host == null ? "127.0.0.1:" + ReplacementServer.PORT : host)
                + HELP_PATH + clientVersion.get("downloadPage").getAsString());
        JsonObject answer = ReplacementServer.success("检查成功");
        answer.addProperty("needUpdate", String.valueOf(nowVer < clientVersion.get("versionCode").getAsInt()));
        answer.addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        answer.add("newClientVersion", newest);
        return answer;
    }

    /** The page of the seed's helpPages under the path after /apphelp/, as a small HTML page. */
    private void helpPage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(HELP_PATH.length());
        JsonObject page = pages.has(path) ? pages.getAsJsonObject(path) : null;
        if (page == null || !("GET".equals(exchange.getRequestMethod()) || "HEAD".equals(exchange.getRequestMethod()))) {
            ReplacementServer.send(exchange, 404, "text/plain; charset=utf-8",
                    "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(escape(page.get("title").getAsString())).append("</title></head><body><h2>")
                .append(escape(page.get("title").getAsString())).append("</h2>");
        for (JsonElement paragraph : page.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(escape(paragraph.getAsString())).append("</p>");
        }
        html.append("</body></html>");
        byte[] body = "HEAD".equals(exchange.getRequestMethod()) ? new byte[0]
                : html.toString().getBytes(StandardCharsets.UTF_8);
        ReplacementServer.send(exchange, 200, "text/html; charset=utf-8", body);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }
}
