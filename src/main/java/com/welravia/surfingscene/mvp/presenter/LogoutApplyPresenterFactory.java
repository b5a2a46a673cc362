/*
 * Builds LogoutApplyPresenter instances. A RequestContract model and view from their providers go
 * to the constructor. An RxErrorHandler, Application, ImageLoader and AppManager are then written
 * into its fields through LogoutApplyPresenterMembersInjector. The providers are kept in final
 * fields, set once by the constructor or by create. Each get call goes through createPresenter,
 * giving a new presenter and asking every provider again.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.RequestContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogoutApplyPresenterFactory implements Factory<LogoutApplyPresenter> {
  /**
   * Supplies the constructor's first argument, alongside viewProvider; the other four providers
   * are only used after construction.
   */
  private final Provider<RequestContract.Model> modelProvider;

  private final Provider<RequestContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LogoutApplyPresenterFactory(Provider<RequestContract.Model> modelProvider,
      Provider<RequestContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static LogoutApplyPresenterFactory create(
      Provider<RequestContract.Model> modelProvider,
      Provider<RequestContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // A thin wrapper over the constructor; the returned factory holds exactly these providers.
    return new LogoutApplyPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Builds the presenter and injects its framework fields.
  public LogoutApplyPresenter createPresenter() {
    // With left-to-right argument evaluation, the model is fetched before the view. The inject
    // calls follow the constructor, so the presenter's constructor runs without those four fields
    // having been set by this factory.
    LogoutApplyPresenter presenter = new LogoutApplyPresenter(modelProvider.get(), viewProvider.get());
    LogoutApplyPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandlerProvider.get());
    LogoutApplyPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    LogoutApplyPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    LogoutApplyPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  @Override
  public LogoutApplyPresenter get() {
    return createPresenter();
  }
}
