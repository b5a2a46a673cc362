// Part of the replacement server: live play addresses, PTZ control, screenshot upload and face captures.
package replacement;

final class PlayerRoutes {
    private PlayerRoutes() {
    }

    static void install(ReplacementServer server) {
    }
}
