/*
 * Creates CloudVideoListPresenter objects for a Dagger graph. The factory keeps six providers and
 * resolves them only inside createPresenter. Model and view are passed to the presenter's
 * constructor. Error handler, application, image loader and app manager are then written onto the
 * new object through CloudVideoListPresenterMembersInjector. Every get() builds a fresh presenter,
 * since nothing is cached between calls.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.CloudVideoListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CloudVideoListPresenterFactory implements Factory<CloudVideoListPresenter> {
  /**
   * Held as providers so that lookups are repeated per presenter; whether the returned objects are
   * shared is decided by the binding behind each provider.
   */
  private final Provider<CloudVideoListContract.Model> modelProvider;

  private final Provider<CloudVideoListContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without resolving them; the factory can exist before any of its
   * dependencies has been created.
   */
  public CloudVideoListPresenterFactory(
      Provider<CloudVideoListContract.Model> modelProvider,
      Provider<CloudVideoListContract.View2> viewProvider,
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
  public CloudVideoListPresenter get() {
    return createPresenter();
  }

  /**
   * Static equivalent of the constructor, taking the six providers in the same order.
   */
  public static CloudVideoListPresenterFactory create(
      Provider<CloudVideoListContract.Model> modelProvider,
      Provider<CloudVideoListContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CloudVideoListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public CloudVideoListPresenter createPresenter() {
    // Model and view are the only dependencies present while the constructor runs; the remaining
    // four are assigned after it returns, so the constructor cannot use them.
    CloudVideoListPresenter presenter =
        new CloudVideoListPresenter(modelProvider.get(), viewProvider.get());
    // Each line sets a separate field, so their order does not affect the result; if a provider
    // throws, creation stops and no presenter is returned.
    CloudVideoListPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    CloudVideoListPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    CloudVideoListPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    CloudVideoListPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }
}
