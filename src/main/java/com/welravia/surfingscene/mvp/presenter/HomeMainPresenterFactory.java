/*
 * Supplies HomeMainPresenter instances. The HomeMainContract model and view providers feed the
 * constructor. Then the error handler, application, image loader and app manager are stored in
 * fields through HomeMainPresenterMembersInjector. The factory holds only its six providers. get
 * simply calls newPresenter, so each request creates a new presenter and queries every provider
 * again.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.HomeMainContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeMainPresenterFactory implements Factory<HomeMainPresenter> {
  private final Provider<HomeMainContract.Model> modelProvider;

  private final Provider<HomeMainContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers unchecked. A null one only fails with a NullPointerException when
   * newPresenter asks it for a value.
   */
  public HomeMainPresenterFactory(
      Provider<HomeMainContract.Model> modelProvider,
      Provider<HomeMainContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call constructs a new HomeMainPresenter through newPresenter; nothing is reused between
   * calls.
   */
  @Override
  public HomeMainPresenter get() {
    return newPresenter();
  }

  /**
   * Forwards its arguments to the constructor in the same order.
   */
  public static HomeMainPresenterFactory create(
      Provider<HomeMainContract.Model> modelProvider,
      Provider<HomeMainContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeMainPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public HomeMainPresenter newPresenter() {
    // The constructor gets only the model and view. The four field dependencies are assigned after
    // it returns and cannot be used inside it.
    HomeMainPresenter instance =
        new HomeMainPresenter(modelProvider.get(), viewProvider.get());
    HomeMainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomeMainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HomeMainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    HomeMainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // All four fields are set here. A null from any provider remains null in the field, since
    // nothing checks it.
    return instance;
  }
}
