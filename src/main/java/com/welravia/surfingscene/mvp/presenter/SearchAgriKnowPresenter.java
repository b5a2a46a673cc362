/*
 * Provides only the dependency wiring for its screen. Dagger builds it with a model and a view and
 * fills four fields, and onDestroy releases them. No request methods are defined here.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.SearchAgriKnowContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchAgriKnowPresenter extends BasePresenter<SearchAgriKnowContract.Model, SearchAgriKnowContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public SearchAgriKnowPresenter(SearchAgriKnowContract.Model model, SearchAgriKnowContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Calls the base cleanup before nulling the injected fields, so nothing here still references
     * the Application or shared managers after the screen ends.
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
