/*
 * Creates FeedBackReplyPresenter instances from UserFeedbackContract model and view providers plus
 * four further providers. newPresenter constructs the presenter with the model and view, then
 * writes the error handler, application, image loader and app manager into it via
 * FeedBackReplyPresenterMembersInjector. The factory holds just the six providers and caches
 * nothing. get and newPresenter therefore both yield a new presenter and ask each provider once
 * more.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.UserFeedbackContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackReplyPresenterFactory implements Factory<FeedBackReplyPresenter> {
  private final Provider<UserFeedbackContract.Model> modelProvider;

  private final Provider<UserFeedbackContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No null checks are made on the providers. A missing one causes a NullPointerException later,
   * inside newPresenter.
   */
  public FeedBackReplyPresenterFactory(
      Provider<UserFeedbackContract.Model> modelProvider,
      Provider<UserFeedbackContract.View> viewProvider,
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
   * Every call reaches newPresenter, so callers injected through this Factory never share one
   * FeedBackReplyPresenter instance.
   */
  @Override
  public FeedBackReplyPresenter get() {
    return newPresenter();
  }

  /**
   * Identical parameters and order to the constructor, forwarded as is.
   */
  public static FeedBackReplyPresenterFactory create(
      Provider<UserFeedbackContract.Model> modelProvider,
      Provider<UserFeedbackContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FeedBackReplyPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public FeedBackReplyPresenter newPresenter() {
    // The FeedBackReplyPresenter constructor sees only the model and view. The four fields
    // assigned afterwards are not available to it.
    FeedBackReplyPresenter instance =
        new FeedBackReplyPresenter(modelProvider.get(), viewProvider.get());
    FeedBackReplyPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackReplyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackReplyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FeedBackReplyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Returned with every field written. A provider that yields null leaves that field null, since
    // nothing validates the values.
    return instance;
  }
}
