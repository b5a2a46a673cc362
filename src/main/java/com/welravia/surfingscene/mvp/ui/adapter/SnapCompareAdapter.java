/*
 * Pages through face comparison results. Each page shows the captured face, a second image from
 * the same record, and a round progress bar with the similarity as a whole percentage. Pages are
 * inflated new each time, added to the container, returned as their own keys and removed in
 * destroyItem, with no view reuse. Each image falls back to the default face image when its URL is
 * empty.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.loader.GlideImageLoader;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;
import com.welravia.surfingscene.widget.progressbar.RoundProgressBarWidthNumber;

import java.util.ArrayList;
import java.util.List;

public class SnapCompareAdapter extends PagerAdapter {

    private Context context;
    private List<CaptureEntity> captures = new ArrayList<>();
    private GlideImageLoader imageLoader;

    public SnapCompareAdapter(Context context, List<CaptureEntity> captures) {
        this.context = context;
        this.captures = captures;

        imageLoader = new GlideImageLoader();
    }

    @Override
    public int getCount() {
        return captures.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = View.inflate(context, R.layout.item_snap_compare_detail, null);
        ImageView iv_snap_img = (ImageView)itemView.findViewById(R.id.iv_snap_img);
        ImageView iv_dktp_img = (ImageView)itemView.findViewById(R.id.iv_dktp_img);
        RoundProgressBarWidthNumber progressbar_similar = (RoundProgressBarWidthNumber)itemView.findViewById(R.id.progressbar_similar);
        CaptureEntity captureInfo = captures.get(position);

        if (!ObjectUtils.isEmpty(captureInfo.getFace_image_url())) {
            imageLoader.displayImage(context, captureInfo.getFace_image_url(), iv_snap_img, R.mipmap.icon_insight_face_default);
        } else {
            iv_snap_img.setImageResource(R.mipmap.icon_insight_face_default);
        }

        // Stays 0 when ObjectUtils.isEmpty returns true for the similarity string.
        int similarity = 0;
        if (!ObjectUtils.isEmpty(captureInfo.getSimilarity())) {
            // The string is parsed as a number, multiplied by 100 and truncated toward zero, so
            // "0.8567" gives 85.67 and then 85.
            Double simDouble = Double.parseDouble(captureInfo.getSimilarity());
            Double sim = new Double(simDouble * 100);
            similarity = Integer.valueOf(sim.intValue());
        }
        // Set on every page, so a record with no similarity shows 0.
        progressbar_similar.setProgress(similarity);
        // The second image follows the same rule as the face: it loads through the loader with the
        // default face as fallback, or the default is set directly when the URL is empty.
        if (!ObjectUtils.isEmpty(captureInfo.getDitu_image_url())) {
            imageLoader.displayImage(context, captureInfo.getDitu_image_url(), iv_dktp_img, R.mipmap.icon_insight_face_default);
        } else {
            iv_dktp_img.setImageResource(R.mipmap.icon_insight_face_default);
        }
        // The page view is attached and returned as its own key, which destroyItem casts back to a
        // View to remove it.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
