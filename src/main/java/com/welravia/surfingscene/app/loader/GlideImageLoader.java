/*
 * Wraps Glide in two families of helpers that load a path, meaning anything Glide's load accepts,
 * into an ImageView. The displayDrawable overloads load through a custom target bound to the
 * caller's context and put the result in the view's background. The displayImage overloads load
 * into the view's image content through the application context, with full disk caching.
 * Placeholder and error images are set by hand in target callbacks in the first family and passed
 * as request options in the second; no state is kept between calls.
 */
package com.welravia.surfingscene.app.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideImageLoader implements IImageLoader {


    /**
     * A SimpleTarget built without a size makes Glide decode at the original size; since failure
     * and loading callbacks are not overridden, the previous background stays until the drawable
     * arrives.
     */
    public void displayDrawable(Context context, Object path, ImageView imageView) {
        Glide
                .with(context)
                .load(path)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setBackground(resource);
                    }
                });
    }

    /**
     * When the load fails, the fallback resource becomes the background instead of the previous
     * image staying in place.
     */
    public void displayDrawable(Context context, Object path, final ImageView imageView, final int fallbackResource) {
        Glide
                .with(context)
                .load(path)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource == null) {
                            imageView.setBackground(context.getResources().getDrawable(fallbackResource));
                        } else {
                            imageView.setBackground(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        imageView.setBackground(context.getResources().getDrawable(fallbackResource));
                    }
                });
    }

    /**
     * Parameter order here is error then fallback, the reverse of the five-argument displayImage;
     * the fallback is shown as soon as loading starts and is then replaced by the loaded drawable
     * or by the error resource.
     */
    public void displayDrawable(Context context, Object path, ImageView imageView, int errorResource, int fallbackResource) {
        Glide
                .with(context)
                .load(path)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setBackground(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        imageView.setBackground(context.getResources().getDrawable(fallbackResource));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        imageView.setBackground(context.getResources().getDrawable(errorResource));
                    }
                });

    }

    /**
     * ALL caches both the fetched data and the decoded, transformed result on disk, so a repeated
     * path can be served without fetching it again.
     */
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context.getApplicationContext()).load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * The same resource is the placeholder while loading and the error image, so a failed load
     * leaves the fallback in view.
     */
    public void displayImage(Context context, Object path, ImageView imageView, int fallbackResource) {

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(fallbackResource)
                .error(fallbackResource)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context.getApplicationContext()).load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Here the placeholder comes first and the error resource second, so arguments copied from
     * displayDrawable must be swapped.
     */
    public void displayImage(Context context, Object path, ImageView imageView, int fallbackResource, int errorResource) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(fallbackResource)
                .error(errorResource)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context.getApplicationContext()).load(path)
                .apply(requestOptions)
                .into(imageView);
    }


}
