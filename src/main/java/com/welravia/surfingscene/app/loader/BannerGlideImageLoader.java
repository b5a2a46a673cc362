/*
 * Bridges the banner widget's image loading to Glide, loading each banner path through the
 * application context so requests are not tied to an activity's lifecycle.
 */
package com.welravia.surfingscene.app.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 使用ApplicationContext加载
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }

}
