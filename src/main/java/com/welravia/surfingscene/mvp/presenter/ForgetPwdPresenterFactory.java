/*
 * Builds ForgetPwdPresenter objects from FeedbackContract model and view providers along with four
 * more providers. newPresenter calls the constructor with the model and view, then stores the
 * error handler, application, image loader and app manager through
 * ForgetPwdPresenterMembersInjector. Only the six providers are kept as state. Each get goes
 * through newPresenter, producing a new presenter and a fresh query to every provider.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.FeedbackContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPwdPresenterFactory implements Factory<ForgetPwdPresenter> {
  private final Provider<FeedbackContract.Model> modelProvider;

  private final Provider<FeedbackContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The six providers are stored without validation. A null one is first dereferenced, and so
   * fails, in newPresenter.
   */
  public ForgetPwdPresenterFactory(
      Provider<FeedbackContract.Model> modelProvider,
      Provider<FeedbackContract.View> viewProvider,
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
   * Delegates to newPresenter, so each request builds a new ForgetPwdPresenter.
   */
  @Override
  public ForgetPwdPresenter get() {
    return newPresenter();
  }

  /**
   * Takes the providers in constructor order and forwards them unchanged.
   */
  public static ForgetPwdPresenterFactory create(
      Provider<FeedbackContract.Model> modelProvider,
      Provider<FeedbackContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ForgetPwdPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public ForgetPwdPresenter newPresenter() {
    // Only the model and view reach the constructor. The four dependencies below are written after
    // it finishes, so the constructor cannot use them.
    ForgetPwdPresenter instance = new ForgetPwdPresenter(modelProvider.get(), viewProvider.get());
    ForgetPwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ForgetPwdPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ForgetPwdPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ForgetPwdPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Returned with all four fields assigned. A null provider result is kept in its field, as
    // nothing checks it.
    return instance;
  }
}
