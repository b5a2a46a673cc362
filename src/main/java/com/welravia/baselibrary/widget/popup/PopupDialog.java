package com.welravia.baselibrary.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window holding one content view, made by its PopupBuilder. It may be shown at a view of
 * no window yet (its own content view): it then shows over the window of that view's activity.
 */
public class PopupDialog extends PopupWindow {

    private PopupDialog(View contentView, boolean focusable, boolean outsideTouchable) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        // A background lets a touch outside close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(outsideTouchable);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        View anchor = parent;
        if (parent.getWindowToken() == null && parent.getContext() instanceof Activity) {
            anchor = ((Activity) parent.getContext()).getWindow().getDecorView();
        }
        super.showAtLocation(anchor, gravity, x, y);
    }

    /**
     * Builds a PopupDialog; setView/create and setContentView/build are the same steps under two
     * names.
     */
    public static class PopupBuilder {
        private final Context context;
        private View contentView;
        private boolean focusable;
        private boolean outsideTouchable;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public PopupBuilder setView(View view) {
            this.contentView = view;
            return this;
        }

        public PopupBuilder setContentView(View view) {
            return setView(view);
        }

        public PopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /** Touches outside close the popup. */
        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupDialog create() {
            if (contentView == null) {
                throw new IllegalStateException("PopupDialog needs a content view");
            }
            return new PopupDialog(contentView, focusable, outsideTouchable);
        }

        public PopupDialog build() {
            return create();
        }
    }
}
