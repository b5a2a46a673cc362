/*
 * Produces FeedBackPresenter objects, using ResponseContract model and view providers for the
 * constructor. After construction, newPresenter stores an error handler, application, image loader
 * and app manager through FeedBackPresenterMembersInjector. The six providers are the factory's
 * only state. Each get call routes through newPresenter, so a new presenter is built every time
 * and every provider is queried again.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.ResponseContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  private final Provider<ResponseContract.Model> modelProvider;

  private final Provider<ResponseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are kept without checks, so a null one fails with a NullPointerException only when
   * newPresenter calls get on it.
   */
  public FeedBackPresenterFactory(
      Provider<ResponseContract.Model> modelProvider,
      Provider<ResponseContract.View> viewProvider,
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
   * Forwards to newPresenter, so every request through this Factory builds a new
   * FeedBackPresenter.
   */
  @Override
  public FeedBackPresenter get() {
    return newPresenter();
  }

  /**
   * Passes the providers straight to the constructor in the same order.
   */
  public static FeedBackPresenterFactory create(
      Provider<ResponseContract.Model> modelProvider,
      Provider<ResponseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FeedBackPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public FeedBackPresenter newPresenter() {
    // The constructor receives only the model and view. The four field dependencies assigned on
    // the following lines are not yet set while it runs.
    FeedBackPresenter instance = new FeedBackPresenter(modelProvider.get(), viewProvider.get());
    FeedBackPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FeedBackPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // All four fields are filled by now. A null returned by any provider is stored unchanged,
    // because nothing here checks the values.
    return instance;
  }
}
