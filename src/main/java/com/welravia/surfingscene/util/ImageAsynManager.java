package com.welravia.surfingscene.util;

import android.content.Context;
import android.widget.ImageView;

import com.welravia.surfingscene.app.loader.GlideImageLoader;

/**
 * Loads an image from a URL into an ImageView in the background (through GlideImageLoader), with
 * a resource shown until it arrives or when it fails.
 */
public class ImageAsynManager {

	private final Context context;
	private final GlideImageLoader loader = new GlideImageLoader();

	private ImageAsynManager(Context context) {
		this.context = context;
	}

	public static ImageAsynManager from(Context context) {
		return new ImageAsynManager(context);
	}

	public void displayImage(ImageView imageView, String url, int defaultRes) {
		loader.displayImage(context, url, imageView, defaultRes);
	}
}
