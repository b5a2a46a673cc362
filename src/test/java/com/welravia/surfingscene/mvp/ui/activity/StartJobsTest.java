/*
 * Robolectric tests of app start-up: WelcomeActivity hands off either to LoginActivity or straight
 * to HomeMainActivity depending on stored preferences, and LoginActivity shows the agreement
 * dialog on a first run and then logs in or refuses with a toast. Each test seeds preferences
 * through SpUtils or logs in through AppRule, builds the activity, and checks the intent that
 * rule.nextActivity() reports together with what UserSession stored.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.AppRule;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: Welcome, the agreement, Login against the replacement server, and home. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Rule
    public AppRule rule = new AppRule();

    @Test
    public void firstRunShowsLoginWithTheAgreementAndAgreeingStoresIt() {
        // With the agreement flag false, Welcome must send the user to Login, and Login must open
        // the agreement dialog as its latest dialog.
        SpUtils.putBoolean(rule.app, "service_agreement_1016", false);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = rule.nextActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(LoginActivity.class, next).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // Agreeing must both close the dialog and store the flag as true, so the next start skips
        // the agreement.
        agreement.findViewById(R.id.tv_agree).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(SpUtils.getBoolean(rule.app, "service_agreement_1016"));
    }

    @Test
    public void seededAccountLogsInAndGoesHome() {
        Intent next = rule.loginSeeded();
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.isLoggedIn(rule.app));
        assertEquals("13800000001", UserSession.getUserName(rule.app));
        assertEquals("pass1234", UserSession.getPassword(rule.app));
    }

    @Test
    public void wrongPasswordIsRejectedAndStays() {
        // A null result from rule.login means no next screen was started, and the session flag
        // must stay false after the failure toast.
        assertNull(rule.login("13800000001", "wrong"));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn(rule.app));
    }

    @Test
    public void emptyAccountIsRefusedBeforeAnyRequest() {
        // An empty account gets the account prompt toast instead of the failure toast, and no next
        // screen.
        assertNull(rule.login("", "pass1234"));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedLoginGoesHomeWithoutLogin() {
        // The login flag and the saved user info together let Welcome skip Login and go straight
        // to HomeMainActivity.
        SpUtils.putBoolean(rule.app, "k_login_flag", true);
        UserSession.saveUserInfo(rule.app, "13800000001", "pass1234", "0", "350100");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = rule.nextActivity();
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
