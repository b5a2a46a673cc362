/*
 * Constructs a DownloadPicturePresenter on each get call. The DownloadPictureContract model and
 * view come from two providers and go to the constructor. Four more providers supply the error
 * handler, application, image loader and app manager, which
 * DownloadPicturePresenterMembersInjector's static helpers assign afterwards. The providers are
 * only stored when the factory is made, directly or through create, and are read once per
 * presenter built.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DownloadPictureContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DownloadPicturePresenterFactory implements Factory<DownloadPicturePresenter> {
  private final Provider<DownloadPictureContract.Model> modelProvider;

  private final Provider<DownloadPictureContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DownloadPicturePresenterFactory(
      Provider<DownloadPictureContract.Model> modelProvider,
      Provider<DownloadPictureContract.View> viewProvider,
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
  public DownloadPicturePresenter get() {
    // Returns a new presenter each time; nothing is remembered between calls.
    return provideInstance();
  }

  public DownloadPicturePresenter provideInstance() {
    // Model and view are fixed at construction; the remaining four dependencies are assigned
    // afterwards, one field at a time.
    DownloadPicturePresenter instance =
        new DownloadPicturePresenter(modelProvider.get(), viewProvider.get());
    // Each helper call invokes its provider's get right here. A provider that throws leaves a
    // presenter that was constructed but only partly assigned, and no instance is returned.
    DownloadPicturePresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    DownloadPicturePresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    DownloadPicturePresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    DownloadPicturePresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; it stores the six providers without calling them.
   */
  public static DownloadPicturePresenterFactory create(
      Provider<DownloadPictureContract.Model> modelProvider,
      Provider<DownloadPictureContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DownloadPicturePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
