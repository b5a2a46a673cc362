/*
 * Wiring-only presenter: Dagger supplies the model and view through the constructor and injects
 * four shared objects into fields. These are released in onDestroy, and it defines no requests of
 * its own.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.SearchDeviceContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchDevicePresenter extends BasePresenter<SearchDeviceContract.Model, SearchDeviceContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public SearchDevicePresenter(SearchDeviceContract.Model model, SearchDeviceContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown runs first; afterwards the four injected references are set to null so they
     * cannot outlive the screen through this object.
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
