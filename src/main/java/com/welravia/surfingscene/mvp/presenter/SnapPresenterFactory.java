/*
 * Produces a new SnapPresenter per request, pairing SnapContract's Model and View2 with the shared
 * framework services. The providers given to the constructor or to create stay untouched until get
 * runs. get calls provideSnapPresenter, which builds the presenter from the model and root view
 * and then fills four fields through the static setters of SnapPresenter_MembersInjector. No
 * instance is kept, so repeated calls give separate presenters.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.SnapContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SnapPresenterFactory implements Factory {
  private final Provider<SnapContract.Model> modelProvider;

  private final Provider<SnapContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SnapPresenterFactory(Provider<SnapContract.Model> modelProvider,
      Provider<SnapContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Hands back the presenter typed as Object, because Factory is implemented without a type
   * argument.
   */
  @Override
  public Object get() {
    return provideSnapPresenter();
  }

  /**
   * Static form of the constructor, taking the same six providers in the same order.
   */
  public static SnapPresenterFactory create(Provider<SnapContract.Model> modelProvider,
      Provider<SnapContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SnapPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each of the six providers is asked for a value exactly once here. If any of them throws, the
   * exception propagates and no presenter is returned.
   */
  public SnapPresenter provideSnapPresenter() {
    SnapPresenter instance = new SnapPresenter(modelProvider.get(), rootViewProvider.get());
    SnapPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SnapPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SnapPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SnapPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
