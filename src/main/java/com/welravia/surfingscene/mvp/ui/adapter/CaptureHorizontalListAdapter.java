/*
 * Binds CaptureEntity items to horizontal list rows that show a face snapshot, a name and a time.
 * convert casts each item and passes it to convertCapture. The snapshot falls back to a local
 * image, and the name's color depends on its text.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.loader.GlideImageLoader;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;

import java.util.List;

public class CaptureHorizontalListAdapter extends BaseQuickAdapter {

    /**
     * One loader instance is shared by every row this adapter binds.
     */
    private GlideImageLoader imageLoader = new GlideImageLoader();

    public CaptureHorizontalListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertCapture(BaseViewHolder helper, CaptureEntity item) {
        ImageView snapshotIv = helper.getView(R.id.iv_snapshot);
        TextView nameTv = helper.getView(R.id.tv_name);
        TextView dataTimeTv = helper.getView(R.id.tv_data_time);

        // ObjectUtils.isEmpty is true for both null and empty strings. In either case header_zfx
        // is set directly and no load is started.
        if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(item.getFace_image_url())) {
            imageLoader.displayImage(mContext, item.getFace_image_url(), snapshotIv, R.mipmap.header_zfx);
        } else {
            snapshotIv.setImageResource(R.mipmap.header_zfx);
        }

        // Only a name that is exactly 陌生人 is drawn red. Every other name, including an empty or
        // null one, gets black_333333. Both branches set a color, so a recycled row never keeps
        // the red.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(item.getName()) && item.getName().equals("陌生人")) {
            nameTv.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            nameTv.setTextColor(mContext.getResources().getColor(R.color.black_333333));
        }
        nameTv.setText(item.getName());
        dataTimeTv.setText(item.getData_time());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertCapture(baseViewHolder, (CaptureEntity) o);
    }
}
