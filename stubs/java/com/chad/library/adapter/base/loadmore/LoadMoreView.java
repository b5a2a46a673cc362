// Replacement for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView, written from the app's calls:
// the load-more footer. A subclass names its layout and the ids of its loading, failed and end
// views; the adapter inflates getLayoutId() and convert() shows the view for the current status.
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        showView(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        showView(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        showView(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private void showView(BaseViewHolder holder, int viewId, boolean show) {
        if (viewId == 0) {
            return;
        }
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    /**
     * True when the footer is to be removed once loading has ended, instead of showing the end
     * view. A footer without an end view is always removed.
     */
    public final boolean isLoadEndMoreGone() {
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return mLoadMoreEndGone;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
