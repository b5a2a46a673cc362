/*
 * Builds a WelcomePresenter for each request, giving its constructor the Model and View2 of
 * UserContract. After construction, provideWelcomePresenter sets the error handler, Application,
 * image loader and app manager using WelcomePresenter_MembersInjector's static setters. get wraps
 * that method. Since only providers are kept, every call returns a new presenter and calls get()
 * on all six providers.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.UserContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WelcomePresenterFactory implements Factory {
  /**
   * The contract used here is UserContract, not a contract named after the presenter, so a change
   * to UserContract.Model or UserContract.View2 also reaches this factory.
   */
  private final Provider<UserContract.Model> modelProvider;

  private final Provider<UserContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WelcomePresenterFactory(Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View2> rootViewProvider,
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
   * Returns the presenter as Object because Factory is implemented without a type argument.
   */
  @Override
  public Object get() {
    return provideWelcomePresenter();
  }

  /**
   * Static creator equivalent to the constructor, with identical parameter order.
   */
  public static WelcomePresenterFactory create(Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WelcomePresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The presenter is returned only after its constructor and all four field setters have run. If
   * any provider throws, no presenter is returned.
   */
  public WelcomePresenter provideWelcomePresenter() {
    WelcomePresenter instance = new WelcomePresenter(modelProvider.get(), rootViewProvider.get());
    WelcomePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    WelcomePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    WelcomePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WelcomePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
