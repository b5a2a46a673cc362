/*
 * Robolectric tests for the start flow: splash, advert, home menu, city choice, login,
 * registration and password recovery, all run against the rule's local server. Before each test
 * the static login flag and the cached advert and dictionary lists are reset, and System.out is
 * teed into serverLog so that server log lines, such as the SMS texts and call results, can be
 * read back. Helpers set device state before a screen is launched: a SIM subscriber id, a last
 * known GPS location, and the shadowed Geocoder that places every point in Fuzhou. Outcomes are
 * read from the next started Intent, dialogs, toasts, preferences and the area database, and
 * asynchronous steps are waited for with rule.waitUntil or rule.idle.
 */
package com.welravia.surfingscene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The older version's start: Splash, the advert, the home menu, the city choice, Login, Register, ForgetPwd. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = OldStartJobsTest.FuzhouGeocoder.class)
public class OldStartJobsTest {
    /**
     * Built again for each test instance; it supplies the app, the server and the tap, wait, idle
     * and launch helpers.
     */
    @Rule
    public AppRule rule = new AppRule();

    /** The device's geocoder: every point lies in Fuzhou. */
    @Implements(Geocoder.class)
    public static class FuzhouGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports the geocoder as available, so city lookup takes the geocoding path instead
            // of treating it as absent.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("福州市");
            address.setSubLocality("鼓楼区");
            address.setThoroughfare("五一北路");
            return Collections.singletonList(address);
        }
    }

    /** The server's log (it prints the SMS there), kept while it also goes to the console. */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    /**
     * Holds the real System.out so that the tee can echo to it and restoreConsole can put it back.
     */
    private PrintStream console;

    @Before
    public void freshProcess() {
        // These statics outlive a single test in the same JVM, so a login or a loaded list from
        // one test would otherwise leak into the next.
        Constants.IS_LOGINED = false;
        Constants.clientAdvert.clear();
        Constants.sysDictionaries.clear();
        console = System.out;
        // Each byte goes to both the buffer and the console; autoflush is on so that log lines
        // reach the buffer while a wait is polling it.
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
        // Without this, the tee would stay installed after the test and keep writing into this
        // instance's buffer.
        System.setOut(console);
    }

    private MySharedPreferences prefs() {
        return SurfingSceneApp.surfingSceneApp.preferences;
    }

    /**
     * Home redirects to the city choice when no city is saved, so tests that stay on home call
     * this first.
     */
    private void saveCity() {
        prefs().saveConfig("Current_City", "福州市");
        prefs().saveConfig("Current_City_Code", "350100");
    }

    private void deviceAt(double latitude, double longitude) {
        // The permission is granted first; without it the app could not read the location set
        // below.
        shadowOf(rule.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Only a last known GPS location is set; no live location updates are sent.
        shadowOf((LocationManager) rule.app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private void simWithImsi(String imsi) {
        // The grant lets the app read the subscriber id used for SIM login.
        shadowOf(rule.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) rule.app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
    }

    /** The next screen started; the splash's jobs may take longer than one wait. */
    private Intent next() {
        Intent next = null;
        // Polls at most four times and returns null if nothing was started after the last one.
        for (int i = 0; i < 4 && next == null; i++) {
            next = rule.nextActivity();
        }
        return next;
    }

    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private AlertDialog dialog() {
        // The wait's result is ignored; on a timeout the latest dialog is returned as it is,
        // possibly null.
        rule.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private <T extends Activity> T open(Class<T> type) {
        return rule.launch(type, new Intent(rule.app, type));
    }

    // ---- SplashActivity

    @Test
    public void firstStartLogsInByTheSimAndGoesHomeWithoutACity() {
        // The server binds this subscriber id to 13800000001, the user name asserted below.
        simWithImsi("460001234567890");
        open(SplashActivity.class);
        assertEquals(MainMoreActivity.class.getName(), screen(next()));
        // The SIM login finishes after home has been started, so the flag is waited for rather
        // than checked at once.
        assertTrue(rule.waitUntil(() -> Constants.IS_LOGINED));
        assertEquals("13800000001", prefs().getConfig("LOGIN_USER_NAME"));
        assertEquals("1", prefs().getConfig("LAST_LOGIN_TYPE"));
        assertTrue(prefs().getBooleanConfig("IS_AUTO_LOGIN", false));
        assertEquals("1", prefs().getConfig("Client_Advert_Enable"));
    }

    @Test
    public void withACityTheSplashFillsTheAreasLocatesAndHandsOnTheDownloadedAdvert() {
        saveCity();
        // The point is 26.0745, 119.3035, and the geocoder shadow turns it into Fuzhou.
        deviceAt(26.0745, 119.3035);
        open(SplashActivity.class);
        Intent advert = next();
        assertEquals(AdvertisementActivity.class.getName(), screen(advert));
        // The advert Intent carries the cached image's file path as its data URI.
        File image = new File(advert.getData().getPath());
        assertTrue(image.getParentFile().getName().equals("advertCache") && image.length() > 0);
        assertEquals("福建省", new DatebaseHelp(rule.app).queryProvinceByCityName("福州市").getAreaName());
        // Coordinates are stored as integers in millionths of a degree: 26.0745 × 1,000,000 =
        // 26074500, and 119.3035 gives 119303500.
        assertEquals(26074500, prefs().getIntConfig("Current_City_Latitude"));
        assertEquals(119303500, prefs().getIntConfig("Current_City_Longitude"));
        assertEquals("http://127.0.0.1:8980/surfing/advert/page", prefs().getConfig("Client_Advert_Linkurl"));
        // -1 as the default makes a missing value fail instead of passing by chance.
        assertEquals(3, prefs().getIntConfig("Advert_Show_Time", -1));
    }

    @Test
    public void withoutNetworkTheSplashAsksForTheSettingsAndStartsNothing() {
        // No active network makes the splash show the settings prompt instead of starting
        // anything.
        shadowOf((ConnectivityManager) rule.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(SplashActivity.class);
        AlertDialog dialog = dialog();
        assertEquals(rule.app.getString(R.string.prompt_net_none_message), message(dialog));
        assertEquals(rule.app.getString(R.string.prompt_alert_set), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        rule.idle(1000);
        assertNull(shadowOf(rule.app).getNextStartedActivity());
        // The advert flag is never written, because the splash stopped before its server calls.
        assertEquals("", prefs().getConfig("Client_Advert_Enable"));
    }

    @Test
    public void aNewerVersionIsOfferedAndDecliningGoesOn() {
        rule.server.seed("old").getAsJsonObject("clientVersion").addProperty("sversion", 2);
        open(SplashActivity.class);
        AlertDialog update = dialog();
        assertEquals(rule.server.seed("old").getAsJsonObject("clientVersion").get("memo").getAsString(), message(update));
        // The splash holds on the update dialog and starts no screen until it is answered.
        assertNull(shadowOf(rule.app).getNextStartedActivity());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(MainMoreActivity.class.getName(), screen(rule.nextActivity()));
    }

    @Test
    public void aFailedUpdateDownloadSaysSoAndGoesOn() {
        rule.server.seed("old").getAsJsonObject("clientVersion").addProperty("sversion", 2);
        open(SplashActivity.class);
        AlertDialog update = dialog();
        // The seed is changed only after the dialog is up, so the version check sees the newer
        // version and only the download after the positive click meets the changed file name.
        rule.server.seed("old").getAsJsonObject("clientVersion").addProperty("file", "gone.apk");
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainMoreActivity.class.getName(), screen(next()));
        // next() has already waited, so the latest dialog is read directly and must hold the
        // download error.
        assertEquals("文件下载出错，请稍后重试！", message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void aSavedAccountLogsInSilentlyAndTheAccountTileOpensThePersonCentre() {
        saveCity();
        // A saved app account with auto-login on; the splash logs in with it without showing the
        // login screen.
        prefs().saveBooleanConfig("FIRST_LOGIN_KEY", false);
        prefs().saveBooleanConfig("IS_AUTO_LOGIN", true);
        prefs().saveConfig("LAST_LOGIN_TYPE", "1");
        prefs().saveConfig("LOGIN_USER_NAME", "13800000001");
        prefs().saveConfig("LOGIN_USER_PASSWORD", "pass1234");
        open(SplashActivity.class);
        assertTrue(rule.waitUntil(() -> Constants.IS_LOGINED));

        // With the login flag set, the account tile opens the person centre instead of the login
        // screen.
        MainMoreActivity home = open(MainMoreActivity.class);
        rule.tap(home.findViewById(R.id.myaccount_btn));
        assertEquals(PersonCenterActivity.class.getName(), screen(rule.nextActivity()));
    }

    /** Waits for the server to have answered that call, then for the app to take the answer. */
    private void answered(String call) {
        // Waits until the server has logged the call and its result, then idles 300 so the app can
        // handle the answer.
        assertTrue(rule.waitUntil(() -> serverLog.toString(StandardCharsets.UTF_8).contains(call)));
        rule.idle(300);
    }

    @Test
    public void anUnboundSimOrAWrongSavedPasswordLeavesTheUserLoggedOut() {
        simWithImsi("460009999999999");
        open(SplashActivity.class);
        // The server answered 0 for the unbound subscriber id, and no user name gets saved.
        answered("/tyjxuser/autologin -> \"0\"");
        assertFalse(Constants.IS_LOGINED);
        assertEquals("", prefs().getConfig("LOGIN_USER_NAME"));

        // Second round: a saved account whose password the server refuses.
        prefs().saveBooleanConfig("IS_AUTO_LOGIN", true);
        prefs().saveConfig("LAST_LOGIN_TYPE", "1");
        prefs().saveConfig("LOGIN_USER_NAME", "13800000001");
        prefs().saveConfig("LOGIN_USER_PASSWORD", "wrong");
        open(SplashActivity.class);
        answered("/tyjxuser/login -> \"0\"");
        assertFalse(Constants.IS_LOGINED);
        // A city is saved so that home stays open instead of redirecting.
        saveCity();
        MainMoreActivity home = open(MainMoreActivity.class);
        rule.tap(home.findViewById(R.id.myaccount_btn));
        assertEquals(LoginActivity.class.getName(), screen(rule.nextActivity()));
    }

    // ---- AdvertisementActivity

    @Test
    public void theAdvertStaysItsSecondsThenGoesHome() {
        AdvertisementActivity advert = open(AdvertisementActivity.class);
        // After 1500 no screen has started yet; the following nextActivity waits further and then
        // gets home.
        rule.idle(1500);
        assertNull(shadowOf(rule.app).getNextStartedActivity());
        assertEquals(MainMoreActivity.class.getName(), screen(rule.nextActivity()));
        assertTrue(advert.isFinishing());
    }

    @Test
    public void backBeforeItsSecondsGoesHomeOnce() {
        AdvertisementActivity advert = open(AdvertisementActivity.class);
        advert.finish(); // back, as the phones of its time finish a screen
        // Home is started at once when the advert is finished early.
        assertEquals(MainMoreActivity.class.getName(), screen(shadowOf(rule.app).getNextStartedActivity()));
        // After 3500 no second home start follows, so the timer no longer starts home after an
        // early finish.
        rule.idle(3500);
        assertNull(shadowOf(rule.app).getNextStartedActivity());
    }

    @Test
    public void tappingTheAdvertOpensItsPageAndStaysThere() {
        // The link must be saved before the screen opens, which is when the tap target is set up.
        prefs().saveConfig("Client_Advert_Linkurl", "http://127.0.0.1:8980/surfing/advert/page");
        AdvertisementActivity advert = open(AdvertisementActivity.class);
        rule.tap(advert.findViewById(R.id.iv_advertisement));
        WebView page = advert.findViewById(R.id.ad_WebView);
        assertEquals(android.view.View.VISIBLE, page.getVisibility());
        assertEquals("http://127.0.0.1:8980/surfing/advert/page", shadowOf(page).getLastLoadedUrl());
        // Once the page is shown, the timer no longer takes the user home.
        rule.idle(3500);
        assertNull(shadowOf(rule.app).getNextStartedActivity());
    }

    @Test
    public void aDisabledAdvertGoesStraightHome() {
        // A flag of 0 skips the advert, and home starts as the screen opens.
        prefs().saveConfig("Client_Advert_Enable", "0");
        open(AdvertisementActivity.class);
        assertEquals(MainMoreActivity.class.getName(), screen(shadowOf(rule.app).getNextStartedActivity()));
    }

    // ---- MainMoreActivity

    private Intent opened(Activity screen, int id) {
        rule.tap(screen.findViewById(id));
        return rule.nextActivity();
    }

    @Test
    public void eachHomeTileOpensItsScreenAndTheCommentPhrasesAreLoaded() {
        saveCity();
        MainMoreActivity home = open(MainMoreActivity.class);
        assertEquals(TrafficActivity.class.getName(), screen(opened(home, R.id.traffic_btn)));
        assertEquals(FavGlobEyesActivity.class.getName(), screen(opened(home, R.id.fav_btn)));
        assertEquals(ImageListActivity.class.getName(), screen(opened(home, R.id.tysk_btn)));
        assertEquals(SceneryActivity.class.getName(), screen(opened(home, R.id.scenery_btn)));
        assertEquals(SetActivity.class.getName(), screen(opened(home, R.id.set_btn)));
        assertEquals(PersonCenterActivity.class.getName(), screen(opened(home, R.id.mycenter_btn)));
        // The login flag was reset in freshProcess, so the account tile leads to the login screen.
        assertEquals(LoginActivity.class.getName(), screen(opened(home, R.id.myaccount_btn)));
        // Home loads the comment phrases in the background; four are expected, and the first is
        // checked by name.
        assertTrue(rule.waitUntil(() -> Constants.sysDictionaries.size() == 4));
        assertEquals("风景不错", Constants.sysDictionaries.get(0).getName());
    }

    @Test
    public void withoutACityHomeSendsToTheCityChoice() {
        MainMoreActivity home = open(MainMoreActivity.class);
        // With no city saved, home starts the city choice and finishes itself.
        assertEquals(MainChangeCity.class.getName(), screen(shadowOf(rule.app).getNextStartedActivity()));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOnHomeAsksAndYesClosesTheScreens() {
        saveCity();
        MainMoreActivity home = open(MainMoreActivity.class);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = dialog();
        assertEquals(rule.app.getString(R.string.prompt_exit_message), message(exit));
        // The back key only asks; home finishes only after the positive button.
        assertFalse(home.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(rule.waitUntil(home::isFinishing));
    }

    @Test
    public void aSavedPlatformAccountLogsInAgainFromTheAccountTile() {
        saveCity();
        // A type 2 platform account with its area code; the tile logs in with these saved values.
        prefs().saveConfig("LAST_LOGIN_TYPE", "2");
        prefs().saveBooleanConfig("IS_AUTO_LOGIN", true);
        prefs().saveConfig("PERSON_USER_NAME", "qqy_user");
        prefs().saveConfig("PERSON_USER_PWD", "qqy1234");
        prefs().saveConfig("PErSON_USER_AREA_CODE", "350100");
        MainMoreActivity home = open(MainMoreActivity.class);
        Intent mine = opened(home, R.id.myaccount_btn);
        assertEquals(MycenterLoginActivity.class.getName(), screen(mine));
        // The saved area code is passed on to the next screen as an extra.
        assertEquals("350100", mine.getStringExtra(MycenterLoginActivity.AREA_CODE_KEY));

        // With a wrong saved password, the same tile shows a failure dialog whose positive button
        // opens the login screen.
        prefs().saveConfig("PERSON_USER_PWD", "wrong");
        rule.tap(home.findViewById(R.id.myaccount_btn));
        AlertDialog failed = dialog();
        assertEquals("用户登录失败，点击确定进入登录页重新登录!", message(failed));
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), screen(rule.nextActivity()));
    }

    // ---- MainChangeCity

    @Test
    public void withoutALocationAHotCityIsChosenAndSavedThenHome() {
        MainChangeCity change = open(MainChangeCity.class);
        TextView gps = change.findViewById(R.id.current_city_tv);
        // No location was set, so the located-city field shows the failure text and no code is
        // saved.
        assertTrue(rule.waitUntil(() -> "获取城市失败".contentEquals(gps.getText())));
        assertEquals("", prefs().getConfig("Current_City_Code"));
        ListView hot = change.findViewById(R.id.hot_city_lv);
        assertTrue(rule.waitUntil(() -> hot.getAdapter().getCount() == 3));
        // The area table must hold cities before a choice is tapped; both city-choice tests wait
        // for it.
        assertTrue(rule.waitUntil(() -> !new DatebaseHelp(rule.app).queryAllCity().isEmpty()));
        // Index 1 is the second hot city, whose code 350200 is expected after tapping it.
        TextView xiamen = (TextView) hot.getChildAt(1).findViewById(R.id.city_item_name_tv);
        assertEquals("厦门市", xiamen.getText().toString());
        rule.tap(hot.getChildAt(1));
        assertEquals(MainMoreActivity.class.getName(), screen(rule.nextActivity()));
        assertEquals("厦门市", prefs().getConfig("Current_City"));
        assertEquals("350200", prefs().getConfig("Current_City_Code"));
    }

    @Test
    public void theLocatedCityIsShownAndChoosingItSavesItsCode() {
        deviceAt(26.0745, 119.3035);
        MainChangeCity change = open(MainChangeCity.class);
        TextView gps = change.findViewById(R.id.current_city_tv);
        assertTrue(rule.waitUntil(() -> "福州市".contentEquals(gps.getText())));
        assertTrue(rule.waitUntil(() -> !new DatebaseHelp(rule.app).queryAllCity().isEmpty()));
        // Choosing the located city saves both its name and the code looked up for it.
        rule.tap(change.findViewById(R.id.current_city_btn));
        assertEquals(MainMoreActivity.class.getName(), screen(rule.nextActivity()));
        assertEquals("福州市", prefs().getConfig("Current_City"));
        assertEquals("350100", prefs().getConfig("Current_City_Code"));
    }

    // ---- LoginActivity, RegisterActivity, ForgetPwdActivity

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void fillAreas() {
        // Fills the area table from the server and waits until at least one city can be queried.
        new com.welravia.surfingscene.task.GetAreasTask(null, rule.app, 2).execute();
        assertTrue(rule.waitUntil(() -> !new DatebaseHelp(rule.app).queryAllCity().isEmpty()));
    }

    /**
     * Only fills the fields; the caller decides when to tap login.
     */
    private LoginActivity loginWith(String account, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.user_count_edt, account);
        type(login, R.id.pwd_edt, password);
        return login;
    }

    @Test
    public void anAppAccountLogsInToThePersonCentreShowingItsName() {
        LoginActivity login = loginWith("13800000001", "pass1234");
        rule.tap(login.findViewById(R.id.login_btn));
        Intent centre = rule.nextActivity();
        assertEquals(PersonCenterActivity.class.getName(), screen(centre));
        // A successful app-account login stores login type 1 and the password.
        assertEquals("1", prefs().getConfig("LAST_LOGIN_TYPE"));
        assertEquals("pass1234", prefs().getConfig("LOGIN_USER_PASSWORD"));
        PersonCenterActivity person = rule.launch(PersonCenterActivity.class, centre);
        assertEquals("Test User", ((TextView) person.findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersWordAndEmptyFieldsAreRefused() {
        LoginActivity login = loginWith("13800000001", "wrong");
        rule.tap(login.findViewById(R.id.login_btn));
        // The server's refusal text is shown as the toast, and the login flag stays false.
        assertTrue(rule.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(Constants.IS_LOGINED);

        // A password of one space is refused locally, with no request and no screen started.
        type(login, R.id.pwd_edt, " ");
        rule.tap(login.findViewById(R.id.login_btn));
        assertEquals(rule.app.getString(R.string.prompt_pwd_count_success), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rule.app).getNextStartedActivity());
    }

    @Test
    public void aPlatformAccountWithItsAreaLogsInToItsCameras() {
        fillAreas();
        LoginActivity login = loginWith("qqy_user", "qqy1234");
        rule.idle(100);
        // Picks the platform-account entry in the popup that the login screen shows after idling.
        shadowOf(rule.app).getLatestPopupWindow().getContentView().findViewById(R.id.person_user_tv).performClick();
        rule.tap(login.findViewById(R.id.login_btn));
        // A platform login without an area is refused before any request is sent.
        assertEquals("请先选择区域!", ShadowToast.getTextOfLatestToast());

        rule.tap(login.findViewById(R.id.area_spinner));
        // The first area item carries code 350100, which is then passed to the next screen.
        shadowOf(dialog()).clickOnItem(0);
        rule.tap(login.findViewById(R.id.login_btn));
        Intent mine = rule.nextActivity();
        assertEquals(MycenterLoginActivity.class.getName(), screen(mine));
        assertEquals("350100", mine.getStringExtra(MycenterLoginActivity.AREA_CODE_KEY));
        assertEquals("2", prefs().getConfig("LAST_LOGIN_TYPE"));
        assertEquals("qqy_user", prefs().getConfig("PERSON_USER_NAME"));
    }

    @Test
    public void registeringWithTheSmsCodeMakesAnAccountThatLogsIn() {
        RegisterActivity register = open(RegisterActivity.class);
        // Ten digits are refused locally; the 11-digit number below is accepted.
        type(register, R.id.register_phone_edt, "1390000000");
        rule.tap(register.findViewById(R.id.get_register_code_btn));
        assertEquals("手机号码为11位数字！请正确填写！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_phone_edt, "13900000002");
        rule.tap(register.findViewById(R.id.get_register_code_btn));
        assertTrue(rule.waitUntil(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast())));
        // The six-digit code is read from the server's SMS log line, so the test types exactly
        // what was sent.
        Matcher sms = Pattern.compile("SMS to 13900000002: 验证码 (\\d{6})").matcher(serverLog.toString(StandardCharsets.UTF_8));
        assertTrue(sms.find());

        type(register, R.id.username_edt, "Wave");
        // a password is kept to 12 characters, the caret after what was typed
        EditText pwd = register.findViewById(R.id.user_pwd_edt);
        pwd.setText("abcdefghij");
        pwd.setSelection(10);
        // Appending 4 characters to 10 gives 14, which is cut back to 12, "abcdefghijkl", with the
        // caret left at 12.
        pwd.getText().append("klmn");
        assertEquals("abcdefghijkl", pwd.getText().toString());
        assertEquals(12, pwd.getSelectionStart());
        type(register, R.id.user_pwd_edt, "abc123");
        // The confirmation differs in its last character, so the submit is refused locally.
        type(register, R.id.confirm_user_pwd_edt, "abc124");
        type(register, R.id.register_code, sms.group(1));
        rule.tap(register.findViewById(R.id.register_submit_btn));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.confirm_user_pwd_edt, "abc123");
        rule.tap(register.findViewById(R.id.register_submit_btn));
        assertTrue(rule.waitUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast())));
        // On success the register screen closes itself.
        assertTrue(register.isFinishing());

        // The new account logs in, and the nickname typed during registration is stored on login.
        LoginActivity login = loginWith("13900000002", "abc123");
        rule.tap(login.findViewById(R.id.login_btn));
        assertEquals(PersonCenterActivity.class.getName(), screen(rule.nextActivity()));
        assertEquals("Wave", prefs().getConfig("NICK_NAME_KEY"));
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServer() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.register_phone_edt, "13900000003");
        // This code was never sent, so the server refuses the registration and the screen stays
        // open.
        type(register, R.id.register_code, "000000");
        type(register, R.id.user_pwd_edt, "abc123");
        type(register, R.id.confirm_user_pwd_edt, "abc123");
        rule.tap(register.findViewById(R.id.register_submit_btn));
        assertTrue(rule.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.isFinishing());
    }

    @Test
    public void theForgottenPasswordIsSentByTheServerOnlyToAKnownNumber() {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        rule.tap(forget.findViewById(R.id.send_btn));
        // An empty number is refused locally with a toast.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.phone_edt, "13800000001");
        rule.tap(forget.findViewById(R.id.send_btn));
        assertTrue(rule.waitUntil(() -> "密码已经发送到'13800000001',请注意查收!".equals(ShadowToast.getTextOfLatestToast())));
        // The server's log shows that the stored password was sent by SMS to the known number.
        assertTrue(serverLog.toString(StandardCharsets.UTF_8).contains("SMS to 13800000001: 您的密码是 pass1234"));
        // An unregistered number gets the server's refusal instead of an SMS.
        type(forget, R.id.phone_edt, "13900000009");
        rule.tap(forget.findViewById(R.id.send_btn));
        assertTrue(rule.waitUntil(() -> "该手机号码未注册".equals(ShadowToast.getTextOfLatestToast())));
    }
}
