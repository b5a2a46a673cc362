/*
 * Drives the login, register and forgotten-password screens under Robolectric against the rule's
 * server, and checks toasts, started intents and whether a screen finishes. Before each test
 * System.out is swapped for a stream that copies every byte both to the saved console and to an
 * in-memory buffer. After each test the console is put back. smsCode reads that buffer for the
 * code the server printed, so a test can type the real code. openRegister and opened reach each
 * screen through Login's links, the way a user would.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welravia.surfingscene.AppRule;
import com.welravia.surfingscene.ForgetPwdActivity;
import com.welravia.surfingscene.R;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account: Login's links, registering with an SMS code, and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A number the seeded server does not know yet: registering it succeeds, and the
     * forgotten-password screen answers with the not-registered toast for it.
     */
    private static final String NEW_MOBILE = "13912345678";

    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh rule, server and
     * buffer.
     */
    @Rule
    public AppRule rule = new AppRule();

    /** The server's log (it prints the SMS codes there), kept while it also goes to the console. */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * The stream in place before the swap, held so restoreConsole can put it back.
     */
    private PrintStream console;

    @Before
    public void keepServerLog() {
        // Saved before the swap, so write below can still pass every byte on to the real console.
        console = System.out;
        // Autoflush is on, so each println goes through at once and smsCode sees a code as soon as
        // the server prints it.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // Bytes are stored raw; serverLog decodes the whole buffer at once, so a
                // multi-byte character split over several write calls still comes out whole.
                serverLog.write(b);
                console.write(b);
            }
        }, true, StandardCharsets.UTF_8));
    }

    /**
     * Without this, each test would wrap the previous test's stream, and output would keep piling
     * into old buffers.
     */
    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    @Test
    public void loginLinksToRegisterAndTheForgottenPassword() {
        // opened clears the started activities before each tap, so each assert sees only what that
        // one link started.
        LoginActivity login = rule.launch(LoginActivity.class, new Intent(rule.app, LoginActivity.class));
        assertEquals(RegisterActivity.class.getName(), opened(login, R.id.tv_register).getComponent().getClassName());
        assertEquals(ForgetPwdActivity.class.getName(), opened(login, R.id.forget_pwd).getComponent().getClassName());
    }

    @Test
    public void registeringWithTheSmsCodeLetsTheNewAccountLogIn() {
        // Register is reached through Login's link, then the code is asked for, read back from the
        // server log and typed, and the new password is finally used to log in.
        RegisterActivity register = openRegister();
        type(register, R.id.register_phonenum_et, NEW_MOBILE);
        rule.tap(register.findViewById(R.id.get_code_tv));
        // The answer comes later than the tap, so the test polls for the sent toast before reading
        // the log.
        assertTrue(rule.waitUntil(() -> "验证码已发送，请注意查收".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        type(register, R.id.register_code_et, smsCode(NEW_MOBILE));
        type(register, R.id.register_password_et, "regpass1");
        rule.tap(register.findViewById(R.id.register_btn));
        // A successful register finishes the screen; the wait for that must come before the toast
        // check.
        assertTrue(rule.waitUntil(register::isFinishing));
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());

        // rule.login returns the intent that Login starts; landing on HomeMainActivity proves the
        // new account exists on the server.
        assertEquals(HomeMainActivity.class.getName(), rule.login(NEW_MOBILE, "regpass1").getComponent().getClassName());
    }

    @Test
    public void getCodeCountsDownSixtySecondsBeforeItCanBeAskedAgain() {
        RegisterActivity register = openRegister();
        TextView getCode = register.findViewById(R.id.get_code_tv);
        type(register, R.id.register_phonenum_et, NEW_MOBILE);
        rule.tap(getCode);
        // Waits on the log rather than on the toast, so the countdown is timed from a known start.
        assertTrue(rule.waitUntil(() -> smsCode(NEW_MOBILE) != null));
        // Main-looper time is moved by hand: one second gives one tick, so the label reads 59s.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        // Sixty more seconds, 61 in all, puts the countdown past its end whatever its last tick
        // does.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void theFormIsCheckedBeforeAnyRequest() {
        RegisterActivity register = openRegister();
        // With the number empty, the empty-number toast fires and no request is made.
        rule.tap(register.findViewById(R.id.get_code_tv));
        assertEquals(register.getString(R.string.forget_mobile_empty), ShadowToast.getTextOfLatestToast());
        // Seven digits, which the screen rejects as a bad number.
        type(register, R.id.register_phonenum_et, "1391234");
        rule.tap(register.findViewById(R.id.get_code_tv));
        assertEquals(register.getString(R.string.forget_mobile_error), ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_phonenum_et, NEW_MOBILE);
        rule.tap(register.findViewById(R.id.register_btn));
        assertEquals(register.getString(R.string.register_verify_code_empty), ShadowToast.getTextOfLatestToast());
        // A code is typed without one being requested; with the password still empty, the password
        // check fires next.
        type(register, R.id.register_code_et, "123456");
        rule.tap(register.findViewById(R.id.register_btn));
        assertEquals(register.getString(R.string.register_password_empty), ShadowToast.getTextOfLatestToast());
        // Neither the register path nor the code-send path appears in the server log, so every
        // check above ran on the client.
        assertFalse(serverLog().contains("tyjxuser/register") || serverLog().contains("aaaavalidatecode/send"));
    }

    @Test
    public void theServerRefusesAWrongCodeAndAKnownNumber() {
        RegisterActivity register = openRegister();
        // 13800000001 is an account the server already holds: the code is sent, but register is
        // refused.
        type(register, R.id.register_phonenum_et, "13800000001");
        rule.tap(register.findViewById(R.id.get_code_tv));
        assertTrue(rule.waitUntil(() -> smsCode("13800000001") != null));
        type(register, R.id.register_password_et, "other1");
        // Picks a code sure to differ from the one sent; if the sent code happens to be 000000,
        // 111111 is typed instead.
        type(register, R.id.register_code_et, "000000".equals(smsCode("13800000001")) ? "111111" : "000000");
        rule.tap(register.findViewById(R.id.register_btn));
        assertTrue(rule.waitUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // With the right code, the request gets past the code check and reaches the
        // already-registered refusal.
        type(register, R.id.register_code_et, smsCode("13800000001"));
        rule.tap(register.findViewById(R.id.register_btn));
        assertTrue(rule.waitUntil(() -> "该手机号已注册，请直接登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(register.isFinishing());
        // The refused register leaves the account's password pass1234 unchanged.
        assertEquals(HomeMainActivity.class.getName(), rule.login("13800000001", "pass1234").getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordShowsTheServersAnswer() {
        // The forget screen is launched with the intent that Login's link started, not with a
        // hand-built one.
        ForgetPwdActivity forget = rule.launch(ForgetPwdActivity.class,
                opened(rule.launch(LoginActivity.class, new Intent(rule.app, LoginActivity.class)), R.id.forget_pwd));
        rule.tap(forget.findViewById(R.id.send_btn));
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.phone_edt, "13800000001");
        rule.tap(forget.findViewById(R.id.send_btn));
        // The success toast echoes the number inside the server's message.
        assertTrue(rule.waitUntil(() -> "密码已经发送到'13800000001',请注意查收!".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        type(forget, R.id.phone_edt, NEW_MOBILE);
        rule.tap(forget.findViewById(R.id.send_btn));
        assertTrue(rule.waitUntil(() -> "该手机号码未注册".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    private RegisterActivity openRegister() {
        LoginActivity login = rule.launch(LoginActivity.class, new Intent(rule.app, LoginActivity.class));
        return rule.launch(RegisterActivity.class, opened(login, R.id.tv_register));
    }

    /** Taps the view and returns the intent it starts. */
    private Intent opened(Activity screen, int id) {
        // Cleared so that nextActivity returns the intent from this tap, not one left by an
        // earlier screen.
        shadowOf(rule.app).clearNextStartedActivities();
        rule.tap(screen.findViewById(id));
        Intent next = rule.nextActivity();
        // On failure the message names the view's resource entry, for example "tv_register opens
        // nothing".
        assertNotNull(screen.getResources().getResourceEntryName(id) + " opens nothing", next);
        return next;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String serverLog() {
        // Decodes the whole buffer on each call, so it reflects everything printed so far.
        return new String(serverLog.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The last SMS code the server sent to the mobile, or null. */
    private String smsCode(String mobile) {
        // The mobile number is placed into the pattern as plain text; that works because it holds
        // only digits, which have no special meaning in a regex.
        Matcher sms = Pattern.compile("SMS to " + mobile + ": 您的验证码是 (\\d{6})").matcher(serverLog());
        String code = null;
        // Loops to the last match, so a repeated send gives the newest code; with no match the
        // result stays null, which the waitUntil calls poll for.
        while (sms.find()) {
            code = sms.group(1);
        }
        return code;
    }
}
