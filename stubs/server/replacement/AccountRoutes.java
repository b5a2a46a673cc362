// Part of the replacement server: register, forgotten password, password change and account cancellation.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account calls. SMS codes are made here and printed on the server log in place of the SMS
 * gateway; each is kept per purpose and mobile until it is used. A registration becomes an entry
 * of the server's accounts, so it can log in at once; a password change or a cancellation acts on
 * that same entry. The mobile and password fields arrive 3DES-encrypted, except the mobile of the
 * registration code and of the forgotten-password request.
 */
final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String REGISTER = "register:";
    private static final String CANCEL = "cancel:";

    private final ReplacementServer server;
    /** Codes sent and not yet used, by purpose prefix and mobile. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Cancelled accounts by mobile: the account as it was, the time, then the reasons given. */
    private final Map<String, JsonObject> cancelled = new ConcurrentHashMap<>();

    private AccountRoutes(ReplacementServer server) {
        this.server = server;
    }

    static void install(ReplacementServer server) {
        AccountRoutes routes = new AccountRoutes(server);
        server.route("aaaavalidatecode/send", routes::sendRegisterCode);
        server.route("tyjxuser/register", routes::register);
        server.route("aaaavalidatecode/losepassword", routes::losePassword);
        server.route("tianyan/unifiedUpdatePwd", routes::updatePassword);
        server.route("aaaavalidatecode/send_validate_code", routes::sendCancelCode);
        server.route("tyjxuser/sms_verify", routes::verifyCancelCode);
        server.route("tyjxuser/tyjxuser_off", routes::cancelAccount);
        server.route("tyjxuser/submit_result", routes::cancelReasons);
    }

    /** aaaavalidatecode/send: a code for registering the plain "mobile". */
    private JsonObject sendRegisterCode(Map<String, String> params, HttpExchange exchange) {
        String mobile = trim(params.get("mobile"));
        if (mobile.isEmpty()) {
            return ReplacementServer.failure("手机号码不能为空");
        }
        sendCode(REGISTER, mobile);
        return ReplacementServer.success("验证码已发送，请注意查收");
    }

    /** tyjxuser/register: checks the code, refuses a known mobile, then stores the account. */
    private JsonObject register(Map<String, String> params, HttpExchange exchange) throws Exception {
        String mobile = server.decrypt(params.get("mobile"));
        String password = server.decrypt(params.get("password"));
        if (mobile.isEmpty() || password.isEmpty()) {
            return ReplacementServer.failure("手机号码和密码不能为空");
        }
        JsonObject refused = checkCode(REGISTER, mobile, params.get("code"));
        if (refused != null) {
            return refused;
        }
        if (server.accounts.containsKey(mobile)) {
            return ReplacementServer.failure("该手机号已注册，请直接登录");
        }
        JsonObject account = new JsonObject();
        account.addProperty("account", mobile);
        account.addProperty("password", password);
        String name = trim(params.get("name"));
        account.addProperty("name", name.isEmpty() ? mobile : name);
        account.addProperty("platformFlag", "0");
        account.addProperty("cityId", trim(params.get("cityCode")));
        account.addProperty("intergaceId", nextInterfaceId());
        account.add("geyeAccounts", new JsonArray());
        account.addProperty("registerTime", now());
        if (server.accounts.putIfAbsent(mobile, account) != null) {
            return ReplacementServer.failure("该手机号已注册，请直接登录");
        }
        codes.remove(REGISTER + mobile);
        ReplacementServer.log("registered account " + mobile);
        return ReplacementServer.success("注册成功，请登录");
    }

    /** aaaavalidatecode/losepassword: sends the account's password to the plain "mobile" by SMS. */
    private JsonObject losePassword(Map<String, String> params, HttpExchange exchange) {
        String mobile = trim(params.get("mobile"));
        JsonObject account = mobile.isEmpty() ? null : server.accounts.get(mobile);
        if (account == null) {
            return ReplacementServer.failure("该手机号未注册");
        }
        ReplacementServer.log("SMS to " + mobile + ": 您的密码是 " + account.get("password").getAsString());
        return ReplacementServer.success("密码已经发送到" + mobile + "，请注意查收");
    }

    /** tianyan/unifiedUpdatePwd: checks "oldPassword" of "account", then stores "newPassword". */
    private JsonObject updatePassword(Map<String, String> params, HttpExchange exchange) throws Exception {
        String mobile = server.decrypt(params.get("account"));
        String oldPassword = server.decrypt(params.get("oldPassword"));
        String newPassword = server.decrypt(params.get("newPassword"));
        JsonObject account = server.accounts.get(mobile);
        if (account == null) {
            return ReplacementServer.failure("账号不存在");
        }
        if (!account.get("password").getAsString().equals(oldPassword)) {
            return ReplacementServer.failure("原密码错误");
        }
        if (newPassword.isEmpty()) {
            return ReplacementServer.failure("新密码不能为空");
        }
        account.addProperty("password", newPassword);
        ReplacementServer.log("password changed for " + mobile);
        return ReplacementServer.success("密码修改成功");
    }

    /** aaaavalidatecode/send_validate_code: a code for cancelling the account of "mobile". */
    private JsonObject sendCancelCode(Map<String, String> params, HttpExchange exchange) throws Exception {
        String mobile = server.decrypt(params.get("mobile"));
        if (!server.accounts.containsKey(mobile)) {
            return ReplacementServer.failure("账号不存在");
        }
        sendCode(CANCEL, mobile);
        return ReplacementServer.success("验证码已发送，请注意查收");
    }

    /** tyjxuser/sms_verify: checks the cancellation code; it stays valid for the cancellation. */
    private JsonObject verifyCancelCode(Map<String, String> params, HttpExchange exchange) throws Exception {
        String mobile = server.decrypt(params.get("mobile"));
        JsonObject refused = checkCode(CANCEL, mobile, params.get("code"));
        return refused != null ? refused : ReplacementServer.success("验证成功");
    }

    /** tyjxuser/tyjxuser_off: with the checked code, removes the account and ends its sessions. */
    private JsonObject cancelAccount(Map<String, String> params, HttpExchange exchange) throws Exception {
        String mobile = server.decrypt(params.get("mobile"));
        JsonObject refused = checkCode(CANCEL, mobile, params.get("code"));
        if (refused != null) {
            return refused;
        }
        JsonObject account = server.accounts.remove(mobile);
        if (account == null) {
            return ReplacementServer.failure("账号不存在");
        }
        codes.remove(CANCEL + mobile);
        server.sessions.values().removeIf(mobile::equals);
        JsonObject record = new JsonObject();
        record.add("account", account);
        record.addProperty("cancelTime", now());
        cancelled.put(mobile, record);
        ReplacementServer.log("cancelled account " + mobile);
        return ReplacementServer.success("账号注销成功");
    }

    /** tyjxuser/submit_result: keeps the reasons ("A;B;") and suggestion of a cancelled account. */
    private JsonObject cancelReasons(Map<String, String> params, HttpExchange exchange) throws Exception {
        String mobile = server.decrypt(params.get("mobile"));
        JsonObject record = cancelled.get(mobile);
        if (record == null) {
            return ReplacementServer.failure("该账号未注销");
        }
        record.addProperty("offReason", trim(params.get("offReason")));
        record.addProperty("suggest", trim(params.get("suggest")));
        ReplacementServer.log("cancellation reasons of " + mobile + ": " + record.get("offReason").getAsString()
                + " / " + record.get("suggest").getAsString());
        return ReplacementServer.success("提交成功，感谢您的建议");
    }

    private void sendCode(String purpose, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(purpose + mobile, code);
        ReplacementServer.log("SMS to " + mobile + ": 您的验证码是 " + code);
    }

    /** Null when "code" is the one sent to mobile for that purpose, else the refusal. */
    private JsonObject checkCode(String purpose, String mobile, String code) {
        String sent = codes.get(purpose + mobile);
        if (sent == null) {
            return ReplacementServer.failure("请先获取验证码");
        }
        if (!sent.equals(trim(code))) {
            return ReplacementServer.failure("验证码错误");
        }
        return null;
    }

    private String nextInterfaceId() {
        long max = 1000;
        for (JsonObject account : server.accounts.values()) {
            try {
                max = Math.max(max, Long.parseLong(account.get("intergaceId").getAsString()));
            } catch (RuntimeException e) {
                // an account without a numeric id does not count
            }
        }
        return String.valueOf(max + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }
}
