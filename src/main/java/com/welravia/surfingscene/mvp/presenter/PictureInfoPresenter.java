/*
 * Fragment-scoped presenter for picture info. The constructor passes a PictureInfoContract model
 * and view to BasePresenter for Dagger, and field injection adds four framework services
 * afterwards. It defines no behaviour beyond teardown.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.PictureInfoContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class PictureInfoPresenter extends BasePresenter<PictureInfoContract.Model, PictureInfoContract.View2> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public PictureInfoPresenter(PictureInfoContract.Model model, PictureInfoContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown has released model and view, the injected services are nulled so
        // this presenter no longer references them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
