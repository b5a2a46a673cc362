// Replacement for SmartRefreshLayout 1.x's api.RefreshHeader, written from the app's calls: the view
// the refresh layout shows above its content while it is pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

public interface RefreshHeader {

    @NonNull
    View getView();

    void setPrimaryColors(@ColorInt int... colors);

    /** The content has moved by offset px; percent is offset / height (1 = far enough to refresh). */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The refresh has started: the header runs its busy animation. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh is over: the header stops; returns how many ms to keep it shown. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
