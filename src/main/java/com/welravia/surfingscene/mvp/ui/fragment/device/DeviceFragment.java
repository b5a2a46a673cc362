/*
 * Hosts the device tab: a toolbar title, a login prompt and a container that receives a
 * DeviceListFragment once the user session reports a login. On each resume it refreshes the cached
 * self info. While the static autoResumeEnabled flag is true, it then either shows the login
 * prompt or reads the platform flag, user name, password and area code from the session and swaps
 * a new list fragment into the container. The login button opens LoginActivity, and playLeftAt and
 * playRightAt are passed on to the current list fragment.
 */
package com.welravia.surfingscene.mvp.ui.fragment.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.baselibrary.base.BaseSupportFragment;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.di.DaggerDeviceComponent;
import com.welravia.surfingscene.mvp.contract.DevicePageContract;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.presenter.DevicePresenter;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class DeviceFragment extends BaseSupportFragment<DevicePresenter> implements DevicePageContract.View2 {

    /**
     * Gates the body of onResume: the first resume that sees it true sets it false, so later
     * resumes only refresh the cache until it is set back to true. Being public static, it is
     * shared by every instance.
     */
    public static boolean autoResumeEnabled = true;
    private DeviceListFragment listFragment;

    private String loggedIn = "false";

    private String userToken;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private String userId;

    /**
     * Holds the session's platform flag, which the list fragment receives as its device type; a
     * value of "-1" there makes that fragment skip loading on resume.
     */
    private String userAreaCode = "-1";

    public static String areaCode = "350100";

    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;

    @BindView(R.id.device_unlogin_lay)
    LinearLayout device_unlogin_lay;


    /**
     * Plain factory that returns a new instance with no arguments, since all state comes from the
     * session on resume.
     */
    public static DeviceFragment dispatchVisibility() {
        DeviceFragment deviceFragment = new DeviceFragment();
        return deviceFragment;
    }

    /**
     * Requires listFragment, which only a logged-in pass of onResume assigns; before such a pass
     * this call throws NullPointerException.
     */
    public void playLeftAt(int position) {
        listFragment.playLeftAt(position);
    }

    public void playRightAt(int position) {
        listFragment.playRightAt(position);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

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
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        commonToolbarTitleTv.setText(getString(R.string.my_device));
    }


    /**
     * 登陆后返回到本页面
     */
    @Override
    public void onResume() {
        super.onResume();
        MySelfInfo.getInstance().getCache(context);
        if (!autoResumeEnabled) {
            return;
        }
        // The flag is cleared before the login check, so a logged-out resume also uses it up and
        // the prompt stays visible until the flag is reset.
        autoResumeEnabled = false;
        if (!UserSession.isLoggedIn(context)) {
            device_unlogin_lay.setVisibility(View.VISIBLE);
            // 将事件设置为null，点击进入查看设备列表时需要登入
            if (listFragment != null) {
                // listFragment is null on a first logged-out pass, so there are no listeners to
                // detach then.
                listFragment.mKeywordET.setOnClickListener(null);
                listFragment.mDeviceListView.setOnItemClickListener(null);
                listFragment.mTopFixExpandableListView.setOnChildClickListener(null);
            }
            return;
        }
        device_unlogin_lay.setVisibility(View.GONE);
        userAreaCode = UserSession.getPlatformFlag(context);
        userId = UserSession.getUserName(context);
        userToken = UserSession.getPassword(context);
        areaCode = UserSession.getAreaCode(context);
        // A fresh list fragment is built on every logged-in pass, so its data is loaded again
        // rather than reused.
        listFragment = DeviceListFragment.newInstance(userId, userToken, areaCode, userAreaCode);
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, listFragment);
        // commitAllowingStateLoss lets the replace run even after the host has saved its state, at
        // the cost that the transaction may be dropped when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.login_btn})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                ArmsUtils.startActivity(activity, LoginActivity.class);
                break;
            default:
                break;
        }
    }

}
