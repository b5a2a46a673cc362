/*
 * Drives the live player under Robolectric: each test reaches PlayerActivity from the logged-in
 * home screen's device list through tapCamera, starts it with an ActivityController and checks the
 * played address, stream switch, mute, full screen, the PTZ commands the local server receives,
 * screenshots and the capture strip. Two seeded cameras are used, one with PTZ and its own RTSP
 * address and one with neither. The home activity is launched once per test and reused for later
 * taps; every started player is kept so the @After method can pause, stop and destroy it. Taps go
 * through press, which idles first so the player's click debounce does not drop them.
 */
package com.welravia.surfingscene.mvp.ui.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.AppRule;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.mvp.ui.activity.HomeMainActivity;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.activity.document.DownloadListActivity;
import com.welravia.surfingscene.mvp.ui.activity.setting.VideoRotationActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.videolan.vlc.VlcVideoView;

import replacement.ReplacementServer;

/**
 * The player: a tap on a camera of the device list opens PlayerActivity with the "geye" extra; it
 * plays the address, drives the PTZ head, takes screenshots and shows the face captures.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private static final String GATE = "大门口"; // PTZ, face captures, its own rtspAddr
    /**
     * The gate camera's puid and channel: appended to the RTSP prefix as its address, and the key
     * its PTZ commands are held under.
     */
    private static final String GATE_ID = "3501000000000001$0";
    private static final String PARKING = "停车场"; // no PTZ, no rtspAddr: asks geye/play2
    /**
     * Expected addresses are this prefix plus the camera's id, with "/hd" added for high
     * definition.
     */
    private static final String RTSP = "rtsp://127.0.0.1:8554/";

    @Rule
    public AppRule rule = new AppRule();

    /**
     * Null until the first tapCamera; later taps in the same test reuse it, so login and the home
     * launch happen once.
     */
    private HomeMainActivity home;
    /**
     * Holds every started player for leavePlayers; a test that ends a player early removes it here
     * first so it is not torn down twice.
     */
    private final List<ActivityController<PlayerActivity>> players = new ArrayList<>();

    @Test
    public void aCameraWithoutAddressPlaysTheAddressOfTheServer() {
        Intent intent = tapCamera(PARKING);
        // The parking camera carries no address, so the player must get one from geye/play2.
        assertNull(geye(intent).getRtspAddr());
        PlayerActivity player = play(intent);

        assertEquals(PARKING, text(player, R.id.common_toolbar_title_tv));
        assertEquals("标清", text(player, R.id.tv_stream_type));
        // Standard definition is the default, so the server gives the plain address without "/hd".
        assertEquals(RTSP + "3501000000000002$0", playing(player));
        assertEquals(View.VISIBLE, player.findViewById(R.id.lay_operate_bottom).getVisibility());

        // The play button toggles: the first press pauses the video, the second resumes it.
        press(player, R.id.iv_play);
        assertFalse(((VlcVideoView) player.findViewById(R.id.video_view)).isPlaying());
        press(player, R.id.iv_play);
        assertTrue(((VlcVideoView) player.findViewById(R.id.video_view)).isPlaying());
    }

    @Test
    public void switchingToHdSavesItAndPlaysTheHdAddress() {
        PlayerActivity player = play(tapCamera(PARKING));
        press(player, R.id.lay_stream_type);

        assertEquals("高清", text(player, R.id.tv_stream_type));
        // The choice is stored as "3" under "k_high_flag", and the stream reloads with the "/hd"
        // address.
        assertEquals("3", SpUtils.getString(rule.app, "k_high_flag"));
        assertTrue(rule.waitUntil(() -> (RTSP + "3501000000000002$0/hd").equals(playing(player))));
        // the new stream's load takes the loading block away and gives the controls back
        assertTrue(rule.waitUntil(() -> player.findViewById(R.id.video_load_block).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, player.findViewById(R.id.lay_operate_bottom).getVisibility());
    }

    @Test
    public void aCameraWithItsOwnAddressPlaysItWithoutAskingTheServer() {
        // The stored HD flag sets the label, but the gate's own address is played as it is,
        // without "/hd", which shows geye/play2 was not asked.
        SpUtils.putString(rule.app, "k_high_flag", "3"); // HD chosen before: the server would answer .../hd
        PlayerActivity player = play(tapCamera(GATE));

        assertEquals("高清", text(player, R.id.tv_stream_type));
        assertEquals(RTSP + GATE_ID, playing(player));
    }

    @Test
    public void aRefusedAddressShowsTheServersMessageAndFreesTheControls() {
        rule.server.route("geye/play2", (params, exchange) -> ReplacementServer.failure("监控点不在线"));
        // start is used instead of play because the loading block never goes away when the address
        // is refused.
        PlayerActivity player = start(tapCamera(PARKING));
        assertTrue(rule.waitUntil(() -> "监控点不在线".equals(text(player, R.id.play_press))));
        assertEquals("监控点不在线", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_load_block).getVisibility());
        press(player, R.id.iv_full_screen);
        // Even with loading failed, the full-screen button still works.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
    }

    @Test
    public void muteAndFullScreenFollowTheButtons() {
        PlayerActivity player = play(tapCamera(PARKING));
        AudioManager audio = rule.app.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Playback starts muted: the music stream volume is 0.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The sound button raises the music stream to its maximum; the full-screen sound button
        // below mutes it again.
        press(player, R.id.iv_sound);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        press(player, R.id.iv_full_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // Full screen hides the toolbar and shows the full-screen control bar; zoom restores
        // portrait and the toolbar.
        assertEquals(View.GONE, player.findViewById(R.id.common_toolbar).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.lay_full_operate_bottom).getVisibility());
        press(player, R.id.iv_fullscreen_sound);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        press(player, R.id.iv_fullscreen_zoom);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.findViewById(R.id.common_toolbar).getVisibility());
    }

    @Test
    public void padAndPinchSendTheCloudControlWithTheRotationStep() {
        // Must run before the player starts so it reads step 5.
        chooseRotationStep("5");
        PlayerActivity player = play(tapCamera(GATE));
        press(player, R.id.ptz_lay);
        // The gate camera has PTZ, so the button shows the control pad.
        assertEquals(View.VISIBLE, player.findViewById(R.id.control_layout).getVisibility());

        press(player, R.id.up_ib);
        // Directions are coded "1" for up, "3" for left, "4" for right and "5" for the pinch
        // below.
        JsonObject up = ptzSent(GATE_ID, "1");
        assertEquals("tianyan/cloudControl", up.get("method").getAsString());
        assertEquals("5", up.get("stepLength").getAsString());
        assertEquals("13800000001", up.get("userId").getAsString());

        // Fingers move from 40 to 160 either side of the centre, spreading apart, and give
        // direction "5" with the same step.
        pinch(player.findViewById(R.id.video_layout), 40, 160);
        assertEquals("5", ptzSent(GATE_ID, "5").get("stepLength").getAsString());
    }

    @Test
    public void theCameraDecidesThePtzCall() {
        PlayerActivity parking = play(tapCamera(PARKING));
        press(parking, R.id.ptz_lay);
        // A camera without PTZ never shows the pad.
        assertEquals(View.GONE, parking.findViewById(R.id.control_layout).getVisibility());

        Intent intent = tapCamera(GATE);
        // Platform flag "2" switches the command to the sjkd method, with an area code and a step
        // of 8.
        geye(intent).setPlatformFlag("2");
        PlayerActivity city = play(intent);
        press(city, R.id.ptz_lay);
        press(city, R.id.right_ib);
        JsonObject right = ptzSent(GATE_ID, "4");
        assertEquals("userGeyeAccount/sjkdPTZControl", right.get("method").getAsString());
        assertEquals("350100", right.get("areaCode").getAsString());
        assertEquals("8", right.get("stepLength").getAsString());

        intent = tapCamera(GATE);
        // Platform flag "1" switches to the qqy method, which passes on the entity's VAU PTZ
        // address and port.
        geye(intent).setPlatformFlag("1");
        geye(intent).setVauptzadd("10.1.2.3"); // the VAU's PTZ address, as platform 1 lists it
        geye(intent).setVauptzport("9010");
        PlayerActivity vau = play(intent);
        press(vau, R.id.ptz_lay);
        press(vau, R.id.left_ib);
        JsonObject left = ptzSent(GATE_ID, "3");
        assertEquals("userGeyeAccount/qqyPTZControl", left.get("method").getAsString());
        assertEquals("10.1.2.3", left.get("vauptzadd").getAsString());
        assertEquals("9010", left.get("vauptzport").getAsString());
    }

    @Test
    public void aScreenshotIsSavedShownAndUploadedAndItsPreviewOpensTheDownloads() throws Exception {
        PlayerActivity player = play(tapCamera(PARKING));
        press(player, R.id.screenshots_lay);

        // The screenshot shows in a preview and is saved once in "yjxImage" on external storage,
        // under a name starting with the camera name and "_".
        assertEquals(View.VISIBLE, player.findViewById(R.id.screenshots_img_rellayout).getVisibility());
        assertNotNull(((ImageView) player.findViewById(R.id.iv_show_screenshots)).getDrawable());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "yjxImage").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith(PARKING + "_"));
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        // Done only when one of the images the server received is byte for byte the saved file.
        assertTrue(rule.waitUntil(() -> rule.server.player.uploadedImages().stream()
                .anyMatch(image -> Arrays.equals(image, bytes))));

        press(player, R.id.screenshots_img_rellayout);
        Intent next = rule.nextActivity();
        assertEquals(DownloadListActivity.class.getName(), next.getComponent().getClassName());
        // The preview opens the downloads screen on tab 1.
        assertEquals(1, next.getIntExtra("typeTab", 0));

        // a second screenshot, then back before its preview hides itself 3 s later
        press(player, R.id.screenshots_lay);
        // Destroys this player before its second preview hides; the 3100 ms idle then runs past
        // the 3 s hide so that delayed step executes within the test.
        players.remove(players.size() - 1).pause().stop().destroy();
        rule.idle(3100);
    }

    @Test
    public void withoutStorageTheScreenshotFailsAndNothingIsUploaded() {
        PlayerActivity player = play(tapCamera(PARKING));
        // Storage is removed after the player is up, so only the screenshot sees it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        press(player, R.id.screenshots_lay);

        // Both toasts must appear, the missing-card one first and the failure one last; after 500
        // ms no upload may have reached the server.
        assertTrue(ShadowToast.showedToast("当前无SD卡"));
        assertEquals("截图失败", ShadowToast.getTextOfLatestToast());
        rule.idle(500);
        assertTrue(rule.server.player.uploadedImages().isEmpty());
    }

    @Test
    public void theCaptureStripShowsTheCamerasCapturesOnceNewestFirst() {
        PlayerActivity player = play(tapCamera(GATE));
        RecyclerView strip = player.findViewById(R.id.recyclerView);
        assertTrue(rule.waitUntil(() -> strip.getAdapter().getItemCount() > 0));
        // The idle lets the next poll run, which asks only for captures since the last one, so
        // duplicates would show up below.
        rule.idle(3500); // the next poll asks only for what came since

        @SuppressWarnings("unchecked")
        List<CaptureEntity> shown = ((BaseQuickAdapter<CaptureEntity, ?>) strip.getAdapter()).getData();
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(9001, shown.get(i).getCamera_id());
            // Each capture may appear once by bcbd_id, and data times must fall strictly; string
            // comparison works because "yyyy-MM-dd HH:mm:ss" sorts in time order.
            assertTrue("shown twice: " + shown.get(i).getBcbd_id(), ids.add(shown.get(i).getBcbd_id()));
            assertTrue(i == 0 || shown.get(i - 1).getData_time().compareTo(shown.get(i).getData_time()) > 0);
        }
        // Lets the strip lay out so position 0 has a view to read.
        rule.idle(300);
        View first = strip.getLayoutManager().findViewByPosition(0);
        assertEquals(shown.get(0).getName(), ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(shown.get(0).getData_time(), ((TextView) first.findViewById(R.id.tv_data_time)).getText().toString());
    }

    @Test
    public void anExpiredSessionOnTheCapturePollGoesToLogin() {
        Intent intent = tapCamera(GATE);
        // The session expires after the camera tap, so the home list loaded normally and only the
        // player's capture poll meets the expiry.
        MySelfInfo.getInstance().setSessionId(rule.app, "expired-session");
        play(intent);

        Intent next = rule.nextActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The player's intent as DeviceListFragment puts it on a tap on that camera's row (home after login first). */
    private Intent tapCamera(String name) {
        if (home == null) {
            // Launches home with the intent loginSeeded returns.
            home = rule.launch(HomeMainActivity.class, rule.loginSeeded());
        }
        View[] row = new View[1];
        // The one-element array lets the lambda hand back the row; the wait retries while the
        // device list loads.
        assertTrue(rule.waitUntil(() -> (row[0] = find(home.getWindow().getDecorView(), name)) != null));
        rule.tap(row[0]);
        // Robolectric records the started activity without launching it, so the intent is taken
        // and started by the test.
        Intent intent = rule.nextActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static GlobalEyeEntity geye(Intent intent) {
        return (GlobalEyeEntity) intent.getSerializableExtra("geye");
    }

    /** Starts the player as the system would; the test's end leaves it (onDestroy ends its polling). */
    private PlayerActivity start(Intent intent) {
        // setup runs the activity through create, start and resume and makes it visible.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        players.add(controller);
        return controller.get();
    }

    @After
    public void leavePlayers() {
        // Pauses, stops and destroys every player started in the test; onDestroy ends its polling.
        for (ActivityController<PlayerActivity> player : players) {
            player.pause().stop().destroy();
        }
    }

    /** Starts the player and waits until the video is loaded. */
    private PlayerActivity play(Intent intent) {
        PlayerActivity player = start(intent);
        // The loading block goes to GONE once the video has loaded.
        assertTrue(rule.waitUntil(() -> player.findViewById(R.id.video_load_block).getVisibility() == View.GONE));
        return player;
    }

    /** The address the video view plays, or null. */
    private static String playing(PlayerActivity player) {
        VlcVideoView video = player.findViewById(R.id.video_view);
        // Null while not playing, so waits comparing an address keep waiting until playback
        // starts.
        return video.isPlaying() ? video.getMediaPlayer().getMedia().getUri().toString() : null;
    }

    private static String text(PlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /** A tap, more than the screen's 500 ms debounce after the last one. */
    private void press(PlayerActivity player, int id) {
        // Idles before tapping so two presses in a row are not dropped by the 500 ms debounce.
        rule.idle(250);
        rule.tap(player.findViewById(id));
    }

    /** The PTZ command the server holds for the camera once it has that direction. */
    private JsonObject ptzSent(String camera, String direction) {
        JsonObject[] sent = new JsonObject[1];
        // The server keeps the latest command per camera; waiting for the wanted direction stops
        // an earlier command from matching.
        assertTrue(rule.waitUntil(() -> (sent[0] = rule.server.player.lastPtz(camera)) != null
                && direction.equals(sent[0].get("ptzDirection").getAsString())));
        return sent[0];
    }

    /** Picks the PTZ step on the settings' video rotation screen. */
    private void chooseRotationStep(String step) {
        VideoRotationActivity settings = rule.launch(VideoRotationActivity.class, new Intent());
        // The spinner opens a list dialog; the step's position in R.array.rotation_value is
        // clicked, and a step missing from the array gives -1.
        rule.tap(settings.findViewById(R.id.rotation_spinner));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String[] steps = settings.getResources().getStringArray(R.array.rotation_value);
        shadowOf(dialog.getListView()).performItemClick(Arrays.asList(steps).indexOf(step));
        // Finishes the settings screen so the chosen step is all that remains of it.
        settings.finish();
    }

    /** Two fingers on the view, from the given spread to the other. */
    private void pinch(View view, float from, float to) {
        // Both fingers stay on the centre row, symmetric around the centre; with a view 400 wide
        // and a pinch from 40 to 160, they start at 160 and 240 and end at 40 and 360.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Encodes pointer index 1 into the action, so the POINTER_DOWN and POINTER_UP events
        // concern the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Down with one finger, add the second, move both out in the POINTER_UP event, then lift
        // the first; every event shares one down time.
        touch(view, now, MotionEvent.ACTION_DOWN, x, y, x - from);
        touch(view, now, MotionEvent.ACTION_POINTER_DOWN | second, x, y, x - from, x + from);
        touch(view, now, MotionEvent.ACTION_POINTER_UP | second, x, y, x - to, x + to);
        touch(view, now, MotionEvent.ACTION_UP, x, y, x - to);
        // Lets the gesture's command reach the server.
        rule.idle(300);
    }

    private static void touch(View view, long downTime, int action, float x, float y, float... xs) {
        // Builds one pointer per x, with ids 0 to n - 1 and finger tool type, all at the same y.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
        }
        // Pressure and size are 1, with no meta state, buttons or edge flags; the event is
        // recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, xs.length,
                properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static View find(View view, String text) {
        // Depth-first search for the first TextView on screen whose text equals the name; views
        // not shown are skipped so hidden rows don't match.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match in this branch; the caller keeps searching or the wait retries.
        return null;
    }
}
