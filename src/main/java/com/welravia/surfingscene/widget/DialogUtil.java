/*
 * Builds and shows app-styled dialogs, keeping at most one tracked dialog per activity in a static
 * map keyed by activity.toString(). Each show method first dismisses the activity's current
 * tracked dialog, creates a new one and registers it with putDialog. It then fills in the title,
 * content and buttons, and shows the dialog. Every button handler calls dismissDialog before
 * running the caller's listener. The dismiss listener set in putDialog removes the map entry when
 * a dialog closes by other means.
 */
package com.welravia.surfingscene.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welravia.surfingscene.R;

import java.util.HashMap;

public class DialogUtil {
    /**
     * A second put under the same activity key replaces the earlier dialog, so only the latest
     * dialog per activity can be reached through dismissDialog. Entries keep their Dialog
     * reference until they are removed.
     */
    private static HashMap<String, Dialog> dialogMap = new HashMap<>();

    /**
     * 展示只有一个确定按钮的对话框
     */
    public static Dialog showMessageDialog(final Activity activity, String content) {
        // Passes a null listener, so the sure button only closes the dialog.
        return showConfirmDialog(activity, content, null);
    }

    /**
     * 展示只有一个确定按钮的对话框
     */
    public static Dialog showConfirmDialog(final Activity activity, String content, final View.OnClickListener listener) {
        Dialog dialog;
        // Closing the previous tracked dialog first keeps two of this class's dialogs from
        // stacking on the same activity.
        dismissDialog(activity);
        dialog = createDialog(activity);
        putDialog(activity, dialog);
        TextView dialog_title_name = (TextView) dialog.findViewById(R.id.dialog_title_name);
        TextView dialog_content = (TextView) dialog.findViewById(R.id.dialog_content);
        Button dialog_btn_sure = (Button) dialog.findViewById(R.id.dialog_btn_sure);
        Button dialog_btn_cancle = (Button) dialog.findViewById(R.id.dialog_btn_cancle);

        String title_name = getString(activity, R.string.dialog_title_default);
        // ObjectUtils.isEmpty treats both null and "" as empty, so either one shows blank content.
        String str_content = com.blankj.utilcode.util.ObjectUtils.isEmpty(content) ? "" : content;
        String str_sure = getString(activity, R.string.btn_sure);

        dialog_title_name.setText(title_name);
        dialog_content.setText(str_content);
        dialog_btn_sure.setText(str_sure);
        // The cancel button is hidden, and the title is always the default string because this
        // method takes no title parameter.
        dialog_btn_cancle.setVisibility(View.GONE);

        if (null == listener) {
            dialog_btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.dismissDialog(activity);
                }
            });
        } else {
            dialog_btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal runs before the caller's listener, so a listener that opens
                    // another dialog through this class stores it after the old entry is already
                    // gone.
                    DialogUtil.dismissDialog(activity);
                    listener.onClick(v);
                }
            });
        }
        dialog.show();
        return dialog;
    }

    /**
     * 展示对话框(带两个按钮——确定&取消)
     */
    public static Dialog showTwoButtonDialog(final Activity activity, String title, String content, final View.OnClickListener listener) {
        Dialog dialog;
        dismissDialog(activity);
        dialog = createDialog(activity);
        putDialog(activity, dialog);
        TextView dialog_title_name = (TextView) dialog.findViewById(R.id.dialog_title_name);
        TextView dialog_content = (TextView) dialog.findViewById(R.id.dialog_content);
        Button dialog_btn_sure = (Button) dialog.findViewById(R.id.dialog_btn_sure);
        Button dialog_btn_cancle = (Button) dialog.findViewById(R.id.dialog_btn_cancle);

        // Falls back to the default title when ObjectUtils.isEmpty(title) holds; content falls back to "" the
        // same way.
        String title_name = com.blankj.utilcode.util.ObjectUtils.isEmpty(title) ? getString(activity, R.string.dialog_title_default) : title;
        String str_content = com.blankj.utilcode.util.ObjectUtils.isEmpty(content) ? "" : content;

        dialog_title_name.setText(title_name);
        dialog_content.setText(str_content);

        dialog_btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(activity);
                // A null listener is allowed here, and then the sure button just closes the
                // dialog. The cancel button only ever closes it.
                if (listener != null) {
                    listener.onClick(v);
                }

            }
        });
        dialog_btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(activity);
            }
        });
        dialog.show();
        return dialog;
    }

    public static String getString(Activity activity, int resId) {
        return activity.getResources().getString(resId);
    }

    public static void dismissDialog(Activity activity) {
        Dialog dialog = dialogMap.get(activity.toString());
        // Only a showing dialog is dismissed and removed here. A stored dialog that is not showing
        // stays in the map.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialogMap.remove(activity.toString());
        }

    }

    private static void putDialog(Activity activity, final Dialog dialog) {
        final String key = activity.toString();
        // Replaces any dialog already stored under this key.
        dialogMap.put(key, dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // If a newer dialog is already stored under the same key when this old dialog
                // reports its dismissal, this identity check leaves the newer entry in place.
                if (dialogMap.get(key) == dialog) {
                    dialogMap.remove(key);
                }
            }
        });
    }

    private static Dialog createDialog(Activity activity) {
        // The dialog_basic layout must contain the title, content, sure and cancel ids that the
        // show methods look up. Otherwise findViewById returns null and the setText calls throw.
        Dialog dialog = new Dialog(activity, R.style.dialog_basic);
        dialog.setContentView(R.layout.dialog_basic);
        return dialog;
    }


    /**
     * 展示只有一个确定按钮的对话框
     */
    public static Dialog showCheckDialog(final Activity activity, String title, String content, final View.OnClickListener listener) {
        Dialog dialog;
        dismissDialog(activity);
        // Builds the dialog inline with the dialog_check layout and its own view ids instead of
        // using createDialog. It otherwise follows the same dismiss, register, fill and show order
        // as showConfirmDialog, but takes a title from the caller.
        dialog = new Dialog(activity, R.style.dialog_basic);
        dialog.setContentView(R.layout.dialog_check);
        putDialog(activity, dialog);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
        Button btn_cancle = (Button) dialog.findViewById(R.id.btn_cancle);

        String str_title = com.blankj.utilcode.util.ObjectUtils.isEmpty(title) ? getString(activity, R.string.dialog_title_default) : title;
        String str_content = com.blankj.utilcode.util.ObjectUtils.isEmpty(content) ? "" : content;

        tv_title.setText(str_title);
        tv_content.setText(str_content);
        btn_sure.setText(getString(activity, R.string.btn_sure));
        btn_cancle.setVisibility(View.GONE);

        if (null == listener) {
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.dismissDialog(activity);
                }
            });
        } else {
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.dismissDialog(activity);
                    listener.onClick(v);
                }
            });
        }
        dialog.show();
        return dialog;
    }
}
