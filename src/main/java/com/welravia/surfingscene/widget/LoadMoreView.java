package com.welravia.surfingscene.widget;

import com.welravia.surfingscene.R;

/**
 * Load-more footer of the face library list: loading, failed and end rows.
 */
public final class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_face_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.face_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.face_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.face_load_more_end;
    }
}
