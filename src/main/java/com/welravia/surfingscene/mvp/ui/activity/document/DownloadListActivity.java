/*
 * Hosts two tabs of downloaded items, each backed by a fragment already declared in the layout,
 * and switches between them by showing one fragment's view and hiding the other's. The starting
 * tab comes from the "typeTab" intent extra. Later taps on the two tab labels go through
 * onViewClick, which calls selectTab only when the tapped tab differs from tabIndex. selectTab
 * restyles both labels and flips the two fragment views' visibility, so both fragments stay
 * attached and keep their state across switches. The presenter and its dependencies come from the
 * Dagger component built in setupActivityComponent.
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
import com.welravia.surfingscene.di.DaggerDownloadListComponent;
import com.welravia.surfingscene.mvp.contract.DownloadListContract;
import com.welravia.surfingscene.mvp.presenter.DownloadListPresenter;
import com.welravia.surfingscene.mvp.ui.fragment.document.DownloadPictureFragment;
import com.welravia.surfingscene.mvp.ui.fragment.document.DownloadVideoFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class DownloadListActivity extends BaseActivity<DownloadListPresenter> implements DownloadListContract.View {

    private Context appContext;
    private Activity activity;

    /**
     * Index of the tab currently shown: 0 for the first tab label, any other value for the second.
     * It can briefly hold the raw intent value; see initData.
     */
    private int tabIndex = 0;

    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.tabSPTv)
    TextView tabSPTv;
    @BindView(R.id.tabJTTv)
    TextView tabJTTv;

    private DownloadVideoFragment videoFragment;
    private DownloadPictureFragment pictureFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_download_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appContext = getApplicationContext();
        activity = this;
        commonToolbarTitleTv.setText("文件管理");
        imgLeft.setVisibility(View.VISIBLE);
        tabIndex = getIntent().getIntExtra("typeTab", 0);
        // Both fragments are looked up from the inflated layout rather than created here, so the
        // layout must declare them under these ids before selectTab touches their views.
        videoFragment = (DownloadVideoFragment) getSupportFragmentManager().findFragmentById(R.id.fragVideo);
        pictureFragment = (DownloadPictureFragment) getSupportFragmentManager().findFragmentById(R.id.fragPicture);
        // Any non-zero extra selects the second tab, but tabIndex keeps the raw value. With
        // typeTab 2, selectTab(1) runs here; a later tap on tabJTTv then sees 2 != 1, reapplies
        // tab 1 once and sets tabIndex to 1.
        if (tabIndex == 0) {
            selectTab(0);
        } else {
            selectTab(1);
        }
    }

    /**
     * Type 0 highlights tabSPTv and shows the video fragment; any other value highlights tabJTTv
     * and shows the picture fragment. It does not update tabIndex, so callers must keep that in
     * step.
     */
    public void selectTab(int type) {
        if (type == 0) {
            tabSPTv.setTextColor(getResources().getColor(R.color.white));
            tabSPTv.setBackgroundResource(R.drawable.shape_bg_rect_yellow);
            tabJTTv.setTextColor(getResources().getColor(R.color.black));
            tabJTTv.setBackgroundResource(R.drawable.shape_bg_rect_gray);
            videoFragment.getView().setVisibility(View.VISIBLE);
            pictureFragment.getView().setVisibility(View.GONE);
        } else {
            tabSPTv.setTextColor(getResources().getColor(R.color.black));
            tabSPTv.setBackgroundResource(R.drawable.shape_bg_rect_gray);
            tabJTTv.setTextColor(getResources().getColor(R.color.white));
            tabJTTv.setBackgroundResource(R.drawable.shape_bg_rect_yellow);
            videoFragment.getView().setVisibility(View.GONE);
            pictureFragment.getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent with this activity as the contract
        // view, then injects this activity's dependencies.
        DaggerDownloadListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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

    /**
     * Taps on the current tab are ignored by comparing against tabIndex. tabIndex is updated
     * before selectTab so the stored state matches the visible tab.
     */
    @OnClick({R.id.img_left, R.id.tabSPTv, R.id.tabJTTv})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                killMyself();
                break;
            case R.id.tabSPTv:
                if (tabIndex != 0) {
                    tabIndex = 0;
                    selectTab(0);
                }
                break;
            case R.id.tabJTTv:
                if (tabIndex != 1) {
                    tabIndex = 1;
                    selectTab(1);
                }
                break;
        }
    }

}
