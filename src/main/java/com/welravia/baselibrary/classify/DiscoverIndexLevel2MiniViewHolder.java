/*
 * Holder for a small cell with a cover picture and a title that is clicked as a whole item.
 */
package com.welravia.baselibrary.classify;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welravia.surfingscene.R;
import com.welravia.baselibrary.classify.bean.DiscoverItem;
import com.welravia.baselibrary.classify.view.FrescoImageView;

public class DiscoverIndexLevel2MiniViewHolder extends ClassifyViewHolder {
    @BindView(R.id.fivCover)
    FrescoImageView mFivCover;
    @BindView(R.id.tvName)
    TextView mTvName;

    public DiscoverIndexLevel2MiniViewHolder(ViewGroup parent) {
        super(parent, R.layout.page_discover_index_level2_vh_mini);
        // Views are bound after super() has inflated the mini layout into itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setupClick(View v) {
        v.setOnClickListener(this);
    }

    public void bind(@Nullable DiscoverItem item) {
        // Both views are reset for a null item so a recycled holder does not keep the previous
        // item's title or picture.
        if (item == null) {
            mTvName.setText("");
            mFivCover.setImageUriByLp((String) null);
        } else {
            mTvName.setText(item.getTitle());
            mFivCover.setImageUriByLp(item.getPic());
        }
    }
}
