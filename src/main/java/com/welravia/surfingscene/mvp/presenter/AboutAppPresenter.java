/*
 * Asks the server whether a newer client build exists and shows one of three results on the view:
 * an update prompt, a toast saying the app is current, or a toast with the server's message.
 * checkVersion builds the request from the model and passes each result to handleVersionResult. A
 * transport or stream error shows only a failure toast. The injected helpers are released in
 * onDestroy.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.api.json.JsonUtils;
import com.welravia.surfingscene.mvp.contract.UpdateVersionContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UpdateVersionEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.VersionUpdateEntity;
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

/**
 * 关于app
 */
@ActivityScope
public class AboutAppPresenter extends BasePresenter<UpdateVersionContract.Model, UpdateVersionContract.View2> {
	/**
	 * These fields are filled by field injection after the constructor runs, so they are still
	 * null inside the constructor.
	 */
	@Inject
	RxErrorHandler errorHandler;
	@Inject
	Application application;
	@Inject
	ImageLoader imageLoader;
	@Inject
	AppManager appManager;

	@Inject
	public AboutAppPresenter(UpdateVersionContract.Model model, UpdateVersionContract.View2 rootView) {
		super(model, rootView);
	}

	/**
	 * 结束等待框
	 *
	 * @throws Exception
	 */
	private void dismissLoading() throws Exception {
		mRootView.hideLoading();
	}

	/**
	 * 从后台获取版本更新
	 */
	public void checkVersion(int clientType, String appCode, String appType, Integer appVer, String provinceId) {
		// The request subscribes on the io scheduler. The second subscribeOn makes the subscribe
		// hook run on the main thread. observeOn then delivers results, and the hideLoading call
		// in doFinally, on the main thread after success, error or disposal.
		mModel.requestVersionUpdate(clientType, appCode, appType, appVer, provinceId)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(AboutAppPresenter::handleSubscribe)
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
						handleVersionResult((VersionUpdateEntity) o);
					}

					@Override
					public void onError(Throwable e) {
						com.blankj.utilcode.util.ToastUtils.showShort("检查更新失败");
					}

					@Override
					public void onComplete() {
					}
				});
	}

	// 处理版本检测结果
	private void handleVersionResult(VersionUpdateEntity vResult) {
		com.blankj.utilcode.util.LogUtils.eTag("jdoe", "版本检测更新回调：" + JsonUtils.toJson(vResult));
		// needUpdate is a string compared with equals, so only the exact value "true" brings up
		// the prompt. For example, "TRUE" or null falls through to the already-newest toast.
		if (vResult.isSuccess()) {
			if ("true".equals(vResult.getNeedUpdate())) {
				UpdateVersionEntity versionInfo = vResult.getNewClientVersion();
				mRootView.showUpdateVersion(versionInfo);
			} else {
				com.blankj.utilcode.util.ToastUtils.showShort(R.string.version_newest);
			}
		} else {
			com.blankj.utilcode.util.ToastUtils.showShort(vResult.getMsg());
		}
	}

	/**
	 * This hook takes no action, so no loading indicator appears when the check starts.
	 * dismissLoading still calls hideLoading when the check ends.
	 */
	private static void handleSubscribe(Disposable disposable) throws Exception {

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
