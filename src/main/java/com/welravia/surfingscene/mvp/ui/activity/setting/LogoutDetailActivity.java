/*
 * Shows the explanation for closing an account under a toolbar titled with the logout string.
 * initData sets the title, shows the back view and renders the remark as HTML, and the back view
 * finishes the screen. The loading callbacks do nothing, and the injected presenter is never
 * called from this class.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.component.DaggerLogoutDetailComponent;
import com.welravia.surfingscene.mvp.contract.LogoutDetailContract;
import com.welravia.surfingscene.mvp.presenter.LogoutDetailPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class LogoutDetailActivity extends BaseActivity<LogoutDetailPresenter> implements LogoutDetailContract.View2 {
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.tv_detail)
    TextView mDetailTV;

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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLogoutDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logout_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        commonToolbarTitleTv.setText(getString(R.string.person_center_logout));
        imgLeft.setVisibility(View.VISIBLE);

        // The six &nbsp; entities become non-breaking spaces under Html.fromHtml, indenting the
        // first line; plain spaces would be collapsed into one.
        String detail = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+getString(R.string.setting_logout_account_remark);
        mDetailTV.setText(Html.fromHtml(detail));

    }

    /**
     * Only the back view is bound to this handler; other ids fall to the default branch and are
     * ignored.
     */
    @OnClick({R.id.img_left})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                killMyself();
                break;
            default:
                break;
        }
    }
}
