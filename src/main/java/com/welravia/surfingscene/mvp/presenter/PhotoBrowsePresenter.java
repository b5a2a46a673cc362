/*
 * Presenter for the photo browsing activity. Dagger creates it through the constructor with a
 * PhotoBrowseContract model and view, then injects four framework services into its fields. It
 * exposes no actions beyond lifecycle teardown.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.PhotoBrowseContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PhotoBrowsePresenter extends BasePresenter<PhotoBrowseContract.Model, PhotoBrowseContract.View2> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public PhotoBrowsePresenter(PhotoBrowseContract.Model model, PhotoBrowseContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens after super.onDestroy. The presenter then no longer holds the
        // Application, error handler, image loader or app manager once its activity is gone.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
