package com.welravia.baselibrary.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small view helpers: hiding a view and sizing one to a picture's aspect ratio.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the view the width {@code width} and the height that keeps the picture's
     * {@code picWidth} : {@code picHeight} ratio, or {@code defaultHeight} when the picture's size
     * is unknown.
     */
    public static void setAspectRatio(View view, int picWidth, int picHeight, int width, int defaultHeight) {
        if (view == null) {
            return;
        }
        int height = picWidth > 0 && picHeight > 0 ? (int) ((long) width * picHeight / picWidth) : defaultHeight;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
