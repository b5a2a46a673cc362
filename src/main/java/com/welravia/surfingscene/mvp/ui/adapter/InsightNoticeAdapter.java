/*
 * Shows capture records as alert rows: a face snapshot loaded with Glide, a fixed red title, and
 * the capture time. convert casts each item to CaptureEntity and hands it to renderNotice.
 * renderNotice reuses one RequestOptions built in the constructor, with the header_cfx image as
 * placeholder and error image and a 10 dp rounded-corner transformation.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.loader.GlideImageLoader;
import com.welravia.surfingscene.util.DateUtils;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;

import java.security.MessageDigest;
import java.text.ParseException;
import java.util.List;

public class InsightNoticeAdapter extends BaseQuickAdapter {

    private GlideImageLoader imageLoader;
    private RequestOptions requestOptions;


    public InsightNoticeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        imageLoader = new GlideImageLoader();
        requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.header_cfx);//设置错误图片
        requestOptions.placeholder(R.mipmap.header_cfx);//设置占位图片
        requestOptions.transform(new InsightRoundTransform(mContext,10));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every data item must be a CaptureEntity; any other type throws ClassCastException here.
        CaptureEntity e = (CaptureEntity)item;
        renderNotice(helper,e);
    }

    protected void renderNotice(BaseViewHolder helper,CaptureEntity item){
        ImageView iv_snapshot = helper.getView(R.id.iv_snapshot);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_data_time = helper.getView(R.id.tv_data_time);
        RequestBuilder<Drawable> builder;
        // A null or empty face URL loads the header_cfx resource itself, so the row still goes
        // through the same options and rounding.
        if(!com.blankj.utilcode.util.ObjectUtils.isEmpty(item.getFace_image_url())) {
            builder = Glide.with(mContext).load(item.getFace_image_url());
        }else{
            builder = Glide.with(mContext).load(R.mipmap.header_cfx);
        }
        // thumbnail(0.1f) asks Glide to show a tenth-size version first while the full image
        // loads.
        builder.thumbnail(0.1f).apply(requestOptions).into(iv_snapshot);

        // Title text and color do not depend on the item, so every row carries the same heading.
        tv_name.setTextColor(mContext.getResources().getColor(R.color.red));
        tv_name.setText("越界侦测告警");

        try {
            // The time is parsed and then formatted with the same pattern, so input must match
            // "yyyy-MM-dd HH:mm:ss". On ParseException the stack trace is printed and the text
            // view is cleared.
            tv_data_time.setText(DateUtils.formatDate(DateUtils.parseDate(item.getData_time(),"yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        } catch (ParseException e) {
            e.printStackTrace();
            // Clearing the text keeps a recycled row from showing an earlier item's time.
            tv_data_time.setText("");
        }
    }


    /**
     * Rounds the corners of each loaded bitmap; the radius is fixed once when the transformation
     * is built.
     */
    class InsightRoundTransform extends BitmapTransformation {

        private float radius = 0f;

        public InsightRoundTransform(Context context, int cornerRadiusDP) {
            super(context);
            // With cornerRadiusDP 10, a device of density 2.0 gives a 20 px radius.
            radius = Resources.getSystem().getDisplayMetrics().density * cornerRadiusDP;
        }

        private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }
            // Tries a same-size ARGB_8888 bitmap from the pool, keeping alpha so the area outside
            // the rounded rectangle stays transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                        Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
            // The rectangle spans the whole source, so only the four corners are left unpainted.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The requested outWidth and outHeight are ignored; output size equals input size.
            return roundBitmap(pool, toTransform);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }
}
