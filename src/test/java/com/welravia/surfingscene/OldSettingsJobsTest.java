package com.welravia.surfingscene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.feedback.LocalOpinion;
import com.welravia.surfingscene.feedback.OpinionDb;
import com.welravia.surfingscene.feedback.OpinionEntity;
import com.welravia.surfingscene.feedback.OpinionMain;
import com.welravia.surfingscene.feedback.SuccessFeedBack;
import com.welravia.surfingscene.task.GetAreasTask;
import com.welravia.surfingscene.db.DatebaseHelp;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import vlc.android.VLC;

/** The older version's settings: the menu, About with its update, the app settings and the feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldSettingsJobsTest {
    /**
     * As a JUnit rule it is built for each test instance; the tests use its app context, server
     * and tap, wait, idle and launch helpers.
     */
    @Rule
    public AppRule rule = new AppRule();

    /**
     * Reads the same preferences object the screens use through the static app instance, so values
     * a screen stores show up here at once.
     */
    private MySharedPreferences prefs() {
        return SurfingSceneApp.surfingSceneApp.preferences;
    }

    private <T extends Activity> T open(Class<T> type) {
        return rule.launch(type, new Intent(rule.app, type));
    }

    /**
     * Null when nothing was started, so a missing screen fails the assertEquals instead of
     * throwing.
     */
    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The tap must come first, because the started Intent only exists after the click handler has
     * run.
     */
    private Intent opened(Activity screen, int id) {
        rule.tap(screen.findViewById(id));
        return rule.nextActivity();
    }

    /**
     * The wait's result is not checked, so on a timeout the caller gets whatever dialog is latest,
     * possibly null, and fails in its own assertion.
     */
    private AlertDialog dialog() {
        rule.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // ---- SetActivity

    @Test
    public void theSettingRowsOpenAboutTheAppSettingsAndTheFeedbackAndShareTheApp() {
        SetActivity set = open(SetActivity.class);
        assertEquals(About.class.getName(), screen(opened(set, R.id.about_btn)));
        assertEquals(AppSetActivity.class.getName(), screen(opened(set, R.id.setting_btn)));
        assertEquals(OpinionMain.class.getName(), screen(opened(set, R.id.advice_feedback)));
        // The share row shows a dialog holding the download URL string rather than starting a
        // screen.
        rule.tap(set.findViewById(R.id.recommend_btn));
        assertEquals(rule.app.getString(R.string.apk_url), message(dialog()));
    }

    // ---- About

    @Test
    public void aboutSaysTheVersionIsTheLatest() {
        About about = open(About.class);
        rule.tap(about.findViewById(R.id.check_version_btn));
        // Without seeding, the server reports no newer client version, so the dialog shows the
        // no_update text.
        assertEquals(rule.app.getString(R.string.no_update), message(dialog()));
    }

    @Test
    public void aboutDownloadsANewerVersionAndOffersToInstallIt() throws Exception {
        // The seed object is changed in place, so the server's version answer now reports sversion
        // 2, and the same object is read again below for the expected memo.
        rule.server.seed("old").getAsJsonObject("clientVersion").addProperty("sversion", 2);
        About about = open(About.class);
        rule.tap(about.findViewById(R.id.check_version_btn));
        AlertDialog update = dialog();
        assertEquals(rule.server.seed("old").getAsJsonObject("clientVersion").get("memo").getAsString(), message(update));
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs in the background; the wait only succeeds once a second dialog with
        // the install question has replaced the update dialog.
        assertTrue(rule.waitUntil(() -> "升级文件下载完成，是否现在进行安装?".equals(message(dialog()))));
        // The package is written at the root of external storage, and its bytes must match what
        // the server serves for version 2.
        File apk = new File(Environment.getExternalStorageDirectory(), "SurfingScene.apk");
        assertEquals("update package SurfingScene.apk version 2", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    // ---- AppSetActivity

    @Test
    public void theChosenStreamFormatIsStoredAndTheNextPlayAsksForIt() {
        AppSetActivity settings = open(AppSetActivity.class);
        // Nothing is stored yet, so the label is the default format's.
        assertEquals("3GP (HTTP)", text(settings, R.id.video_format_tv));
        rule.tap(settings.findViewById(R.id.video_format_bt));
        shadowOf(dialog()).clickOnItem(1);
        // Picking the second item stores 3; the 2 passed in is only returned when the key is
        // absent.
        assertEquals(3, prefs().getIntConfig("Video_Format", 2));
        assertEquals("FLV (HTTP)", text(settings, R.id.video_format_tv));
        rule.tap(settings.findViewById(R.id.date_flow_tips_bt));
        shadowOf(dialog()).clickOnItem(2);
        assertEquals(2, prefs().getIntConfig("DATE_FLOW_TIPS", 0));

        // A fresh screen shows the same labels, which proves they are read back from preferences
        // and not kept in the first instance.
        AppSetActivity again = open(AppSetActivity.class);
        assertEquals("FLV (HTTP)", text(again, R.id.video_format_tv));
        assertEquals("Never remind", text(again, R.id.date_flow_tips_tv));

        // The traffic list needs a saved city and a filled area table, so both are set up before
        // it opens.
        prefs().saveConfig("Current_City", "福州市");
        prefs().saveConfig("Current_City_Code", "350100");
        new GetAreasTask(null, rule.app, 2).execute();
        assertTrue(rule.waitUntil(() -> !new DatebaseHelp(rule.app).queryAllCity().isEmpty()));
        TrafficActivity traffic = open(TrafficActivity.class);
        ListView cameras = traffic.findViewById(R.id.traffic_lv);
        assertTrue(rule.waitUntil(() -> cameras.getAdapter().getCount() == 4));
        // Lets the ListView lay out its rows; without this, getChildAt(0) can still be null after
        // the adapter reports 4.
        rule.idle(100);
        rule.tap(cameras.getChildAt(0));
        Intent player = rule.nextActivity();
        assertEquals(VLC.class.getName(), screen(player));
        // The stream URL ends in .flv, matching the stored format 3 chosen above.
        assertEquals("http://127.0.0.1:8980/surfing/stream/PU000001-1.flv", player.getStringExtra("rtsp"));
    }

    // ---- feedback

    private OpinionMain feedback(int type, String content) {
        // The type argument is the index in the type dialog, for example 1 gives the request type
        // Problem as asserted below.
        OpinionMain opinion = open(OpinionMain.class);
        rule.tap(opinion.findViewById(R.id.btn_spinner));
        shadowOf(dialog()).clickOnItem(type);
        ((EditText) opinion.findViewById(R.id.content_edt)).setText(content);
        rule.tap(opinion.findViewById(R.id.btn_fk_submit));
        return opinion;
    }

    private List<OpinionEntity> stored() {
        // The database is opened and closed on each call, so every call reads the rows as they are
        // now.
        OpinionDb db = new OpinionDb(rule.app);
        List<OpinionEntity> stored = db.queryAllOpinion();
        db.closeDB();
        return stored;
    }

    /** The feedback server's staff answer a feedback. */
    private void staffReply(String serial, String content) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:8980/jforum/opinion_reply").openConnection();
        post.setDoOutput(true);
        post.setRequestMethod("POST");
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            // Values are URL-encoded as UTF-8 so the non-ASCII author and reply survive the form
            // body.
            out.write(("req_serial=" + serial + "&prod_manager=" + URLEncoder.encode("客服小王", "UTF-8")
                    + "&content=" + URLEncoder.encode(content, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request, and 200 confirms the server took the reply
        // before the list is reopened.
        assertEquals(200, post.getResponseCode());
        post.disconnect();
    }

    private View row(LocalOpinion mine) {
        ListView list = mine.findViewById(R.id.feedback_lv);
        // Waits for exactly one row, then idles so the row view exists before it is returned.
        assertTrue(rule.waitUntil(() -> list.getAdapter().getCount() == 1));
        rule.idle(100);
        return list.getChildAt(0);
    }

    @Test
    public void feedbackIsSentKeptAndListedWithTheStaffsReply() throws Exception {
        feedback(1, "播放卡顿");
        Intent thanks = rule.nextActivity();
        assertEquals(SuccessFeedBack.class.getName(), screen(thanks));
        assertEquals("谢谢您的反馈!", ShadowToast.getTextOfLatestToast());
        OpinionEntity sent = stored().get(0);
        assertEquals("播放卡顿", sent.getAsk_opinion_content());
        assertEquals("Problem", sent.getAsk_req_type());
        // Status is 0 before a reply; after staffReply it reads 1.
        assertEquals("0", sent.getStatu());

        SuccessFeedBack success = rule.launch(SuccessFeedBack.class, thanks);
        Intent listed = opened(success, R.id.btn_my_bk);
        assertEquals(LocalOpinion.class.getName(), screen(listed));
        View waiting = row(rule.launch(LocalOpinion.class, listed));
        assertEquals("[Problem]", ((TextView) waiting.findViewById(R.id.opinion_tv)).getText().toString());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.wait_reply_layout).getVisibility());

        staffReply(sent.getAsk_req_serial(), "已修复，请更新版本");
        // Relaunching with the same Intent reloads the list, which is how the staff reply gets
        // fetched.
        View replied = row(rule.launch(LocalOpinion.class, listed));
        assertEquals(View.VISIBLE, replied.findViewById(R.id.reply_layout).getVisibility());
        assertEquals("已修复，请更新版本", ((TextView) replied.findViewById(R.id.reply_content)).getText().toString());
        assertEquals("客服小王", ((TextView) replied.findViewById(R.id.reply_author)).getText().toString());
        assertEquals("1", stored().get(0).getStatu());
    }

    @Test
    public void emptyFeedbackIsRefusedAndAFailedSendKeepsNothing() {
        // Content of only spaces is refused in the same way as empty content.
        OpinionMain opinion = feedback(0, "   ");
        assertEquals("请输入您想要反馈的内容！", message(dialog()));
        rule.idle(500);
        // After 500 of idling, still no screen has been started.
        assertNull(shadowOf(rule.app).getNextStartedActivity());

        // With the server stopped the send fails; the test then checks that no row was stored and
        // no thanks screen opened.
        rule.server.stop();
        ((EditText) opinion.findViewById(R.id.content_edt)).setText("建议增加夜景");
        rule.tap(opinion.findViewById(R.id.btn_fk_submit));
        assertTrue(rule.waitUntil(() -> "请确保您的网络连接正常!".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(stored().isEmpty());
        assertNull(shadowOf(rule.app).getNextStartedActivity());
    }
}
