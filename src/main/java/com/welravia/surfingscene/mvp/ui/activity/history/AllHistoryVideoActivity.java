/*
 * Shows all recordings for one device channel under two tabs, each hosted by a fragment placed
 * into a shared container. initData reads the user and device identifiers from the intent and the
 * starting tab from "typeTab". selectTab then builds a fresh CloudVideoFragment or
 * LocalVideoFragment with those same four strings and replaces whatever the container held. Tab
 * taps go through onViewClick, which skips the rebuild when the tapped tab is already current.
 * Each real switch therefore discards the old fragment and its state rather than hiding it.
 */
package com.welravia.surfingscene.mvp.ui.activity.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.component.DaggerAllHistoryVideoComponent;
import com.welravia.surfingscene.mvp.contract.AllHistoryVideoContract;
import com.welravia.surfingscene.mvp.presenter.AllHistoryVideoPresenter;
import com.welravia.surfingscene.mvp.ui.fragment.history.CloudVideoFragment;
import com.welravia.surfingscene.mvp.ui.fragment.history.LocalVideoFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class AllHistoryVideoActivity extends BaseActivity<AllHistoryVideoPresenter> implements AllHistoryVideoContract.View {

    private Context appContext;
    private Activity activity;

    /**
     * These four values are read once in initData and passed unchanged to every fragment selectTab
     * creates; each one is null when its extra is missing.
     */
    private String userId;
    private String userName;
    private String puidAndChannelNo;
    private String puName;

    private int tabIndex = 0;

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.tabSPTv)
    TextView tabSPTv;
    @BindView(R.id.tabJTTv)
    TextView tabJTTv;

    private CloudVideoFragment cloudVideoFragment;  //平台录像
    private LocalVideoFragment localVideoFragment;  //摄像头

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_all_history_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appContext = getApplicationContext();
        activity = this;
        commonToolbarTitleTv.setText("全部录像");
        imgLeft.setVisibility(View.VISIBLE);
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        // The extra key ends in a lowercase "no", unlike the field name, so callers must use
        // exactly "puidAndChannelno".
        puidAndChannelNo = getIntent().getStringExtra("puidAndChannelno");
        puName = getIntent().getStringExtra("puName");
        tabIndex = getIntent().getIntExtra("typeTab",0);
        // Any non-zero typeTab selects the second tab while tabIndex keeps the raw value, e.g. 3.
        // That value stays until a tap on tabJTTv reapplies tab 1 and sets tabIndex to 1.
        if (tabIndex == 0){
            selectTab(0);
        }else{
            selectTab(1);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAllHistoryVideoComponent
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
     * Type 0 highlights tabSPTv and shows the cloud recordings fragment; any other value
     * highlights tabJTTv and shows the local one. It does not change tabIndex.
     */
    public void selectTab(int type) {
        if (type == 0){
            tabSPTv.setTextColor(getResources().getColor(R.color.white));
            tabSPTv.setBackgroundResource(R.drawable.shape_bg_rect_yellow);
            tabJTTv.setTextColor(getResources().getColor(R.color.black));
            tabJTTv.setBackgroundResource(R.drawable.shape_bg_rect_gray);
            cloudVideoFragment = CloudVideoFragment.newInstance(userId, userName, puidAndChannelNo, puName);
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes the fragment currently in the container, so only one of the two
            // fragments is attached at a time, and switching back recreates it through
            // newInstance.
            fragmentTransaction.replace(R.id.container, cloudVideoFragment);
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved. The cost is that the change may not be restored if the activity is
            // recreated.
            fragmentTransaction.commitAllowingStateLoss();
        }else{
            tabSPTv.setTextColor(getResources().getColor(R.color.black));
            tabSPTv.setBackgroundResource(R.drawable.shape_bg_rect_gray);
            tabJTTv.setTextColor(getResources().getColor(R.color.white));
            tabJTTv.setBackgroundResource(R.drawable.shape_bg_rect_yellow);
            localVideoFragment = LocalVideoFragment.newInstance(userId, userName, puidAndChannelNo, puName);
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, localVideoFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.img_left, R.id.tabSPTv, R.id.tabJTTv})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                killMyself();
                break;
            case R.id.tabSPTv:
                // tabIndex is set before selectTab so repeated taps on the same label find it
                // equal and do not rebuild the fragment.
                if (tabIndex != 0){
                    tabIndex = 0;
                    selectTab(0);
                }
                break;
            case R.id.tabJTTv:
                if (tabIndex != 1){
                    tabIndex = 1;
                    selectTab(1);
                }
                break;
        }
    }
}
