/*
 * Creates LogoutDetailPresenter instances. A LogoutDetailContract model and view from their
 * providers are passed to the constructor. An RxErrorHandler, Application, ImageLoader and
 * AppManager are then injected through LogoutDetailPresenterMembersInjector. All six providers are
 * final fields, assigned once through the constructor or create. Each get call runs
 * createPresenter, so every call builds a new presenter and pulls a value from each provider
 * again.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.LogoutDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogoutDetailPresenterFactory implements Factory<LogoutDetailPresenter> {
  /**
   * Consumed with viewProvider by the presenter's constructor; the other four providers feed
   * fields set after the presenter exists.
   */
  private final Provider<LogoutDetailContract.Model> modelProvider;

  private final Provider<LogoutDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LogoutDetailPresenterFactory(Provider<LogoutDetailContract.Model> modelProvider,
      Provider<LogoutDetailContract.View> viewProvider,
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

  public static LogoutDetailPresenterFactory create(
      Provider<LogoutDetailContract.Model> modelProvider,
      Provider<LogoutDetailContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Delegates directly to the constructor, so both routes give the same factory over these six
    // providers.
    return new LogoutDetailPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Builds the presenter and injects its framework fields.
  public LogoutDetailPresenter createPresenter() {
    // Java evaluates the model argument before the view argument. The four injections run only
    // after construction completes, so the constructor cannot count on this factory having set
    // errorHandler, application, imageLoader or appManager.
    LogoutDetailPresenter presenter = new LogoutDetailPresenter(modelProvider.get(), viewProvider.get());
    LogoutDetailPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandlerProvider.get());
    LogoutDetailPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    LogoutDetailPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    LogoutDetailPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  @Override
  public LogoutDetailPresenter get() {
    return createPresenter();
  }
}
