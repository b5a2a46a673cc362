/*
 * Produces a fresh VipPresenter per call from VipContract's VipModel2 and VipView. The stored
 * providers are used only inside provideVipPresenter, which constructs the presenter and then
 * applies VipPresenter_MembersInjector's static setters for the error handler, Application, image
 * loader and app manager. get simply forwards to that method. Because nothing is cached, every
 * call constructs a new presenter and resolves all six providers again.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.VipContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipPresenterFactory implements Factory {
  private final Provider<VipContract.VipModel2> modelProvider;

  private final Provider<VipContract.VipView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VipPresenterFactory(Provider<VipContract.VipModel2> modelProvider,
      Provider<VipContract.VipView> rootViewProvider,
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
   * Declared as Object because Factory is implemented without a type argument.
   */
  @Override
  public Object get() {
    return provideVipPresenter();
  }

  /**
   * Static creator whose six parameters match the constructor one for one.
   */
  public static VipPresenterFactory create(Provider<VipContract.VipModel2> modelProvider,
      Provider<VipContract.VipView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new VipPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The root view comes from a provider of VipContract.VipView, so whatever that provider returns
   * at this moment becomes the presenter's view.
   */
  public VipPresenter provideVipPresenter() {
    VipPresenter instance = new VipPresenter(modelProvider.get(), rootViewProvider.get());
    VipPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    VipPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    VipPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VipPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
