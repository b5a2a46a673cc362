/*
 * Feeds a list view with GlobalEyeEntity rows. Each row shows a Glide-loaded picture with rounded
 * corners and a name; when an item's online flag is 0, a gray mask and gray name text are also
 * shown. The constructor builds one RequestOptions (placeholder, error image and the inner
 * rounded-corner transformation) that every getView call reuses. getView recycles rows through a
 * holder kept in the view's tag, and setEntities swaps the backing list and asks the list view to
 * redraw.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.loader.GlideImageLoader;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GeyeCollectEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;

import java.security.MessageDigest;
import java.util.ArrayList;

public class GlobalEyeAdapter extends BaseAdapter{

	private final LayoutInflater inflater;
	private ArrayList<GlobalEyeEntity> entities; 
	private ArrayList<GlobalEyeEntity> pendingEntities;
	private Context context;
	private Activity activity;
	private GlideImageLoader imageLoader;
	private RequestOptions requestOptions;
	/**
	 * Keeps the caller's list itself, so later edits to it appear on the next redraw; a null list
	 * makes getCount throw, since it calls size() directly.
	 */
	public void setEntities(ArrayList<GlobalEyeEntity> list){
		entities = list;
		notifyDataSetChanged(); 
		
	}
	
	public GlobalEyeAdapter(Activity activity,ArrayList<GlobalEyeEntity> list) {
	    // The application context is used for inflation and for every Glide.with call, so image
	    // requests follow the application's lifetime rather than this activity's.
	    this.context = activity.getApplicationContext();
	    this.activity = activity;
		this.entities = list;
		//获取系统服务 layoutinflater
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		pendingEntities = new ArrayList<GlobalEyeEntity>();
		collectEntity = new GeyeCollectEntity();

		imageLoader = new GlideImageLoader();
		requestOptions = new RequestOptions();
		requestOptions.error(R.mipmap.player_img_default);//设置错误图片
		requestOptions.placeholder(R.mipmap.player_img_default);//设置占位图片
		requestOptions.transform(new GlobalEyeRoundTransform(context,5));
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GlobalEyeViewHolder holder = new GlobalEyeViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.device_list_item_new, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.device_img_iv);
			holder.maskPanel = (LinearLayout) convertView
					.findViewById(R.id.mask_panel_lay);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.file_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (GlobalEyeViewHolder) convertView.getTag();
		}

		GlobalEyeEntity entity = entities.get(position);

		RequestBuilder<Drawable> builder;
		// isEmpty is true for null and for an empty string; either case loads the default image
		// resource instead of a URL.
		if(!com.blankj.utilcode.util.ObjectUtils.isEmpty(entity.getImgUrl())){
			builder =  Glide.with(context).load(entity.getImgUrl());
		}else{
			builder =  Glide.with(context).load(R.mipmap.player_img_default);
			builder.thumbnail(0.1f);
		}
		builder.apply(requestOptions).into(holder.imageView);

		// The empty case clears the text explicitly so a recycled row does not keep the previous
		// item's name.
		if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(entity.getPuName())) {
			holder.nameText.setText(entity.getPuName());
		} else {
			holder.nameText.setText("");
		}

		// Only 0 counts as offline; any other value is shown as online. Both branches set mask
		// visibility and text color, which a recycled row needs.
		if (entity.getIsOnline() == 0) {
			// 显示灰色遮罩层
			holder.maskPanel.setVisibility(View.VISIBLE);
			holder.nameText.setTextColor(context.getResources().getColor(R.color.gray_bbbbbb));
		} else {
			// 不显示灰色遮罩层
			holder.maskPanel.setVisibility(View.GONE);
			holder.nameText.setTextColor(context.getResources().getColor(R.color.black_333333));
		}

		return convertView;

	}

	static class GlobalEyeViewHolder {
		ImageView imageView;
		LinearLayout maskPanel;
		TextView nameText;
	}


	private GeyeCollectEntity collectEntity;

	class GlobalEyeRoundTransform extends BitmapTransformation {

		private float radius = 0f;

		public GlobalEyeRoundTransform(Context context, int cornerRadiusDP) {
			super(context);
			// Pixels = system display density × dp, so density 3.0 and 5 dp give a 15 px radius;
			// the density comes from system resources, not from the passed context.
			radius = Resources.getSystem().getDisplayMetrics().density * cornerRadiusDP;
		}

		private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
			if (source == null) {
				return null;
			}
			// ARGB_8888 keeps an alpha channel so the cut-off corners stay transparent; a
			// same-size pooled bitmap is tried first, and a new one is created only if the pool
			// gives none.
			Bitmap result = pool.get(source.getWidth(), source.getHeight(),
					Bitmap.Config.ARGB_8888);
			if (result == null) {
				result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
						Bitmap.Config.ARGB_8888);
			}
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();
			// The CLAMP shader paints source pixels inside the drawn shape, so only the rounded
			// rectangle receives the image.
			paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
			paint.setAntiAlias(true);
			RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
			canvas.drawRoundRect(rectF, radius, radius, paint);
			return result;
		}

		@Override
		protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
			// outWidth and outHeight are not used; the output keeps the source bitmap's size.
			return roundBitmap(pool, toTransform);
		}

		@Override
		public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

		}
	}
}
