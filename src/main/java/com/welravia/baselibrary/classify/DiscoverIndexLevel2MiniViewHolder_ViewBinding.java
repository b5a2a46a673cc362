/*
 * Assigns the holder's cover and title view fields from the source view when constructed and nulls
 * both on unbind.
 */
package com.welravia.baselibrary.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.welravia.baselibrary.classify.view.FrescoImageView;

public class DiscoverIndexLevel2MiniViewHolder_ViewBinding implements Unbinder {
    private DiscoverIndexLevel2MiniViewHolder target;

    @UiThread
    public DiscoverIndexLevel2MiniViewHolder_ViewBinding(DiscoverIndexLevel2MiniViewHolder target, View source) {
        this.target = target;

        // Lookups throw when an id is missing or the view has another type, so both fields are
        // non-null once construction returns.
        target.mFivCover = Utils.findRequiredViewAsType(source, R.id.fivCover, "field 'mFivCover'", FrescoImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverIndexLevel2MiniViewHolder target = this.target;
        // The target is cleared before the fields, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFivCover = null;
        target.mTvName = null;
    }
}
