/*
 * Presenter for local video playback, built by Dagger in activity scope from a
 * PlayLocalVideoContract model and view handed to BasePresenter. Four framework services are
 * field-injected. Apart from teardown, it adds no logic of its own.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.PlayLocalVideoContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PlayLocalVideoPresenter extends BasePresenter<PlayLocalVideoContract.Model, PlayLocalVideoContract.View2> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public PlayLocalVideoPresenter(PlayLocalVideoContract.Model model, PlayLocalVideoContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the base class has run its own teardown, these services are set to null so a
        // destroyed presenter does not retain the Application, error handler, image loader or app
        // manager.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
