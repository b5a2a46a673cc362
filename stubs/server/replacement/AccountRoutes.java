// Part of the replacement server: register, forgotten password, password change and account cancellation.
package replacement;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void install(ReplacementServer server) {
    }
}
