/*
 * Makes AgricultureExpertPresenter objects available to a Dagger graph. Six providers are captured
 * at construction. Calling get() builds a new presenter from the resolved model and view, then
 * resolves the error handler, application, image loader and app manager and writes each onto the
 * presenter through AgricultureExpertPresenterMembersInjector. Since nothing is cached, repeated
 * get() calls return different presenter objects.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.AgricultureExpertContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AgricultureExpertPresenterFactory implements Factory<AgricultureExpertPresenter> {
  /**
   * Kept as providers so that every presenter creation asks each one again; whether the same
   * object comes back each time depends on the binding behind the provider.
   */
  private final Provider<AgricultureExpertContract.Model> modelProvider;

  private final Provider<AgricultureExpertContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Records the providers only; none is called, so the factory can be built before any dependency
   * is available.
   */
  public AgricultureExpertPresenterFactory(
      Provider<AgricultureExpertContract.Model> modelProvider,
      Provider<AgricultureExpertContract.View2> viewProvider,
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
  public AgricultureExpertPresenter get() {
    return createPresenter();
  }

  /**
   * Static alternative to the constructor, accepting the same providers in the same order.
   */
  public static AgricultureExpertPresenterFactory create(
      Provider<AgricultureExpertContract.Model> modelProvider,
      Provider<AgricultureExpertContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AgricultureExpertPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public AgricultureExpertPresenter createPresenter() {
    // Model and view are the only inputs present while the constructor runs; the other four fields
    // are filled in afterwards and are still unset during construction.
    AgricultureExpertPresenter presenter =
        new AgricultureExpertPresenter(modelProvider.get(), viewProvider.get());
    // These four writes target distinct fields, so swapping them gives the same presenter; a
    // provider exception here prevents the presenter from being returned.
    AgricultureExpertPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    AgricultureExpertPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    AgricultureExpertPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    AgricultureExpertPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }
}
