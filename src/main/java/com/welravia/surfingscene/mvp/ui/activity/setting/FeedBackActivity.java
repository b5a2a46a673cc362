/*
 * Collects a free-text feedback message and submits it through FeedBackPresenter. For logged-in
 * users it also offers a link to FeedBackReplyActivity. initData sets the toolbar title and the
 * link text, but makes the link visible only when UserSession reports a login. On commit, the
 * current user name and the field's text go to submitFeedback. The loading hooks are empty, so no
 * progress is shown while the request runs.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.di.FeedBackComponentBuilder;
import com.welravia.surfingscene.mvp.contract.ResponseContract;
import com.welravia.surfingscene.mvp.presenter.FeedBackPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

//应用设置-意见反馈页面
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements ResponseContract.View {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.feedback_content)
    EditText content;
    /**
     * Application context for UserSession lookups; activity is this screen, used as the origin
     * when opening the reply list.
     */
    private Context context;
    private Activity activity;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = getApplicationContext();
        activity = this;
        commonToolbarTitleTv.setText(getString(R.string.setting_feedback));
        imgLeft.setVisibility(View.VISIBLE);
        tvRight.setText(getString(R.string.feedback_conversations));
        // tvRight is only ever made visible here, so a user who is not logged in sees whatever
        // visibility the layout gives it.
        if (UserSession.isLoggedIn(context)) {
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Uses FeedBackComponentBuilder with appComponent(...), rather than the initialize(...)
        // builders of the other settings screens, to inject this view.
        FeedBackComponentBuilder.builder()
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

    @OnClick({R.id.img_left, R.id.tv_right, R.id.commit})
    void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.img_left:
                killMyself();
                break;
            case R.id.tv_right:
                // Reachable in practice only when tvRight is visible, which initData limits to
                // logged-in sessions.
                ArmsUtils.startActivity(activity, FeedBackReplyActivity.class);
                break;
            case R.id.commit:
                // The user name fills both of the first two arguments. The text is sent as typed,
                // and 1 is passed unchanged.
                String userName = UserSession.getUserName(context);
                String feedbackText = content.getText().toString();
                mPresenter.submitFeedback(userName, userName, feedbackText, 1);
                break;
        }

    }

}
