/*
 * Fills the four service fields of a DevicePresenter that has already been constructed.
 * injectMembers reads each stored provider once and passes the result to a static helper that
 * writes one field. DevicePresenterFactory also calls these static helpers directly after
 * construction. The helpers only assign, so a null argument leaves that field null.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DevicePresenterMembersInjector implements MembersInjector<DevicePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DevicePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(DevicePresenter instance) {
    // Overwrites all four fields on every call. Injecting the same presenter again replaces the
    // previous references with fresh provider results.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      DevicePresenter instance, RxErrorHandler errorHandler) {
    // Direct write to the presenter's package-private field, which works only because this class
    // shares the presenter's package.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DevicePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DevicePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DevicePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
