/*
 * Builds AgriComDetailPresenter objects for a Dagger graph. Six providers are stored once. Each
 * get() call constructs a new presenter from the model and view providers, then fills its error
 * handler, application, image loader and app manager fields through the static setters of
 * AgriComDetailPresenterMembersInjector. Nothing is cached here, so two get() calls return two
 * distinct presenters.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.AgriComDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AgriComDetailPresenterFactory implements Factory<AgriComDetailPresenter> {
  /**
   * Providers are kept instead of resolved values, so every dependency is asked for again on each
   * createPresenter call; whether that returns a shared object depends on how the provider is
   * bound.
   */
  private final Provider<AgriComDetailContract.Model> modelProvider;

  private final Provider<AgriComDetailContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers and calls none of them, so a failing binding surfaces when a
   * presenter is first built, not here.
   */
  public AgriComDetailPresenterFactory(
      Provider<AgriComDetailContract.Model> modelProvider,
      Provider<AgriComDetailContract.View2> viewProvider,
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

  @Override
  public AgriComDetailPresenter get() {
    return createPresenter();
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order and
   * returning an unshared factory.
   */
  public static AgriComDetailPresenterFactory create(
      Provider<AgriComDetailContract.Model> modelProvider,
      Provider<AgriComDetailContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AgriComDetailPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public AgriComDetailPresenter createPresenter() {
    // Model and view are passed to the constructor, so they are usable inside it; the four fields
    // below are assigned only after it returns and are still unset while the constructor runs.
    AgriComDetailPresenter presenter =
        new AgriComDetailPresenter(modelProvider.get(), viewProvider.get());
    // The four setters write separate fields, so their order does not change the result; if any
    // provider throws, the partly filled presenter is never returned.
    AgriComDetailPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    AgriComDetailPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    AgriComDetailPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    AgriComDetailPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }
}
