/*
 * Supplies just the model-view wiring for its screen. Dagger constructs it and fills four fields
 * once per activity scope; onDestroy clears them, and no requests are made here.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.VideoFormatContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VideoFormatPresenter extends BasePresenter<VideoFormatContract.Model, VideoFormatContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public VideoFormatPresenter(VideoFormatContract.Model model, VideoFormatContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The inherited cleanup runs first; then the Application, managers, loader and error handler
     * references are all dropped.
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
