/*
 * Binds each Info to a grid cell: Glide loads the thumbnail directly from the file at its path,
 * and the label is the file name with no directories.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.ui.activity.document.Info;

import java.io.File;
import java.util.List;

/**
 * Cells of the screenshot grid: a thumbnail of the picture file and its name.
 */
public class DownloadPictureAdapter extends BaseQuickAdapter<Info, BaseViewHolder> {

    public DownloadPictureAdapter(@Nullable List<Info> data) {
        super(R.layout.item_download_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Info item) {
        // new File(null) throws NullPointerException, so every Info must carry a non-null path.
        File file = new File(item.getPath());
        ImageView thumbnail = helper.getView(R.id.download_picture_iv);
        Glide.with(mContext).load(file).into(thumbnail);
        helper.setText(R.id.download_picture_name_tv, file.getName());
    }
}
