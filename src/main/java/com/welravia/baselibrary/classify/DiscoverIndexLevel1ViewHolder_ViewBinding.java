/*
 * Fills the holder's three view fields by id when constructed and clears them on unbind.
 */
package com.welravia.baselibrary.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class DiscoverIndexLevel1ViewHolder_ViewBinding implements Unbinder {
    private DiscoverIndexLevel1ViewHolder target;

    @UiThread
    public DiscoverIndexLevel1ViewHolder_ViewBinding(DiscoverIndexLevel1ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the view tree or the view is not of the
        // requested type, so a layout change fails here rather than at first use.
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'mRlRoot'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        target.mIvTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'mIvTip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverIndexLevel1ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlRoot = null;
        target.mTvName = null;
        target.mIvTip = null;
    }
}
