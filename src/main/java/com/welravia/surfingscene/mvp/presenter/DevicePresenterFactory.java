/*
 * Creates a DevicePresenter each time get is called, wiring it from six providers held in final
 * fields. The DevicePageContract model and view go through the constructor.
 * DevicePresenterMembersInjector's static methods then assign the error handler, application,
 * image loader and app manager to the new object's package-private fields. The constructor and
 * create only store the providers, so their get methods run only when a presenter is built.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DevicePageContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DevicePresenterFactory implements Factory<DevicePresenter> {
  private final Provider<DevicePageContract.Model> modelProvider;

  private final Provider<DevicePageContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DevicePresenterFactory(
      Provider<DevicePageContract.Model> modelProvider,
      Provider<DevicePageContract.View> viewProvider,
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
  public DevicePresenter get() {
    // No caching: each call goes through provideInstance and yields a distinct presenter.
    return provideInstance();
  }

  public DevicePresenter provideInstance() {
    // Two-stage build: model and view via the constructor, then field assignment. None of the four
    // services is visible inside the DevicePresenter constructor.
    DevicePresenter instance =
        new DevicePresenter(modelProvider.get(), viewProvider.get());
    // Uses the injector's static helpers directly, so no DevicePresenterMembersInjector object,
    // and none of its providers, is needed here.
    DevicePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DevicePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DevicePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DevicePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same argument list as the public constructor; it only stores the providers and resolves none
   * of them.
   */
  public static DevicePresenterFactory create(
      Provider<DevicePageContract.Model> modelProvider,
      Provider<DevicePageContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DevicePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
