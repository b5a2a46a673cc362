/*
 * Assigns the error handler, Application, image loader and app manager to an existing
 * SnapPresenter. Four providers are captured at construction. injectMembers fetches one value from
 * each and routes it through the matching static setter. SnapPresenterFactory also calls the
 * static setters directly, without using this class's instance or its providers.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SnapPresenter_MembersInjector implements MembersInjector<SnapPresenter> {
  /**
   * Running this twice on one presenter replaces all four fields with new provider results.
   * Nothing is checked before it is stored.
   */
  @Override
  public void injectMembers(SnapPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SnapPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static void injectAppManager(SnapPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(SnapPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * This is field injection only: it writes errorHandler and leaves the model and view passed to
   * the presenter's constructor untouched.
   */
  public static void injectRxErrorHandler(SnapPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(SnapPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
