// Part of the replacement server: the older version's REST API and feedback server.
package replacement;

final class OldRoutes {
    private OldRoutes() {
    }

    static void install(ReplacementServer server) {
    }
}
