/*
 * Robolectric tests drive the settings screens through AppRule, tapping views and checking the
 * intent each tap starts, the stored preferences, toasts, dialogs and login state. Before each
 * test, System.out is copied into an in-memory buffer as well as the real console, and it is put
 * back afterwards. The cancellation tests read verification codes and logged reasons from that
 * buffer. The private helpers at the end do the shared work: opened clears recorded activity
 * starts, scrolls to a view, taps it and requires a new intent; tapEye touches a field's right
 * edge; assertPageServed fetches a link and expects HTTP 200 from a loopback address.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.just.agentweb.WebActivity;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.AppRule;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.mvp.ui.activity.HomeMainActivity;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.widget.LoginSpinner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screens: rows, push, exit, feedback, video options, password, about, cancellation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Supplies the application and the launch, tap, idle, waitUntil, nextActivity and login
     * helpers that every test here goes through.
     */
    @Rule
    public AppRule rule = new AppRule();

    /** The server's log (it prints the SMS codes there), kept while it also goes to the console. */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * Holds the original System.out so restoreConsole can put it back; otherwise later tests would
     * keep writing into this instance's buffer.
     */
    private PrintStream console;

    @Before
    public void keepServerLog() {
        console = System.out;
        // Each byte goes to both the buffer and the real console, so output stays visible while it
        // is captured. The stream flushes automatically and encodes in UTF-8, which matches how
        // serverLog() decodes the buffer, so non-ASCII text in the log can still be matched.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                serverLog.write(b);
                console.write(b);
            }
        }, true, StandardCharsets.UTF_8));
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    @Test
    public void eachSettingRowOpensItsScreen() {
        HomeMainActivity home = rule.launch(HomeMainActivity.class, rule.loginSeeded());
        // Finds the bottom-navigation entry by its visible label rather than by id, using the
        // depth-first search in withText.
        rule.tap(withText(home.findViewById(R.id.bottom_navigation_bar), home.getString(R.string.mine)));
        Intent settings = opened(home, R.id.rel_setting);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity setting = rule.launch(SettingActivity.class, settings);
        assertEquals(FeedBackActivity.class.getName(), opened(setting, R.id.feedback_line).getComponent().getClassName());
        assertEquals(VideoFormatActivity.class.getName(), opened(setting, R.id.video_format_line).getComponent().getClassName());
        assertEquals(VideoRotationActivity.class.getName(), opened(setting, R.id.video_rotation_line).getComponent().getClassName());
        assertEquals(ChangePwdActivity.class.getName(), opened(setting, R.id.setting_changepwd_lay).getComponent().getClassName());
        assertEquals(AboutAppActivity.class.getName(), opened(setting, R.id.about_line).getComponent().getClassName());
        assertEquals(LogoutApplyActivity.class.getName(), opened(setting, R.id.setting_logout_lay).getComponent().getClassName());
        Intent privacy = opened(setting, R.id.secret_line);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy row passes its page address as the "web_url" extra, and that page must
        // actually load.
        assertPageServed(privacy.getStringExtra("web_url"));
        // The network and storage rows both lead to the system app-details page for this package,
        // not to a screen inside the app.
        for (int row : new int[] {R.id.net_line, R.id.save_line}) {
            Intent details = opened(setting, row);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
            assertEquals(Uri.fromParts("package", rule.app.getPackageName(), null), details.getData());
        }
    }

    @Test
    public void pushRowTogglesAndAChannelTurnedOffSendsToItsSettings() {
        SettingActivity setting = openSettings();
        View pushRow = setting.findViewById(R.id.pushView);
        rule.tap(pushRow);
        assertFalse(SpUtils.getBoolean(rule.app, "push_setting", true));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.pushOffView).getVisibility());
        rule.tap(pushRow);
        assertTrue(SpUtils.getBoolean(rule.app, "push_setting", false));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.pushOnView).getVisibility());

        // The third tap turns push off again, so the fourth tap takes the turn-on path. Before
        // that tap, a channel with the same id is created at IMPORTANCE_NONE. The test then
        // expects the app to open that channel's system settings and show a toast, and the
        // preference stays false instead of being enabled.
        rule.tap(pushRow);
        NotificationManager notifications = (NotificationManager) rule.app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.createNotificationChannel(new NotificationChannel("yjkj", "push", NotificationManager.IMPORTANCE_NONE));
        rule.tap(pushRow);
        Intent channel = rule.nextActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, channel.getAction());
        assertEquals("yjkj", channel.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        assertEquals("请先手动将通知打开", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.getBoolean(rule.app, "push_setting", true));
    }

    @Test
    public void exitClearsTheLoginAndFinishes() {
        rule.loginSeeded();
        SettingActivity setting = openSettings();
        // tapShown is used because the exit row may sit below the visible part of the scrolling
        // settings layout.
        tapShown(setting.findViewById(R.id.exit_tv));
        assertTrue(setting.isFinishing());
        assertFalse(UserSession.isLoggedIn(rule.app));
        assertEquals(View.GONE, openSettings().findViewById(R.id.exit_tv).getVisibility());
    }

    @Test
    public void cancellationRowLeadsByLoginAndPlatform() {
        assertEquals(LoginActivity.class.getName(),
                opened(openSettings(), R.id.setting_logout_lay).getComponent().getClassName());
        rule.loginSeeded();
        // Once this user info is saved, the same row opens LogoutDetailActivity. After loginSeeded
        // alone, cancellationRunsFromTheApplicationToHome gets LogoutApplyActivity instead.
        UserSession.saveUserInfo(rule.app, "13800000001", "pass1234", "3", "350100");
        Intent detail = opened(openSettings(), R.id.setting_logout_lay);
        assertEquals(LogoutDetailActivity.class.getName(), detail.getComponent().getClassName());
        LogoutDetailActivity screen = rule.launch(LogoutDetailActivity.class, detail);
        // Only the first six characters of the remark string are compared, so the detail text just
        // has to contain that opening somewhere.
        assertTrue(text(screen, R.id.tv_detail).contains(
                screen.getString(R.string.setting_logout_account_remark).substring(0, 6)));
    }

    @Test
    public void feedbackIsSentThenListedWithTheOfficialReplies() {
        rule.loginSeeded();
        FeedBackActivity feedback = rule.launch(FeedBackActivity.class, opened(openSettings(), R.id.feedback_line));
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("The app works well");
        rule.tap(feedback.findViewById(R.id.commit));
        // Submission completes asynchronously, so the test waits for the screen to finish before
        // it reads the toast.
        assertTrue(rule.waitUntil(feedback::isFinishing));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        Intent replies = opened(feedback, R.id.tv_right);
        assertEquals(FeedBackReplyActivity.class.getName(), replies.getComponent().getClassName());
        ListView list = rule.launch(FeedBackReplyActivity.class, replies).findViewById(R.id.feedback_listview);
        // The adapter is filled asynchronously. Three rows are expected: the new feedback at index
        // 0, which carries the default reply, and an answered entry at index 2 with a fixed date
        // and reply.
        assertTrue(rule.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("The app works well", text(newest, R.id.feedback));
        assertEquals(rule.app.getString(R.string.feedback_default_reply), text(newest, R.id.feedback_reply));
        View answered = list.getAdapter().getView(2, null, list);
        assertEquals("2024-03-12 09:41:05", text(answered, R.id.feedback_date));
        assertTrue(text(answered, R.id.feedback_reply).startsWith("Thank you."));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        rule.loginSeeded();
        FeedBackActivity feedback = rule.launch(FeedBackActivity.class, new Intent(rule.app, FeedBackActivity.class));
        rule.tap(feedback.findViewById(R.id.commit));
        // The refusal toast may arrive after the tap returns, so the test waits for it. The screen
        // must stay open.
        assertTrue(rule.waitUntil(() -> "反馈内容不能为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void videoFormatStoresTheDefinitionThePlayerReads() {
        VideoFormatActivity format = rule.launch(VideoFormatActivity.class, new Intent(rule.app, VideoFormatActivity.class));
        // Before any choice, the stored flag already reads "2", the same value that standard
        // definition writes back.
        assertEquals("2", SpUtils.getString(rule.app, "k_high_flag"));
        rule.tap(format.findViewById(R.id.high_definition));
        assertEquals("3", SpUtils.getString(rule.app, "k_high_flag"));
        rule.tap(format.findViewById(R.id.standard_definition));
        assertEquals("2", SpUtils.getString(rule.app, "k_high_flag"));
    }

    @Test
    public void videoRotationStoresTheChosenStep() {
        VideoRotationActivity rotation = rule.launch(VideoRotationActivity.class, new Intent(rule.app, VideoRotationActivity.class));
        LoginSpinner spinner = rotation.findViewById(R.id.rotation_spinner);
        // The spinner starts at "8" when nothing has been chosen yet.
        assertEquals("8", spinner.getTextValue());
        // Tapping the spinner opens an AlertDialog with one item for each entry of
        // R.array.rotation_value. Picking index 2 must both store that entry and show it in the
        // spinner.
        rule.tap(spinner);
        AlertDialog steps = (AlertDialog) ShadowDialog.getLatestDialog();
        String[] values = rotation.getResources().getStringArray(R.array.rotation_value);
        assertEquals(values.length, steps.getListView().getAdapter().getCount());
        shadowOf(steps).clickOnItem(2);
        assertEquals(values[2], SpUtils.getString(rule.app, "k_video_rotation_value"));
        assertEquals(values[2], spinner.getTextValue());
    }

    @Test
    public void changedPasswordIsTheOnlyOneLoginAccepts() {
        rule.loginSeeded();
        ChangePwdActivity change = rule.launch(ChangePwdActivity.class, opened(openSettings(), R.id.setting_changepwd_lay));
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("pass1234");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("pass5678");
        rule.tap(change.findViewById(R.id.btn_changepwd));
        // The change completes asynchronously, so the test waits for the screen to finish before
        // checking the toast and the stored password.
        assertTrue(rule.waitUntil(change::isFinishing));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("pass5678", UserSession.getPassword(rule.app));

        // rule.login returns null when the login is rejected and otherwise the started intent. The
        // old password must now fail and the new one must reach the home screen.
        assertNull(rule.login("13800000001", "pass1234"));
        assertEquals(HomeMainActivity.class.getName(), rule.login("13800000001", "pass5678").getComponent().getClassName());
    }

    @Test
    public void wrongOrMissingOldPasswordIsRefused() {
        rule.loginSeeded();
        ChangePwdActivity change = rule.launch(ChangePwdActivity.class, new Intent(rule.app, ChangePwdActivity.class));
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("pass5678");
        rule.tap(change.findViewById(R.id.btn_changepwd));
        // An empty old password is refused straight away, since the toast is read without waiting.
        // A wrong one is checked asynchronously, so the next check waits.
        assertEquals(change.getString(R.string.register_password_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("wrong");
        rule.tap(change.findViewById(R.id.btn_changepwd));
        assertTrue(rule.waitUntil(() -> "原密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(change.isFinishing());
        assertEquals("pass1234", UserSession.getPassword(rule.app));
    }

    @Test
    public void eachPasswordEyeShowsItsOwnField() {
        ChangePwdActivity change = rule.launch(ChangePwdActivity.class, new Intent(rule.app, ChangePwdActivity.class));
        EditText oldPwd = change.findViewById(R.id.et_old_pwd);
        EditText newPwd = change.findViewById(R.id.et_new_pwd);
        assertTrue(oldPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tapEye(oldPwd);
        assertFalse(oldPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tapEye(newPwd);
        assertFalse(newPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tapEye(oldPwd);
        assertTrue(oldPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /**
     * Taps "check update" and waits until a dialog is showing, because the dialog appears only
     * after an asynchronous step. Each call opens a new dialog and returns the latest one.
     */
    private Dialog updateDialog(AboutAppActivity about) {
        rule.tap(about.findViewById(R.id.check_update));
        assertTrue(rule.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aboutShowsTheVersionOffersTheUpdateAndOpensTheHelpPages() throws Exception {
        AboutAppActivity about = rule.launch(AboutAppActivity.class, opened(openSettings(), R.id.about_line));
        assertEquals(rule.app.getPackageManager().getPackageInfo(rule.app.getPackageName(), 0).versionName,
                text(about, R.id.version_name));
        Dialog update = updateDialog(about);
        assertTrue(((TextView) update.findViewById(R.id.dialog_content)).getText().toString().contains("Faster live view"));
        // Cancel must close the dialog without starting anything. The next dialog's confirm button
        // must start an ACTION_VIEW whose address the local server serves.
        update.findViewById(R.id.dialog_btn_cancle).performClick();
        assertFalse(update.isShowing());
        assertNull(shadowOf(rule.app).getNextStartedActivity());
        updateDialog(about).findViewById(R.id.dialog_btn_sure).performClick();
        Intent download = rule.nextActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertPageServed(download.getDataString());

        // Both agreement links on the about screen open WebActivity with a page that must load.
        for (int link : new int[] {R.id.tv_rjxkjfwxy, R.id.tv_ysbhzy}) {
            Intent page = opened(about, link);
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertPageServed(page.getStringExtra("web_url"));
        }
    }

    @Test
    public void cancellationRunsFromTheApplicationToHome() {
        rule.loginSeeded();
        LogoutApplyActivity apply = rule.launch(LogoutApplyActivity.class, opened(openSettings(), R.id.setting_logout_lay));
        // The apply screen lists five items. Its next button leads to code verification, where the
        // phone number is shown masked.
        assertEquals(5, ((ListView) apply.findViewById(R.id.mListView)).getAdapter().getCount());
        LogoutVerificationActivity verify = rule.launch(LogoutVerificationActivity.class, opened(apply, R.id.sureNext));
        assertTrue(text(verify, R.id.phoneNum).contains("138****0001"));
        rule.tap(verify.findViewById(R.id.codeBn));
        // The code request is handled asynchronously, so the test waits until the code appears in
        // the captured server log, then types it in.
        assertTrue(rule.waitUntil(() -> smsCode("13800000001") != null));
        ((EditText) verify.findViewById(R.id.editCode)).setText(smsCode("13800000001"));
        Intent verified = opened(verify, R.id.sureNext);
        // After a correct code, the flow returns to LogoutApplyActivity, this time with the
        // "validated" title, before going on to the reasons screen.
        assertEquals(LogoutApplyActivity.class.getName(), verified.getComponent().getClassName());

        LogoutApplyActivity confirm = rule.launch(LogoutApplyActivity.class, verified);
        assertEquals(confirm.getString(R.string.person_center_validate_account_success), text(confirm, R.id.title));
        Intent reasons = opened(confirm, R.id.sureNext);
        assertEquals(LogoutReasonActivity.class.getName(), reasons.getComponent().getClassName());
        // Confirming finishes the screen and ends the session. The account's old credentials are
        // rejected from then on.
        assertTrue(confirm.isFinishing());
        assertFalse(UserSession.isLoggedIn(rule.app));
        assertNull(rule.login("13800000001", "pass1234"));

        LogoutReasonActivity reason = rule.launch(LogoutReasonActivity.class, reasons);
        ListView reasonList = reason.findViewById(R.id.mListView);
        // The second row of the reason list (child 1) corresponds to the reason_2 string. The
        // server logs the chosen reasons, then " / " and the typed suggestion, in the format
        // asserted below.
        rule.tap(reasonList.getChildAt(1));
        ((EditText) reason.findViewById(R.id.suggestEdit)).setText("bye");
        Intent success = opened(reason, R.id.commit);
        assertEquals(LogoutSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(serverLog().contains("cancellation reasons of 13800000001: "
                + reason.getString(R.string.person_center_logout_reason_2) + "; / bye"));

        LogoutSuccessActivity done = rule.launch(LogoutSuccessActivity.class, success);
        assertEquals(HomeMainActivity.class.getName(), opened(done, R.id.successBack).getComponent().getClassName());
    }

    @Test
    public void wrongOrMissingCancellationCodeStays() {
        rule.loginSeeded();
        LogoutVerificationActivity verify = rule.launch(LogoutVerificationActivity.class,
                new Intent(rule.app, LogoutVerificationActivity.class));
        rule.tap(verify.findViewById(R.id.sureNext));
        assertEquals(verify.getString(R.string.person_center_please_input_validate_code), ShadowToast.getTextOfLatestToast());
        rule.tap(verify.findViewById(R.id.codeBn));
        assertTrue(rule.waitUntil(() -> smsCode("13800000001") != null));
        ((EditText) verify.findViewById(R.id.editCode)).setText("000000".equals(smsCode("13800000001")) ? "111111" : "000000");
        rule.tap(verify.findViewById(R.id.sureNext));
        assertTrue(rule.waitUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // A wrong code must start no activity and must leave the user logged in.
        assertNull(shadowOf(rule.app).getNextStartedActivity());
        assertTrue(UserSession.isLoggedIn(rule.app));
    }

    /**
     * Launches settings straight from an intent, in whatever login state the test has already set
     * up.
     */
    private SettingActivity openSettings() {
        return rule.launch(SettingActivity.class, new Intent(rule.app, SettingActivity.class));
    }

    /** Taps the view and returns the intent it starts. */
    private Intent opened(Activity screen, int id) {
        // Clears earlier recorded starts so that a stale intent from a previous tap cannot be
        // returned. The assert message names the view's resource entry when the tap starts
        // nothing.
        shadowOf(rule.app).clearNextStartedActivities();
        tapShown(screen.findViewById(id));
        Intent next = rule.nextActivity();
        assertNotNull(screen.getResources().getResourceEntryName(id) + " opens nothing", next);
        return next;
    }

    /** Scrolls the view into sight, as the user would, and taps it. */
    private void tapShown(View view) {
        // With immediate set to true, this asks the parent scroll views to bring the whole view
        // into sight at once. The short idle lets layout settle before the tap.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        rule.idle(50);
        rule.tap(view);
    }

    /** A tap on the eye at the right end of a password field. */
    private void tapEye(EditText field) {
        // The touch point is two pixels inside the right padding edge, at half the field's height.
        // A DOWN and an UP at the same point, 50 ms apart, make a single tap, sent straight to the
        // field.
        long now = SystemClock.uptimeMillis();
        float x = field.getWidth() - field.getPaddingRight() - 2;
        float y = field.getHeight() / 2f;
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The view under root showing that text. */
    private static View withText(View root, String text) {
        // Searches depth-first in child order and returns the first match, or null. contentEquals
        // compares characters only, so styled text still matches its plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The page at the address answers 200 on this machine. */
    private static void assertPageServed(String address) {
        try {
            assertTrue(address, address.startsWith("http://127.0.0.1:"));
            HttpURLConnection page = (HttpURLConnection) new URL(address).openConnection();
            assertEquals(address, 200, page.getResponseCode());
            page.disconnect();
        } catch (java.io.IOException e) {
            throw new AssertionError(address, e);
        }
    }

    /**
     * Decodes the whole buffer again on each call, so it includes everything printed so far.
     */
    private String serverLog() {
        return new String(serverLog.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The last SMS code the server sent to the mobile, or null. */
    private String smsCode(String mobile) {
        // Loops over every match and keeps the last one, so a resent code replaces earlier ones.
        // The mobile number goes into the regex unescaped, which is harmless for a string of
        // digits.
        Matcher sms = Pattern.compile("SMS to " + mobile + ": 您的验证码是 (\\d{6})").matcher(serverLog());
        String code = null;
        while (sms.find()) {
            code = sms.group(1);
        }
        return code;
    }
}
