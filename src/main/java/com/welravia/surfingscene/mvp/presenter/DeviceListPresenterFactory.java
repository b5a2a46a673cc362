/*
 * Creates DeviceListPresenter objects from six stored providers. The constructor and create only
 * save the providers. Each get pulls one model and one DeviceContract.View for the constructor,
 * then hands the error handler, application, image loader and app manager to
 * DeviceListPresenterMembersInjector for field injection. A fresh presenter comes back on every
 * call.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DeviceContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenterFactory implements Factory {
  /**
   * Every provider here is consulted once for each presenter built, so a provider that returns new
   * objects gives each presenter its own copy.
   */
  private final Provider<DeviceContract.Model> modelProvider;
  private final Provider<DeviceContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public DeviceListPresenterFactory(
      Provider<DeviceContract.Model> modelProvider,
      Provider<DeviceContract.View> viewProvider,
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
   * A pure pass-through to the constructor, with no validation or reuse of earlier factories.
   */
  public static DeviceListPresenterFactory create(
      Provider<DeviceContract.Model> modelProvider,
      Provider<DeviceContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeviceListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public DeviceListPresenter createPresenter() {
    // The presenter is constructed with its model and view before any injector call, because those
    // calls write into this instance.
    DeviceListPresenter instance =
        new DeviceListPresenter(modelProvider.get(), viewProvider.get());
    // After these four calls the presenter's error handler, application, image loader and app
    // manager fields are set; the order among them has no effect.
    DeviceListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DeviceListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DeviceListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeviceListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Returns Object because of the raw Factory interface, so callers cast the result to
   * DeviceListPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
