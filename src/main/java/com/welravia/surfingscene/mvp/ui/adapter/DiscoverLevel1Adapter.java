/*
 * Drives a single-choice list of first-level categories. A full bind passes each item along with
 * whether its row is the selected one. setSelectedPosition moves the choice by sending a "NOMAL"
 * payload to the old row and a "SELECT" payload to the new one, so only those two rows restyle.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.view.ViewGroup;

import com.welravia.baselibrary.classify.DiscoverIndexLevel1ViewHolder;
import com.welravia.baselibrary.classify.bean.DiscoverItem;
import com.welravia.baselibrary.util.CollectionUtils;

import java.util.List;

/**
 * DiscoverLevel1Adapter
 */

public class DiscoverLevel1Adapter extends com.welravia.baselibrary.classify.ClassifyAdapter {

    /**
     * Starts at 0, so the first row binds as selected until another position is chosen.
     */
    private int selectedPosition;


    @Override
    public com.welravia.baselibrary.classify.ClassifyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createLevel1Holder(parent, viewType);
    }

    @Override
    public void bindItem(com.welravia.baselibrary.classify.ClassifyViewHolder holder, int position) {
        bindHolder((DiscoverIndexLevel1ViewHolder) holder, position);
    }

    @Override
    public void bindItemWithPayloads(com.welravia.baselibrary.classify.ClassifyViewHolder holder, int position, List payloads) {
        bindHolderWithPayloads((DiscoverIndexLevel1ViewHolder) holder, position, payloads);
    }

    public DiscoverIndexLevel1ViewHolder createLevel1Holder(ViewGroup parent, int viewType) {
        return new DiscoverIndexLevel1ViewHolder(parent);
    }

    public void bindHolder(DiscoverIndexLevel1ViewHolder holder, int position) {
        DiscoverItem model = (DiscoverItem) getItem(position);
        boolean isSelected = position == selectedPosition;
        holder.bind(model, isSelected);
    }

    public void bindHolderWithPayloads(DiscoverIndexLevel1ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads there is nothing to restyle. Only the first payload is read and matched
        // ignoring case, and any other string leaves the row unchanged.
        if (CollectionUtils.isEmpty(payloads)) {
            return;
        }

        String payload = (String) payloads.get(0);
        if ("SELECT".equalsIgnoreCase(payload)) {
            holder.showSelected();
        } else if ("NOMAL".equalsIgnoreCase(payload)) {
            holder.showUnselected();
        }

    }

    public void setSelectedPosition(int pos) {
        // Out-of-range positions and the position already selected are ignored. For example,
        // moving from 2 to 5 restyles rows 2 and 5 and then stores 5, so the old index is still
        // available when it is notified.
        if (pos >= 0 && pos < size() && selectedPosition != pos) {
            notifyItemRangeChanged(selectedPosition, 1, "NOMAL");
            notifyItemRangeChanged(pos, 1, "SELECT");
            selectedPosition = pos;
        }
    }

}
