// Replacement for UtilCode's ToastUtils (com.blankj:utilcode), written from the app's calls:
// short toasts on the main thread with the application context.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text == null ? "null" : text);
    }

    public static void showShort(int resId) {
        show(Utils.getApp().getResources().getText(resId));
    }

    private static void show(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
