/*
 * Robolectric tests of the recordings screens a camera's player opens: CloudVideoListActivity with
 * its time-range popup, AllHistoryVideoActivity with its camera tab of SD-card records and
 * platform tab of cloud files, and VideoPlaybackActivity. Every screen starts from the extras
 * fromPlayer builds, and the listed data comes from rule.server, whose seed also feeds endedToday.
 * Pickers are driven by finding the visible NumberPicker columns in the latest dialog and setting
 * them through reflection, lists are read both from the BaseQuickAdapter's data and from the texts
 * of their laid-out rows, and gestures are sent as raw MotionEvents. Expected dates come from the
 * clock through day and compact, and a showing ProgressDialog counts as loading.
 */
package com.welravia.surfingscene.mvp.ui.activity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welravia.surfingscene.AppRule;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FileInfoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.RecordInfoEntity;
import com.welravia.surfingscene.mvp.ui.activity.player.VideoPlaybackActivity;
import com.welravia.surfingscene.widget.videoview.VLCView;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The recordings a camera's PlayerActivity opens: the cloud list with its time-range popup, the
 * platform and camera tabs of all recordings, and playback (VLC view, time line, screenshot,
 * download).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingsJobsTest {
    /**
     * The camera's id holds a dollar sign, which appears as %24 in FILES, the base of every cloud
     * file URL asserted below.
     */
    private static final String CAMERA = "3501000000000001$0";
    private static final String FILES = "http://127.0.0.1:8980/recordings/3501000000000001%240/";

    @Rule
    public AppRule rule = new AppRule();

    // ---- 1. CloudVideoListActivity ----

    @Test
    public void cloudListOpensOnTodaysRecordingsOfTheCamera() {
        // On launch the list asks for today's files, up to a first page of ten; early in the day
        // fewer have ended, and just after midnight none have.
        CloudVideoListActivity list = rule.launch(CloudVideoListActivity.class, fromPlayer(CloudVideoListActivity.class));
        assertEquals("时段选择", text(list, R.id.tv_selected_date));
        // Capped at 10 because the first page holds ten files; if nothing has ended yet, the
        // screen must show its no-data view instead.
        int ended = Math.min(10, endedToday());
        if (ended == 0) {
            assertTrue(rule.waitUntil(() -> list.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
            return;
        }
        List<FileInfoEntity> files = data(list);
        assertTrue(rule.waitUntil(() -> files.size() == ended));
        for (FileInfoEntity file : files) {
            // Every file's start must begin with today's yyyy-MM-dd; the start is also the assert
            // message, so a failure shows it.
            assertTrue(file.getPlayStartTime(), file.getPlayStartTime().startsWith(day(0)));
        }
        // The first row shows the range of the earliest cloud slot, the one starting at 00:10.
        assertEquals("00:10:00~00:19:59", rows(list).get(0));
    }

    @Test
    public void cloudListPopupRangeListsThatSpanPagedWithLoadMore() {
        // A whole day, yesterday: the first page holds ten files and the header shows the date
        // with the chosen range.
        CloudVideoListActivity list = cloudList(0, 0, 23, 59);
        assertEquals(day(-1) + " 00:00~23:59", text(list, R.id.tv_selected_date));
        List<FileInfoEntity> files = data(list);
        assertEquals(10, files.size());
        assertEquals("00:10:00~00:19:59", rows(list).get(0));
        assertEquals(day(-1) + " 00:10:00", files.get(0).getPlayStartTime());

        // Scrolling to the last row loads the next page; 13 files in all means the second page
        // brings three, the last starting at 22:10.
        scrollToEnd(list);
        assertTrue(rule.waitUntil(() -> files.size() == 13));
        assertEquals(day(-1) + " 22:10:00", files.get(12).getPlayStartTime());
        // A second scroll adds no files, only the footer's end text, and the count stays 13.
        scrollToEnd(list);
        assertTrue(rule.waitUntil(() -> rows(list).contains("No more recordings")));
        assertEquals(13, files.size());
    }

    @Test
    public void cloudListRowTapOpensPlaybackOfThatFile() {
        // The 08:00 to 16:00 range yields five files, the first starting at 08:45.
        CloudVideoListActivity list = cloudList(8, 0, 16, 0);
        assertEquals(5, data(list).size());
        rule.tap(rowView(list, 0));
        Intent play = rule.nextActivity();
        assertEquals(VideoPlaybackActivity.class.getName(), play.getComponent().getClassName());
        // STORAGE_TYPE_KEY is 0 for cloud files here and 1 for SD-card records from the camera
        // tab.
        assertEquals(0, play.getIntExtra("STORAGE_TYPE_KEY", -1));
        FileInfoEntity file = (FileInfoEntity) play.getSerializableExtra("FILE_INFO_ENTITY");
        assertEquals(day(-1) + " 08:45:00", file.getPlayStartTime());
        // A cloud file's URL is FILES plus the yyyyMMddHHmmss of its start plus .mp4: a start at
        // 08:45:00 yesterday gives compact(-1) followed by 084500.mp4.
        assertEquals(FILES + compact(-1) + "084500.mp4", file.getHttpUri());
        assertCameraExtras(play);
    }

    @Test
    public void cloudListPopupRefusesAMissingDateAndAStartAfterTheEnd() {
        CloudVideoListActivity list = rule.launch(CloudVideoListActivity.class, fromPlayer(CloudVideoListActivity.class));
        // The first load's progress dialog must be gone so the latest dialog later is the picker
        // and not that one.
        rule.waitUntil(() -> !isLoading());
        View popup = openPopup(list);
        // Committing without a date is refused with a toast.
        rule.tap(popup.findViewById(R.id.commitTv));
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        rule.tap(popup.findViewById(R.id.dateEt));
        pick(yesterday());
        rule.tap(popup.findViewById(R.id.startTimeEt));
        // The fields accept a start of 12:00 and an end of 09:00; the range is checked only on
        // commit, which must refuse it, keep the popup open and leave the header unchanged.
        pick(12, 0);
        rule.tap(popup.findViewById(R.id.endTimeEt));
        pick(9, 0);
        assertEquals("12:00", ((EditText) popup.findViewById(R.id.startTimeEt)).getText().toString());
        rule.tap(popup.findViewById(R.id.commitTv));
        assertEquals("开始时段不能大于结束时段", ShadowToast.getTextOfLatestToast());
        assertTrue(latestPopup().isShowing());
        assertEquals("时段选择", text(list, R.id.tv_selected_date));
    }

    // ---- 2. AllHistoryVideoActivity ----

    @Test
    public void allRecordingsOpensOnCameraTabWithADayPagedRefreshedAndTapped() {
        AllHistoryVideoActivity all = allRecordings();
        assertEquals("全部录像", text(all, R.id.common_toolbar_title_tv));
        assertEquals(day(0), text(all, R.id.tv_selected_date));

        rule.tap(all.findViewById(R.id.iv_before_day));
        assertEquals(day(-1), text(all, R.id.tv_selected_date));
        // The list is read once and polled later, so these checks expect the adapter to refill
        // this same list object on each load.
        List<RecordInfoEntity> records = data(all);
        assertTrue(rule.waitUntil(() -> records.size() == 10 && records.get(0).getStartTime().startsWith(day(-1))));
        // Camera rows show a record's start as yyyyMMddHHmmss.
        assertEquals(compact(-1) + "000000", rows(all).get(0));
        scrollToEnd(all);
        // The second page brings two more records, 12 in all, the last starting at 23:00:00.
        assertTrue(rule.waitUntil(() -> records.size() == 12));
        assertEquals(day(-1) + " 23:00:00", records.get(11).getStartTime());
        // The list is scrolled back to its top so the pull starts a refresh.
        scrollTo(all, 0);
        pull(all.findViewById(R.id.smart_refresh));
        // Refreshing reloads only the first page, so the count goes back from 12 to 10.
        assertTrue(rule.waitUntil(() -> records.size() == 10));
        assertEquals(day(-1) + " 00:00:00", records.get(0).getStartTime());

        rule.tap(rowView(all, 0));
        Intent play = rule.nextActivity();
        assertEquals(VideoPlaybackActivity.class.getName(), play.getComponent().getClassName());
        // 1 marks an SD-card record; the record passed on keeps its start and end, 00:00:00 to
        // 00:59:59.
        assertEquals(1, play.getIntExtra("STORAGE_TYPE_KEY", -1));
        RecordInfoEntity record = (RecordInfoEntity) play.getSerializableExtra("RECORD_INFO_ENTITY");
        assertEquals(day(-1) + " 00:00:00", record.getStartTime());
        assertEquals(day(-1) + " 00:59:59", record.getEndTime());
        assertCameraExtras(play);
    }

    @Test
    public void allRecordingsPlatformTabListsADayPagedRefreshedAndTapped() {
        AllHistoryVideoActivity all = allRecordings();
        rule.tap(all.findViewById(R.id.tabSPTv));
        // The platform tab's own load must end first so the wait below sees the day change and not
        // the tab's first load.
        rule.waitUntil(() -> !isLoading());
        rule.tap(all.findViewById(R.id.iv_before_day));
        List<FileInfoEntity> files = data(all);
        assertTrue(rule.waitUntil(() -> files.size() == 10 && files.get(0).getPlayStartTime().startsWith(day(-1))));
        assertEquals("00:10:00~00:19:59", rows(all).get(0));
        scrollToEnd(all);
        assertTrue(rule.waitUntil(() -> files.size() == 13));
        scrollTo(all, 0);
        pull(all.findViewById(R.id.smart_refresh));
        assertTrue(rule.waitUntil(() -> files.size() == 10));
        assertEquals(day(-1) + " 00:10:00", files.get(0).getPlayStartTime());

        rule.tap(rowView(all, 0));
        Intent play = rule.nextActivity();
        assertEquals(VideoPlaybackActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(0, play.getIntExtra("STORAGE_TYPE_KEY", -1));
        assertEquals(FILES + compact(-1) + "001000.mp4",
                ((FileInfoEntity) play.getSerializableExtra("FILE_INFO_ENTITY")).getHttpUri());
        assertCameraExtras(play);

        // back to the first day without recordings: the list empties and says so
        for (int back = 2; back <= 6; back++) {
            // day is copied into a local because the lambda needs an effectively final value,
            // while back changes on each pass; each wait needs the new day's first page, so the
            // previous day's list cannot pass it.
            String day = day(-back);
            rule.tap(all.findViewById(R.id.iv_before_day));
            assertTrue(rule.waitUntil(() -> files.size() == 10 && files.get(0).getPlayStartTime().startsWith(day)));
        }
        rule.tap(all.findViewById(R.id.iv_before_day));
        assertTrue(rule.waitUntil(() -> all.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
        // Six days back has no files, so the list must be empty and the no-data view visible.
        assertTrue(files.isEmpty());
    }

    @Test
    public void allRecordingsDayForwardStopsAtTodayOnBothTabs() {
        AllHistoryVideoActivity all = allRecordings();
        rule.tap(all.findViewById(R.id.iv_next_day));
        // Moving past today is refused with a toast and the date stays today.
        assertEquals("只能查看今天及之前的录像哦", ShadowToast.getTextOfLatestToast());
        assertEquals(day(0), text(all, R.id.tv_selected_date));
        rule.tap(all.findViewById(R.id.iv_before_day));
        List<RecordInfoEntity> records = data(all);
        assertTrue(rule.waitUntil(() -> records.size() == 10 && records.get(0).getStartTime().startsWith(day(-1))));
        rule.tap(all.findViewById(R.id.iv_next_day));
        assertEquals(day(0), text(all, R.id.tv_selected_date));
        // today's list, or none yet shortly after midnight
        assertTrue(rule.waitUntil(() -> all.findViewById(R.id.no_data).getVisibility() == View.VISIBLE
                || records.get(0).getStartTime().startsWith(day(0))));

        rule.tap(all.findViewById(R.id.tabSPTv));
        rule.waitUntil(() -> !isLoading());
        // Clearing the old toast means the assert below can pass only on a new toast from the
        // platform tab.
        ShadowToast.reset();
        rule.tap(all.findViewById(R.id.iv_next_day));
        assertEquals("只能查看今天及之前的录像哦", ShadowToast.getTextOfLatestToast());
    }

    // ---- 3. VideoPlaybackActivity ----

    @Test
    public void playbackPlaysTheCloudFileAndTakesAScreenshot() {
        VideoPlaybackActivity play = playCloud();
        // Opened from the cloud list, the screen shows yesterday's date and the file's start time,
        // 08:45.
        assertEquals("云录像", text(play, R.id.common_toolbar_title_tv));
        assertEquals(day(-1), text(play, R.id.tv_selected_date));
        assertEquals("08:45", text(play, R.id.tv_selected_time));
        assertEquals(FILES + compact(-1) + "084500.mp4", played(play));

        tapAfterDebounce(play.findViewById(R.id.screenshots_lay));
        // The screenshot shows its preview overlay and writes one .jpg into yjxImage whose name
        // starts with the camera name and the cloud label.
        assertEquals(View.VISIBLE, play.findViewById(R.id.screenshots_img_rellayout).getVisibility());
        File[] shots = new File(Environment.getExternalStorageDirectory(), "yjxImage")
                .listFiles((dir, name) -> name.startsWith("大门口_云录像_") && name.endsWith(".jpg"));
        assertEquals(1, shots.length);
        // back before the preview hides itself 3 s later
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(play);
        // Advancing 3.1 s runs the delayed hide after the activity is already destroyed.
        rule.idle(3100);
    }

    @Test
    public void playbackGoesOnWhereItStoppedWhenTheScreenComesBackUnlessPaused() {
        VideoPlaybackActivity play = playCloud();
        VLCView view = play.findViewById(R.id.video_view);
        // The player is kept so assertSame can show that pause and resume reuse it rather than
        // build a new one.
        Object player = view.getMediaPlayer();
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(play);
        host.callActivityOnResume(play);
        rule.idle(300);
        assertSame(player, view.getMediaPlayer());
        // Without a user pause, playback goes on after the screen comes back.
        assertTrue(view.isPlaying());

        // Pausing with the play button makes the later resume leave it paused.
        tapAfterDebounce(play.findViewById(R.id.iv_play));
        host.callActivityOnPause(play);
        host.callActivityOnResume(play);
        rule.idle(300);
        assertSame(player, view.getMediaPlayer());
        assertFalse(view.isPlaying());
    }

    @Test
    public void playbackPlaysTheSdCardRecordAtItsRtspAddress() {
        VideoPlaybackActivity play = playLocal();
        assertEquals("本地录像", text(play, R.id.common_toolbar_title_tv));
        assertEquals("00:00", text(play, R.id.tv_selected_time));
        String c = compact(-1);
        // SD-card records play from an RTSP playback URL whose starttime and endtime are the
        // record's bounds as yyyyMMddHHmmss: yesterday's 00:00:00 to 00:59:59 record uses
        // compact(-1) with 000000 and 005959.
        assertEquals("rtsp://127.0.0.1:8554/playback/3501000000000001%240/" + c + "000000?starttime=" + c
                + "000000&endtime=" + c + "005959", played(play));
    }

    @Test
    public void playbackTimeLineMovesToTheFileAtThatTime() {
        VideoPlaybackActivity play = playCloud();
        drag(play.findViewById(R.id.ruler_view), 80); // 08:45 + 80 min
        // 08:45 plus 80 minutes is 10:05, inside the 10:00 file, so that file must play and become
        // the list's first row.
        assertEquals("10:05", text(play, R.id.tv_selected_time));
        assertTrue(rule.waitUntil(() -> (FILES + compact(-1) + "100000.mp4").equals(played(play))));
        assertEquals("10:00:00~10:09:59", rows(play).get(0));
    }

    @Test
    public void playbackDayBackPlaysThePreviousDayAtTheSameTime() {
        VideoPlaybackActivity play = playCloud();
        tapAfterDebounce(play.findViewById(R.id.iv_before_day));
        // The previous day keeps the same time, so the 08:45 file of two days back plays, and the
        // next day brings yesterday's back.
        assertEquals(day(-2), text(play, R.id.tv_selected_date));
        assertTrue(rule.waitUntil(() -> (FILES + compact(-2) + "084500.mp4").equals(played(play))));
        tapAfterDebounce(play.findViewById(R.id.iv_next_day));
        assertTrue(rule.waitUntil(() -> (FILES + compact(-1) + "084500.mp4").equals(played(play))));
    }

    @Test
    public void playbackDownloadsTheCloudFileUnderTheNewName() {
        VideoPlaybackActivity play = playCloud();
        tapAfterDebounce(play.findViewById(R.id.download_lay));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The default name is the camera name, an underscore, the file's yyyyMMddHHmmss start and
        // .mp4; the size comes from the file's listed size.
        assertEquals("大门口_" + compact(-1) + "084500.mp4", text(dialog.findViewById(R.id.file_name_tv)));
        assertEquals("36.1M", text(dialog.findViewById(R.id.file_size_tv)));
        rule.tap(dialog.findViewById(R.id.file_rename_tv));
        ((EditText) dialog.findViewById(R.id.file_name_et)).setText("gate");
        // A name typed without an extension gets .mp4 added.
        rule.tap(dialog.findViewById(R.id.sure_rename_tv));
        assertEquals("gate.mp4", text(dialog.findViewById(R.id.file_name_tv)));
        // a name typed with its own ".mp4" gets another; renaming it again strips both
        rule.tap(dialog.findViewById(R.id.file_rename_tv));
        EditText name = dialog.findViewById(R.id.file_name_et);
        name.setText("gate.mp4");
        rule.tap(dialog.findViewById(R.id.sure_rename_tv));
        assertEquals("gate.mp4.mp4", text(dialog.findViewById(R.id.file_name_tv)));
        rule.tap(dialog.findViewById(R.id.file_rename_tv));
        assertEquals("gate", name.getText().toString());
        // The cursor ends at 4, the length of gate, so it sits after the text.
        assertEquals(4, name.getSelectionEnd());
        rule.tap(dialog.findViewById(R.id.sure_rename_tv));
        assertEquals("gate.mp4", text(dialog.findViewById(R.id.file_name_tv)));
        rule.tap(dialog.findViewById(R.id.download_file_tv));

        // Downloading closes the dialog, shows a toast and queues one DownloadManager request from
        // the file's URL to yjxDownload under the chosen name.
        assertFalse(dialog.isShowing());
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        DownloadManager manager = (DownloadManager) rule.app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(FILES + compact(-1) + "084500.mp4", shadowOf(request).getUri().toString());
        assertEquals(new File(new File(Environment.getExternalStorageDirectory(), "yjxDownload"), "gate.mp4").getPath(),
                shadowOf(request).getDestination().getPath());

        // another download waits until the system reports this one ended
        tapAfterDebounce(play.findViewById(R.id.download_lay));
        assertEquals("正在下载，请稍后!", ShadowToast.getTextOfLatestToast());
        // The completion broadcast with id 0 must end the busy state, because the next tap opens a
        // fresh dialog.
        rule.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        tapAfterDebounce(play.findViewById(R.id.download_lay));
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void playbackRefusesWhatItCannotDo() {
        VideoPlaybackActivity local = playLocal();
        tapAfterDebounce(local.findViewById(R.id.download_lay));
        // SD-card records cannot be downloaded, so the toast says so.
        assertEquals("本地录像不支持下载!", ShadowToast.getTextOfLatestToast());
        tapAfterDebounce(local.findViewById(R.id.iv_next_day));
        // The first tap moves from yesterday to today; only the second is refused.
        tapAfterDebounce(local.findViewById(R.id.iv_next_day));
        assertEquals("只能查看今天及之前的录像哦", ShadowToast.getTextOfLatestToast());

        VideoPlaybackActivity cloud = playCloud();
        drag(cloud.findViewById(R.id.ruler_view), 30); // 09:15, between two files
        assertTrue(rule.waitUntil(() -> "暂未搜索到当前时间的视频!".equals(ShadowToast.getTextOfLatestToast())));
        // No file covers 09:15, so a toast appears and the 08:45 file keeps playing.
        assertEquals(FILES + compact(-1) + "084500.mp4", played(cloud));
    }

    // ---- helpers ----

    /** Logs in and builds the intent PlayerActivity puts for the seeded camera 大门口. */
    private Intent fromPlayer(Class<?> screen) {
        // The seeded login runs first so the screens start with a session; userName and userId
        // carry the same account.
        rule.loginSeeded();
        Intent intent = new Intent(rule.app, screen);
        intent.putExtra("userName", "13800000001");
        intent.putExtra("puidAndChannelno", CAMERA);
        intent.putExtra("puName", "大门口");
        intent.putExtra("userId", "13800000001");
        return intent;
    }

    /**
     * The playback intent must carry the player's camera extras on unchanged.
     */
    private void assertCameraExtras(Intent intent) {
        assertEquals("13800000001", intent.getStringExtra("userName"));
        assertEquals("13800000001", intent.getStringExtra("userId"));
        assertEquals(CAMERA, intent.getStringExtra("puidAndChannelno"));
        assertEquals("大门口", intent.getStringExtra("puName"));
    }

    /** The cloud list with yesterday's range picked in its popup, its first page loaded. */
    private CloudVideoListActivity cloudList(int fromH, int fromM, int toH, int toM) {
        CloudVideoListActivity list = rule.launch(CloudVideoListActivity.class, fromPlayer(CloudVideoListActivity.class));
        // The progress dialog must be gone so pick finds the picker as the latest dialog.
        rule.waitUntil(() -> !isLoading());
        View popup = openPopup(list);
        rule.tap(popup.findViewById(R.id.dateEt));
        // The date picker takes year, 1-based month and day, in that column order.
        pick(yesterday());
        // The field shows the picked date as yyyy-MM-dd.
        assertEquals(day(-1), ((EditText) popup.findViewById(R.id.dateEt)).getText().toString());
        rule.tap(popup.findViewById(R.id.startTimeEt));
        pick(fromH, fromM);
        rule.tap(popup.findViewById(R.id.endTimeEt));
        pick(toH, toM);
        rule.tap(popup.findViewById(R.id.commitTv));
        // A valid range must close the popup.
        assertFalse(latestPopup().isShowing());
        List<FileInfoEntity> files = data(list);
        // The wait needs yesterday's files, not today's first load, before the list is returned.
        assertTrue(rule.waitUntil(() -> !files.isEmpty() && files.get(0).getPlayStartTime().startsWith(day(-1))));
        return list;
    }

    /** Playback of yesterday's 08:45 cloud file, opened from the cloud list, playing. */
    private VideoPlaybackActivity playCloud() {
        // The 08:00 to 16:00 range puts the 08:45 file in the first row.
        CloudVideoListActivity list = cloudList(8, 0, 16, 0);
        rule.tap(rowView(list, 0));
        VideoPlaybackActivity play = rule.launch(VideoPlaybackActivity.class, rule.nextActivity());
        // A non-null address means the VLC view got its media; loading must also have ended.
        assertTrue(rule.waitUntil(() -> played(play) != null && !isLoading()));
        rule.idle(200);
        return play;
    }

    /** AllHistoryVideoActivity as PlayerActivity opens it (camera tab), today's list loaded. */
    private AllHistoryVideoActivity allRecordings() {
        Intent intent = fromPlayer(AllHistoryVideoActivity.class);
        // typeTab 1 opens the camera tab, as the player does.
        intent.putExtra("typeTab", 1);
        AllHistoryVideoActivity all = rule.launch(AllHistoryVideoActivity.class, intent);
        rule.waitUntil(() -> !isLoading());
        return all;
    }

    /** Playback of yesterday's 00:00 SD-card record, opened from the camera tab, playing. */
    private VideoPlaybackActivity playLocal() {
        AllHistoryVideoActivity all = allRecordings();
        rule.tap(all.findViewById(R.id.iv_before_day));
        List<RecordInfoEntity> records = data(all);
        assertTrue(rule.waitUntil(() -> records.size() == 10 && records.get(0).getStartTime().startsWith(day(-1))));
        rule.tap(rowView(all, 0));
        VideoPlaybackActivity play = rule.launch(VideoPlaybackActivity.class, rule.nextActivity());
        // Only the address is awaited here, not the end of loading.
        assertTrue(rule.waitUntil(() -> played(play) != null));
        rule.idle(200);
        return play;
    }

    /** The address the playback's VLC view was given, or null. */
    private static String played(VideoPlaybackActivity play) {
        VLCView view = play.findViewById(R.id.video_view);
        // Null before the view has a player; otherwise the full URI string of its media.
        return view.getMediaPlayer() == null ? null : view.getMediaPlayer().getMedia().getUri().toString();
    }

    private static boolean isLoading() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Only a showing ProgressDialog that is also the latest dialog counts, so any dialog
        // opened after it makes this false.
        return latest instanceof android.app.ProgressDialog && latest.isShowing();
    }

    private View openPopup(CloudVideoListActivity list) {
        // Tapping the date header opens the popup; its content view holds the date and time
        // fields.
        rule.tap(list.findViewById(R.id.tv_selected_date));
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private PopupWindow latestPopup() {
        // Robolectric's shadow application records the latest PopupWindow that was shown.
        return shadowOf(rule.app).getLatestPopupWindow();
    }

    /** Sets the shown columns of the open time picker to the values, in order, and confirms. */
    private void pick(int... values) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // Only visible columns are counted, and the count must match the values given: three for a
        // date, two for a time.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, columns);
        assertEquals(values.length, columns.size());
        for (int i = 0; i < values.length; i++) {
            turn(columns.get(i), values[i]);
        }
        List<TextView> texts = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), TextView.class, texts);
        for (TextView view : texts) {
            // The confirm button has no id to find it by here, so it is found by its label.
            if ("确定".contentEquals(view.getText())) {
                rule.tap(view);
            }
        }
        // Confirming must close the picker.
        assertFalse(picker.isShowing());
    }

    /** Turns the column to the value as a finger does, so its listener hears (a month sets its days). */
    private static void turn(NumberPicker column, int value) {
        try {
            // setValueInternal with notify true fires the value-change listener as a finger's
            // scroll does, which plain setValue does not.
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(column, value, true);
        } catch (ReflectiveOperationException e) {
            // Reflection failure becomes a test failure.
            throw new AssertionError(e);
        }
        // The read-back shows that the value was within the column's range and took effect.
        assertEquals(value, column.getValue());
    }

    private static <T> void collect(View view, Class<T> type, List<T> into) {
        // Only visible views of the type are taken; a NumberPicker's own children are not
        // searched, so its inner text field is never collected as a TextView.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            into.add(type.cast(view));
            if (view instanceof NumberPicker) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    private static int[] yesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        // Calendar months start at 0, so 1 is added for the picker's 1-based month column.
        return new int[] {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        // Formats in the default time zone; offset 0 is today, -1 yesterday.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String compact(int offset) {
        // The yyyyMMdd form used inside file names and URLs.
        return day(offset).replace("-", "");
    }

    /** How many of the seed's cloud slots have ended today by now. */
    private int endedToday() {
        Calendar now = Calendar.getInstance();
        // Minutes since midnight, compared with each slot's end below.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int ended = 0;
        for (JsonElement slot : rule.server.seed("recordings").getAsJsonArray("cloud")) {
            JsonObject s = slot.getAsJsonObject();
            String[] hms = s.get("start").getAsString().split(":");
            // A slot has ended when its start plus its length is at or before now: a slot at 00:10
            // lasting 10 minutes ends at minute 20, so it counts from 00:20 on.
            if (Integer.parseInt(hms[0]) * 60 + Integer.parseInt(hms[1]) + s.get("minutes").getAsInt() <= minutes) {
                ended++;
            }
        }
        return ended;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(Activity activity) {
        // The adapter is cast raw to BaseQuickAdapter; the list getData returns is what the waits
        // poll.
        return ((BaseQuickAdapter) list(activity).getAdapter()).getData();
    }

    /** The texts of the rows the list shows (file names, and the footer's). */
    private List<String> rows(Activity activity) {
        // The idle lets pending layout bind the rows before their texts are read.
        rule.idle(100);
        List<TextView> texts = new ArrayList<>();
        collect(list(activity), TextView.class, texts);
        List<String> rows = new ArrayList<>();
        for (TextView view : texts) {
            // Empty texts are dropped so only names and the footer's text remain.
            if (view.getText().length() > 0) {
                rows.add(view.getText().toString());
            }
        }
        return rows;
    }

    private View rowView(Activity activity, int position) {
        scrollTo(activity, position);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which the
        // scroll above prevents.
        RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private void scrollToEnd(Activity activity) {
        // Scrolling to the last index reaches the list's end, which lets the next page load.
        scrollTo(activity, list(activity).getAdapter().getItemCount() - 1);
    }

    private void scrollTo(Activity activity, int position) {
        list(activity).scrollToPosition(position);
        // The idle lets layout, and any load the scroll starts, run.
        rule.idle(300);
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The playback screen takes one tap in 500 ms. */
    private void tapAfterDebounce(View view) {
        // 550 ms is just over the 500 ms window, so this tap is never dropped as a repeat.
        rule.idle(550);
        rule.tap(view);
    }

    /** A finger pulling the list down from its top. */
    private void pull(View layout) {
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        float x = at[0] + layout.getWidth() / 2f;
        // The pull starts 10 px below the layout's top, in window coordinates.
        float y = at[1] + 10;
        View root = layout.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 40 px, 20 ms apart, drag 400 px down before the release at y + 400.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y + 400, 0));
        // The idle lets the refresh run.
        rule.idle(500);
    }

    /** A finger dragging the time line left, moving its time on by that many minutes. */
    private void drag(View ruler, int minutes) {
        // At 16 dp per 5 minutes, 80 minutes need 256 dp, which is 768 px at density 3.
        float density = ruler.getResources().getDisplayMetrics().density;
        float dx = minutes * 16 * density / 5f; // 5 minutes a 16 dp mark
        float y = ruler.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The drag starts at x 300 and moves left by dx in one step; moving left moves the time
        // on.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300 - dx, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300 - dx, y, 0));
        // The idle lets the time line settle and the screen act on the new time.
        rule.idle(300);
    }
}
