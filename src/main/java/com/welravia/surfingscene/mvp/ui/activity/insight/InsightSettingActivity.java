/*
 * Shows the insight settings screen. It supplies the layout resource and builds the Dagger
 * component that injects this activity. In initData it makes the toolbar's left view a visible
 * back control, sets the title, and opens FacePoolSetActivity when the face row is tapped. The
 * contract's view callbacks forward messages and intents to ArmsUtils or finish the activity.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerInsightSettingComponent;
import com.welravia.surfingscene.mvp.contract.InsightSettingContract;
import com.welravia.surfingscene.mvp.presenter.InsightSettingPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class InsightSettingActivity extends BaseSupportActivity<InsightSettingPresenter> implements InsightSettingContract.View {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.faceView)
    RelativeLayout faceView;
    @BindView(R.id.pushView)
    RelativeLayout pushView;


    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception rather than reaching the snackbar.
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

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The left toolbar view is made visible and finishes the activity when tapped, serving as
        // back navigation.
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText("设置");

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        faceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds an explicit intent to FacePoolSetActivity and starts it directly rather
                // than through launchActivity.
                Intent intent = new Intent(context, FacePoolSetActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_insight_setting;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent plus this view, then injects this
        // activity. Both builder values are supplied before build().
        DaggerInsightSettingComponent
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
}
