/*
 * Minimal presenter: a Dagger-built pair of model and view plus four injected fields, with no
 * request methods. Its only work is releasing those fields in onDestroy once the activity scope
 * ends.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.SnapCompareDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SnapCompareDetailPresenter extends BasePresenter<SnapCompareDetailContract.Model, SnapCompareDetailContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public SnapCompareDetailPresenter(SnapCompareDetailContract.Model model, SnapCompareDetailContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The superclass cleanup is called first; then each injected field is nulled so the
     * Application and managers are no longer referenced from here.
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
