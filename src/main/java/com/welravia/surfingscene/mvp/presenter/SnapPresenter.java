/*
 * Unlike the activity-scoped presenters, this one is created once per fragment scope. Otherwise it
 * only receives a model, a view and four injected fields, and releases the fields in onDestroy.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.SnapContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SnapPresenter extends BasePresenter<SnapContract.Model, SnapContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public SnapPresenter(SnapContract.Model model, SnapContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Calls the base cleanup, then clears every injected field so the fragment's presenter stops
     * referencing the Application and shared managers.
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
