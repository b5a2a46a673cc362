/*
 * Sets spacing for items of the discover index list according to the view holder type. Title rows
 * get 20dp on top and 14dp on both sides. Mini grid cells get 15dp on top plus 25dp on the outer
 * edge of the first or third span. Banners get 19dp on top and 10dp on both sides. Other holder
 * types keep the zero offsets that RecyclerView passes in.
 */
package com.welravia.surfingscene.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welravia.baselibrary.classify.ClassifyViewHolder;
import com.welravia.baselibrary.classify.DiscoverIndexLevel2BannerViewHolder;
import com.welravia.baselibrary.classify.DiscoverIndexLevel2MiniViewHolder;
import com.welravia.baselibrary.classify.DiscoverIndexLevel2TitleViewHolder;

public class DiscoverIndexItemDecoration extends BaseItemDecoration {

    @Override
    protected void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Overrides computeOffsets directly, so the inherited getItemOffsetsForHolder hook is
        // never reached.
        ClassifyViewHolder holder = (ClassifyViewHolder) parent.getChildViewHolder(view);
        com.scwang.smartrefresh.layout.util.DensityUtil screenUtil = new com.scwang.smartrefresh.layout.util.DensityUtil();
        if (holder instanceof DiscoverIndexLevel2TitleViewHolder) {
            outRect.top = screenUtil.dip2px(20.0f);
            outRect.left = screenUtil.dip2px(14.0f);
            outRect.right = outRect.left;
        } else if (holder instanceof DiscoverIndexLevel2MiniViewHolder) {
            // 首列留左边距，第三列留右边距
            int spanPosition = ((GridLayoutManager.LayoutParams) holder.getItemView().getLayoutParams()).getSpanIndex();
            if (spanPosition == 0) {
                outRect.left = screenUtil.dip2px(25.0f);
            } else if (spanPosition == 2) {
                outRect.right = screenUtil.dip2px(25.0f);
            }
            outRect.top = screenUtil.dip2px(15.0f);
        } else if (holder instanceof DiscoverIndexLevel2BannerViewHolder) {
            outRect.top = screenUtil.dip2px(19.0f);
            outRect.left = screenUtil.dip2px(10.0f);
            outRect.right = outRect.left;
        }
    }
}
