/*
 * Fragment-scoped presenter for the picture download screen; it connects the injected model and
 * view through the base class and keeps error handling, app manager, image loader and Application
 * references until destroy.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DownloadPictureContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class DownloadPicturePresenter extends BasePresenter<DownloadPictureContract.Model, DownloadPictureContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public DownloadPicturePresenter(DownloadPictureContract.Model model, DownloadPictureContract.View view) {
        super(model, view);
    }

    /**
     * Runs the base teardown and then clears every injected service reference, so a retained
     * presenter object cannot keep the Application alive.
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
