/*
 * Builds AboutAppPresenter objects on demand from six stored providers. The model and view go to
 * the constructor. Four shared services (error handler, application, image loader, app manager)
 * are then set on the new object through AboutAppPresenterMembersInjector's static helpers.
 * Neither the public constructor nor create resolves anything. Each get call reads every provider
 * once and returns a fresh presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.UpdateVersionContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutAppPresenterFactory implements Factory<AboutAppPresenter> {
  private final Provider<UpdateVersionContract.Model> modelProvider;

  private final Provider<UpdateVersionContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AboutAppPresenterFactory(
      Provider<UpdateVersionContract.Model> modelProvider,
      Provider<UpdateVersionContract.View> viewProvider,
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
  public AboutAppPresenter get() {
    // Delegates to provideInstance, so every call constructs a new presenter; this class keeps no
    // cached instance.
    return provideInstance();
  }

  public AboutAppPresenter provideInstance() {
    // Constructor arguments come first, and the four services are assigned only after the object
    // exists. They are therefore still unset while the presenter's constructor runs.
    AboutAppPresenter instance =
        new AboutAppPresenter(modelProvider.get(), viewProvider.get());
    // Each helper call invokes its provider's get at this point. If one throws, the method ends
    // without returning, and the half-assigned presenter is dropped.
    AboutAppPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    AboutAppPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AboutAppPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AboutAppPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the public constructor; it only stores the providers and
   * calls none of them.
   */
  public static AboutAppPresenterFactory create(
      Provider<UpdateVersionContract.Model> modelProvider,
      Provider<UpdateVersionContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AboutAppPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
