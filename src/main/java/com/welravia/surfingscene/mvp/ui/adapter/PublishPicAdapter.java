/*
 * Backs a picture-picking grid built from a LocalMedia list, where a cell shows either an add tile
 * that calls AddPicListener or a picked image with a delete button. getCount yields one cell in
 * every case, so only position 0 is drawn: as the add tile when the list is empty, and as the
 * first media otherwise. An optional PicClickListener, set through the protected field, receives
 * taps on the whole cell.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welravia.surfingscene.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublishPicAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LocalMedia> mediaList = new ArrayList<>();
    private AddPicListener addListener;
    protected PicClickListener listener;

    public interface AddPicListener {
        void onAddClick();
    }

    public interface PicClickListener {
        void onItemClick(int position, View view);
    }

    public PublishPicAdapter(Context context, AddPicListener addListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
    }

    /**
     * 判断添加按钮的位置
     */
    private boolean isAddPosition(int position) {
        // A null list counts as size 0, so position 0 is then the add position.
        int size = mediaList == null ? 0 : mediaList.size();
        return position == size;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        // Stores the list without calling notifyDataSetChanged; getCount needs it non-null, since
        // it calls size() directly.
        this.mediaList = mediaList;
    }

    @Override
    public int getCount() {
        int size = mediaList.size();
        // Empty list: 0 + 1 = 1 cell for the add tile; any non-empty list is capped at 1 cell.
        if (mediaList.size() < 1) {
            size++;
        }else{
            size = 1;
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // With exactly one media the position is used as is; otherwise position 0 stands for the
        // add tile and position n maps to index n - 1, e.g. position 2 of three media returns
        // index 1.
        if (mediaList != null && mediaList.size() == 1) {
            return mediaList.get(position);
        } else if (mediaList != null && position - 1 >= 0 && position <= mediaList.size()) {
            return mediaList.get(position - 1);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_publish_pic, null);
        }

        ImageView mImageView = convertView.findViewById(R.id.picIv);
        ImageView deleteView = convertView.findViewById(R.id.deletIv);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the media at this cell's position; the delete icon is hidden on the add
                // tile, so this runs only for a shown picture.
                mediaList.remove(position);
                notifyDataSetChanged();
            }
        });

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 最后一张图片是添加图片
                if (mediaList.size() < 6 && position == getCount() - 1) {
                    // Since getCount is 1, position 0 is always the last cell, so a tap lands here
                    // whenever fewer than six media are held.
                    addListener.onAddClick();
                }
            }
        });

        if(listener != null){

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position,v);
                }
            });
        }

       RequestBuilder<Drawable> requestBuilder;
          // 最后一张图片是添加图片
        if (isAddPosition(position)) {
            // 设置隐藏删除icon
            deleteView.setVisibility(View.GONE);
            // 最后一张图片是添加图片,设置默认加载图
            requestBuilder =  Glide.with(context).load(R.mipmap.add_pic);
        } else {
            // 其他则都为图片,需要设置可删除
            deleteView.setVisibility(View.VISIBLE);
            LocalMedia media = mediaList.get(position);

            media.isCut();
            String path = media.getPath();
            com.luck.picture.lib.config.PictureMimeType.isPictureType(media.getPictureType());
            // centerCrop fills the cell, the f6 color shows while loading, and
            // DiskCacheStrategy.ALL caches both the source and the transformed image.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder =  Glide.with(context).load(path).apply(options);
        }
        requestBuilder.into(mImageView);
        return convertView;
    }
}
