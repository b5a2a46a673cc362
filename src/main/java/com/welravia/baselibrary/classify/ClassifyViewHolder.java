/*
 * Base item holder that inflates or wraps a root view, lets subclasses attach click handling
 * through setupClick, and forwards clicks to an OnClassifyItemClickListener with the data position
 * the adapter stored through setViewType at bind time.
 */
package com.welravia.baselibrary.classify;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base holder that sends clicks to an OnClassifyItemClickListener, passing the position recorded
 * at bind.
 */
public abstract class ClassifyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Holds -1 until the first setViewType call, so a click before any bind reports -1.
     */
    private int viewType = -1;
    private int lastViewType = -2;
    private View rootView;
    private OnClassifyItemClickListener listener;

    protected ClassifyViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        // Inflates with attachToRoot false, leaving the RecyclerView to add the view to its
        // parent.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public ClassifyViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    public final void setViewType(int viewType) {
        // Keeps the previous value in lastViewType before overwriting it.
        this.lastViewType = this.viewType;
        this.viewType = viewType;
    }

    protected abstract void setupClick(View view);

    @Override
    public void onClick(View v) {
        dispatchClick(v, getViewType());
    }

    protected void dispatchClick(View v, final int position) {
        // Clicks are dropped when no listener was set.
        if (listener != null) {
            listener.onItemClick(v, position);
        }
    }

    public final void setListener(OnClassifyItemClickListener listener) {
        this.listener = listener;
    }

    public final void initView() {
        setupClick(rootView);
    }

    public void onRecycled() {
    }

    public void onDetached() {
    }

    public void onAttached() {
    }

    public View getItemView() {
        return rootView;
    }

    public final int getViewType() {
        return this.viewType;
    }

}
