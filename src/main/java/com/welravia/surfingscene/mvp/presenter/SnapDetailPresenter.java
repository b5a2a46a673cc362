/*
 * Only connects a model and a view for its screen: Dagger injects the constructor and four fields
 * once per activity scope. onDestroy releases those fields; there are no requests.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.SnapDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SnapDetailPresenter extends BasePresenter<SnapDetailContract.Model, SnapDetailContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public SnapDetailPresenter(SnapDetailContract.Model model, SnapDetailContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Inherited cleanup comes first, followed by nulling the four injected references so the
     * destroyed presenter keeps none of them reachable.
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
