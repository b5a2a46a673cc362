/*
 * Links the holder's title and more text fields to their views by id and releases them on unbind.
 */
package com.welravia.baselibrary.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class DiscoverIndexLevel2TitleViewHolder_ViewBinding implements Unbinder {
    private DiscoverIndexLevel2TitleViewHolder target;

    @UiThread
    public DiscoverIndexLevel2TitleViewHolder_ViewBinding(DiscoverIndexLevel2TitleViewHolder target, View source) {
        this.target = target;

        // Both lookups throw on a missing id or on a view that is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverIndexLevel2TitleViewHolder target = this.target;
        // Guards against a double unbind; target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvMore = null;
    }
}
