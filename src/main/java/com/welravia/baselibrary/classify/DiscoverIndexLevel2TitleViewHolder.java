/*
 * Holder for a section title row whose trailing more label appears only when an oper is bound.
 */
package com.welravia.baselibrary.classify;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welravia.surfingscene.R;
import com.welravia.baselibrary.classify.bean.DiscoverOper;
import com.welravia.baselibrary.util.ViewUtils;

public class DiscoverIndexLevel2TitleViewHolder extends ClassifyViewHolder {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvMore)
    TextView mTvMore;

    public DiscoverIndexLevel2TitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.page_discover_index_level2_vh_title);
        // Binding must follow super(), which inflates the title layout into itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setupClick(View v) {
        v.setOnClickListener(this);
    }

    public void bind(@Nullable DiscoverOper oper) {
        if (oper == null) {
            mTvTitle.setText("");
            // The more label is hidden when there is no oper.
            ViewUtils.hide(mTvMore);
        } else {
            mTvTitle.setText(oper.getTitle());
            // Made visible again explicitly because a recycled holder may have hidden it during an
            // earlier null bind.
            mTvMore.setVisibility(View.VISIBLE);
        }
    }
}
