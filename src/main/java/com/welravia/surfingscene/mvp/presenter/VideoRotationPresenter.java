/*
 * Keeps no request logic of its own, only lifecycle handling. It is created with a
 * VideoRotationContract model and view, and it carries four package-private service fields that
 * are assigned after construction. It clears them after the base class's onDestroy, so the
 * destroyed presenter keeps no references to them.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.VideoRotationContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VideoRotationPresenter extends BasePresenter<VideoRotationContract.VideoRotationModel, VideoRotationContract.VideoRotationView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public VideoRotationPresenter(VideoRotationContract.VideoRotationModel model, VideoRotationContract.VideoRotationView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base teardown runs first; after this, every one of the four fields reads as null.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
