/*
 * Exercises the home screen after the seeded account logs in: the device and mine tabs, the back
 * key, the tree or flat camera list, the player started from it, session expiry, search and the
 * mine tab's links. home logs in through the rule, launches the HomeMainActivity that Login
 * started, and waits until a known camera name shows. Started activities are read through
 * startedSoFar, which drains Robolectric's queue of started intents until one of the wanted class
 * comes up, so each call consumes whatever lay before it. Some tests change the server's seed or
 * static fields of DeviceFragment before the screen loads.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.welravia.surfingscene.AppRule;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.mvp.ui.activity.document.DownloadListActivity;
import com.welravia.surfingscene.mvp.ui.activity.player.PlayerActivity;
import com.welravia.surfingscene.mvp.ui.activity.setting.SettingActivity;
import com.welravia.surfingscene.mvp.ui.fragment.MineFragment;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceFragment;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** Home: the two tabs, the camera list (tree or flat), the search screen and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * A fresh rule per test, since JUnit builds a new instance for each one.
     */
    @Rule
    public AppRule rule = new AppRule();

    @Test
    public void tabsSwitchBetweenDevicesAndMine() {
        HomeMainActivity home = home();
        // At start only the devices fragment is visible and mine is hidden.
        DeviceFragment devices = fragment(home, DeviceFragment.class);
        MineFragment mine = fragment(home, MineFragment.class);
        assertFalse(devices.isHidden());
        assertTrue(mine.isHidden());

        // Each tab is found by its label inside the bottom bar.
        rule.tap(find(home.findViewById(R.id.bottom_navigation_bar), home.getString(R.string.mine)));
        assertTrue(devices.isHidden());
        assertFalse(mine.isHidden());
        // The mine tab shows the seeded number 13800000001 with its middle four digits masked.
        assertNotNull(find(decor(home), "138****0001"));

        rule.tap(find(home.findViewById(R.id.bottom_navigation_bar), home.getString(R.string.my_device)));
        assertFalse(devices.isHidden());
        assertTrue(mine.isHidden());
    }

    @Test
    public void firstBackOnlyAsksForASecond() {
        HomeMainActivity home = home();
        // One back press only shows a prompt; the activity stays open.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The prompt is looked for anywhere in the window's views; the wait covers it being added
        // after the key event.
        assertTrue(rule.waitUntil(() -> find(decor(home), "再按一次退出程序") != null));
        assertFalse(home.isFinishing());
    }

    @Test
    public void loggedOutDevicesTabPromptsLoginAndMineTabToo() {
        DeviceFragment.autoResumeEnabled = true; // as the logout screens set it before going home
        // Launched without a login, so both tabs show their login prompts.
        HomeMainActivity home = rule.launch(HomeMainActivity.class, new Intent(rule.app, HomeMainActivity.class));
        assertEquals(View.VISIBLE, home.findViewById(R.id.device_unlogin_lay).getVisibility());
        rule.tap(home.findViewById(R.id.login_btn));
        // Each login entry, and the file manager below, starts LoginActivity while the user is
        // logged out.
        assertNotNull(started(LoginActivity.class));

        rule.tap(find(home.findViewById(R.id.bottom_navigation_bar), home.getString(R.string.mine)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_lay).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_display_name).getVisibility());
        rule.tap(home.findViewById(R.id.btn_login));
        assertNotNull(started(LoginActivity.class));
        rule.tap(home.findViewById(R.id.rel_file_manager));
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough to show the rows
    public void treeAccountShowsTwoLevelGroupsWithOfflineMasked() {
        HomeMainActivity home = home();
        ExpandableListView tree = home.findViewById(R.id.tree_list);
        assertEquals(View.VISIBLE, tree.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.device_listview).getVisibility());
        // Three top-level groups come from the seeded account's tree.
        assertEquals(3, tree.getExpandableListAdapter().getGroupCount());

        rule.tap(find(tree, "仓库"));
        // the sub-group 冷库 is folded into 仓库: the tree has two levels
        assertNotNull(find(tree, "冷库通道"));
        // 装卸区 is offline, so its row shows the mask panel; 仓库北侧 is online, so its mask is gone.
        View offline = (View) find(tree, "装卸区").getParent();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.mask_panel_lay).getVisibility());
        View online = (View) find(tree, "仓库北侧").getParent();
        assertEquals(View.GONE, online.findViewById(R.id.mask_panel_lay).getVisibility());
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough to show the rows
    public void flatAccountShowsAListWhereOfflineCamerasDoNotPlay() {
        // Switches the seeded account to the flat form before login, so the server answers with a
        // plain list.
        rule.server.seed("home").getAsJsonObject("accounts").getAsJsonObject("13800000001").addProperty("tree", false);
        HomeMainActivity home = home();
        ListView list = home.findViewById(R.id.device_listview);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tree_list).getVisibility());
        // Seven cameras in all, the same count the search screen lists.
        assertEquals(7, list.getAdapter().getCount());

        rule.tap(find(list, "装卸区"));
        // An offline camera gives a toast and starts no player; startedSoFar is used here because
        // it does not wait.
        assertEquals(home.getString(R.string.global_eye_isoffline_trytoplay_tip), ShadowToast.getTextOfLatestToast());
        assertNull(startedSoFar(PlayerActivity.class));
        rule.tap(find(list, "停车场"));
        assertEquals("停车场", geyeOf(started(PlayerActivity.class)).getPuName());
    }

    @Test
    public void tappedCameraPlaysAndNextAndPreviousVideoMoveAlongTheOnlineOnes() throws Exception {
        HomeMainActivity home = home();
        ExpandableListView tree = home.findViewById(R.id.tree_list);
        View parking = find(tree, "停车场");
        int row = tree.getPositionForView(parking);
        // a quick second tap, taken before the first is done: the online cameras are gathered once
        tree.performItemClick(parking, row, tree.getItemIdAtPosition(row));
        tree.performItemClick(parking, row, tree.getItemIdAtPosition(row));
        // Thread.sleep waits in real time, not in looper time.
        Thread.sleep(100);
        // Each tap started a player, both for camera 9002.
        for (int tap = 0; tap < 2; tap++) {
            assertEquals(9002, (int) geyeOf(started(PlayerActivity.class)).getCameraId());
        }
        // Two online cameras, counted once rather than four times from the doubled tap; 停车场 is at
        // position 1 among them.
        assertEquals(2, DeviceListFragment.playableCount);
        assertEquals(1, DeviceListFragment.selectedPosition);
        rule.idle(200);

        // The player's next and previous requests arrive over EventBus with the tags next_video
        // and previous_video; next from 停车场 goes to 大门口, and previous returns.
        EventBus.getDefault().post(0, "next_video");
        assertEquals("大门口", geyeOf(started(PlayerActivity.class)).getPuName());
        EventBus.getDefault().post(1, "previous_video");
        assertEquals("停车场", geyeOf(started(PlayerActivity.class)).getPuName());
    }

    @Test
    public void expiredSessionGoesToLogin() {
        // loginSeeded returns the intent that Login would start; only the session is changed after
        // it.
        Intent next = rule.loginSeeded();
        // the session the app holds is one the server no longer knows
        MySelfInfo.getInstance().setSessionId(rule.app, "ended-session");
        rule.launch(HomeMainActivity.class, next);
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void searchFindsLoadedCamerasByPinyinAndOpensThePlayer() {
        HomeMainActivity home = home();
        rule.tap(home.findViewById(R.id.search_key_et));
        Intent intent = started(SearchDeviceActivity.class);
        // Tapping the search field opens SearchDeviceActivity with area code 350100 as an extra.
        assertEquals("350100", intent.getStringExtra("areacode"));
        SearchDeviceActivity search = rule.launch(SearchDeviceActivity.class, intent);
        ListView list = search.findViewById(R.id.device_list_lv);
        // All seven loaded cameras are listed, not only the ones matching a query.
        assertEquals(7, list.getAdapter().getCount());

        rule.tap(search.findViewById(R.id.sidebar)); // its middle letter of B C D H L T Z
        // The middle letter of B C D H L T Z is H, the fourth; the list jumps to the first camera
        // under H, at position 3.
        assertEquals(3, list.getFirstVisiblePosition());
        assertEquals("会议室", ((GlobalEyeEntity) list.getAdapter().getItem(3)).getPuName());

        ((EditText) search.findViewById(R.id.device_search_edit)).setText("CK");
        // The idle lets the filter apply before the count; CK leaves one row, 仓库北侧.
        rule.idle(100);
        assertEquals(1, list.getAdapter().getCount());
        rule.tap(find(list, "仓库北侧"));
        assertEquals("仓库北侧", geyeOf(started(PlayerActivity.class)).getPuName());

        ((EditText) search.findViewById(R.id.device_search_edit)).setText("XYZ");
        // A query with no match shows the no-result view with its text.
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_search_result).getVisibility());
        assertEquals("没有搜索到数据", ((TextView) search.findViewById(R.id.default_no_data_txt)).getText().toString());
    }

    @Test
    public void mineTabOpensFilesAndSettings() {
        HomeMainActivity home = home();
        rule.tap(find(home.findViewById(R.id.bottom_navigation_bar), home.getString(R.string.mine)));
        rule.tap(home.findViewById(R.id.rel_file_manager));
        Intent files = started(DownloadListActivity.class);
        // -1 is the fallback when the extra is missing, so reading 0 shows the screen asked for
        // tab 0.
        assertEquals(0, files.getIntExtra("typeTab", -1));
        rule.tap(home.findViewById(R.id.rel_setting));
        assertNotNull(started(SettingActivity.class));
    }

    /** Logs the seeded account in and brings up the home screen Login starts, its list loaded. */
    private HomeMainActivity home() {
        Intent next = rule.loginSeeded();
        HomeMainActivity home = rule.launch(HomeMainActivity.class, next);
        // 大门口 is a camera in the seeded list; once its text is in the window, the list has loaded.
        assertTrue(rule.waitUntil(() -> find(home.getWindow().getDecorView(), "大门口") != null));
        return home;
    }

    private static View find(View view, String text) {
        // Stops at any view that is not VISIBLE, so the children of a hidden fragment are skipped
        // even when they are themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View decor(HomeMainActivity home) {
        return home.getWindow().getDecorView();
    }

    private static <F> F fragment(HomeMainActivity home, Class<F> type) {
        // Returns the first fragment of that class held by the support manager, and throws if
        // there is none.
        for (Object fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The intent that started an activity of that type, waiting for it up to 5 s, or null. */
    private Intent started(Class<?> type) {
        // An array so that the lambda can store the intent it found.
        final Intent[] found = new Intent[1];
        // The wait's own result is ignored; on a timeout found stays null.
        rule.waitUntil(() -> (found[0] = startedSoFar(type)) != null);
        return found[0];
    }

    /** Takes the started intents (the home screen's permission request among them) for one of that type. */
    private Intent startedSoFar(Class<?> type) {
        // Each getNextStartedActivity call removes the intent, so non-matching ones are dropped
        // for good.
        for (Intent next; (next = shadowOf(rule.app).getNextStartedActivity()) != null; ) {
            // Intents with no component are skipped rather than compared.
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private static GlobalEyeEntity geyeOf(Intent player) {
        // The player receives the camera as a serializable extra named geye.
        return (GlobalEyeEntity) player.getSerializableExtra("geye");
    }
}
