/*
 * Attaches DeletMemberContract's model and view through BasePresenter and keeps four
 * field-injected helpers. The class makes no requests and updates no view itself, so it only
 * covers construction and teardown.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DeletMemberContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DeletMemberPresenter extends BasePresenter<DeletMemberContract.Model, DeletMemberContract.View2> {
	@Inject
	RxErrorHandler mErrorHandler;
	@Inject
	Application mApplication;
	@Inject
	ImageLoader mImageLoader;
	@Inject
	AppManager mAppManager;

	@Inject
	public DeletMemberPresenter(DeletMemberContract.Model model, DeletMemberContract.View2 rootView) {
		super(model, rootView);
	}

	@Override
	public void onDestroy() {
		// The fields are cleared after the base teardown so this presenter keeps no reference to
		// the application or helpers after destruction.
		super.onDestroy();
		this.mErrorHandler = null;
		this.mAppManager = null;
		this.mImageLoader = null;
		this.mApplication = null;
	}
}
