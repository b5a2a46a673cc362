/*
 * Drives the insight screens of camera 9001 under Robolectric against the rule's seeded local
 * server: the three capture tabs and their detail pagers, the time-range popup, the alarm list and
 * the alarm detail with its recording player. Each test logs in and works out yesterday's date
 * before it runs. Most tests reach their screen through openInsightOnYesterday or openAlarms,
 * which wait until the lists hold rows of the wanted days before returning. The seed's captures
 * are keyed by time of day, so counts and times are checked against dates computed from the day of
 * the run.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.welravia.surfingscene.AppRule;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.api.json.JsonUtils;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.fragment.insight.MsrFragment;
import com.welravia.surfingscene.mvp.ui.fragment.insight.SnapFragment;
import com.welravia.surfingscene.mvp.ui.fragment.insight.VipFragment;
import com.welravia.surfingscene.widget.progressbar.RoundProgressBarWidthNumber;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The intelligence page of a camera (captures by day or time range, their detail pagers) and its
 * alarms (the cross-border list, an alarm's picture and recording), for camera 9001 of the seed.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightJobsTest {
    /**
     * Supplies the login, launching, tapping, waiting and idling used throughout, and the local
     * server whose seed the expected counts and times come from.
     */
    @Rule
    public AppRule rule = new AppRule();

    /** Yesterday: a whole day of the seed's captures, whatever the time of the run. */
    private String yesterday;

    @Before
    public void logIn() {
        // Runs before every test so requests carry a live session; the expired-session test
        // overwrites it afterwards.
        rule.loginSeeded();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        // Uses the same yyyy-MM-dd form as the date part of the rows' "yyyy-MM-dd HH:mm:ss" times,
        // so prefix checks and "yesterday + time" strings match what the screens show.
        yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    @Test
    public void dayOfTheStripListsThatDaysCapturesInEachTab() {
        InsightActivity insight = openInsightOnYesterday();

        // After a tap in the day strip the label shows only the month: substring(0, 7) keeps
        // "yyyy-MM" of the date.
        assertEquals(yesterday.substring(0, 7), text(insight, R.id.tv_selected_date));
        RecyclerView snaps = list(insight, SnapFragment.class);
        // The first page holds 20 captures; scrolling to position 20, one past the last loaded
        // row, makes the list load more until it holds the day's 28.
        assertEquals(20, adapterData(snaps).size());
        assertRow(snaps, 0, "陌生人", yesterday + " 22:12:14");
        snaps.scrollToPosition(20);
        assertTrue(rule.waitUntil(() -> adapterData(snaps).size() == 28));
        // The other tabs show subsets of the same day, each newest first: 17 strangers and 11
        // watched people.
        RecyclerView strangers = list(insight, MsrFragment.class);
        assertEquals(17, adapterData(strangers).size());
        assertRow(strangers, 0, "陌生人", yesterday + " 22:12:14");
        RecyclerView watched = list(insight, VipFragment.class);
        assertEquals(11, adapterData(watched).size());
        assertRow(watched, 0, "李娜", yesterday + " 20:09:58");
    }

    @Test
    public void captureOpensItsDetailWhichFetchesTheNextPageAtTheEnd() {
        InsightActivity insight = openInsightOnYesterday();
        RecyclerView snaps = list(insight, SnapFragment.class);
        // Row 1 is tapped rather than row 0 so the CurrentPosition extra proves the detail opens
        // on the tapped capture and not on the first.
        rule.tap(snaps.findViewHolderForAdapterPosition(1).itemView);

        Intent next = rule.nextActivity();
        assertEquals(SnapDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("snap", next.getStringExtra("type"));
        assertEquals(9001, next.getIntExtra("camera_id", 0));
        assertEquals(1, next.getIntExtra("CurrentPosition", -1));
        SnapDetailActivity detail = rule.launch(SnapDetailActivity.class, next);
        assertEquals("李娜", text(detail, R.id.nameTv));
        assertEquals(yesterday + " 20:09:58", text(detail, R.id.timeTv));

        ViewPager pager = detail.findViewById(R.id.pager);
        // Item 19 is the last of the 20 captures loaded so far; reaching it makes the pager fetch
        // the next page, as the list does, so its count grows to 28.
        pager.setCurrentItem(19);
        assertTrue(rule.waitUntil(() -> pager.getAdapter().getCount() == 28));
        assertEquals(yesterday + " 08:52:07", text(detail, R.id.timeTv));
        // Item 27 is the last of 28, the day's oldest capture, just after midnight.
        pager.setCurrentItem(27);
        assertEquals("陌生人", text(detail, R.id.nameTv));
        assertEquals(yesterday + " 00:12:30", text(detail, R.id.timeTv));
    }

    @Test
    public void strangerOpensTheDetailOfStrangers() {
        InsightActivity insight = openInsightOnYesterday();
        // The tab pages sit in a ViewPager, so the stranger page is brought on screen before its
        // first row is tapped.
        RecyclerView strangers = showTab(insight, "陌生人", MsrFragment.class);
        rule.tap(strangers.findViewHolderForAdapterPosition(0).itemView);

        Intent next = rule.nextActivity();
        assertEquals(SnapDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("msr", next.getStringExtra("type"));
        SnapDetailActivity detail = rule.launch(SnapDetailActivity.class, next);
        assertEquals("陌生人", text(detail, R.id.nameTv));
        assertEquals(yesterday + " 22:12:14", text(detail, R.id.timeTv));
    }

    @Test
    public void watchedPersonOpensTheCompareDetailWithItsSimilarity() {
        InsightActivity insight = openInsightOnYesterday();
        // The watched tab opens a different screen, the compare detail, with type "vip" instead of
        // "msr".
        RecyclerView watched = showTab(insight, "关注人员", VipFragment.class);
        rule.tap(watched.findViewHolderForAdapterPosition(0).itemView);

        Intent next = rule.nextActivity();
        assertEquals(SnapCompareDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("vip", next.getStringExtra("type"));
        SnapCompareDetailActivity detail = rule.launch(SnapCompareDetailActivity.class, next);
        assertEquals("李娜", text(detail, R.id.nameTv));
        assertEquals(yesterday + " 20:09:58", text(detail, R.id.timeTv));
        ViewPager pager = detail.findViewById(R.id.pager);
        // The similarity ring lives on the pager's first page; 89 is the seed's similarity for
        // that capture.
        RoundProgressBarWidthNumber ring = pager.getChildAt(0).findViewById(R.id.progressbar_similar);
        assertEquals(89, ring.getProgress());
    }

    @Test
    public void timeRangeIsCheckedThenListedInEveryTab() {
        InsightActivity insight = openInsightOnYesterday();
        // Tapping the date label opens the range popup, found afterwards as the last window added.
        rule.tap(insight.findViewById(R.id.tv_selected_date));
        View popup = popupContent(insight);
        TextView commit = popup.findViewById(R.id.commitTv);

        // A commit with every field empty is refused with a toast asking for a date.
        rule.tap(commit);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.dateEt)).setText(yesterday);
        ((EditText) popup.findViewById(R.id.startTimeEt)).setText("10:30");
        ((EditText) popup.findViewById(R.id.endTimeEt)).setText("09:00");
        rule.tap(commit);
        // A start of 10:30 after an end of 09:00 is refused; the label still shows the month, so
        // nothing was applied.
        assertEquals("开始时段不能大于结束时段", ShadowToast.getTextOfLatestToast());
        assertEquals(yesterday.substring(0, 7), text(insight, R.id.tv_selected_date));

        ((EditText) popup.findViewById(R.id.startTimeEt)).setText("09:00");
        ((EditText) popup.findViewById(R.id.endTimeEt)).setText("10:30");
        rule.tap(commit);
        // A valid range rewrites the label as "date start~end" and each tab reloads for that range
        // only.
        assertEquals(yesterday + " 09:00~10:30", text(insight, R.id.tv_selected_date));
        RecyclerView snaps = list(insight, SnapFragment.class);
        // Three snap captures fall between 09:00 and 10:30; the short idle lets their rows bind
        // before assertRow reads the view holders.
        assertTrue(rule.waitUntil(() -> adapterData(snaps).size() == 3));
        rule.idle(100);
        assertRow(snaps, 0, "陌生人", yesterday + " 10:05:37");
        assertRow(snaps, 1, "李娜", yesterday + " 10:01:55");
        assertRow(snaps, 2, "陌生人", yesterday + " 09:03:21");
        RecyclerView watched = list(insight, VipFragment.class);
        // Only one of those three belongs to the watched tab.
        assertTrue(rule.waitUntil(() -> adapterData(watched).size() == 1));
    }

    @Test
    public void alarmListWalksBackDayByDayAndOpensAnAlarm() {
        InsightNoticeActivity notice = openAlarms();
        RecyclerView alarms = notice.findViewById(R.id.recycler_view);
        List<CaptureEntity> data = adapterData(alarms);
        for (int back = 1; back <= 6; back++) {
            String day = dayBefore(back);
            // openAlarms has walked back to six days ago; each of the days 1 to 6 back holds 8
            // alarms, 48 in all.
            assertEquals(day, 8, data.stream().filter(c -> c.getData_time().startsWith(day)).count());
        }
        // Today's alarms so far come first, then the days before, each newest first.
        int firstOfYesterday = indexOf(data, yesterday + " 22:15:07");
        // 22:15:07 is yesterday's newest alarm; finding it at size minus 48 shows that only
        // today's alarms come before it. With 5 alarms so far today the list holds 53 rows and
        // yesterday starts at index 5.
        assertEquals(data.size() - 48, firstOfYesterday);
        String today = dayBefore(0);
        assertTrue(data.subList(0, firstOfYesterday).stream().allMatch(c -> c.getData_time().startsWith(today)));
        // Row 0 is compared with its own data time, so the check holds at whatever time of day the
        // test runs.
        assertRow(alarms, 0, "越界侦测告警", data.get(0).getData_time());

        rule.tap(alarms.findViewHolderForAdapterPosition(0).itemView);
        Intent next = rule.nextActivity();
        assertEquals(InsightNoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The list passes the tapped capture as "data_capture" and the camera entity as
        // "data_mgeye", which carries the puid and channel number joined by "$".
        CaptureEntity alarm = (CaptureEntity) next.getSerializableExtra("data_capture");
        assertEquals(data.get(0).getData_time(), alarm.getData_time());
        assertEquals("3501000000000001$0", ((GlobalEyeEntity) next.getSerializableExtra("data_mgeye")).getPuidAndChannelno());
    }

    @Test
    public void alarmListPollsForAlarmsThatComeWhileItIsOpen() {
        InsightNoticeActivity notice = openAlarms();
        List<CaptureEntity> data = adapterData(notice.findViewById(R.id.recycler_view));
        // data is the adapter's live list, so the size taken here can be compared with the same
        // list after the poll adds rows.
        int before = data.size();
        // An alarm of camera 9001 two seconds from now, every day from here on.
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.SECOND, 2);
        com.google.gson.JsonObject alarm = new com.google.gson.JsonObject();
        alarm.addProperty("time", new SimpleDateFormat("HH:mm:ss", Locale.US).format(soon.getTime()));
        alarm.addProperty("kind", "alarm");
        // The seed's alarms carry only a time of day, so this entry, two seconds ahead, also falls
        // on today and the open list must pick it up by polling.
        rule.server.seed("insight").getAsJsonObject("cameras").getAsJsonArray("9001").add(alarm);

        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(soon.getTime());
        // The new alarm must both grow the list and arrive at its top; waitLonger allows for a
        // poll interval longer than one wait.
        assertTrue("polled", waitLonger(() -> data.size() > before && at.equals(data.get(0).getData_time())));
    }

    @Test
    public void alarmDetailShowsThePictureAndPlaysTheRecordingAroundIt() {
        // Opens yesterday's 13:20:33 alarm, so the date label starts on yesterday.
        InsightNoticeDetailActivity detail = openAlarmOfYesterday();

        assertEquals("告警详情", text(detail, R.id.common_toolbar_title_tv));
        assertEquals(yesterday + " 13:20:33", text(detail, R.id.timeTv));
        assertEquals(yesterday, text(detail, R.id.tv_selected_date));
        View preview = detail.findViewById(R.id.rel_video);
        // The preview turns visible once a recording around the alarm's time is found; the no-data
        // label stays gone.
        assertTrue("a recording around the alarm", rule.waitUntil(() -> preview.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_no_data).getVisibility());

        // the screen drops a click that comes within 500 ms of another: the user looks first
        rule.idle(1000);
        rule.tap(detail.findViewById(R.id.iv_video_play));
        StandardGSYVideoPlayer player = detail.findViewById(R.id.video_view);
        assertTrue("playing", rule.waitUntil(player::isInPlayingState));
        // The player's address must lie under the recordings path of the rule's local server; the
        // message shows the actual URL on failure.
        assertTrue(player.getUrl(), player.getUrl().startsWith("http://127.0.0.1:8980/recordings/"));
        assertEquals(View.GONE, detail.findViewById(R.id.video_load_block).getVisibility());

        // Full screen: the screen turns and the recording goes on in the full-window player.
        rule.tap(player.getFullscreenButton());
        // The fullscreen button requests landscape and moves playback to the full-window player,
        // which must keep the same URL and go on playing.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        GSYVideoPlayer full = player.getFullWindowPlayer();
        assertEquals(player.getUrl(), full.getUrl());
        assertTrue(full.isInPlayingState());
    }

    @Test
    public void alarmDetailDaysGoBackButNotPastToday() {
        InsightNoticeDetailActivity detail = openAlarmOfYesterday();
        // One day back from yesterday's alarm lands on two days ago.
        rule.tap(detail.findViewById(R.id.iv_before_day));
        assertEquals(dayBefore(2), text(detail, R.id.tv_selected_date));
        // the recording at the alarm's time of that day is the one played
        rule.idle(1000);
        rule.tap(detail.findViewById(R.id.iv_video_play));
        StandardGSYVideoPlayer player = detail.findViewById(R.id.video_view);
        // Recording files are named by date without dashes followed by the start time; the
        // expected one starts at 13:15:00, before the alarm's 13:20:33, so a day of yyyyMMdd gives
        // "yyyyMMdd131500.mp4".
        String file = dayBefore(2).replace("-", "") + "131500.mp4";
        assertTrue(player.getUrl(), rule.waitUntil(() -> player.getUrl() != null && player.getUrl().endsWith(file)));
        // Steps forward twice, with back = 1 and then 0: yesterday, then today, idling between
        // taps.
        for (int back = 1; back >= 0; back--) {
            rule.idle(250);
            rule.tap(detail.findViewById(R.id.iv_next_day));
            assertEquals(dayBefore(back), text(detail, R.id.tv_selected_date));
        }
        rule.idle(250);
        // A further step past today is refused with a toast and the label stays on today.
        rule.tap(detail.findViewById(R.id.iv_next_day));
        assertEquals("只能查看今天及之前的录像哦", ShadowToast.getTextOfLatestToast());
        assertEquals(dayBefore(0), text(detail, R.id.tv_selected_date));
    }

    @Test
    public void expiredSessionSendsTheCaptureAndAlarmListsToLogin() {
        // Replaces the session with one the server treats as expired; the activity is launched
        // directly because the usual helper would wait for rows that never come.
        MySelfInfo.getInstance().setSessionId(rule.app, "expired-session");
        Intent intent = new Intent(rule.app, InsightActivity.class);
        intent.putExtra("camera_id", 9001);
        rule.launch(InsightActivity.class, intent);
        // Each of the three tabs asks on its own.
        assertEquals(Collections.nCopies(3, LoginActivity.class.getName()), started(3));

        openAlarmsWithoutWaiting();
        // The alarm list's one request gives one login start.
        assertEquals(Collections.nCopies(1, LoginActivity.class.getName()), started(1));
    }

    // --- helpers ---

    /** InsightActivity as PlayerActivity opens it for camera 9001, with yesterday tapped in the strip. */
    private InsightActivity openInsightOnYesterday() {
        // Launches with camera_id as the player passes it; every tab first loads today, which may
        // be empty.
        Intent intent = new Intent(rule.app, InsightActivity.class);
        intent.putExtra("camera_id", 9001);
        InsightActivity insight = rule.launch(InsightActivity.class, intent);
        // Waits for each tab's first load, rows or the no-data view, so it cannot finish after the
        // day tap and overwrite yesterday's rows.
        for (Fragment tab : insight.getSupportFragmentManager().getFragments()) {
            View page = tab.getView();
            // Today's captures so far, or none yet.
            assertTrue(rule.waitUntil(() -> adapterData(page.findViewById(R.id.recycler_view)).size() > 0
                    || page.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
        }
        RecyclerView days = insight.findViewById(R.id.recyclerView);
        // The strip shows seven days; position 5 is yesterday, as the waits below confirm.
        assertEquals(7, days.getAdapter().getItemCount());
        rule.tap(days.findViewHolderForAdapterPosition(5).itemView);
        // Each tab must reload until its first row is from yesterday, meaning today's rows have
        // been replaced.
        for (Class<? extends Fragment> tab : java.util.Arrays.asList(SnapFragment.class, MsrFragment.class, VipFragment.class)) {
            RecyclerView rows = list(insight, tab);
            assertTrue(tab.getSimpleName(), rule.waitUntil(() -> rows.getAdapter().getItemCount() > 0
                    && adapterData(rows).get(0).getData_time().startsWith(yesterday)));
        }
        // Lets the new rows bind so callers can read view holders at once.
        rule.idle(100);
        return insight;
    }

    /** InsightNoticeActivity as PlayerActivity opens it, its list walked back over the seed's week. */
    private InsightNoticeActivity openAlarms() {
        InsightNoticeActivity notice = openAlarmsWithoutWaiting();
        RecyclerView alarms = notice.findViewById(R.id.recycler_view);
        // Ten requests in a row reach six days back, more than one wait allows, so waitLonger is
        // used.
        assertTrue("walked back a week", waitLonger(() -> adapterData(alarms).stream()
                .anyMatch(c -> c.getData_time().startsWith(dayBefore(6)))));
        // Lets the rows bind before callers read positions.
        rule.idle(200);
        return notice;
    }

    /** Yesterday's 13:20:33 alarm opened from the alarm list, with the extras the list puts. */
    private InsightNoticeDetailActivity openAlarmOfYesterday() {
        InsightNoticeActivity notice = openAlarms();
        List<CaptureEntity> data = adapterData(notice.findViewById(R.id.recycler_view));
        Intent open = new Intent(notice, InsightNoticeDetailActivity.class);
        // Builds the intent with the extras the list puts on a tap; indexOf fails the test if the
        // seed has no alarm at that time.
        open.putExtra("data_capture", data.get(indexOf(data, yesterday + " 13:20:33")));
        open.putExtra("data_mgeye", camera9001());
        return rule.launch(InsightNoticeDetailActivity.class, open);
    }

    private InsightNoticeActivity openAlarmsWithoutWaiting() {
        GlobalEyeEntity camera = camera9001();
        Intent intent = new Intent(rule.app, InsightNoticeActivity.class);
        // Passes the camera id and the camera entity as "data_entity", the extras the alarm list
        // reads.
        intent.putExtra("camera_id", camera.getCameraId());
        intent.putExtra("data_entity", camera);
        return rule.launch(InsightNoticeActivity.class, intent);
    }

    /** The camera as the account's camera list gives it to PlayerActivity. */
    private GlobalEyeEntity camera9001() {
        // Walks the cameras of the seeded account in the home seed and turns the matching JSON
        // into GlobalEyeEntity through JsonUtils, so the entity holds every field the camera list
        // gives.
        for (JsonElement camera : rule.server.seed("home").getAsJsonObject("accounts").getAsJsonObject("13800000001")
                .getAsJsonArray("cameras")) {
            if (camera.getAsJsonObject().get("cameraId").getAsInt() == 9001) {
                return JsonUtils.fromJson(camera.toString(), GlobalEyeEntity.class);
            }
        }
        // A seed without camera 9001 fails here rather than with a null later.
        throw new AssertionError("no camera 9001 in the seed");
    }

    /** rule.waitUntil, up to three times as long: the walk back over the week is ten requests in a row. */
    private boolean waitLonger(java.util.function.BooleanSupplier condition) {
        // The || chain stops at the first wait that succeeds, so it costs one to three waits.
        return rule.waitUntil(condition) || rule.waitUntil(condition) || rule.waitUntil(condition);
    }

    /** The activities started, waiting for that many (and a little more for any further one). */
    private List<String> started(int count) {
        // Collects into a list that outlives the supplier so every started intent is kept across
        // calls.
        List<String> names = new java.util.ArrayList<>();
        java.util.function.BooleanSupplier collect = () -> {
            // Drains every started intent each time the supplier runs, not only one, so several
            // starts between polls are all counted.
            for (Intent next; (next = shadowOf(rule.app).getNextStartedActivity()) != null; ) {
                names.add(next.getComponent().getClassName());
            }
            return names.size() >= count;
        };
        // Returns once count names are seen; the idle and a last drain then catch any further
        // start, so callers comparing with exactly count names also fail on extras.
        rule.waitUntil(collect);
        rule.idle(300);
        collect.getAsBoolean();
        return names;
    }

    private String dayBefore(int days) {
        // dayBefore(0) is today; the format matches yesterday's.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /**
     * Returns the first capture whose data time equals the string exactly, and fails the test if
     * there is none.
     */
    private static int indexOf(List<CaptureEntity> captures, String dataTime) {
        for (int i = 0; i < captures.size(); i++) {
            if (dataTime.equals(captures.get(i).getData_time())) {
                return i;
            }
        }
        throw new AssertionError("no capture at " + dataTime);
    }

    @SuppressWarnings("unchecked")
    private static List<CaptureEntity> adapterData(RecyclerView list) {
        // Raw cast: every list read here is a BaseQuickAdapter of CaptureEntity, and getData
        // returns the list the adapter shows, so later reads see rows it adds.
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    private static RecyclerView list(InsightActivity insight, Class<? extends Fragment> tab) {
        // Finds the page by fragment class, not by pager position, so it works whatever tab is
        // showing.
        for (Fragment fragment : insight.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Taps the tab of that title and lets its page slide in; returns the page's list. */
    private RecyclerView showTab(InsightActivity insight, String title, Class<? extends Fragment> tab) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Exactly one view in the tab layout may carry the title, so the tap cannot hit another.
        insight.findViewById(R.id.tabLayout).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        rule.tap(found.get(0));
        RecyclerView list = list(insight, tab);
        ViewPager pages = insight.findViewById(R.id.snap_viewpager);
        // The slide moves a step each frame a device draws; here the steps are taken by hand.
        assertTrue(rule.waitUntil(() -> {
            pages.computeScroll();
            int[] at = new int[2];
            list.getLocationInWindow(at);
            return at[0] == 0;
        }));
        return list;
    }

    /**
     * The row must be bound: findViewHolderForAdapterPosition gives null for rows not laid out,
     * which would fail here with a NullPointerException.
     */
    private static void assertRow(RecyclerView list, int position, String name, String time) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(time, ((TextView) row.findViewById(R.id.tv_data_time)).getText().toString());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The content of the popup window shown over the activity (the last window added). */
    private static View popupContent(android.app.Activity activity) {
        // The shadow window manager lists views in the order they were added; the popup is taken
        // as the last, and the commit button check confirms it is the right window.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View popup = windows.get(windows.size() - 1);
        assertNotNull(popup.findViewById(R.id.commitTv));
        return popup;
    }
}
