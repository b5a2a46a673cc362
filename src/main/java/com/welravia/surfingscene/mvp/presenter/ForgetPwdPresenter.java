/*
 * Asks the server to send a password for a given imei and reports the answer only through toasts.
 * retrievePassword shows a waiting tip through the view, runs the request on an io thread,
 * delivers on the main thread, hides loading once the stream ends and binds the subscription to
 * the view lifecycle. Each BaseResponse goes to handleResponse, while a transport error shows a
 * fixed toast instead.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.FeedbackContract;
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
public class ForgetPwdPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public ForgetPwdPresenter(FeedbackContract.Model model, FeedbackContract.View view) {
        super(model, view);
    }

    public void retrievePassword(String imei) {
        // subscribeOn(io) nearest the source decides where requestPasswordReset runs; the second
        // subscribeOn only moves showLoading, called via doOnSubscribe, onto the main thread.
        mModel.requestPasswordReset(imei)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error reaches only this toast; handleResponse is skipped, so no
                        // server message is shown.
                        ToastUtils.showShort("发送密码失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Success and failure are treated the same: the server message is passed to ToastUtils.showShort either way.
     */
    private void handleResponse(BaseResponse baseResponse) {
        baseResponse.isSuccess();
        ToastUtils.showShort(baseResponse.getMsg());
    }

    /**
     * Shows the waiting tip through showTip; the disposable parameter only satisfies
     * doOnSubscribe's signature.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showTip("正在获取密码，请稍后...");
    }

    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Clears the injected references after base cleanup so nothing held here outlives the
     * activity.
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
