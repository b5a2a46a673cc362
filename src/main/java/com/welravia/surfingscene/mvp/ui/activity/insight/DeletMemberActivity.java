/*
 * Shows one member, received as a serializable FaceEntity under "data_entity", with the member's
 * name and face picture, and lets the user delete that member. The picture is loaded by Glide from
 * api_base_url plus face_uri, or from a local drawable when face_uri is empty, and drawn with
 * rounded corners by CircleBitmapTransform. The delete button calls deleteConsumer with
 * consumer_id as text. DeleteResultCallback treats the reply as the add screen does: -100 opens
 * login, result_cd 1 toasts and finishes, anything else toasts the server message.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.api.bo.FaceConsumerApi;
import com.welravia.surfingscene.api.bo.ReponseBean;
import com.welravia.surfingscene.di.DaggerDeletMemberComponent;
import com.welravia.surfingscene.mvp.contract.DeletMemberContract;
import com.welravia.surfingscene.mvp.model.entity.FaceEntity;
import com.welravia.surfingscene.mvp.presenter.DeletMemberPresenter;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.MessageDigest;

import okhttp3.Call;

/**
 * 注释：删除成员页面
 */
public class DeletMemberActivity extends BaseSupportActivity<DeletMemberPresenter> implements DeletMemberContract.View {
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.nameEt)
    TextView nameEt;
    @BindView(R.id.headerIv)
    ImageView headerIv;
    @BindView(R.id.deletFaceTv)
    TextView deletFaceTv;

    /**
     * Filled in initData from the intent and used afterwards by the delete click handler.
     */
    FaceEntity faceEntity;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeletMemberComponent
                .builder()
                .initialize(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_delet_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText("详情");
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // There is no null check, so opening this screen without a "data_entity" extra fails on
        // the next line.
        faceEntity = (FaceEntity) getIntent().getSerializableExtra("data_entity");
        nameEt.setText("姓名： " + faceEntity.getRealname());

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.header_cfx);//加载错误的图片
        options.placeholder(R.mipmap.header_cfx);//占位符
        // A corner radius of 10 dp, turned into pixels inside CircleBitmapTransform.
        options.transform(new CircleBitmapTransform(context, 10));

        RequestBuilder<Drawable> builder;
        // A null or empty face_uri falls back to the bundled header image, which is also the
        // placeholder and error image.
        if (!ObjectUtils.isEmpty(faceEntity.getFace_uri())) {
            //加载网络图片
            builder = Glide.with(context).load(getString(R.string.api_base_url) + faceEntity.getFace_uri());
        } else {
            //加载本地图片
            builder = Glide.with(context).load(R.mipmap.header_cfx);
        }
        // thumbnail(0.1f) first shows a copy at 10% of the size, then the full image, both with
        // the same options.
        builder.thumbnail(0.1f).apply(options).into(headerIv);

        deletFaceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog.show(context, "删除中...");
                // Concatenating with "" turns the numeric consumer_id into the text form
                // deleteConsumer takes.
                new FaceConsumerApi().deleteConsumer(faceEntity.getConsumer_id() + "", new DeleteResultCallback());
            }
        });

    }

    private class DeleteResultCallback extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            LoadingDialog.dismiss();
            ToastUtils.showShort("删除失败");
        }

        @Override
        public void onResponse(String respStr, int id) {
            handleResponse(respStr, id);
        }

        public void handleResponse(String resp, int id) {
            Log.e("member", "删除人脸回调：" + resp);
            LoadingDialog.dismiss();
            ReponseBean result = JSONObject.parseObject(resp, ReponseBean.class);
            // -100 is checked first, so it leads to login whatever result_cd holds.
            if (-100 == result.getReturnCode()) {
                goToLogin();
                return;
            }
            if (result.getResult_cd() == 1) {
                ToastUtils.showShort("删除成功");
                finish();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        }
    }

    public void goToLogin() {
        // Starts login without finishing this screen.
        ArmsUtils.startActivity(activity, LoginActivity.class);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 自定义BitmapTransformation类，以达到自定义图片效果
     */
    class CircleBitmapTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, fixed once in the constructor.
         */
        private float radius = 0.0f;

        public CircleBitmapTransform(Context context, int dp) {
            super(context);

            /**
             * 获取当前手机的像素密度（1个dp对应几个px）
             */
            float density = Resources.getSystem().getDisplayMetrics().density;
            // For example, a density of 3.0 and dp 10 give a 30-pixel radius.
            this.radius = density * dp;  //像素=dp*像素密度
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            return roundBitmap(pool, toTransform);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }

        /**
         * 圆角处理
         *
         * @param pool
         * @param source
         * @return
         */
        private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
            // A null source gives a null result instead of a new bitmap.
            if (source == null) {
                return null;
            }
            //尝试重复利用bitmap对象可以避免频繁GC和防止内存抖动
            Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

            // When the pool has no bitmap of this size and config, a new ARGB_8888 one of the
            // source's size is created.
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);

            // The shader paints the source pixels at the same coordinates; CLAMP only matters at
            // the edges, since the rectangle matches the source size exactly.
            Paint paint = new Paint();
            //以原图作为着色器
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP));
            //抗锯齿
            paint.setAntiAlias(true);
            // Fills the whole bitmap area as a rounded rectangle, so only the four corner areas
            // outside the curves are left undrawn.
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                    radius, radius, paint);
            return bitmap;
        }
    }
}
