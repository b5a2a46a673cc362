// Part of the replacement server: the agriculture screens.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The agriculture screens fetch only pictures: the static images under /static/ (the app's
 * R.string.agri_static_url), that is /static/&lt;folder&gt;/&lt;name&gt;.png or .jpg. Each folder the
 * seed's "agri" section lists ("staticImages": width, height and colours) is served as placeholder
 * pictures of that size, one solid colour of the folder's list per name; any other path answers 404.
 */
final class AgriRoutes {
    private static final String STATIC_PATH = "/static/";

    private final JsonObject folders;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private AgriRoutes(ReplacementServer server) {
        this.folders = server.seed("agri").getAsJsonObject("staticImages");
    }

    static void install(ReplacementServer server) {
        AgriRoutes routes = new AgriRoutes(server);
        server.context(STATIC_PATH, routes::staticImage);
    }

    private void staticImage(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            ReplacementServer.send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String path = exchange.getRequestURI().getPath().substring(STATIC_PATH.length());
        int slash = path.indexOf('/');
        String folder = slash < 0 ? "" : path.substring(0, slash);
        String name = slash < 0 ? path : path.substring(slash + 1);
        String format = name.endsWith(".png") ? "png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "jpg" : null;
        JsonObject spec = folders.has(folder) ? folders.getAsJsonObject(folder) : null;
        if (spec == null || format == null || name.indexOf('/') >= 0) {
            ReplacementServer.log("GET " + exchange.getRequestURI().getPath() + " -> 404");
            ReplacementServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes = images.computeIfAbsent(path, key -> placeholder(spec, name, format));
        ReplacementServer.log("GET " + exchange.getRequestURI().getPath() + " -> 200");
        ReplacementServer.send(exchange, 200, "png".equals(format) ? "image/png" : "image/jpeg", bytes);
    }

    /** A picture of the folder's size in one of its colours, the same one for the same name. */
    private static byte[] placeholder(JsonObject spec, String name, String format) {
        JsonArray colors = spec.getAsJsonArray("colors");
        String color = colors.get(Math.floorMod(name.hashCode(), colors.size())).getAsString();
        BufferedImage image = new BufferedImage(spec.get("width").getAsInt(), spec.get("height").getAsInt(),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Integer.parseInt(color, 16)));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
