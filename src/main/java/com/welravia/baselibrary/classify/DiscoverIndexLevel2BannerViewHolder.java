/*
 * Holder for a banner cell that shows one cover picture sized from the item's picture dimensions.
 */
package com.welravia.baselibrary.classify;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welravia.surfingscene.R;
import com.welravia.baselibrary.classify.bean.DiscoverItem;
import com.welravia.baselibrary.classify.view.FrescoImageView;
import com.welravia.baselibrary.util.ViewUtils;

public class DiscoverIndexLevel2BannerViewHolder extends ClassifyViewHolder {
    @BindView(R.id.fivCover)
    FrescoImageView mAivCover;

    /**
     * Supplied by whoever creates the holder and passed unchanged to ViewUtils.setAspectRatio on
     * each bind.
     */
    private int imageSize;

    public DiscoverIndexLevel2BannerViewHolder(ViewGroup parent, int imageSize) {
        super(parent, R.layout.page_discover_index_level2_vh_banner);
        ButterKnife.bind(this, itemView);
        this.imageSize = imageSize;
    }

    @Override
    protected void setupClick(View v) {
        v.setOnClickListener(this);
    }

    public void bind(@Nullable DiscoverItem item) {
        if (item == null) {
            // A null item skips the aspect ratio call, so any size set by an earlier bind on this
            // recycled holder remains.
            mAivCover.setImageUri((String) null);
        } else {
            // The fixed 80f value goes through DensityUtil.dip2px and is passed along with the
            // picture width, height and imageSize.
            ViewUtils.setAspectRatio(mAivCover, item.getPic_width(), item.getPic_height(), imageSize, new com.scwang.smartrefresh.layout.util.DensityUtil().dip2px(80f));
            mAivCover.setImageUriByLp(item.getPic());
        }
    }
}
