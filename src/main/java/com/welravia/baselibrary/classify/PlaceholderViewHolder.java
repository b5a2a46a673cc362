/*
 * Holder backed by an empty View one pixel tall that displays nothing and sets no click handler.
 */
package com.welravia.baselibrary.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class PlaceholderViewHolder extends ClassifyViewHolder {

    /**
     * Private so that createPlaceholder is the only way to build one.
     */
    private PlaceholderViewHolder(ViewGroup parent, int placeholderHeight) {
        super(buildPlaceholderView(parent, placeholderHeight));
    }

    private static View buildPlaceholderView(ViewGroup parent, int placeholderHeight) {
        View view = new View(parent.getContext());
        // WRAP_CONTENT width on an empty View, with the given placeholder height.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                placeholderHeight));
        return view;
    }

    public static PlaceholderViewHolder createPlaceholder(ViewGroup parent) {
        // The height argument is in pixels, as LayoutParams sizes are.
        return new PlaceholderViewHolder(parent, 1);
    }

    /**
     * No listener is set, so clicks on this holder never reach the OnClassifyItemClickListener.
     */
    @Override
    protected void setupClick(View v) {

    }
}
