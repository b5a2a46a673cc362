/*
 * Runs a two-step verification before logout. requestCode sends phone and name through the model's
 * submitPair. verifyCode sends name, code and phone through submitTriple. Both build the same
 * RxJava chain shape: the model call runs on an IO thread, callbacks land on the main thread,
 * doFinally hides the view's loading, and the subscription is tied to the view's lifecycle. Each
 * chain has its own response handler. A successful verification toasts the server message and
 * calls finishRequest on the view. The two methods share no state.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.PairRequestContract;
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
public class LogoutVerificationPresenter extends BasePresenter<PairRequestContract.Model, PairRequestContract.View2> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;



    @Inject
    public LogoutVerificationPresenter(PairRequestContract.Model model, PairRequestContract.View2 rootView) {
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
     * 获取验证码
     */
    public void requestCode(String phone,String name) {
        // subscribeOn(io) closest to the source puts submitPair on the IO pool. The second
        // subscribeOn(mainThread) only affects the doOnSubscribe hook placed between them.
        // observeOn then delivers onNext and onError on the main thread.
        mModel.submitPair(phone,name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> LogoutVerificationPresenter.showLoadingVerify(disposable))

                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingVerify())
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

                        // Network or conversion errors skip handleResponse entirely, so this path
                        // gives the view no callback beyond the toast.
                        com.blankj.utilcode.util.ToastUtils.showShort("获取验证码失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
    private void handleResponse(BaseResponse t) {

        if (t.isSuccess()) {
            com.blankj.utilcode.util.ToastUtils.showShort(t.getMsg());
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(t.getMsg());

            mRootView.onRequestSuccess();

        }
    }

    private static void showLoadingVerify(Disposable disposable) throws Exception {

    }

    /**
     * doFinally runs this once after completion, error or lifecycle disposal, which clears the
     * loading shown during requestCode.
     */
    private void hideLoadingVerify() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 验证
     */
    public void verifyCode(String name,String code,String phone) {
        // This uses the same threading and lifecycle setup as requestCode. Here
        // handleResponseRequest decides the outcome of the submitTriple call.
        mModel.submitTriple(name,code,phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> LogoutVerificationPresenter.showLoadingRequest(disposable))

                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingRequest())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        handleResponseRequest(t);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed call here never reaches handleResponseRequest, so finishRequest
                        // is not called and the view stays as it was apart from the toast.
                        com.blankj.utilcode.util.ToastUtils.showShort("获取验证码失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });




    }

    private void handleResponseRequest(BaseResponse t) {

        // Both branches toast the server message. Only a reply whose isSuccess is true goes on to
        // finishRequest, so a rejected code leaves the view's flow where it is.
        if (t.isSuccess()) {
            com.blankj.utilcode.util.ToastUtils.showShort(t.getMsg());
            mRootView.finishRequest();
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(t.getMsg());

        }
    }

    private static void showLoadingRequest(Disposable disposable) throws Exception {

    }

    /**
     * Its signature matches Action for doFinally. It hides the view's loading once the verifyCode
     * chain ends in any way.
     */
    private void hideLoadingRequest() throws Exception {
        mRootView.hideLoading();
    }
}
