/*
 * Writes the four service fields of an already constructed DownloadPicturePresenter. injectMembers
 * pulls one value from each stored provider and hands it to a static helper that sets exactly one
 * field. DownloadPicturePresenterFactory reuses those static helpers after it constructs a
 * presenter, so the same four assignments happen on both paths.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DownloadPicturePresenterMembersInjector implements MembersInjector<DownloadPicturePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DownloadPicturePresenterMembersInjector(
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
  public void injectMembers(DownloadPicturePresenter instance) {
    // Providers are queried on every call, so injecting one presenter twice replaces all four
    // references with the newer provider results.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      DownloadPicturePresenter instance, RxErrorHandler errorHandler) {
    // Plain assignment to a package-private field of the presenter; this class must stay in that
    // package for it to compile. Null is stored without a check.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      DownloadPicturePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      DownloadPicturePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      DownloadPicturePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
