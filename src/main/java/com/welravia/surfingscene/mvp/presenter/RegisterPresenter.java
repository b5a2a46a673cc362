/*
 * Handles a registration screen with two requests. requestVerifyCode asks for a code for a mobile
 * number, and register submits the form. Each request runs on an IO thread and delivers its result
 * on the main thread. Each one shows a progress message when subscribed, hides loading when it
 * ends, and is tied to the view's lifecycle. A successful registration toasts the server message
 * and closes the view, while a failed code request clears the form.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.FormSubmitContract;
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
public class RegisterPresenter extends BasePresenter<FormSubmitContract.Model, FormSubmitContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public RegisterPresenter(FormSubmitContract.Model model, FormSubmitContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * All eight arguments go to submitForm unchanged. Because doOnSubscribe sits between the two
     * subscribeOn calls, the progress message is shown on the main thread while the request itself
     * runs on IO.
     */
    public void register(String phone, String loginPwd, String snapPwd, String name, String email, String mobile,
                         String verifyCode, Integer version) {
        mModel.submitForm(phone, loginPwd, snapPwd, name, email, mobile, verifyCode, version).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onRegisterSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForRegister)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleRegisterResponse(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error shows a fixed message and leaves the view open, so the
                        // user can retry with the same input.
                        com.blankj.utilcode.util.ToastUtils.showShort("注册失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onRegisterSubscribe(Disposable disposable) {
        mRootView.displayMessage("正在注册...");
    }

    /**
     * The server's message is toasted either way, but only success calls killMyself; a failed
     * registration keeps the screen and its entered values.
     */
    private void handleRegisterResponse(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            com.blankj.utilcode.util.ToastUtils.showShort(baseResponse.getMsg());
            mRootView.killMyself();
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(baseResponse.getMsg());
        }
    }

    private void hideLoadingForRegister() {
        mRootView.hideLoading();
    }

    /**
     * The mobile number goes to the model through deleteItem. The outcome reaches the view either
     * as onSubmitSuccess or as clearForm plus a toast.
     */
    public void requestVerifyCode(String mobileNum) {
        mModel.deleteItem(mobileNum).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onCodeSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingForCode)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleCodeResponse(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The form is cleared both here and in handleCodeResponse, so it is reset
                        // whether the failure came from the stream or from the server.
                        mRootView.clearForm();
                        com.blankj.utilcode.util.ToastUtils.showShort("获取验证码失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onCodeSubscribe(Disposable disposable) {
        mRootView.displayMessage("正在获取验证码...");
    }

    private void handleCodeResponse(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            // On success the whole response is handed to the view instead of being toasted here.
            mRootView.onSubmitSuccess(baseResponse);
        } else {
            mRootView.clearForm();
            com.blankj.utilcode.util.ToastUtils.showShort(baseResponse.getMsg());
        }
    }

    private void hideLoadingForCode() {
        mRootView.hideLoading();
    }

    /**
     * Base cleanup first, then the injected references are released so the presenter does not keep
     * the Application alive.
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
