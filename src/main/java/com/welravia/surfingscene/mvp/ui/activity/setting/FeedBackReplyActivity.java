/*
 * Shows the current user's feedback conversation. initData sets the toolbar, reads the user name
 * from UserSession and asks mPresenter to load replies, which come back through showFeedbackList.
 * That method updates feedbackItems, which FeedbackAdapter reads directly, toggles the empty-state
 * view and refreshes the list. mPresenter must already be set, through the Dagger injection in
 * setupActivityComponent, before initData runs.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.di.component.DaggerFeedBackReplyComponent;
import com.welravia.surfingscene.mvp.contract.UserFeedbackContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FeedbackItem;
import com.welravia.surfingscene.mvp.presenter.FeedBackReplyPresenter;
import com.welravia.surfingscene.mvp.ui.adapter.FeedbackAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class FeedBackReplyActivity extends BaseActivity<FeedBackReplyPresenter> implements UserFeedbackContract.View2 {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;

    @BindView(R.id.feedback_listview)
    ListView mFeedbackList;
    @BindView(R.id.no_data)
    LinearLayout mNoReply;
    @BindView(R.id.feedback_result_layout)
    LinearLayout mFeedbackLayout;

    /**
     * The adapter is given this same list instance, so it is changed in place and never
     * reassigned; notifyDataSetChanged then picks up the changes.
     */
    private List<FeedbackItem> feedbackItems = new ArrayList<>();
    private FeedbackAdapter adapter;
    private Context context;

    /**
     * Creates and attaches the adapter on the first call only; later calls just notify it, because
     * it already holds feedbackItems by reference.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new FeedbackAdapter(context, feedbackItems);
            mFeedbackList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showLoading() {
        LoadingDialog.show(this, "");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showError(String message) {
        LoadingDialog.show(FeedBackReplyActivity.this, message);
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
     * A non-empty list is appended to the rows already shown, so calls with 3 and then 2 items
     * leave 5 rows. A null or empty list clears every row and shows the no-data view. Either way
     * the adapter is refreshed and the result layout is asked to lay out again.
     */
    @Override
    public void showFeedbackList(List<FeedbackItem> feedbackItems) {
        if(feedbackItems != null && feedbackItems.size() > 0){
            mNoReply.setVisibility(View.GONE);
            this.feedbackItems.addAll(feedbackItems);
        }else {
            this.feedbackItems.clear();
            mNoReply.setVisibility(View.VISIBLE);
        }
        refreshAdapter();
        mFeedbackLayout.requestLayout();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedBackReplyComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back_reply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the application context rather than the activity; it is later passed to
        // UserSession and to the adapter.
        context = getApplicationContext();
        commonToolbarTitleTv.setText(getString(R.string.feedback_conversations));
        imgLeft.setVisibility(View.VISIBLE);
        String username = UserSession.getUserName(context);
        mPresenter.loadFeedbackReplies(username);
    }

    /**
     * Only the toolbar back view is bound to this handler; any other id falls to the default
     * branch and is ignored.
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
