/*
 * Presenter for the device page that only hands the injected model and view to the base class and
 * keeps framework services for the fragment's lifetime; it starts no requests of its own.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DevicePageContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class DevicePresenter extends BasePresenter<DevicePageContract.Model, DevicePageContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public DevicePresenter(DevicePageContract.Model model, DevicePageContract.View view) {
        super(model, view);
    }

    /**
     * Base cleanup runs first, then the injected references are dropped so the destroyed presenter
     * keeps no hold on the Application or the managers.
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
