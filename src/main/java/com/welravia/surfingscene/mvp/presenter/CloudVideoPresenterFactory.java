/*
 * Builds CloudVideoPresenter objects for the dependency graph. The six providers handed to the
 * constructor or to create are stored. Each get call asks every provider for one value, passes the
 * model and view to the presenter's constructor, and then sets the error handler, application,
 * image loader and app manager through CloudVideoPresenterMembersInjector. Nothing is cached, so
 * every get returns a new presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.CloudVideoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CloudVideoPresenterFactory implements Factory {
  /**
   * Each provider is read exactly once per createPresenter call; whether it hands back a shared or
   * a fresh object is up to the provider.
   */
  private final Provider<CloudVideoContract.Model> modelProvider;
  private final Provider<CloudVideoContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public CloudVideoPresenterFactory(
      Provider<CloudVideoContract.Model> modelProvider,
      Provider<CloudVideoContract.View2> viewProvider,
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
   * Only forwards to the constructor and keeps no registry, so two calls with the same providers
   * give two independent factories.
   */
  public static CloudVideoPresenterFactory create(
      Provider<CloudVideoContract.Model> modelProvider,
      Provider<CloudVideoContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CloudVideoPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public CloudVideoPresenter createPresenter() {
    // The model and the CloudVideoContract.View2 view are constructor arguments, so the instance
    // must exist before the four field setters below can run on it.
    CloudVideoPresenter instance =
        new CloudVideoPresenter(modelProvider.get(), viewProvider.get());
    // The setters are plain field writes, so their order among themselves does not matter; all
    // four must run before the presenter is returned.
    CloudVideoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CloudVideoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CloudVideoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CloudVideoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * The raw Factory interface is implemented, so this returns Object and callers have to cast; the
   * work is delegated to createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
