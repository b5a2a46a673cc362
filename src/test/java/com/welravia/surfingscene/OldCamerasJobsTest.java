/*
 * Robolectric tests that drive the camera screens against the server held by AppRule and check
 * what each screen leaves behind: the next started intent, the database, preferences, toasts and
 * captured console output. Before each test, setup clears the dictionary cache, tees System.out
 * into serverLog, selects Fuzhou in preferences, runs GetAreasTask and waits until the database
 * lists cities, so the city, district and province wheels have data. Helpers open activities, wait
 * for an adapter to reach an exact row count, read row names, pick wheel entries and synthesize
 * drags, long presses and map taps. The teardown puts the real console back.
 */
package com.welravia.surfingscene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.GeyeImgurl;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.map.GlobalEyeMapActivity;
import com.welravia.surfingscene.task.GetAreasTask;
import com.welravia.surfingscene.util.Constants;
import com.welravia.surfingscene.widget.CommentButton;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vlc.android.ControlVLC;
import vlc.android.VLC;

/** The older version's cameras: traffic list, map, favourites, snapshots, comments and the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldCamerasJobsTest {
    /**
     * Supplies the application, the server the screens fetch from, and the launch, wait, idle, tap
     * and next-activity helpers used throughout.
     */
    @Rule
    public AppRule rule = new AppRule();

    /**
     * The Fuzhou traffic cameras in the order the list shows them when no current location is
     * saved; the nearby-sort test expects a different order once coordinates are stored.
     */
    private static final List<String> FUZHOU_TRAFFIC = Arrays.asList("五一广场路口", "八一七北路", "台江万达路段", "仓山万达立交");

    /** The server's log (it reports the player's callbacks there), kept while it also goes to the console. */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * The real System.out, saved in setup so that restoreConsole can reinstate it.
     */
    private PrintStream console;

    @Before
    public void inFuzhou() {
        // The dictionary cache is static, so clearing it lets the player test wait for exactly
        // four entries from its own fetch rather than entries left by an earlier test in the same
        // JVM.
        Constants.sysDictionaries.clear();
        console = System.out;
        // Every byte goes to both serverLog and the console, in that order; autoflush and UTF-8
        // let serverLog.toString(UTF_8) match the JSON the server prints while the test is still
        // running.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                serverLog.write(b);
                console.write(b);
            }
        }, true, StandardCharsets.UTF_8));
        // The city name and code together make Fuzhou current; the wheel tests later check that
        // choosing another city or province rewrites the code.
        prefs().saveConfig("Current_City", "福州市");
        prefs().saveConfig("Current_City_Code", "350100");
        // Loads the area data into the local database; the wait below fails setup if no city ever
        // appears, since the wheels would otherwise be empty.
        new GetAreasTask(null, rule.app, 2).execute();
        assertTrue(rule.waitUntil(() -> !new DatebaseHelp(rule.app).queryAllCity().isEmpty()));
    }

    @After
    public void restoreConsole() {
        // Without this, System.out would keep writing into this finished test's buffer for every
        // later test.
        System.setOut(console);
    }

    private MySharedPreferences prefs() {
        // The same preference store the screens read, reached through the static application
        // instance.
        return SurfingSceneApp.surfingSceneApp.preferences;
    }

    private <T extends Activity> T open(Class<T> type) {
        // Launches the activity from an explicit intent that names its class and returns the
        // created instance.
        return rule.launch(type, new Intent(rule.app, type));
    }

    private static String screen(Intent intent) {
        // Returns null when nothing was started, so assertEquals reports a missing start as a
        // plain mismatch; otherwise it returns the target class name of the explicit intent.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Items are either GlobalEyeEntity (traffic and favourite lists) or GeyeImgurl, whose camera
     * is reached through getGeye (snapshot grid); any other item type fails the cast.
     */
    private static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            names.add(item instanceof GlobalEyeEntity ? ((GlobalEyeEntity) item).getPuName()
                    : ((GeyeImgurl) item).getGeye().getPuName());
        }
        return names;
    }

    /** The list's rows once it holds that many. */
    private AdapterView<?> listed(Activity screen, int id, int count) {
        AdapterView<?> list = screen.findViewById(id);
        // The count must match exactly, and the failure message lists the rows that are present;
        // the short idle afterwards lets row views lay out so callers can use getChildAt.
        assertTrue("rows " + names(list), rule.waitUntil(() -> list.getAdapter().getCount() == count));
        rule.idle(100);
        return list;
    }

    /**
     * Each call opens a fresh TrafficActivity, so a second call shows the list as reloaded from
     * the server and database.
     */
    private TrafficActivity traffic(int count) {
        TrafficActivity traffic = open(TrafficActivity.class);
        listed(traffic, R.id.traffic_lv, count);
        return traffic;
    }

    private static String label(Activity screen, int spinner) {
        // The spinner's first child is the TextView that shows its current choice.
        return ((TextView) ((ViewGroup) screen.findViewById(spinner)).getChildAt(0)).getText().toString();
    }

    /** Turns the open wheel dialog to the area of that name and taps its done button. */
    private void chooseInWheel(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel's first child holds one view per area; contentEquals compares that name's
        // CharSequence without converting it to a String.
        ViewGroup items = (ViewGroup) ((WheelView) dialog.findViewById(R.id.city_wheel)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (name.contentEquals(((TextView) item.findViewById(R.id.city_wheel_name)).getText())) {
                // The loop does not stop at a match, so every item with that name gets a click; if
                // none matches, the done button confirms whatever was already selected.
                item.performClick();
            }
        }
        dialog.findViewById(R.id.finish_btn).performClick();
    }

    /** The player the tap started, with what the server answered for the camera. */
    private Intent played(String name) {
        // The tap must have started the plain VLC player, and its name extra must be the camera's
        // name.
        Intent player = rule.nextActivity();
        assertEquals(VLC.class.getName(), screen(player));
        assertEquals(name, player.getStringExtra("name"));
        return player;
    }

    /**
     * Sends five events at 50 ms intervals from the view's centre, moving dy/4 per step: dy = -400
     * moves the finger up in 100 px steps to 400 px above the start. Events go through the root
     * view so the hierarchy decides which view handles them.
     */
    private void drag(View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + i * 50, action, x, y + dy * i / 4, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        rule.idle(100);
    }

    /**
     * Holds the press for 800 ms, longer than the platform's default long-press timeout, before
     * releasing at the same point.
     */
    private void longPress(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.getRootView().dispatchTouchEvent(down);
        rule.idle(800);
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        rule.idle(100);
    }

    // ---- TrafficActivity

    @Test
    public void trafficListsTheCitysCamerasAndATapPlaysTheChosenOne() {
        // Waits for the four Fuzhou cameras; the province label shows Fujian because the saved
        // city is Fuzhou.
        TrafficActivity traffic = traffic(4);
        AdapterView<?> list = traffic.findViewById(R.id.traffic_lv);
        assertEquals(FUZHOU_TRAFFIC, names(list));
        assertEquals("福建省", label(traffic, R.id.province_spinner));
        assertEquals("120 views", ((TextView) list.getChildAt(0).findViewById(R.id.view_count_tv)).getText().toString());

        // The second row is tapped, so the intent carries that camera's stream URL and its server
        // id of 2.
        rule.tap(list.getChildAt(1));
        Intent player = played("八一七北路");
        assertEquals("http://127.0.0.1:8980/surfing/stream/PU000002-1.3gp", player.getStringExtra("rtsp"));
        assertEquals(Integer.valueOf(2), ((GlobalEyeEntity) player.getSerializableExtra("globeyes")).getGeyeId());
    }

    @Test
    public void theDistrictCityAndProvinceWheelsReloadTheList() {
        TrafficActivity traffic = traffic(4);
        rule.tap(traffic.findViewById(R.id.area_spinner));
        // Choosing a district narrows the list to that district's cameras, and "全部" brings back
        // all four.
        chooseInWheel("台江区");
        assertEquals(Arrays.asList("台江万达路段"), names(listed(traffic, R.id.traffic_lv, 1)));
        rule.tap(traffic.findViewById(R.id.area_spinner));
        chooseInWheel("全部");
        assertEquals(FUZHOU_TRAFFIC, names(listed(traffic, R.id.traffic_lv, 4)));

        rule.tap(traffic.findViewById(R.id.city_spinner));
        // Changing the city reloads the list and saves the new city code in preferences.
        chooseInWheel("厦门市");
        assertEquals(Arrays.asList("厦门大桥"), names(listed(traffic, R.id.traffic_lv, 1)));
        assertEquals("350200", prefs().getConfig("Current_City_Code"));
        rule.tap(traffic.findViewById(R.id.area_spinner));
        chooseInWheel("思明区");
        // A district with no cameras leaves zero rows and shows the empty view instead.
        listed(traffic, R.id.traffic_lv, 0);
        assertEquals(View.VISIBLE, traffic.findViewById(R.id.list_empty).getVisibility());

        rule.tap(traffic.findViewById(R.id.province_spinner));
        // Changing the province resets the city to that province's first city and the district to
        // "全部", and saves the new code.
        chooseInWheel("广东省");
        assertEquals(Arrays.asList("天河路口"), names(listed(traffic, R.id.traffic_lv, 1)));
        assertEquals("广州市", label(traffic, R.id.city_spinner));
        assertEquals("全部", label(traffic, R.id.area_spinner));
        assertEquals("440100", prefs().getConfig("Current_City_Code"));
    }

    @Test
    public void anUnreachableServerLeavesTheListEmptyAndSaysSo() {
        // Stops the server before the screen opens, so the first fetch fails; the test then waits
        // for the failure toast and the empty view.
        rule.server.stop();
        TrafficActivity traffic = open(TrafficActivity.class);
        assertTrue(rule.waitUntil(() -> rule.app.getString(R.string.prompt_get_fail).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, traffic.findViewById(R.id.list_empty).getVisibility());
    }

    @Test
    public void theFavouriteToggleStoresTheCameraAndMarksItWhenListedAgain() {
        TrafficActivity traffic = traffic(4);
        ListView list = traffic.findViewById(R.id.traffic_lv);
        // Tapping the first row's toggle stores that camera's id in the database.
        rule.tap(list.getChildAt(0).findViewById(R.id.traffic_fav_btn));
        assertTrue(new DatebaseHelp(rule.app).queryByPuId("PU000001-1"));

        // A freshly opened list marks rows as favourites from the database; tapping the toggle on
        // an already marked row removes the camera again.
        TrafficActivity again = traffic(4);
        ListView relisted = again.findViewById(R.id.traffic_lv);
        assertTrue(((GlobalEyeEntity) relisted.getAdapter().getItem(0)).isFav());
        assertFalse(((GlobalEyeEntity) relisted.getAdapter().getItem(1)).isFav());
        rule.tap(relisted.getChildAt(0).findViewById(R.id.traffic_fav_btn));
        assertFalse(new DatebaseHelp(rule.app).queryByPuId("PU000001-1"));
    }

    @Test
    public void nearbyCamerasComeFirstAndTheSortSwitchesToVisitsAndBack() {
        // Latitude and longitude in millionths of a degree (26.039 and 119.274), the same ×1E6
        // scale tapMarker uses; with a saved position, the list sorts by distance and shows each
        // row's distance.
        prefs().saveIntConfig("Current_City_Latitude", 26039000);
        prefs().saveIntConfig("Current_City_Longitude", 119274000);
        TrafficActivity traffic = traffic(4);
        ListView list = traffic.findViewById(R.id.traffic_lv);
        List<String> byDistance = Arrays.asList("仓山万达立交", "台江万达路段", "五一广场路口", "八一七北路");
        assertEquals(byDistance, names(list));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.distance_tv).getVisibility());

        rule.tap(traffic.findViewById(R.id.order_btn));
        // The sort entry in the popup opens a two-item dialog: item 0 gives the visit order
        // asserted next, and item 1 restores the distance order.
        shadowOf(rule.app).getLatestPopupWindow().getContentView().findViewById(R.id.sort_tv_btn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(Arrays.asList("五一广场路口", "台江万达路段", "八一七北路", "仓山万达立交"), names(list));
        rule.tap(traffic.findViewById(R.id.order_btn));
        shadowOf(rule.app).getLatestPopupWindow().getContentView().findViewById(R.id.sort_tv_btn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(byDistance, names(list));
    }

    @Test
    public void thePopupOpensTheMapWithTheListedCamerasAndTheSearch() {
        TrafficActivity traffic = traffic(4);
        rule.tap(traffic.findViewById(R.id.order_btn));
        // The map entry passes the listed cameras, in list order, through the static
        // SurfingSceneApp.mapList rather than through the intent.
        shadowOf(rule.app).getLatestPopupWindow().getContentView().findViewById(R.id.map_tv_btn).performClick();
        assertEquals(GlobalEyeMapActivity.class.getName(), screen(rule.nextActivity()));
        List<String> onMap = new ArrayList<>();
        for (GlobalEyeEntity camera : SurfingSceneApp.mapList) {
            onMap.add(camera.getPuName());
        }
        assertEquals(FUZHOU_TRAFFIC, onMap);

        rule.tap(traffic.findViewById(R.id.order_btn));
        shadowOf(rule.app).getLatestPopupWindow().getContentView().findViewById(R.id.search_tv_btn).performClick();
        assertEquals(SearchMainActivity.class.getName(), screen(rule.nextActivity()));
    }

    // ---- GlobalEyeMapActivity

    private GlobalEyeMapActivity mapOfTraffic() {
        TrafficActivity traffic = traffic(4);
        rule.tap(traffic.findViewById(R.id.order_btn));
        shadowOf(rule.app).getLatestPopupWindow().getContentView().findViewById(R.id.map_tv_btn).performClick();
        // Launches the map from the intent the popup started; the wait for one overlay means the
        // camera markers have been added.
        GlobalEyeMapActivity map = rule.launch(GlobalEyeMapActivity.class, rule.nextActivity());
        MapView view = map.findViewById(R.id.bmapsView);
        assertTrue(rule.waitUntil(() -> view.getOverlays().size() == 1));
        rule.idle(100);
        return map;
    }

    /** Robolectric draws no frames; the screen's next frame places the markers for the taps. */
    private void tapMarker(MapView view, String latitude, String longitude) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // Converts decimal degrees to microdegrees ("26.0610" becomes 26061000) and then to view
        // pixels; the touch lands 10 px above that point, offset by the view's position in the
        // window.
        Point at = view.getProjection().toPixels(new GeoPoint((int) (Double.parseDouble(latitude) * 1E6),
                (int) (Double.parseDouble(longitude) * 1E6)), null);
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share a single timestamp, so the map sees a tap rather than a drag or a
            // long press.
            MotionEvent event = MotionEvent.obtain(now, now, action, origin[0] + at.x, origin[1] + at.y - 10, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        rule.idle(100);
    }

    @Test
    public void aMarkersPopupFavouritesThatCameraAndPlaysIt() {
        GlobalEyeMapActivity map = mapOfTraffic();
        MapView view = map.findViewById(R.id.bmapsView);
        View popup = view.findViewById(R.id.paly_lay_btn);
        // The play popup's container stays hidden until a marker is tapped.
        assertEquals(View.GONE, ((View) popup.getParent()).getVisibility());

        tapMarker(view, "26.0610", "119.3100");
        TextView name = view.findViewById(R.id.map_surfing_name);
        assertEquals("台江万达路段", name.getText().toString());
        // This button toggles the camera's favourite: the first tap stores it and the second
        // removes it.
        rule.tap(view.findViewById(R.id.map_play_btn));
        assertTrue(new DatebaseHelp(rule.app).queryByPuId("PU000003-1"));
        rule.tap(view.findViewById(R.id.map_play_btn));
        assertFalse(new DatebaseHelp(rule.app).queryByPuId("PU000003-1"));

        // Tapping the popup starts the player and also finishes the map screen.
        rule.tap(popup);
        played("台江万达路段");
        assertTrue(map.isFinishing());
    }

    @Test
    public void closeMarkersAskWhichCameraToPlay() {
        GlobalEyeMapActivity map = mapOfTraffic();
        MapView view = map.findViewById(R.id.bmapsView);
        // Zooming out to level 11 brings the nearby markers close enough that one tap hits three
        // of them, so the map asks which one to play.
        view.getController().setZoom(11);
        rule.idle(100);
        tapMarker(view, "26.0745", "119.3035");
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择摄象头", shadowOf(chooser).getTitle().toString());
        assertEquals(3, chooser.getListView().getAdapter().getCount());
        assertEquals("八一七北路", chooser.getListView().getAdapter().getItem(1).toString());
        // Picks the second camera and confirms; the player must then start for that camera.
        shadowOf(chooser).clickOnItem(1);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        played("八一七北路");
    }

    // ---- FavGlobEyesActivity

    @Test
    public void favouritesAreFilteredByNameDeletedAndPlayed() {
        TrafficActivity traffic = traffic(4);
        ListView list = traffic.findViewById(R.id.traffic_lv);
        // Favourites the first and fourth listed cameras, so the favourites screen starts with two
        // rows.
        rule.tap(list.getChildAt(0).findViewById(R.id.traffic_fav_btn));
        rule.tap(list.getChildAt(3).findViewById(R.id.traffic_fav_btn));

        FavGlobEyesActivity fav = open(FavGlobEyesActivity.class);
        ListView favs = (ListView) listed(fav, R.id.fav_listview, 2);
        ((EditText) fav.findViewById(R.id.search_edt)).setText("广场");
        assertEquals(Arrays.asList("五一广场路口"), names(listed(fav, R.id.fav_listview, 1)));
        rule.tap(fav.findViewById(R.id.fav_del_btn));
        listed(fav, R.id.fav_listview, 2);

        View first = favs.getChildAt(0);
        String deleted = ((TextView) first.findViewById(R.id.traffic_name_tv)).getText().toString();
        // A long press on the row reveals its own delete button, and tapping it removes that
        // camera from the database as well as from the list.
        longPress(first);
        View delete = first.findViewById(R.id.item_del_btn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        rule.tap(delete);
        listed(fav, R.id.fav_listview, 1);
        assertEquals(1, new DatebaseHelp(rule.app).queryAllOrderByPuName().size());
        assertFalse(names(favs).contains(deleted));

        String kept = names(favs).get(0);
        rule.tap(favs.getChildAt(0));
        // Tapping the one remaining favourite plays it.
        played(kept);
    }

    // ---- ImageListActivity

    @Test
    public void theSnapshotGridRefreshesLoadsMoreAndATapPlaysItsCamera() {
        ImageListActivity images = open(ImageListActivity.class);
        // The first page holds six snapshots, newest first.
        AdapterView<?> grid = listed(images, R.id.image_list_gv, 6);
        assertEquals("五一广场路口", names(grid).get(0));
        View pull = images.findViewById(R.id.main_pull_refresh_view);

        // Dragging the pull view upward loads the next page, giving ten rows in descending id
        // order, as asserted below; dragging the grid down refreshes back to the first six.
        drag(pull, -400);
        listed(images, R.id.image_list_gv, 10);
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ids.add(((GeyeImgurl) grid.getAdapter().getItem(i)).getGeyeimgId());
        }
        assertEquals(Arrays.asList(114L, 109L, 108L, 107L, 106L, 105L, 104L, 103L, 102L, 101L), ids);
        drag(grid, 400);
        listed(images, R.id.image_list_gv, 6);

        rule.tap(grid.getChildAt(1));
        played(names(grid).get(1));

        // another city after a footer load lists that city's snapshots alone
        drag(pull, -400);
        // After the footer has loaded a second page, switching city must replace the rows with
        // that city's three snapshots instead of adding to the loaded pages.
        listed(images, R.id.image_list_gv, 10);
        rule.tap(images.findViewById(R.id.city_spinner));
        chooseInWheel("厦门市");
        assertEquals(Arrays.asList("鼓浪屿码头", "厦门大桥", "鼓浪屿码头"), names(listed(images, R.id.image_list_gv, 3)));
    }

    // ---- the platform account's PTZ player

    @Test
    public void aPlatformCameraPlaysInThePtzPlayerWhoseArrowsSteerIt() throws Exception {
        // Account credentials the platform screen reads; the user name also appears in the PTZ
        // command asserted at the end.
        prefs().saveConfig("PERSON_USER_NAME", "qqy_user");
        prefs().saveConfig("PERSON_USER_PWD", "qqy1234");
        MycenterLoginActivity mine = rule.launch(MycenterLoginActivity.class,
                new Intent(rule.app, MycenterLoginActivity.class).putExtra(MycenterLoginActivity.AREA_CODE_KEY, "350100"));
        ListView cameras = (ListView) listed(mine, R.id.self_geye_lv, 2);
        rule.tap(cameras.getChildAt(0));
        assertNull("the first start's guide takes the first tap", shadowOf(rule.app).peekNextStartedActivity());
        // The second tap reaches the camera and starts ControlVLC, the PTZ player, rather than the
        // plain player.
        rule.tap(cameras.getChildAt(0));
        Intent player = rule.nextActivity();
        assertEquals(ControlVLC.class.getName(), screen(player));
        assertEquals("公司大门", player.getStringExtra("name"));
        assertEquals("http://127.0.0.1:8980/surfing/stream/QQY000101-1.3gp", player.getStringExtra("rtsp"));

        ControlVLC ptz = rule.launch(ControlVLC.class, player);
        assertEquals(View.VISIBLE, ptz.findViewById(R.id.control_layout).getVisibility());
        // Binds the loopback UDP port before tapping an arrow so the command datagram is not lost;
        // the 5-second timeout makes a missing datagram fail the test instead of hanging it.
        try (DatagramSocket vau = new DatagramSocket(9700, InetAddress.getByName("127.0.0.1"))) {
            vau.setSoTimeout(5000);
            rule.tap(ptz.findViewById(R.id.up_ib));
            DatagramPacket command = new DatagramPacket(new byte[256], 256);
            // The up arrow sends the user, the camera id, an operation id and one parameter as a
            // query-style string.
            vau.receive(command);
            assertEquals("UserId=qqy_user&DestID=QQY000101-1&OpId=1&Param1=1",
                    new String(command.getData(), 0, command.getLength(), StandardCharsets.UTF_8));
        }
    }

    // ---- CommentActivity and the player

    @Test
    public void thePlayerCountsThePlayReportsItAndOpensTheComments() {
        // Opening this screen fetches the dictionaries, and the wait for exactly four relies on
        // the cache cleared in setup.
        open(MainMoreActivity.class);
        assertTrue(rule.waitUntil(() -> Constants.sysDictionaries.size() == 4));
        TrafficActivity traffic = traffic(4);
        rule.tap(((ListView) traffic.findViewById(R.id.traffic_lv)).getChildAt(0));
        VLC player = rule.launch(VLC.class, played("五一广场路口"));
        assertEquals("五一广场路口", ((TextView) player.findViewById(R.id.title_tv)).getText().toString());
        // Once the loading block is gone, the play counter must be 1 and the server's console
        // report must name camera 1, which is why setup tees the console into serverLog.
        assertTrue(rule.waitUntil(() -> player.findViewById(R.id.video_load_block).getVisibility() == View.GONE));
        assertEquals(Long.valueOf(1), prefs().getLongConfig("PLAY_COUNTS", 0L));
        assertTrue(rule.waitUntil(() -> serverLog.toString(StandardCharsets.UTF_8).contains("\"geyeId\":\"1\"")));

        rule.tap(player.findViewById(R.id.comment_btn));
        Intent comments = rule.nextActivity();
        assertEquals(CommentActivity.class.getName(), screen(comments));
        CommentActivity comment = rule.launch(CommentActivity.class, comments);
        ListView list = comment.findViewById(R.id.comment_lv);
        assertTrue(rule.waitUntil(() -> list.getAdapter().getCount() == 1));
        rule.idle(100);
        assertEquals("早高峰有点堵", ((TextView) list.getChildAt(0).findViewById(R.id.comment_content_tv)).getText().toString());

        // The third phrase button in the first row posts its text as a comment; success shows a
        // toast and puts the new comment at the top of the list.
        CommentButton phrase = (CommentButton) ((ViewGroup) comment.findViewById(R.id.linelay_first_line)).getChildAt(2);
        rule.tap(phrase);
        assertTrue(rule.waitUntil(() -> rule.app.getString(R.string.prompt_comment_success).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("路况通畅", ((TextView) list.getChildAt(0).findViewById(R.id.comment_content_tv)).getText().toString());
        // Reopening from the same intent shows two comments, so the posted comment was stored by
        // the server and not only added to the open list.
        CommentActivity reopened = rule.launch(CommentActivity.class, comments);
        ListView stored = reopened.findViewById(R.id.comment_lv);
        assertTrue(rule.waitUntil(() -> stored.getAdapter().getCount() == 2));
    }
}
