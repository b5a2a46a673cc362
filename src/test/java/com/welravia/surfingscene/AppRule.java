package com.welravia.surfingscene;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import replacement.ReplacementServer;

/**
 * For the tests of the app's jobs: runs the replacement server, gives the device an Android id and
 * external storage, and offers the user's moves: log in through LoginActivity, tap a view, wait for
 * the next screen.
 */
public class AppRule extends ExternalResource {
    public ReplacementServer server;
    public Application app;

    @Override
    protected void before() throws Throwable {
        server = new ReplacementServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1b2c3d4e5f6a7b");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SpUtils.putBoolean(app, "service_agreement_1016", true);
        // ButterKnife ignores clicks until a post of the last test's click has run; the looper was
        // reset between the tests, so that post never ran
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Override
    protected void after() {
        // Answers still on their way reach the screens of this test, not the next test's start
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0);
        idle(50);
        server.stop();
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds (at most 5 s). */
    public boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Lets the looper run for the given time. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /** The next activity started, waiting for it up to 5 s, or null. */
    public Intent nextActivity() {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity of the intent and brings it up, as the system would. */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Logs the seeded account in through LoginActivity; returns the intent it starts (home). */
    public Intent login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account_et)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return nextActivity();
    }

    public Intent loginSeeded() {
        return login("13800000001", "pass1234");
    }

    /** A finger's tap at the view's centre, through its window, so list rows get it too. */
    public void tap(View view) {
        touch(view);
        idle(300);
    }

    /** The touch events of a tap at the view's centre, dispatched through its window. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
