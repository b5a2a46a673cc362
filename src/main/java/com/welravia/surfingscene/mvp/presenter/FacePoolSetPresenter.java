/*
 * Activity-scoped presenter for the face pool settings screen that wires the injected model and
 * view into the base class and keeps four injected services; it defines no requests of its own.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.FacePoolSetContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FacePoolSetPresenter extends BasePresenter<FacePoolSetContract.Model, FacePoolSetContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public FacePoolSetPresenter(FacePoolSetContract.Model model, FacePoolSetContract.View view) {
        super(model, view);
    }

    /**
     * Base cleanup first, then each injected reference is nulled so the presenter does not keep
     * the Application or image loader after destroy.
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
