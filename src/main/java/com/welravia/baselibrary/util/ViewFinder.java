package com.welravia.baselibrary.util;

import android.view.View;

/**
 * findViewById with the result typed as the caller wants it.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }
}
