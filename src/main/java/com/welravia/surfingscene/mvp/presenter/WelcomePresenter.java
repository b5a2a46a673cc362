/*
 * Logs a user in through UserContract.Model and, on success, records the session locally. login
 * subscribes to getUser on the IO scheduler, delivers the UserEntity on the main thread and passes
 * it to an inner handleUser. handleUser either hands the user to the view and persists it through
 * MySelfInfo, SpUtils and UserSession, or reports the response through showUserUpdate. Those
 * writes read the application field, so it must be set before a successful login is handled;
 * onDestroy clears it.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.StringUtils;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.mvp.contract.UserContract;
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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WelcomePresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public WelcomePresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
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
     * userName, password and isSaveUserInfo are captured by the inner observer and used only when
     * the login succeeds.
     */
    public void login(String userName, String password, String zoneCode, boolean isSaveUserInfo) {
        // doOnSubscribe runs an empty hook, so no loading state is shown here. doFinally still
        // calls the view's hideLoading after success, error or disposal.
        mModel.getUser(userName, password, zoneCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onLoginSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new Observer<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        handleUser(userEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing error reaches the view as showUserUpdate(null). A
                        // rejected response reaches it as showUserUpdate with the non-null entity,
                        // so the view can tell the two cases apart by the argument.
                        mRootView.showUserUpdate(null);
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void handleUser(UserEntity user) {
                        // A login counts as successful only when the response succeeds and the
                        // platform flag is not empty. Anything else goes to
                        // showUserUpdate.
                        if (user.isSuccess() && !StringUtils.isEmpty(user.getPlatformFlag())) {
                            // The view is notified before the user, session id and login flag are
                            // stored. Anything the view does synchronously inside showUser runs
                            // before those writes.
                            mRootView.showUser(user);
                            MySelfInfo.getInstance().setUser(application, user);
                            MySelfInfo.getInstance().setSessionId(application, user.getSessionId());
                            // The flag is set to true under the key k_login_flag on every
                            // successful login, whatever isSaveUserInfo is.
                            SpUtils.putBoolean(application, "k_login_flag", true);
                            // When isSaveUserInfo is false, only the user name is kept, and
                            // password, platform flag and city id are passed as empty strings.
                            if (isSaveUserInfo) {
                                UserSession.saveUserInfo(application, userName, password, user.getPlatformFlag(), user.getCityId());
                            } else {
                                UserSession.saveUserInfo(application, userName, "", "", "");
                            }
                        } else {
                            mRootView.showUserUpdate(user);
                        }
                    }
                });
    }

    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }

    private static void onLoginSubscribe(Disposable s) throws Exception {
    }
}
