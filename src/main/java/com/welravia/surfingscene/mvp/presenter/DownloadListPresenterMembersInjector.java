/*
 * Completes a DownloadListPresenter after construction by writing its four service fields.
 * injectMembers resolves each of its four providers and forwards the values to one static helper
 * per field. DownloadListPresenterFactory calls the same static helpers with values from its own
 * providers, so both paths set the fields the same way.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DownloadListPresenterMembersInjector implements MembersInjector<DownloadListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DownloadListPresenterMembersInjector(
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
  public void injectMembers(DownloadListPresenter instance) {
    // Each call asks the providers again. Repeated injection on one presenter therefore overwrites
    // all four fields with whatever the providers return at that moment.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      DownloadListPresenter instance, RxErrorHandler errorHandler) {
    // Writes the field directly, which is possible only because the field is package-private and
    // this class shares the presenter's package. A null argument is stored as-is.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      DownloadListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      DownloadListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      DownloadListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
