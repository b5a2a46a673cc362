/*
 * Pages through capture records, one face image per page. instantiateItem inflates a new view for
 * each page, adds it to the container and returns it as its own key. isViewFromObject therefore
 * compares by identity, and destroyItem removes that same view. Images load through the image
 * loader with the default face image as fallback.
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

import java.util.ArrayList;
import java.util.List;

public class SnapAdapter extends PagerAdapter {

    private Context context;
    /**
     * Replaced by the constructor's list, which is held by reference; its size is the page count.
     */
    private List<CaptureEntity> captures = new ArrayList<>();
    private GlideImageLoader imageLoader;

    public SnapAdapter(Context context, List<CaptureEntity> captures) {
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
        // The key returned for a page is the page view itself, so identity is the whole test.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = View.inflate(context, R.layout.item_snap_detail, null);
        ImageView iv_snap_img = (ImageView)itemView.findViewById(R.id.iv_snap_img);
        CaptureEntity captureInfo = captures.get(position);

        // When ObjectUtils.isEmpty returns true for the URL, the default face image is set directly without
        // calling the loader.
        if (!ObjectUtils.isEmpty(captureInfo.getFace_image_url())) {
            imageLoader.displayImage(context, captureInfo.getFace_image_url(), iv_snap_img, R.mipmap.icon_insight_face_default);
        } else {
            iv_snap_img.setImageResource(R.mipmap.icon_insight_face_default);
        }
        // The view is attached before it is returned so the pager can show it; destroyItem later
        // casts the key back to a View to remove it.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
