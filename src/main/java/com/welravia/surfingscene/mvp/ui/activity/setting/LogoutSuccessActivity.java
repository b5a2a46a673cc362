/*
 * Shows the last screen of the logout flow, which LogoutReasonActivity opens once the logout
 * request completes. Its only action is leaving for the home screen. Both the successBack image
 * and the back key do this, and each path sets DeviceFragment's auto-resume flag first. initData
 * does nothing, and the remaining view callbacks either do nothing or pass straight to ArmsUtils
 * or finish.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.LogoutSuccessComponent;
import com.welravia.surfingscene.mvp.contract.LogoutSuccessContract;
import com.welravia.surfingscene.mvp.presenter.LogoutSuccessPresenter;
import com.welravia.surfingscene.mvp.ui.activity.HomeMainActivity;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class LogoutSuccessActivity extends BaseSupportActivity<LogoutSuccessPresenter> implements LogoutSuccessContract.View2 {


    @BindView(R.id.successBack)
    ImageView successBack;

    @OnClick({R.id.successBack})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.successBack:
                returnHome();
                break;
        }
    }

    /**
     * Same steps as LogoutReasonActivity.returnHome: it sets the static flag and then starts
     * HomeMainActivity. It does not finish this screen itself.
     */
    public void returnHome() {
        DeviceFragment.autoResumeEnabled = true;
        ArmsUtils.startActivity(HomeMainActivity.class);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LogoutSuccessComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logout_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails this check before any snackbar is shown.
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
    public void onBackPressed() {
        // super handles back first, and then the home screen is opened.
        super.onBackPressed();
        returnHome();
    }

}
