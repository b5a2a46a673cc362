/*
 * Row holder for a first-level index list that shows a title and switches between two looks:
 * selected gives an accent-colored, larger title with the tip icon shown, and unselected gives a
 * dark grey, smaller title with the icon hidden and a light grey background.
 */
package com.welravia.baselibrary.classify;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welravia.surfingscene.R;
import com.welravia.baselibrary.base.BaseApp;
import com.welravia.baselibrary.classify.bean.DiscoverItem;

public class DiscoverIndexLevel1ViewHolder extends ClassifyViewHolder {
    @BindView(R.id.rlRoot)
    RelativeLayout mRlRoot;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.ivTip)
    ImageView mIvTip;

    public DiscoverIndexLevel1ViewHolder(ViewGroup parent) {
        super(parent, R.layout.page_discover_index_level1_vh);
        // Binding must follow super() because the root view only exists once the parent
        // constructor has inflated the layout.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setupClick(View v) {
        v.setOnClickListener(this);
    }

    public void bind(@Nullable DiscoverItem item, boolean selected) {
        // A null item shows an empty title but still applies the selection style.
        mTvName.setText(item == null ? "" : item.getTitle());

        if (selected) {
            showSelected();
        } else {
            showUnselected();
        }
    }

    public void showSelected() {
        mIvTip.setVisibility(View.VISIBLE);
        mTvName.setTextColor(BaseApp.getAppContext().getResources().getColor(R.color.colorAccent));
        mTvName.setTextSize(13.4f);
        // The alpha byte 00 makes this fully transparent, so whatever lies behind the row shows
        // through.
        mRlRoot.setBackgroundColor(Color.parseColor("#00ffffff"));
    }

    public void showUnselected() {
        mIvTip.setVisibility(View.INVISIBLE);
        mTvName.setTextColor(Color.DKGRAY);
        mTvName.setTextSize(12.5f);
        mRlRoot.setBackgroundColor(Color.parseColor("#f6f6f6"));
    }
}
