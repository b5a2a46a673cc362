/*
 * Drives the app one text step at a time and records what each step leaves on screen. It keeps its
 * own stack of ActivityControllers, with requestCodes at matching indexes: settle() runs the main
 * looper, pushes each started intent through launch(), pops finishing activities while handing
 * back results, and completes queued downloads. perform() turns a step into touches, typing, back
 * presses or waits, using find() across the open popup, dialog and activity, and show() then
 * prints the visible view tree and saves a PNG. System.out is teed into log so the sms step can
 * read what the server printed.
 */
package com.welravia.surfingscene;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import replacement.ReplacementServer;

/**
 * The start: runs the app under Robolectric against the replacement server and follows steps
 * (click, type, sms, back, restart, wait, show) read from -Dstart.steps (a file) or
 * -Dstart.script (steps separated by ';'). After each step it prints the screen and writes a PNG
 * under target/screens/. -Dstart.activity names the first activity (WelcomeActivity by default);
 * -Dstart.location=LAT,LON,CITY gives the device a location and the geocoder its city. It does the
 * host's part too: queued downloads are fetched into their destination.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = AppStart.StartGeocoder.class)
public class AppStart {
    /** -Dstart.location, or null. */
    private static final String[] LOCATION = System.getProperty("start.location", "").isEmpty() ? null
            : System.getProperty("start.location").split(",", 3);

    /** The device's geocoder: the city of -Dstart.location for its point, nothing elsewhere. */
    @Implements(Geocoder.class)
    public static class StartGeocoder {
        /**
         * Reporting a geocoder lets app code that checks isPresent go on to call getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // A query matches within 0.001 degrees on both axes: with
            // -Dstart.location=31.23,121.47,Town a query at 31.2304 matches and one at 31.25 gets
            // an empty list; the split limit of 3 keeps commas inside the city name.
            if (LOCATION == null || Math.abs(latitude - Double.parseDouble(LOCATION[0])) > 1e-3
                    || Math.abs(longitude - Double.parseDouble(LOCATION[1])) > 1e-3) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.CHINA);
            address.setLocality(LOCATION[2]);
            return Collections.singletonList(address);
        }
    }

    /**
     * The top of the stack is the last element; requestCodes holds its entry at the same index.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The request code each activity of the stack was started with (-1: no result asked). */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * Numbers the PNGs so their names sort in step order.
     */
    private int shot;
    /**
     * Toasts already reported, so show prints only one that is new since the last step.
     */
    private int toasts;
    private Intent first;
    /** The last download request fetched. */
    private long downloaded = -1;
    /** What the app and the server printed (the SMS stand-in prints its codes there). */
    private final StringBuffer log = new StringBuffer();

    @Test
    public void run() throws Exception {
        PrintStream console = System.out;
        // Only println(String) is overridden, so lines printed through print or println of other
        // types reach the console but not log, which the sms step searches.
        System.setOut(new PrintStream(console, true) {
            @Override
            public void println(String line) {
                log.append(line).append('\n');
                console.println(line);
            }
        });
        // Started before the first activity so its first request finds the server; the finally
        // block stops it and restores System.out even when a step throws.
        ReplacementServer server = new ReplacementServer();
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the device has an Android id and external storage, as phones do
            android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f1b2c3d4e5f6a7b");
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
            // Grants every permission the manifest requests, so runtime permission checks pass
            // without prompts.
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS)
                    .requestedPermissions);
            if (LOCATION != null) {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(LOCATION[0]));
                fix.setLongitude(Double.parseDouble(LOCATION[1]));
                org.robolectric.shadows.ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
                // Both providers get the same fix, the network one as a copy, whichever the app
                // asks for.
                locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
                locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, new Location(fix));
            }
            String name = System.getProperty("start.activity", "");
            if (name.isEmpty()) {
                name = "com.welravia.surfingscene.mvp.ui.activity.WelcomeActivity";
            }
            // A bare class name is looked up in the app's base package, so CommentActivity
            // resolves without its package.
            if (!name.contains(".")) {
                name = "com.welravia.surfingscene." + name;
            }
            first = new Intent(app, Class.forName(name));
            // The first screen is launched directly; screens after it are opened by settle as the
            // app starts them.
            launch(first);
            settle(300);
            show("start");
            for (String step : steps()) {
                step = step.trim();
                // Blank lines and lines starting with # are skipped, so a steps file can carry
                // comments.
                if (step.isEmpty() || step.startsWith("#")) {
                    continue;
                }
                // The echoed step lands in log too, before anything the step makes the app print.
                System.out.println("> " + step);
                perform(step);
                show(step);
            }
        } finally {
            server.stop();
            System.setOut(console);
        }
    }

    private List<String> steps() throws Exception {
        List<String> lines = new ArrayList<>();
        String file = System.getProperty("start.steps");
        String script = System.getProperty("start.script");
        BufferedReader reader = null;
        // A steps file takes precedence over a script, and with neither the run only shows the
        // first screen; a script such as "click Login;wait 500" becomes two lines, so no step can
        // contain a semicolon.
        if (file != null && !file.isEmpty()) {
            reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8);
        } else if (script != null && !script.isEmpty()) {
            reader = new BufferedReader(new StringReader(script.replace(';', '\n')));
        }
        if (reader != null) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        }
        return lines;
    }

    private void launch(Intent intent) {
        launch(intent, -1);
    }

    private void launch(Intent intent, int requestCode) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        // The current top is paused and stopped before the new controller's setup, so only one
        // screen is resumed at a time.
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(controller);
        // -1 means no result was asked; settle passes the code from the for-result record.
        requestCodes.add(requestCode);
        controller.setup();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Needs an intent with a component; settle only passes those here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for a while, follows started and finished activities. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // A do-while, so even settle(0) runs one pass.
        do {
            // the main looper's clock moves with the real one, so delayed posts run when due
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next;
            // Peeking first lets the intent be compared with the current activity's for-result
            // record before getNextStartedActivity consumes it.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null) {
                // a start from another thread may not have logged its request yet: it asked no result
                ShadowActivity.IntentForResult asked = stack.isEmpty() ? null : shadowOf(current()).peekNextStartedActivityForResult();
                // Compared by identity: only the very Intent object recorded with
                // startActivityForResult carries its request code.
                int requestCode = asked != null && asked.intent == next ? asked.requestCode : -1;
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Intents without a component are consumed and printed, never opened.
                if (next.getComponent() == null) {
                    System.out.println("  (intent for another app: " + next + ")");
                    continue;
                }
                launch(next, requestCode);
                // Idling lets the new screen's posted work run before the next started intent is
                // examined.
                ShadowLooper.idleMainLooper();
            }
            // Loops because the screen uncovered by a pop may be finishing too; each one is taken
            // through pause, stop and destroy.
            while (!stack.isEmpty() && current().isFinishing()) {
                Activity done = stack.remove(stack.size() - 1).pause().stop().destroy().get();
                // Popped together with the stack to keep both lists aligned.
                int requestCode = requestCodes.remove(requestCodes.size() - 1);
                if (!stack.isEmpty()) {
                    ActivityController<? extends Activity> back = stack.get(stack.size() - 1).restart();
                    // The result is delivered after restart and before resume, the order Android
                    // uses for onActivityResult.
                    if (requestCode >= 0) {
                        // an activity started for a result hands it back, as the system does
                        shadowOf(back.get()).callOnActivityResult(requestCode, shadowOf(done).getResultCode(),
                                shadowOf(done).getResultIntent());
                    }
                    back.resume();
                }
            }
            // Each pass also completes downloads queued since the last one.
            fetchDownloads();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The download service's part: each newly queued request's URI is fetched into its destination,
     * and its end is announced as the system announces it.
     */
    private void fetchDownloads() {
        ShadowDownloadManager manager = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request request;
        // Requests are looked up by consecutive ids, beginning at 0 right after the last one
        // fetched; the loop ends at the first id with no request.
        while ((request = manager.getRequest(downloaded + 1)) != null) {
            downloaded++;
            ShadowDownloadManager.ShadowRequest queued = shadowOf(request);
            // The destination URI's path is written as a plain file path.
            File file = new File(queued.getDestination().getPath());
            try (InputStream in = new URL(queued.getUri().toString()).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // Total and done sizes both equal the file length, so any progress query reads
                // complete.
                queued.setTotalSize(file.length());
                queued.setBytesSoFar(file.length());
                queued.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                System.out.println("  (downloaded " + queued.getUri() + " to " + file + ")");
            } catch (IOException e) {
                queued.setStatus(DownloadManager.STATUS_FAILED);
                System.out.println("  (download of " + queued.getUri() + " failed: " + e + ")");
            }
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloaded));
        }
    }

    private void perform(String step) throws Exception {
        // At most three words: in "type login_account_et 13 800" the third word keeps its space as
        // "13 800".
        String[] words = step.split("\\s+", 3);
        switch (words[0]) {
            case "click":
                // Everything after "click " is the key, so "click Log in" finds a view labelled
                // "Log in".
                View target = find(step.substring(6).trim());
                if (target == null) {
                    System.out.println("  no view '" + step.substring(6).trim() + "'");
                } else {
                    // brought into view first, as a finger's scroll would
                    target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
                    // A short settle lets the scroll take effect before the touch point is taken
                    // from the view's window position.
                    settle(100);
                    AppRule.touch(target);
                }
                settle(500);
                break;
            case "type":
                View field = find(words[1]);
                // A missing third word types an empty string, clearing the field.
                if (field instanceof EditText) {
                    ((EditText) field).setText(words.length > 2 ? words[2] : "");
                } else {
                    System.out.println("  no text field '" + words[1] + "'");
                }
                settle(100);
                break;
            case "sms":
                // the last code the server's SMS stand-in sent to that phone, read off the phone
                Matcher sms = Pattern.compile("SMS to " + Pattern.quote(words.length > 2 ? words[2] : "")
                        + ": [^\\d\\n]*(\\d{6})\\s*$", Pattern.MULTILINE).matcher(log);
                String code = null;
                // The step reads "sms <field> <phone>"; the pattern wants a line ending in a
                // six-digit code with no digit between the colon and it, so "SMS to 555: code
                // 482913" yields 482913, and looping to the last match picks the newest code.
                while (sms.find()) {
                    code = sms.group(1);
                }
                View codeField = find(words[1]);
                if (code == null || !(codeField instanceof EditText)) {
                    System.out.println(code == null ? "  no code sent to that phone" : "  no text field '" + words[1] + "'");
                } else {
                    ((EditText) codeField).setText(code);
                }
                settle(100);
                break;
            case "restart":
                // The open dialog and popup are dismissed first so they do not outlive the screens
                // closed below.
                if (openDialog() != null) {
                    openDialog().dismiss();
                }
                android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (shown != null && shown.isShowing()) {
                    shown.dismiss();
                }
                // every screen closes, then the app opens at its first screen with its settings kept
                for (int i = stack.size() - 1; i >= 0; i--) {
                    // the top screen is resumed, those below it are stopped already
                    (i == stack.size() - 1 ? stack.get(i).pause().stop() : stack.get(i)).destroy();
                }
                stack.clear();
                requestCodes.clear();
                while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                    // what a closing screen started is not opened
                }
                launch(first);
                settle(300);
                break;
            case "back":
                Dialog dialog = openDialog();
                android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // Back goes to the top-most thing first: a showing popup, then a dialog, then the
                // activity.
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                } else if (dialog != null) {
                    dialog.onBackPressed();
                } else if (current() != null && !handlesBack(current())) {
                    // Android's default back ends in the activity's own finish()
                    current().finish();
                } else if (current() != null) {
                    // An activity that handles back itself gets a full key press, down then up, as
                    // a hardware key delivers it.
                    current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                settle(300);
                break;
            case "wait":
                // The second word is a duration in milliseconds and must parse as a number.
                settle(Long.parseLong(words[1]));
                break;
            case "show":
                settle(50);
                break;
            default:
                System.out.println("  unknown step");
        }
    }

    /** Whether the app's own classes take back themselves, or a fragment back stack pops first. */
    private static boolean handlesBack(Activity activity) {
        // A support FragmentActivity with fragments on its back stack counts as handling back, so
        // a key press pops the fragment instead of finishing.
        if (activity instanceof android.support.v4.app.FragmentActivity
                && ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getBackStackEntryCount() > 0) {
            return true;
        }
        // Walks up the class chain until a class in an android.* package, which includes the
        // support library's activities; any method of these names declared on the way, whatever
        // its parameters, counts.
        for (Class<?> type = activity.getClass(); !type.getName().startsWith("android."); type = type.getSuperclass()) {
            for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
                if (method.getName().matches("onBackPressed|onKeyDown|onKeyUp|dispatchKeyEvent")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Dialog openDialog() {
        // Only the latest dialog is considered, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private List<View> roots() {
        // Roots go top-most first: popup, dialog, then the activity, so find prefers what lies on
        // top and show prints it first.
        List<View> roots = new ArrayList<>();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            roots.add(popup.getContentView().getRootView());
        }
        Dialog dialog = openDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** A view by id name, or else the visible view whose text is the given text. */
    private View find(String key) {
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 for a name that is no id, leaving only the text match.
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (View root : roots()) {
            View byId = id == 0 ? null : root.findViewById(id);
            // A match by id must be shown; otherwise this root is searched by text before the next
            // root is tried.
            if (byId != null && byId.isShown()) {
                return byId;
            }
            View byText = findText(root, key);
            if (byText != null) {
                return byText;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // A hidden view hides its whole subtree; the search is depth-first in child order and the
        // text must match exactly, case included.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(String step) throws Exception {
        Activity activity = current();
        System.out.println("== screen: " + (activity == null ? "(none)" : activity.getClass().getSimpleName()));
        for (View root : roots()) {
            print(root, "  ");
        }
        Dialog dialog = openDialog();
        if (dialog != null) {
            System.out.println("  [dialog open: " + dialog.getClass().getSimpleName() + "]");
        }
        // Only a toast shown since the last step is printed, and only the latest one's text.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  [toast: " + ShadowToast.getTextOfLatestToast() + "]");
        }
        if (activity != null) {
            png(activity, dialog, step);
        }
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = "";
        // Views with no id have a negative id and are skipped; an id with no resource entry prints
        // as its number.
        if (view.getId() > 0) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = String.valueOf(view.getId());
            }
        }
        // Line breaks are flattened so each view stays on one output line.
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : "";
        // a player shows the address it plays, a web view the page it was asked to load
        String url = null;
        if (view instanceof com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer) {
            url = ((com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer) view).getUrl();
        } else if (view instanceof org.videolan.vlc.VlcVideoView) {
            org.videolan.libvlc.MediaPlayer player = ((org.videolan.vlc.VlcVideoView) view).getMediaPlayer();
            url = player == null || player.getMedia().getUri() == null ? null : player.getMedia().getUri().toString();
        } else if (view instanceof android.webkit.WebView) {
            url = shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
        } else if (view instanceof android.opengl.GLSurfaceView) {
            // the older version's VLC screens: the address they were handed
            try {
                // The address is read from a field named rtspUrl on the view's context, as VLC
                // declares; a context without it leaves the text alone.
                java.lang.reflect.Field field = view.getContext().getClass().getDeclaredField("rtspUrl");
                field.setAccessible(true);
                url = (String) field.get(view.getContext());
            } catch (ReflectiveOperationException e) {
                url = null;
            }
        }
        if (url != null) {
            text = url;
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children indent deeper only under a view that printed a line, so unnamed
                // containers add no depth.
                print(group.getChildAt(i), indent + (id.isEmpty() && text.isEmpty() ? "" : "  "));
            }
        }
    }

    private void png(Activity activity, Dialog dialog, String step) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window not laid out yet has no size and gets no PNG.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            if (dialogView.getWidth() > 0) {
                // The screen is dimmed at alpha 120 of 255 and the dialog drawn centred: a 300 by
                // 200 pixel dialog on a 360 by 640 pixel window is shifted by (30, 220).
                canvas.drawColor(Color.argb(120, 0, 0, 0));
                canvas.save();
                canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
                canvas.restore();
            }
        }
        // Each run of characters other than letters and digits becomes one underscore: shot 3 on
        // LoginActivity after "click Log in" writes 03-LoginActivity-click_Log_in.png.
        File out = new File(String.format("target/screens/%02d-%s-%s.png", shot++,
                activity.getClass().getSimpleName(), step.replaceAll("[^A-Za-z0-9]+", "_")));
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  png: " + out.getPath());
    }
}
