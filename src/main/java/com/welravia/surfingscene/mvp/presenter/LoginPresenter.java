/*
 * Logs a user in through LoginContract.Model and, on success, records the session in several
 * stores and broadcasts the result. The request runs on io, a progress message is shown on the
 * main thread, and doFinally hides it after success, error or disposal. A response counts as a
 * login only if it succeeds and carries a non-empty platform flag. Otherwise the view gets
 * onUserInfo and a failure event is published. Transport errors only show a toast and publish no
 * event.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welravia.baselibrary.bus.PublishEmitter;
import com.welravia.baselibrary.bus.event.MessageEvent;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.mvp.contract.LoginContract;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * saveLogin decides what is saved alongside the user name: either the password, platform flag
     * and city id, or empty strings.
     */
    public void login(String user, String pwd, String areaCode, boolean saveLogin) {
        mModel.login(user, pwd, areaCode).subscribeOn(Schedulers.io()).doOnSubscribe(disposable ->
                showLoginProgress(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoginProgress)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserEntity userInfo) {
                        // Both conditions are needed. A successful response with an empty platform
                        // flag is handled as a failed login.
                        if (userInfo.isSuccess() && !StringUtils.isEmpty(userInfo.getPlatformFlag())) {
                            // The view is notified before MySelfInfo, the login flag and
                            // UserSession are written.
                            mRootView.onLoginSuccess(userInfo);
                            MySelfInfo.getInstance().setUser(application,userInfo);
                            MySelfInfo.getInstance().setSessionId(application,userInfo.getSessionId());
                            // The boolean preference k_login_flag is set on every successful
                            // login, whether or not credentials are saved.
                            SpUtils.putBoolean(application, "k_login_flag",true);
                            if (saveLogin) {
                                UserSession.saveUserInfo(application, user, pwd,userInfo.getPlatformFlag(),userInfo.getCityId());
                            } else {
                                // Without saveLogin, only the user name is kept; the password,
                                // platform flag and city id are stored as empty strings.
                                UserSession.saveUserInfo(application, user, "", "","");
                            }
                            MessageEvent rob = new MessageEvent();
                            rob.setRead(true);
                            rob.setText("登录成功");
                            // The event is published only when an emitter instance exists;
                            // otherwise no notification is sent.
                            if (PublishEmitter.instance != null) {
                                PublishEmitter.instance.emit(rob);
                            }
                        } else {
                            mRootView.onUserInfo(userInfo);
                            MessageEvent rob = new MessageEvent();
                            rob.setRead(false);
                            // Uses the server message when a response is present, and falls back
                            // to a fixed failure text.
                            rob.setText(userInfo != null ? userInfo.getMsg() : "登录失败");
                            if (PublishEmitter.instance != null) {
                                PublishEmitter.instance.emit(rob);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors show a toast only. No MessageEvent is
                        // published and the view is not called.
                        ToastUtils.showShort("登录失败,请核对密码是否正确");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The progress text is shown through displayMessage and later removed by hideLoginProgress via
     * hideLoading.
     */
    private void showLoginProgress(Disposable d) throws Exception {
        mRootView.displayMessage("登录中...");
    }

    private void hideLoginProgress() throws Exception {
        mRootView.hideLoading();
    }
}
