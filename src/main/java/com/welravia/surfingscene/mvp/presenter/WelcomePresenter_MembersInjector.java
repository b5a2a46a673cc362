/*
 * Fills the error handler, Application, image loader and app manager fields of a WelcomePresenter
 * that already exists. The constructor stores the four providers. injectMembers reads each one
 * once and passes the value to the matching static setter. WelcomePresenterFactory calls those
 * setters directly right after construction, so both paths produce the same field values.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WelcomePresenter_MembersInjector implements MembersInjector<WelcomePresenter> {
  /**
   * Each call resolves all four providers again and replaces the fields. The presenter must
   * already have been built.
   */
  @Override
  public void injectMembers(WelcomePresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WelcomePresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static void injectAppManager(WelcomePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(WelcomePresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * A plain assignment to errorHandler; the field has to stay reachable from this package for this
   * to compile.
   */
  public static void injectRxErrorHandler(WelcomePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(WelcomePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
