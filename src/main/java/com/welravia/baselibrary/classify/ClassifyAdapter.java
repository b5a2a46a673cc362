/*
 * Base RecyclerView adapter that keeps a lazily created item list and forwards RecyclerView's
 * callbacks to typed hooks on ClassifyViewHolder subclasses. On creation it asks the subclass for
 * a holder, gives it the adapter's click listener and calls initView. On bind it maps the adapter
 * position through toDataPosition, stores the result on the holder and calls bindItem. View type
 * lookup and both bind paths go through the same toDataPosition mapping, so overriding it keeps
 * them in step. Attach, detach and recycle events are passed to the holder's own hooks.
 */
package com.welravia.baselibrary.classify;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ClassifyAdapter<T, K extends ClassifyViewHolder> extends RecyclerView.Adapter {
    /**
     * Stays null until the first non-empty addItems call; size() and getItem treat null as empty,
     * but getItems can return null.
     */
    private List<T> items;
    private OnClassifyItemClickListener clickListener;
    private int spanCount = 1;

    protected ClassifyAdapter() {
    }

    /**
     * Receives the data position, not the adapter position; returning 0 for every item gives a
     * single view type.
     */
    public int getViewTypeForPosition(int position) {
        return 0;
    }

    private void ensureItems() {
        if (items == null) {
            items = new ArrayList<T>();
        }
    }

    public abstract void bindItem(K holder, int dataPosition);

    public void bindItemWithPayloads(K holder, int dataPosition, List<Object> payloads) {

    }

    /**
     * Null or empty input is ignored, so the list is never created only to stay empty.
     */
    public void addItems(List<? extends T> items) {
        if (items != null && items.size() > 0) {
            this.ensureItems();
            this.items.addAll(items);
        }
    }

    public void setItems(List<T> items) {
        this.clearItems();
        this.addItems(items);
    }

    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
        }
    }

    public List<T> getItems() {
        return this.items;
    }

    public boolean isValidPosition(int dataPos) {
        return dataPos >= 0 && dataPos < this.size();
    }

    public int size() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Returns null for any position outside 0 to size()-1, for example getItem(3) when there are
     * three items.
     */
    public T getItem(int dataPos) {
        return this.isValidPosition(dataPos) ? this.items.get(dataPos) : null;
    }

    /**
     * The listener is copied into the holder at creation, so setOnItemClickListener only reaches
     * holders created after it is called.
     */
    public final ClassifyViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        K holder = this.createItemViewHolder(parent, viewType);
        holder.setListener(this.clickListener);
        holder.initView();
        return holder;
    }

    public abstract K createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Gives -1 when there are no items.
     */
    public int getLastPosition() {
        return this.size() - 1;
    }

    public final void bindViewHolder(ClassifyViewHolder viewHolder, int position) {
        {
            final int viewType = viewHolder.getItemViewType();
            final int dataPosition = this.toDataPosition(position);
            // The data position is stored on the holder through setViewType, and
            // ClassifyViewHolder reports that stored value as the position on clicks.
            viewHolder.setViewType(dataPosition);
            @SuppressWarnings({"unchecked"})
            final K holder = (K) viewHolder;
            this.bindItem(holder, dataPosition);
        }
    }

    /**
     * Identity by default, so adapter position 4 is data position 4; subclasses can override it to
     * shift positions.
     */
    public int toDataPosition(int adapterPos) {
        return adapterPos;
    }

    public void bindViewHolderWithPayloads(ClassifyViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView.Adapter's default payload method calls onBindViewHolder without payloads,
        // so a full bindViewHolder runs first and bindItemWithPayloads runs after it on the same
        // holder.
        super.onBindViewHolder(holder, position, payloads);
        {
            @SuppressWarnings({"unchecked"})
            final K h = (K) holder;
            this.bindItemWithPayloads(h, this.toDataPosition(position), payloads);
        }
    }

    public void setOnItemClickListener(OnClassifyItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return this.getViewTypeForPosition(this.toDataPosition(position));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.bindViewHolder((ClassifyViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List payloads) {
        this.bindViewHolderWithPayloads((ClassifyViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.onItemRecycled((ClassifyViewHolder) holder);
    }

    public void onItemRecycled(ClassifyViewHolder holder) {
        if (holder != null) {
            holder.onRecycled();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        this.onViewAttached((ClassifyViewHolder) holder);
    }

    public void onViewAttached(ClassifyViewHolder holder) {
        if (holder != null) {
            holder.onAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        this.onViewDetached((ClassifyViewHolder) holder);
    }

    public void onViewDetached(ClassifyViewHolder holder) {
        if (holder != null) {
            holder.onDetached();
        }
    }
}
