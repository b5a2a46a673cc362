/*
 * Completes a StartAnswerPresenter by setting four of its fields after it has been constructed.
 * The stored providers are read only when injectMembers runs, with one get() call each, and their
 * results pass through the static setters. StartAnswerPresenterFactory reuses the static setters
 * without touching this class's providers.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StartAnswerPresenter_MembersInjector implements MembersInjector<StartAnswerPresenter> {
  /**
   * Fields are assigned in the order error handler, Application, image loader, app manager. Each
   * step is a plain field write, so a repeated call simply overwrites the earlier values.
   */
  @Override
  public void injectMembers(StartAnswerPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StartAnswerPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Plain write into the presenter's appManager field, which must be visible to this package. The
   * three setters below follow the same pattern.
   */
  public static void injectAppManager(StartAnswerPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(StartAnswerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(StartAnswerPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(StartAnswerPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
