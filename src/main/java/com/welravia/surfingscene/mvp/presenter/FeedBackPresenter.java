/*
 * Sends one feedback entry built from an imei, a code, free text and a type through the model and
 * reports the server's answer. submitFeedback runs the request on an io thread, delivers the
 * result on the main thread, hides loading when the stream ends and ties the subscription to the
 * view lifecycle. Each BaseResponse goes to handleResponse, which closes the screen only on
 * success, while a transport error only shows a fixed toast.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.ResponseContract;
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
public class FeedBackPresenter extends BasePresenter<ResponseContract.Model, ResponseContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public FeedBackPresenter(ResponseContract.Model model, ResponseContract.View view) {
        super(model, view);
    }

    /**
     * The arguments go to publishFeedback untouched; type is a primitive int, so unlike the three
     * strings it can never be null.
     */
    public void submitFeedback(String imei, String code, String content, int type) {
        // The request stays on io because the subscribeOn closest to the source wins; the later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs.
        mModel.publishFeedback(imei, code, content, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onNext, so killMyself is not called and
                        // the screen stays open for another attempt.
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The server message is passed to ToastUtils.showShort in both branches. Only success also calls killMyself.
     */
    private void handleResponse(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            ToastUtils.showShort(baseResponse.getMsg());
            mRootView.killMyself();
        } else {
            ToastUtils.showShort(baseResponse.getMsg());
        }
    }

    /**
     * Called from doFinally, so it runs once after success, error or lifecycle disposal.
     */
    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
