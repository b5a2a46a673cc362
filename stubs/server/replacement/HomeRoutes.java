// Part of the replacement server: the camera list.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * AiVideoInterface/geyeAccount/requestGeyeList: the cameras of the account the session cookie
 * belongs to, from the seed's "home" section. An account marked "tree" gets a deviceTree built
 * from each camera's group path ("" the root, "A/B" sub-group B of group A); any other gets the
 * flat geyes list. An unknown session answers returnCode "-100".
 */
final class HomeRoutes {
    private static final String SESSION_COOKIE = "consumer_has_auth_session";

    private final ReplacementServer server;
    private final JsonObject lists;

    private HomeRoutes(ReplacementServer server) {
        this.server = server;
        this.lists = server.seed("home").getAsJsonObject("accounts");
    }

    static void install(ReplacementServer server) {
        HomeRoutes routes = new HomeRoutes(server);
        server.route("AiVideoInterface/geyeAccount/requestGeyeList", routes::requestGeyeList);
    }

    private JsonObject requestGeyeList(Map<String, String> params, HttpExchange exchange) throws Exception {
        String account = server.sessionAccount(cookie(exchange, SESSION_COOKIE));
        if (account == null) {
            JsonObject answer = ReplacementServer.failure("登录已失效，请重新登录");
            answer.addProperty("returnCode", "-100");
            answer.addProperty("result_cd", -100);
            return answer;
        }
        String geyeAccount = params.get("geyeAccount");
        if (geyeAccount == null || !ownsGeyeAccount(account, geyeAccount)) {
            return ReplacementServer.failure("摄像头账号不属于当前用户");
        }
        JsonObject user = server.accounts.get(account);
        String password = params.get("geyePassword");
        if (geyeAccount.equals(account)
                && (password == null || !user.get("password").getAsString().equals(server.decrypt(password)))) {
            return ReplacementServer.failure("摄像头账号或密码错误");
        }
        JsonObject list = lists.getAsJsonObject(geyeAccount);
        JsonArray cameras = list == null ? new JsonArray() : list.getAsJsonArray("cameras");
        JsonObject answer = ReplacementServer.success("获取摄像头列表成功");
        if (list != null && list.has("tree") && list.get("tree").getAsBoolean()) {
            answer.add("deviceTree", tree(list.has("rootName") ? list.get("rootName").getAsString() : "", cameras));
        } else {
            JsonArray geyes = new JsonArray();
            for (JsonElement camera : cameras) {
                geyes.add(entity(camera.getAsJsonObject()));
            }
            answer.add("geyes", geyes);
        }
        return answer;
    }

    /** Whether the login account may read that camera account: its own, or one listed for it. */
    private boolean ownsGeyeAccount(String account, String geyeAccount) {
        if (account.equals(geyeAccount)) {
            return true;
        }
        JsonArray listed = server.accounts.get(account).getAsJsonArray("geyeAccounts");
        if (listed != null) {
            for (JsonElement element : listed) {
                if (geyeAccount.equals(element.getAsJsonObject().get("geyeAccount").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A DeviceTreeEntity: {name, geyes, children} with the cameras placed by their group path. */
    private static JsonObject tree(String rootName, JsonArray cameras) {
        Node root = new Node(rootName);
        for (JsonElement element : cameras) {
            JsonObject camera = element.getAsJsonObject();
            Node node = root;
            String group = camera.has("group") ? camera.get("group").getAsString() : "";
            for (String part : group.split("/")) {
                if (!part.isEmpty()) {
                    node = node.child(part);
                }
            }
            node.geyes.add(entity(camera));
        }
        return root.toJson();
    }

    /** The camera as the app's GlobalEyeEntity: the seed record less its group path. */
    private static JsonObject entity(JsonObject camera) {
        JsonObject geye = camera.deepCopy();
        geye.remove("group");
        return geye;
    }

    private static String cookie(HttpExchange exchange, String name) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.<String>emptyList())) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                    return pair.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    private static final class Node {
        final String name;
        final JsonArray geyes = new JsonArray();
        final Map<String, Node> children = new LinkedHashMap<>();

        Node(String name) {
            this.name = name;
        }

        Node child(String childName) {
            Node child = children.get(childName);
            if (child == null) {
                child = new Node(childName);
                children.put(childName, child);
            }
            return child;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("name", name);
            json.add("geyes", geyes);
            JsonArray list = new JsonArray();
            for (Node child : children.values()) {
                list.add(child.toJson());
            }
            json.add("children", list);
            return json;
        }
    }
}
