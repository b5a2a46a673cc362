/*
 * Splash screen that decides where the app goes at launch. On a rooted device it shows a blocking
 * dialog whose button finishes the screen and exits the process. Otherwise, after one second, it
 * resets stored login state if the agreement flag is unset, then either asks the presenter to log
 * in with the stored credentials or opens the login screen. The presenter's answer arrives through
 * showUser or showUserUpdate. Both handlers end in gotoLogin or gotoHome, and each of those
 * finishes this activity so it does not stay on the back stack.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.util.DeviceInfo;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.di.DaggerWelcomeComponent;
import com.welravia.surfingscene.di2.WelcomeModule;
import com.welravia.surfingscene.mvp.contract.UserContract;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserEntity;
import com.welravia.surfingscene.mvp.presenter.WelcomePresenter;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceFragment;
import com.welravia.surfingscene.util.RootChecker;
import com.welravia.surfingscene.widget.DialogUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 开屏页
 */
public class WelcomeActivity extends BaseSupportActivity<WelcomePresenter>
        implements UserContract.View {


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWelcomeComponent
                .builder()
                .initialize(appComponent)
                .welcomeModule(new WelcomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Window feature requests take effect only before the content view is installed, so they
        // are made here, together with full screen, before the layout id is supplied.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (RootChecker.isRooted()) {
            // setCancelable(false) stops back presses and outside taps from dismissing the dialog,
            // which leaves its button as the only way out.
            DialogUtil.showCheckDialog(activity,
                    "提示", "对不起,本应用不支持root权限手机使用！",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WelcomeActivity.this.finish();
                            // System.exit ends the whole process, not just this activity.
                            System.exit(0);
                        }
                    })
                    .setCancelable(false);
        } else {
            // The one-second delay is registered through addDisposable rather than left as a loose
            // subscription.
            addDisposable(Observable.timer(1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    // 未同意服务协议时清除登录缓存
                    if (!SpUtils.getBoolean(context,
                            "service_agreement_1016")) {
                        MySelfInfo.getInstance().clearCache(context);
                        // 强制登录
                        SpUtils.putBoolean(context, "k_login_flag", false);
                    }
                    // Checked after the reset above, so a cleared k_login_flag is already stored
                    // by the time the session is read.
                    if (UserSession.isLoggedIn(context)) {
                        // The trailing true is passed straight through to the presenter's login,
                        // and the answer comes back in showUser.
                        mPresenter.login(UserSession.getUserName(context),
                                UserSession.getPassword(context),
                                DeviceInfo.getUniqueId(context), true);
                    } else {
                        gotoLogin();
                    }
                }
            }));
        }
    }

    @Override
    public void showUser(UserEntity user) {
        // An unsuccessful login response sends the user to the login screen, and a successful one
        // goes home.
        if(!user.isSuccess()) {
            gotoLogin();
        } else {
            gotoHome();
        }
    }

    @Override
    public void showUserUpdate(UserEntity user) {
        // An update result also falls back to the login screen.
        gotoLogin();
    }

    public void gotoLogin() {
        ArmsUtils.startActivity(activity, LoginActivity.class);
        killMyself();
    }

    public void gotoHome() {
        // The static flag is set before HomeMainActivity starts, so it is already true when the
        // home screen and its DeviceFragment come up.
        DeviceFragment.autoResumeEnabled = true;
        ArmsUtils.startActivity(HomeMainActivity.class);
        killMyself();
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class's teardown.
        super.onDestroy();
    }
}
