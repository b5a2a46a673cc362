// Part of the replacement server: feedback and version check.
package replacement;

final class SettingRoutes {
    private SettingRoutes() {
    }

    static void install(ReplacementServer server) {
    }
}
