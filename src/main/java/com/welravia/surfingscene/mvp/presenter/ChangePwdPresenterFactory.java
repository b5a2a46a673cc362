/*
 * Produces ChangePwdPresenter objects for a Dagger graph. Six providers are stored when the
 * factory is built. Each get() call resolves the model and view to construct a new presenter, then
 * resolves the error handler, application, image loader and app manager and assigns them through
 * ChangePwdPresenterMembersInjector. The factory keeps no presenter, so two calls yield two
 * separate instances.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.ChangePwdContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePwdPresenterFactory implements Factory<ChangePwdPresenter> {
  /**
   * Providers rather than values, so each dependency is looked up again on every createPresenter
   * call; reuse of those objects depends on their bindings.
   */
  private final Provider<ChangePwdContract.Model> modelProvider;

  private final Provider<ChangePwdContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Just keeps the providers; none is called here, so missing dependencies surface only when a
   * presenter is built.
   */
  public ChangePwdPresenterFactory(
      Provider<ChangePwdContract.Model> modelProvider,
      Provider<ChangePwdContract.View2> viewProvider,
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
  public ChangePwdPresenter get() {
    return createPresenter();
  }

  /**
   * Static entry point doing the same as the constructor, with the same parameters and order.
   */
  public static ChangePwdPresenterFactory create(
      Provider<ChangePwdContract.Model> modelProvider,
      Provider<ChangePwdContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChangePwdPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public ChangePwdPresenter createPresenter() {
    // The constructor receives only the model and view; the four fields set below are not yet
    // available while it runs.
    ChangePwdPresenter presenter =
        new ChangePwdPresenter(modelProvider.get(), viewProvider.get());
    // These setters touch different fields, so their order does not matter; a throwing provider
    // leaves the presenter unreturned.
    ChangePwdPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    ChangePwdPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    ChangePwdPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ChangePwdPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }
}
