package com.welravia.surfingscene.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Prompt dialogs. One dialog is open at a time; dismissDialog closes it.
 */
public class DialogUtil {
    private static AlertDialog dialog;

    /**
     * A dialog with one button that hands the click to the listener.
     */
    public static AlertDialog showCheckDialog(Activity activity, String title, String message,
                                              View.OnClickListener listener) {
        return show(activity, title, message, listener, false);
    }

    /**
     * A dialog with OK, which hands the click to the listener, and Cancel, which closes it.
     */
    public static AlertDialog showTwoButtonDialog(Activity activity, String title, String message,
                                                  View.OnClickListener listener) {
        return show(activity, title, message, listener, true);
    }

    private static AlertDialog show(Activity activity, String title, String message,
                                    View.OnClickListener listener, boolean withCancel) {
        dismissDialog(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("确定", null);
        if (withCancel) {
            builder.setNegativeButton("取消", null);
        }
        dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(listener);
        return dialog;
    }

    public static AlertDialog showMessageDialog(Activity activity, String message) {
        dismissDialog(activity);
        dialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", null).create();
        dialog.show();
        return dialog;
    }

    public static void dismissDialog(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
