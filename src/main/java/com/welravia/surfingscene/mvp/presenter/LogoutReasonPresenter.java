/*
 * Submits a logout request carrying a reason, name, number and mobile, and reports the outcome to
 * the view. logout builds one RxJava chain on the model's submitRequest call. The request runs on
 * an IO thread and results return on the main thread. doFinally hides the view's loading, and the
 * subscription is bound to the view's lifecycle. handleResponse then either tells the view the
 * request is done or toasts the server's message.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.SubmitRequestContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LogoutReasonPresenter extends BasePresenter<SubmitRequestContract.Model, SubmitRequestContract.View2> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public LogoutReasonPresenter(SubmitRequestContract.Model model, SubmitRequestContract.View2 rootView) {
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
     * 注销
     */
    public void logout(String reason, String name, String number, String mobile) {
        // The subscribeOn(io) nearest the source moves submitRequest off the main thread. The
        // later subscribeOn(mainThread) only governs the doOnSubscribe hook between the two.
        mModel.submitRequest(reason, name, number, mobile)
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
                    public void onNext(BaseResponse t) {
                        handleResponse(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here instead of handleResponse, so
                        // the view gets a toast and no onRequestDone call.
                        com.blankj.utilcode.util.ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });




    }

    private static void showLoading(Disposable disposable) throws Exception {

    }

    private void handleResponse(BaseResponse t) {

        // onRequestDone is reached only when isSuccess is true. A reply that arrives but reports
        // failure just toasts the message it carries.
        if (t.isSuccess()) {
            mRootView.onRequestDone();
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(t.getMsg());
        }
    }

    /**
     * This is declared with throws Exception so it fits the Action that doFinally takes. doFinally
     * calls it once when the chain completes, fails or is disposed by the lifecycle binding.
     */
    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }
}
