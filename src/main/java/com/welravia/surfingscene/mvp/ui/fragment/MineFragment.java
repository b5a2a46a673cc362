/*
 * Shows the account screen: either a login button area or the user's display name, plus three
 * click targets for login, downloaded files and settings. onResume reads the account state from
 * MySelfInfo and UserSession every time the fragment resumes, so the header reflects a login or
 * logout done on another screen. Views are bound in onCreateView and released in onDestroyView,
 * and initData reads the cached user entity once.
 */
package com.welravia.surfingscene.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welravia.baselibrary.base.BaseSupportFragment;
import com.welravia.baselibrary.util.CommonUtils;
import com.welravia.baselibrary.widget.CircleImageView;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerMineComponent;
import com.welravia.surfingscene.di2.MineModule;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.mvp.contract.MineContract;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserEntity;
import com.welravia.surfingscene.mvp.presenter.MinePresenter;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.activity.document.DownloadListActivity;
import com.welravia.surfingscene.mvp.ui.activity.setting.SettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class MineFragment extends BaseSupportFragment<MinePresenter> implements MineContract.View {



    @BindView(R.id.tv_display_name)
    TextView mNickNameTV;

    @BindView(R.id.btn_lay)
    LinearLayout mBtnLay;
    @BindView(R.id.iv_user_photo)
    CircleImageView userPhoto;
    /**
     * Read from the MySelfInfo singleton in initData; onResume does not refresh it.
     */
    private UserEntity user;
    /**
     * Platform flag from UserSession, replaced in every onResume; "-1" is only the value held
     * before the first onResume.
     */
    private String authState="-1";


    Unbinder unbinder;
    /**
     * Account name from UserSession, refreshed in every onResume and shown in the name view.
     */
    private String accountName;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();

        return fragment;
    }

    private void loadUser() {
        user = MySelfInfo.getInstance().getUser();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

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
    public void initData(@Nullable Bundle savedInstanceState) {
        loadUser();

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);

    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from AppComponent plus a MineModule that holds this
        // fragment, then injects it.
        DaggerMineComponent
                .builder()
                .initialize(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }


    /**
     * One handler serves three ids. The file manager entry needs a logged-in session and opens
     * LoginActivity otherwise; login and settings open without a check.
     */
    @OnClick({R.id.btn_login, R.id.rel_file_manager, R.id.rel_setting})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_login:
                ArmsUtils.startActivity(activity, LoginActivity.class);
                break;
            case R.id.rel_file_manager:
                if (UserSession.isLoggedIn(context)) {
                    Intent intent = new Intent(activity, DownloadListActivity.class);
                    intent.putExtra("typeTab", 0);
                    ArmsUtils.startActivity(intent);
                } else {
                    ArmsUtils.startActivity(activity, LoginActivity.class);
                }
                break;
            case R.id.rel_setting:
                ArmsUtils.startActivity(activity, SettingActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to the view the base class creates.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException on a second call, so this must run exactly once per
        // bound view.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        MySelfInfo.getInstance().getCache(context);
        accountName = UserSession.getUserName(context);
        authState=UserSession.getPlatformFlag(context);
        if (UserSession.isLoggedIn(context)) {
            mBtnLay.setVisibility(View.GONE);
            mNickNameTV.setVisibility(View.VISIBLE);
            // Phone numbers are shown with the middle four digits masked
            mNickNameTV.setText(CommonUtils.isPhoneNumber(accountName) ? accountName.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : accountName);
            // The avatar accepts clicks only when the platform flag equals "0"; any other flag,
            // like the logged-out branch, leaves it unclickable.
            if (authState.equals("0")){
                userPhoto.setClickable(true);
            }else {
                userPhoto.setClickable(false);
            }

        } else {
            userPhoto.setClickable(false);
            // Logged out: the avatar is reset to the logo drawable, the name is hidden and the
            // login button area is shown.
            userPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yjx_logo));
            mBtnLay.setVisibility(View.VISIBLE);
            mNickNameTV.setVisibility(View.GONE);
        }
    }
}
