// Part of the replacement server: the camera list.
package replacement;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void install(ReplacementServer server) {
    }
}
