/*
 * Shows one image full screen in a ViewPager. The image's URL comes from the "browser_imgs" extra.
 * initData reads the intent, sets a 15 dp page margin and installs an adapter whose single page is
 * a PhotoView filled by Glide. An empty or missing URL shows the default banner instead. Dagger
 * injects the presenter in setupActivityComponent, and the loading callbacks do nothing.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerPhotoBrowseComponent;
import com.welravia.surfingscene.mvp.contract.PhotoBrowseContract;
import com.welravia.surfingscene.mvp.presenter.PhotoBrowsePresenter;
import com.welravia.surfingscene.widget.photoview.PhotoView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class PhotoBrowseActivity extends BaseSupportActivity<PhotoBrowsePresenter>
        implements PhotoBrowseContract.View {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.pager)
    ViewPager mPager;

    /**
     * Read from the "browser_id" extra with 0 as the default.
     */
    private int startIndex = 0;
    /**
     * A single URL string, not a list; the adapter loads it as is.
     */
    private String imageUrls;

    @Override
    public void hideLoading() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPhotoBrowseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_browse;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageUrls = getIntent().getStringExtra("browser_imgs");
        startIndex = getIntent().getIntExtra("browser_id", 0);

        // Converts 15 dp to pixels; for example, density 2.0 gives 30 px.
        int pageMargin = (int) (getResources().getDisplayMetrics().density * 15);

        mPager.setPageMargin(pageMargin);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Always one page, whatever startIndex holds.
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a page matches only its own
                // view.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(PhotoBrowseActivity.this);
                photoView.initialize();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // StringUtils.isEmpty also covers a missing extra, so no load is attempted for
                // null.
                if (StringUtils.isEmpty(imageUrls)) {
                    photoView.setImageResource(R.mipmap.banner_default);
                } else {
                    String url = imageUrls;
                    RequestOptions options = new RequestOptions();
                    // The default banner is both the placeholder while loading and the image shown
                    // on failure.
                    options.placeholder(R.mipmap.banner_default);
                    options.error(R.mipmap.banner_default);
                    // Glide is bound to the base class's context.
                    Glide.with(context)
                            .load(url)
                            .apply(options)
                            .into(photoView);
                }

                container.addView(photoView);
                return photoView;
            }
        });
    }

    @Override
    public void showLoading() {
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
}
