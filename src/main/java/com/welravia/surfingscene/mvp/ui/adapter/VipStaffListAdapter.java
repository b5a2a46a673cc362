/*
 * Fills face-comparison rows from CaptureEntity items. The captured snapshot and the stored base
 * face are both loaded through GlideImageLoader, with the default face icon as fallback. The
 * similarity score drives a round progress bar, and the name and time are shown as given.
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
import com.welravia.surfingscene.widget.progressbar.RoundProgressBarWidthNumber;

import java.util.List;

public class VipStaffListAdapter extends BaseQuickAdapter {

    private GlideImageLoader imageLoader;
    public VipStaffListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        imageLoader = new GlideImageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CaptureEntity e = (CaptureEntity)item;
        bindCapture(helper,e);
    }

    protected void bindCapture(BaseViewHolder helper,CaptureEntity item){
        // 抓拍图
        ImageView iv_pic = helper.getView(R.id.iv_snapshot);
        // 比对(底图)
        ImageView iv_base_pic = helper.getView(R.id.iv_fdfs_face_img);
        // 相似度
        RoundProgressBarWidthNumber progressbar_similar = helper.getView(R.id.progressbar_similar);
        // 人员名称
        TextView tv_name = helper.getView(R.id.tv_name);
        // 时间
        TextView tv_data_time = helper.getView(R.id.tv_data_time);

        // 抓拍图
        if(!com.blankj.utilcode.util.ObjectUtils.isEmpty(item.getFace_image_url())) {
            imageLoader.displayImage(mContext, item.getFace_image_url(), iv_pic, R.mipmap.icon_insight_face_default);
        }else{
            // An empty URL skips the loader and sets the default icon directly, so a recycled row
            // does not keep an older picture.
            iv_pic.setImageResource(R.mipmap.icon_insight_face_default);
        }

        // 相似度
        int similarity = 0;
        if(!com.blankj.utilcode.util.ObjectUtils.isEmpty(item.getSimilarity())) {
            // The score is read as a fraction and scaled to a whole percent by truncation, e.g.
            // "0.875" → 87.5 → 87; a non-numeric string throws NumberFormatException out of the
            // bind.
            Double value = Double.parseDouble(item.getSimilarity());
            Double result = value * 100;
            Double intValue = new Double(result);
            similarity = Integer.valueOf(intValue.intValue());
        }
        // A missing score leaves similarity at 0, so the bar is reset on recycled rows too.
        progressbar_similar.setProgress(similarity);

        // (底图)
        if(!com.blankj.utilcode.util.ObjectUtils.isEmpty(item.getDitu_image_url())) {
            imageLoader.displayImage(mContext, item.getDitu_image_url(), iv_base_pic, R.mipmap.icon_insight_face_default);
        }else{
            iv_base_pic.setImageResource(R.mipmap.icon_insight_face_default);
        }

        tv_name.setText(item.getName());
        tv_data_time.setText(item.getData_time());
    }

}
