/*
 * Shows a detail screen for one agricultural knowledge entry. Dagger injects the presenter through
 * a module that holds this view. The base activity takes the layout id from initView, and initData
 * then makes the back view visible and sets the toolbar title. The back view closes the screen,
 * and messages and launches are passed to ArmsUtils.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.component.DaggerAgriKnowDetComponent;
import com.welravia.surfingscene.di2.AgriKnowDetModule;
import com.welravia.surfingscene.mvp.contract.AgriKnowDetContract;
import com.welravia.surfingscene.mvp.presenter.AgriKnowDetPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * View2 is the contract the presenter calls back into. The loading hooks below are empty, so no
 * progress indicator is shown.
 */
public class AgriKnowDetActivity extends BaseActivity<AgriKnowDetPresenter> implements AgriKnowDetContract.View2 {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.dianZanCount)
    TextView dianZanCount;
    @BindView(R.id.dianZanLayout)
    LinearLayout dianZanLayout;
    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.collectLayout)
    LinearLayout collectLayout;
    @BindView(R.id.releseDate)
    TextView releseDate;
    @BindView(R.id.playCount)
    TextView playCount;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.content)
    TextView content;

    /**
     * Passes this activity into AgriKnowDetModule and builds the Dagger component on top of the
     * app component. The component then injects this activity's dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAgriKnowDetComponent.builder().appComponent(appComponent)
                .agriKnowDetModule(new AgriKnowDetModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agri_know_det;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText(getString(R.string.nong_ye_zhi_shi));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * checkNotNull throws on a null message before any snackbar is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * The intent is checked for null and then started through ArmsUtils rather than this
     * activity's own startActivity.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Only img_left is routed to this handler, and tapping it closes the screen.
     */
    @OnClick({R.id.img_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
        }
    }
}
