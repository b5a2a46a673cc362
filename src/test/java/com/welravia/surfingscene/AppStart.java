package com.welravia.surfingscene;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import replacement.ReplacementServer;

/**
 * The start: runs the app under Robolectric against the replacement server and follows steps
 * (click, type, back, wait, show) read from -Dstart.steps (a file, or - for standard input) or
 * -Dstart.script (steps separated by ';'). After each step it prints the screen and writes a PNG
 * under target/screens/. -Dstart.activity names the first activity (WelcomeActivity by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The request code each activity of the stack was started with (-1: no result asked). */
    private final List<Integer> requestCodes = new ArrayList<>();
    private int shot;
    private int toasts;

    @Test
    public void run() throws Exception {
        ReplacementServer server = new ReplacementServer();
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the device has an Android id and external storage, as phones do
            android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f1b2c3d4e5f6a7b");
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS)
                    .requestedPermissions);
            String first = System.getProperty("start.activity", "");
            if (first.isEmpty()) {
                first = "com.welravia.surfingscene.mvp.ui.activity.WelcomeActivity";
            }
            if (!first.contains(".")) {
                first = "com.welravia.surfingscene." + first;
            }
            launch(new Intent(app, Class.forName(first)));
            settle(300);
            show("start");
            for (String step : steps()) {
                step = step.trim();
                if (step.isEmpty() || step.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + step);
                perform(step);
                show(step);
            }
        } finally {
            server.stop();
        }
    }

    private List<String> steps() throws Exception {
        List<String> lines = new ArrayList<>();
        String file = System.getProperty("start.steps");
        String script = System.getProperty("start.script");
        BufferedReader reader = null;
        if (file != null && !file.isEmpty()) {
            reader = "-".equals(file) ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
                    : Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8);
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
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
        controller.setup();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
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
        do {
            // the main looper's clock moves with the real one, so delayed posts run when due
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null) {
                int requestCode = stack.isEmpty() ? -1 : shadowOf(current()).peekNextStartedActivityForResult().requestCode;
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next.getComponent() == null) {
                    System.out.println("  (intent for another app: " + next + ")");
                    continue;
                }
                launch(next, requestCode);
                ShadowLooper.idleMainLooper();
            }
            while (!stack.isEmpty() && current().isFinishing()) {
                Activity done = stack.remove(stack.size() - 1).pause().stop().destroy().get();
                int requestCode = requestCodes.remove(requestCodes.size() - 1);
                if (!stack.isEmpty()) {
                    ActivityController<? extends Activity> back = stack.get(stack.size() - 1).restart();
                    if (requestCode >= 0) {
                        // an activity started for a result hands it back, as the system does
                        shadowOf(back.get()).callOnActivityResult(requestCode, shadowOf(done).getResultCode(),
                                shadowOf(done).getResultIntent());
                    }
                    back.resume();
                }
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private void perform(String step) throws Exception {
        String[] words = step.split("\\s+", 3);
        switch (words[0]) {
            case "click":
                View target = find(step.substring(6).trim());
                if (target == null) {
                    System.out.println("  no view '" + step.substring(6).trim() + "'");
                } else {
                    AppRule.touch(target);
                }
                settle(500);
                break;
            case "type":
                View field = find(words[1]);
                if (field instanceof EditText) {
                    ((EditText) field).setText(words.length > 2 ? words[2] : "");
                } else {
                    System.out.println("  no text field '" + words[1] + "'");
                }
                settle(100);
                break;
            case "back":
                Dialog dialog = openDialog();
                android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                } else if (dialog != null) {
                    dialog.onBackPressed();
                } else if (current() != null) {
                    current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                settle(300);
                break;
            case "wait":
                settle(Long.parseLong(words[1]));
                break;
            case "show":
                settle(50);
                break;
            default:
                System.out.println("  unknown step");
        }
    }

    private static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private List<View> roots() {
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
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (View root : roots()) {
            View byId = id == 0 ? null : root.findViewById(id);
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
        if (view.getId() > 0) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = String.valueOf(view.getId());
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : "";
        if (view instanceof com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer) {
            // a player shows the address it plays
            String url = ((com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer) view).getUrl();
            text = url == null ? "" : url;
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + (id.isEmpty() && text.isEmpty() ? "" : "  "));
            }
        }
    }

    private void png(Activity activity, Dialog dialog, String step) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            if (dialogView.getWidth() > 0) {
                canvas.drawColor(Color.argb(120, 0, 0, 0));
                canvas.save();
                canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
                canvas.restore();
            }
        }
        File out = new File(String.format("target/screens/%02d-%s-%s.png", shot++,
                activity.getClass().getSimpleName(), step.replaceAll("[^A-Za-z0-9]+", "_")));
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  png: " + out.getPath());
    }
}
