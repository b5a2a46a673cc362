// Part of the replacement server: captures, strangers, watched people, alarms and the face library.
package replacement;

final class InsightRoutes {
    private InsightRoutes() {
    }

    static void install(ReplacementServer server) {
    }
}
