package com.welravia.surfingscene.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import replacement.ReplacementServer;

/** The start: Welcome, the agreement, Login against the replacement server, and home. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private ReplacementServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = new ReplacementServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        // the device's Android id, which a phone always has
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1b2c3d4e5f6a7b");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until an activity is started or a toast shows, at most 5 s. */
    private Intent nextActivity() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null && ShadowToast.getLatestToast() != null) {
                break;
            }
            Thread.sleep(20);
        }
        return next;
    }

    private LoginActivity loginWith(String account, String password) {
        SpUtils.putBoolean(app, "service_agreement_1016", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account_et)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void firstRunShowsLoginWithTheAgreementAndAgreeingStoresIt() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(LoginActivity.class, next).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_agree).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(SpUtils.getBoolean(app, "service_agreement_1016"));
    }

    @Test
    public void seededAccountLogsInAndGoesHome() throws Exception {
        LoginActivity login = loginWith("13800000001", "pass1234");
        Intent next = nextActivity();
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(UserSession.isLoggedIn(app));
        assertEquals("13800000001", UserSession.getUserName(app));
        assertEquals("pass1234", UserSession.getPassword(app));
    }

    @Test
    public void wrongPasswordIsRejectedAndStays() throws Exception {
        LoginActivity login = loginWith("13800000001", "wrong");
        assertNull(nextActivity());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLoggedIn(app));
    }

    @Test
    public void emptyAccountIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = loginWith("", "pass1234");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void storedLoginGoesHomeWithoutLogin() throws Exception {
        SpUtils.putBoolean(app, "service_agreement_1016", true);
        SpUtils.putBoolean(app, "k_login_flag", true);
        UserSession.saveUserInfo(app, "13800000001", "pass1234", "0", "350100");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextActivity();
        assertNotNull(next);
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
