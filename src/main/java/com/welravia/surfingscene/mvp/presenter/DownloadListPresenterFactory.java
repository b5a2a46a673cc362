/*
 * Produces DownloadListPresenter instances from six stored providers. provideInstance constructs
 * the presenter with the DownloadListContract model and view. It then uses
 * DownloadListPresenterMembersInjector's static helpers to set the error handler, application,
 * image loader and app manager. Creating the factory, by constructor or by create, resolves
 * nothing. Every get call reads each provider once and returns a new, uncached presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DownloadListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DownloadListPresenterFactory implements Factory<DownloadListPresenter> {
  private final Provider<DownloadListContract.Model> modelProvider;

  private final Provider<DownloadListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DownloadListPresenterFactory(
      Provider<DownloadListContract.Model> modelProvider,
      Provider<DownloadListContract.View> viewProvider,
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
  public DownloadListPresenter get() {
    // Override that lets the factory serve as a Provider; all of the work is in provideInstance.
    return provideInstance();
  }

  public DownloadListPresenter provideInstance() {
    // Model and view must be available when the constructor runs. The four services arrive only
    // through the assignments below, so the presenter cannot rely on them during construction.
    DownloadListPresenter instance =
        new DownloadListPresenter(modelProvider.get(), viewProvider.get());
    // Each helper writes a separate field and none reads another, so the four assignments are
    // independent of one another's order.
    DownloadListPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    DownloadListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DownloadListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DownloadListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same argument list as the constructor; it only stores the providers.
   */
  public static DownloadListPresenterFactory create(
      Provider<DownloadListContract.Model> modelProvider,
      Provider<DownloadListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DownloadListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
