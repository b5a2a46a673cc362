/*
 * Shows the picked pictures in a grid with an extra add cell at the end. getItemCount adds that
 * cell only while the list is shorter than selectMax, and getItemViewType marks position
 * list.size() as the add cell. Binding either shows the add icon and wires it to the add listener,
 * or loads the picture with Glide and wires it to the item listener. setList and setSelectMax do
 * not notify the adapter.
 */
package com.welravia.framelibrary.pictureselector.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.welravia.surfingscene.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of picked pictures: one cell per picture, then an "add" cell while fewer than the
 * maximum are picked. The add cell calls OnAddPicClickListener; a picture cell calls
 * OnItemClickListener with its position in the list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final OnAddPicClickListener onAddPicClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * setList keeps the given list itself, so the caller and the adapter share it.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, four pictures give five cells (the last is the add cell), and nine
        // pictures give nine cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, position never reaches list.size(), so no cell is typed as the
        // add cell.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same cell layout; only binding tells them apart.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.mipmap.add_pic);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This listener is called with no null check, so the constructor needs a
                    // non-null one.
                    onAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is shown when the picture has one; otherwise the original path is
        // used.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).apply(RequestOptions.centerCropTransform()).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so the position stays right even if
                    // items moved after binding.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
        }
    }
}
