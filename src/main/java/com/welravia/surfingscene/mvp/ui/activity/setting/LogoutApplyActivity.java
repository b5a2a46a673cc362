/*
 * Lists the rights a user loses by closing the account and lets them confirm. initData fills the
 * title and subtitle from intent extras, reads the user name and a stored code, and shows five
 * string resources through RightsAdapter. Tapping sureNext either sends the logout request through
 * the presenter or, when the reminder text is visible, opens LogoutVerificationActivity. When
 * onRequestDone reports success, the stored login flag and password are reset,
 * LogoutReasonActivity is started and this screen finishes.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.di.DaggerLogoutApplyComponent;
import com.welravia.surfingscene.mvp.contract.RequestContract;
import com.welravia.surfingscene.mvp.presenter.LogoutApplyPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class LogoutApplyActivity extends BaseSupportActivity<LogoutApplyPresenter> implements RequestContract.View2 {
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.remindMsg)
    TextView remindMsg;
    @BindView(R.id.sureNext)
    TextView sureNext;

    private String userId;
    /**
     * String resource ids shown one per row; RightsAdapter's row count is this array's length, so
     * adding an id adds a row.
     */
    private int rightsMessages[] = { R.string.person_center_logout_lose_rights_1,
            R.string.person_center_logout_lose_rights_2,
            R.string.person_center_logout_lose_rights_3,
            R.string.person_center_logout_lose_rights_4,
            R.string.person_center_logout_lose_rights_5
    };

    /**
     * Starts empty and is replaced from preferences only when the intent has extras; it is sent
     * unchanged with the logout request.
     */
    private String validateCode = "";

    @Override
    public void showLoading() {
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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Starts the reason screen before finishing, then leaves the stored login flag false and the
     * saved password empty.
     */
    @Override
    public void onRequestDone() {
        Intent intent = new Intent();
        intent.setClass(context, LogoutReasonActivity.class);
        startActivity(intent);
        SpUtils.putBoolean(context, "k_login_flag", false);
        SpUtils.putString(context, "user_pwd", "");
        killMyself();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLogoutApplyComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logout_apply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no extras, userId stays null, validateCode stays empty and remindMsg keeps the
        // visibility the layout gives it, which decides the sureNext branch.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title.setText(bundle.getString("title"));
            subTitle.setText(bundle.getString("subTitle"));
            userId = UserSession.getUserName(context);
            validateCode = SpUtils.getString(context, "logout_validater_code");
            // Hiding the reminder makes a sureNext tap send the logout request instead of opening
            // the verification screen.
            remindMsg.setVisibility(View.GONE);
        }

        mListView.setAdapter(new RightsAdapter());
    }

    @OnClick({R.id.sureNext})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.sureNext:
                // The reminder's visibility picks the path. GONE shows the progress dialog and
                // sends the request, and the dialog is later dismissed through hideLoading. Any
                // other visibility opens the verification screen.
                if (remindMsg.getVisibility() == View.GONE) {
                    LoadingDialog.show(context, getString(R.string.person_center_logoutting));
                    presenter.logout(userId, "5", validateCode);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, LogoutVerificationActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Serves rows from rightsMessages by position. getItem returns null and getItemId returns 0
     * for every row, so only getCount and getView carry data.
     */
    class RightsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rightsMessages.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Inflates a row only when no recycled view is passed in. It stores a holder in the row's
         * tag, so a recycled row is reused without another findViewById.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MsgViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(LogoutApplyActivity.this).inflate(R.layout.logout_msg_item, null);
                viewHolder = new MsgViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (MsgViewHolder) view.getTag();
            }
            viewHolder.msgText.setText(rightsMessages[i]);
            return view;
        }
    }
    class MsgViewHolder {
        public TextView msgText;
        public MsgViewHolder(View view) {
            msgText = (TextView) view.findViewById(R.id.msgTv);
        }
    }
}
