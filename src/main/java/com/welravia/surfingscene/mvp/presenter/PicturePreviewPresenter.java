/*
 * Presenter for the picture preview activity, created by Dagger in activity scope. The constructor
 * forwards a PicturePreviewContract model and view to BasePresenter. The four injected framework
 * services are held only until onDestroy.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.PicturePreviewContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PicturePreviewPresenter extends BasePresenter<PicturePreviewContract.Model, PicturePreviewContract.View2> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public PicturePreviewPresenter(PicturePreviewContract.Model model, PicturePreviewContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy goes first so the base class can release model and view. The four
        // injected services are then cleared, leaving nothing from the activity's object graph
        // reachable through this presenter.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
