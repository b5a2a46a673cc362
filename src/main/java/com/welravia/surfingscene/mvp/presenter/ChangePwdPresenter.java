/*
 * Submits a password change through the model and reports the outcome on the view. A loading
 * message shows while the request is pending, a toast shows the server message afterwards, and
 * showSuccess is called only when the server reports success. Network or stream errors show a
 * generic failure toast instead.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.contract.ChangePwdContract;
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
public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.Model, ChangePwdContract.View2> {
	@Inject
	RxErrorHandler mErrorHandler;
	@Inject
	Application mApplication;
	@Inject
	ImageLoader mImageLoader;
	@Inject
	AppManager mAppManager;

	@Inject
	public ChangePwdPresenter(ChangePwdContract.Model model, ChangePwdContract.View2 rootView) {
		super(model, rootView);
	}

	// 开始请求，显示加载动画
	private void showLoading(Disposable disposable) throws Exception {
		// This runs on the main thread because the subscribeOn placed after doOnSubscribe moves
		// the subscribe hook there, while the request itself still subscribes on io.
		mRootView.showLoadingMessage("正在修改密码...");
	}

	// 结束请求，取消动画动画
	private void dismissLoading() throws Exception {
		mRootView.hideLoading();
	}

	/**
	 * 发起修改密码请求
	 */
	public void changePassword(String oldPassword, String newPassword, String confirmPassword, Integer appType) {
		// All three password values go to the model unchanged, and this presenter compares none of
		// them. doFinally hides the loading message after success, error or disposal.
		mModel.changePassword(oldPassword, newPassword, confirmPassword, appType)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> showLoading(disposable))
				.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(this::dismissLoading)
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new Observer() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(Object o) {
						handleResponse((BaseResponse) o);
					}

					@Override
					public void onError(Throwable e) {
						com.blankj.utilcode.util.ToastUtils.showShort("提交失败");
					}

					@Override
					public void onComplete() {
					}
				});
	}

	private void handleResponse(BaseResponse response) {
		// Both branches toast the server message, and only a successful response also calls
		// showSuccess, so the view cannot infer success from the toast alone.
		if (response.isSuccess()) {
			com.blankj.utilcode.util.ToastUtils.showShort(response.getMsg());
			mRootView.showSuccess();
		} else {
			com.blankj.utilcode.util.ToastUtils.showShort(response.getMsg());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mErrorHandler = null;
		this.mAppManager = null;
		this.mImageLoader = null;
		this.mApplication = null;
	}
}
