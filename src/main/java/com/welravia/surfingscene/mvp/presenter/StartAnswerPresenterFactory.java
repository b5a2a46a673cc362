/*
 * Builds StartAnswerPresenter instances, one per call, and completes their setup. Construction
 * takes the StartAnswerContract Model and View2 from the first two providers. The other four
 * providers feed the static setters of StartAnswerPresenter_MembersInjector, which are called in
 * the order error handler, Application, image loader, app manager. The factory holds only
 * providers and never a presenter, so each get returns a distinct object and invokes every
 * provider again.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.StartAnswerContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StartAnswerPresenterFactory implements Factory {
  private final Provider<StartAnswerContract.Model> modelProvider;

  private final Provider<StartAnswerContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StartAnswerPresenterFactory(Provider<StartAnswerContract.Model> modelProvider,
      Provider<StartAnswerContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Does the same work as provideStartAnswerPresenter, but returns the result typed as Object.
   */
  @Override
  public Object get() {
    return provideStartAnswerPresenter();
  }

  /**
   * Convenience creator that matches the constructor's parameter list and order.
   */
  public static StartAnswerPresenterFactory create(
      Provider<StartAnswerContract.Model> modelProvider,
      Provider<StartAnswerContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new StartAnswerPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The new presenter has none of its framework fields set until the four setter calls below have
   * run. It is returned only after all of them complete.
   */
  public StartAnswerPresenter provideStartAnswerPresenter() {
    StartAnswerPresenter instance = new StartAnswerPresenter(modelProvider.get(), rootViewProvider.get());
    StartAnswerPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    StartAnswerPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    StartAnswerPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    StartAnswerPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
