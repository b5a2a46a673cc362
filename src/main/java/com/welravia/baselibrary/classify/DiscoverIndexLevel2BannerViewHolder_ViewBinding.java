/*
 * Assigns the holder's single cover view field from the source view and clears it on unbind.
 */
package com.welravia.baselibrary.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.welravia.baselibrary.classify.view.FrescoImageView;

public class DiscoverIndexLevel2BannerViewHolder_ViewBinding implements Unbinder {
    private DiscoverIndexLevel2BannerViewHolder target;

    @UiThread
    public DiscoverIndexLevel2BannerViewHolder_ViewBinding(DiscoverIndexLevel2BannerViewHolder target, View source) {
        this.target = target;

        // Throws if fivCover is absent or is not a FrescoImageView.
        target.mAivCover = Utils.findRequiredViewAsType(source, R.id.fivCover, "field 'mAivCover'", FrescoImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverIndexLevel2BannerViewHolder target = this.target;
        // Calling unbind twice throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAivCover = null;
    }
}
