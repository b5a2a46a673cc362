/*
 * Builds DownloadVideoPresenter instances from six providers. The model and view go into the
 * constructor. The error handler, application, image loader and app manager are then written into
 * the new presenter's fields through DownloadVideoPresenterMembersInjector. The providers are kept
 * exactly as passed in, and every get call goes through newPresenter, so each call yields a
 * separate presenter and asks every provider again.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DownloadVideoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DownloadVideoPresenterFactory implements Factory<DownloadVideoPresenter> {
  private final Provider<DownloadVideoContract.Model> modelProvider;

  private final Provider<DownloadVideoContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without any null check. A null provider only fails later, with a
   * NullPointerException, when newPresenter calls get on it.
   */
  public DownloadVideoPresenterFactory(
      Provider<DownloadVideoContract.Model> modelProvider,
      Provider<DownloadVideoContract.View> viewProvider,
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
   * A dagger Factory is also a javax.inject Provider, so anything injected through this object
   * receives a newly built presenter on each request.
   */
  @Override
  public DownloadVideoPresenter get() {
    return newPresenter();
  }

  /**
   * Takes the providers in the same order as the constructor and hands them over unchanged.
   */
  public static DownloadVideoPresenterFactory create(
      Provider<DownloadVideoContract.Model> modelProvider,
      Provider<DownloadVideoContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DownloadVideoPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public DownloadVideoPresenter newPresenter() {
    // Only the model and view reach the constructor. The four fields set below are still
    // unassigned by this method while the DownloadVideoPresenter constructor runs, so that
    // constructor cannot rely on them.
    DownloadVideoPresenter instance =
        new DownloadVideoPresenter(modelProvider.get(), viewProvider.get());
    DownloadVideoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DownloadVideoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DownloadVideoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DownloadVideoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // All four fields have been assigned at this point. A provider that returned null leaves its
    // field null, because no value is checked here.
    return instance;
  }
}
