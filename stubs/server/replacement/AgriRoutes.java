// Part of the replacement server: the agriculture screens.
package replacement;

final class AgriRoutes {
    private AgriRoutes() {
    }

    static void install(ReplacementServer server) {
    }
}
