// Part of the replacement server: cloud and SD-card recordings.
package replacement;

final class RecordingRoutes {
    private RecordingRoutes() {
    }

    static void install(ReplacementServer server) {
    }
}
