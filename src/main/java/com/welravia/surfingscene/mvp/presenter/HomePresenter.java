/*
 * Presenter for the home fragment that connects the injected model and view through the base class
 * and also receives an injected HomeNewAdapter; it makes no requests of its own.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.HomeContract;
import com.welravia.surfingscene.mvp.ui.adapter.HomeNewAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    HomeNewAdapter adapter;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View view) {
        super(model, view);
    }

    /**
     * Only the base cleanup runs here; the injected fields, adapter included, keep their
     * references after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
