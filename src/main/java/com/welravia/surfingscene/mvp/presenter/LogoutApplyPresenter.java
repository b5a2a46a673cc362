/*
 * Submits a request built from a token, user id and area code through RequestContract.Model and
 * reports the outcome. The call runs on io, results come back on the main thread, and doFinally
 * hides the view's loading state. Success and failure both toast the server message, but only
 * success calls onRequestDone.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.RequestContract;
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

/**
 * desc   : 注销流程
 */
@ActivityScope
public class LogoutApplyPresenter extends BasePresenter<RequestContract.Model,
        RequestContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public LogoutApplyPresenter(RequestContract.Model model,
                                RequestContract.View rootView) {
        super(model, rootView);
    }

    /**
     * onRequestDone is the view's only signal that the request went through. On a failed response
     * or an error, the view only hides its loading state.
     */
    public void logout(String token, String userId, String areaCode) {
        mModel.submitRequest(token, userId, areaCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(LogoutApplyPresenter::prepareLogout)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        // Both branches toast result.getMsg(); they differ only in whether
                        // onRequestDone follows.
                        if (result.isSuccess()) {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onRequestDone();
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors show a fixed failure toast.
                        ToastUtils.showShort("注销失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Empty subscribe hook, so no progress is shown when the request starts.
     */
    private static void prepareLogout(Disposable d) throws Exception {
    }

    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Drops the injected helpers after the base class has torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
