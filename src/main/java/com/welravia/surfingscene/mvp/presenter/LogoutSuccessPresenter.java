/*
 * Presenter for the logout success screen, built by Dagger in activity scope from a
 * LogoutSuccessContract model and view passed to BasePresenter. It carries injected framework
 * services but no request logic.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.LogoutSuccessContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LogoutSuccessPresenter extends BasePresenter<LogoutSuccessContract.Model, LogoutSuccessContract.View2> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public LogoutSuccessPresenter(LogoutSuccessContract.Model model, LogoutSuccessContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The nulling comes after super.onDestroy, so the base class releases model and view
        // first. Then the injected services are dropped so nothing outlives the activity through
        // this presenter.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
