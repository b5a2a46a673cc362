/*
 * Shows a swipeable set of pictures passed in by the caller, opening on a chosen page. initData
 * reads the list from the "listObj" serializable extra and the start index from "position"
 * (default 0). It hands the list to a PictureFragmentAdapter that supplies the pages, then selects
 * the start page on the InterceptViewPager. The only interaction handled here is the toolbar back
 * button, which finishes the activity. The presenter is injected through the component built in
 * setupActivityComponent.
 */
package com.welravia.surfingscene.mvp.ui.activity.document;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.PicturePreviewComponentImpl;
import com.welravia.surfingscene.mvp.contract.PicturePreviewContract;
import com.welravia.surfingscene.mvp.presenter.PicturePreviewPresenter;
import com.welravia.surfingscene.mvp.ui.adapter.PictureFragmentAdapter;
import com.welravia.surfingscene.widget.InterceptViewPager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewActivity extends BaseActivity<PicturePreviewPresenter> implements PicturePreviewContract.View {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.preview_viewpager)
    InterceptViewPager mViewPager;


    private Context appContext;
    private Activity activity;

    /**
     * Starts as an empty list but is replaced by whatever the intent carries, which is null if the
     * extra is absent.
     */
    private List<Info> pictures = new ArrayList<>();
    private PictureFragmentAdapter pagerAdapter;

    private int position;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_picture_preview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appContext = getApplicationContext();
        activity = this;
        commonToolbarTitleTv.setText("截图");
        imgLeft.setVisibility(View.VISIBLE);
        // The extra is read back as a List of Info through an unchecked cast, so the caller must
        // have put a Serializable list of Info objects under this key.
        pictures = (List<Info>) getIntent().getSerializableExtra("listObj");
        position = getIntent().getIntExtra("position",0);
        pagerAdapter = new PictureFragmentAdapter(getSupportFragmentManager(), pictures);
        mViewPager.setAdapter(pagerAdapter);
        // The adapter is set first so the index refers to its pages; ViewPager ignores
        // setCurrentItem while it has no adapter.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent with this activity as the contract
        // view, then injects this activity's dependencies.
        PicturePreviewComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is attempted.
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

    @OnClick({R.id.img_left})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                killMyself();
                break;
        }
    }
}
