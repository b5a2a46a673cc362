/*
 * Creates ExpertDetailPresenter objects on demand. Each newPresenter call takes a model and a view
 * from their providers for the constructor. It then takes an error handler, application, image
 * loader and app manager and stores them through ExpertDetailPresenterMembersInjector. Nothing is
 * cached between calls: the six providers are held as given, and get and newPresenter both build a
 * fresh presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.ExpertDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpertDetailPresenterFactory implements Factory<ExpertDetailPresenter> {
  private final Provider<ExpertDetailContract.Model> modelProvider;

  private final Provider<ExpertDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the six providers as passed. Nothing is checked here, so a null provider shows up as a
   * NullPointerException only when newPresenter first asks it for a value.
   */
  public ExpertDetailPresenterFactory(
      Provider<ExpertDetailContract.Model> modelProvider,
      Provider<ExpertDetailContract.View> viewProvider,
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
   * Delegates to newPresenter, so presenters obtained through this Factory and those from a direct
   * newPresenter call are wired the same way.
   */
  @Override
  public ExpertDetailPresenter get() {
    return newPresenter();
  }

  /**
   * Same argument order as the constructor; the providers pass through untouched.
   */
  public static ExpertDetailPresenterFactory create(
      Provider<ExpertDetailContract.Model> modelProvider,
      Provider<ExpertDetailContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ExpertDetailPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public ExpertDetailPresenter newPresenter() {
    // Construction comes first and the field writes second. The four injected values are therefore
    // not available inside the ExpertDetailPresenter constructor, only after it returns.
    ExpertDetailPresenter instance =
        new ExpertDetailPresenter(modelProvider.get(), viewProvider.get());
    // Each provider is asked once per presenter, so two presenters hold whatever two separate get
    // calls returned.
    ExpertDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ExpertDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ExpertDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ExpertDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
