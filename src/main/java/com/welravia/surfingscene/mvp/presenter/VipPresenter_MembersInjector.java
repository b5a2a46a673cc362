/*
 * Completes a VipPresenter by setting four fields after construction. One provider per field is
 * stored. injectMembers resolves each of them once and calls the matching static setter.
 * VipPresenterFactory skips injectMembers and invokes the static setters directly, in the same
 * order.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipPresenter_MembersInjector implements MembersInjector<VipPresenter> {
  /**
   * Repeated calls overwrite the same four fields with fresh provider results. No value is checked
   * before it is written.
   */
  @Override
  public void injectMembers(VipPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VipPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static void injectAppManager(VipPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(VipPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Writes straight into errorHandler; like the other setters, it relies on the field being
   * visible to this package.
   */
  public static void injectRxErrorHandler(VipPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(VipPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
