/*
 * Feeds a mixed second-level list in which each item's flags choose one of four holders.
 * getViewTypeForPosition reads the flags on DiscoverOper items, createItemViewHolder builds the
 * matching holder with banners sized from the screen width, and bindItem dispatches by holder
 * class. findPositionByElementId maps an element id back to its row.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.view.ViewGroup;

import com.welravia.baselibrary.classify.ClassifyViewHolder;
import com.welravia.baselibrary.classify.DiscoverIndexLevel2BannerViewHolder;
import com.welravia.baselibrary.classify.DiscoverIndexLevel2MiniViewHolder;
import com.welravia.baselibrary.classify.DiscoverIndexLevel2TitleViewHolder;
import com.welravia.baselibrary.classify.PlaceholderViewHolder;
import com.welravia.baselibrary.classify.bean.DiscoverItem;
import com.welravia.baselibrary.classify.bean.DiscoverOper;
import com.welravia.baselibrary.util.CollectionUtils;

/**
 * DiscoverLevel2Adapter
 */

public class DiscoverLevel2Adapter extends com.welravia.baselibrary.classify.ClassifyAdapter {

    // view types: 0 title, 1 mini (web view), 2 banner, 3 placeholder
    @Override
    public int getViewTypeForPosition(int position) {

        // Flags are tested in the order web view, banner, title, so an item with several flags
        // takes the first match. Non-DiscoverOper items and items with no flag fall through to
        // type 3.
        Object item = getItem(position);
        if (item instanceof DiscoverOper) {
            DiscoverOper oper = (DiscoverOper) item;
            if (oper.isTypeWebView()) {
                return 1;
            } else if (oper.isTypeBanner()) {
                return 2;
            } else if (oper.isTypeTitle()) {
                return 0;
            }
        }

        return 3;
    }

    @Override
    public ClassifyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0:
                return new DiscoverIndexLevel2TitleViewHolder(parent);
            case 2:
                // Banner width is 0.75 of d.a() minus new DensityUtil().dip2px(20f). For example,
                // 1080 and 60 give 810 - 60 = 750.
                int bríefWith = (int)(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.75f)
                        - new com.scwang.smartrefresh.layout.util.DensityUtil().dip2px(20f);
                // The computed width is handed to the banner holder at creation, so every banner
                // holder shares the same width.
                return new DiscoverIndexLevel2BannerViewHolder(parent, bríefWith);
            case 1:
                return new DiscoverIndexLevel2MiniViewHolder(parent);
        }

        // Type 3 and any unlisted type get a placeholder holder.
        return PlaceholderViewHolder.createPlaceholder(parent);
    }

    @Override
    public void bindItem(ClassifyViewHolder holder, int position) {

        // Title rows bind the item as DiscoverOper, and mini and banner rows bind it as
        // DiscoverItem. Placeholder holders match no branch and are left unbound.
        if (holder instanceof DiscoverIndexLevel2TitleViewHolder) {
            ((DiscoverIndexLevel2TitleViewHolder)holder).bind((DiscoverOper) getItem(position));
        } else if (holder instanceof DiscoverIndexLevel2MiniViewHolder) {
            ((DiscoverIndexLevel2MiniViewHolder)holder).bind((DiscoverItem) getItem(position));
        } else if (holder instanceof DiscoverIndexLevel2BannerViewHolder) {
            ((DiscoverIndexLevel2BannerViewHolder)holder).bind((DiscoverItem) getItem(position));
        }
    }

    public int findPositionByElementId(int elementId) {
        int pos = -1;
        // Linear scan that stops at the first item with the element id and returns -1 when there
        // is none. Each item it reaches is cast to DiscoverOper.
        for (int i=0; i < CollectionUtils.size(getItems()); i++) {
            DiscoverOper discoverOper = (DiscoverOper)CollectionUtils.getItem(getItems(), i);
            if (discoverOper.getElement_id() == elementId) {
                pos = i;
                break;
            }
        }
        return pos;
    }

}
