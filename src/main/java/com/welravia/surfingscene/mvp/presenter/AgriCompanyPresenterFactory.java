/*
 * Produces AgriCompanyPresenter objects for a Dagger graph from six stored providers. On each
 * get() the model and view are resolved and handed to the presenter's constructor. Then the error
 * handler, application, image loader and app manager are resolved and written onto the new object
 * via AgriCompanyPresenterMembersInjector. No instance is retained, so every call yields a fresh
 * presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.AgriCompanyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AgriCompanyPresenterFactory implements Factory<AgriCompanyPresenter> {
  /**
   * Held as providers so resolution is deferred to createPresenter and repeated on every call;
   * sharing of the returned objects is decided by their bindings.
   */
  private final Provider<AgriCompanyContract.Model> modelProvider;

  private final Provider<AgriCompanyContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves the providers without invoking them; no dependency is created until a presenter is
   * requested.
   */
  public AgriCompanyPresenterFactory(
      Provider<AgriCompanyContract.Model> modelProvider,
      Provider<AgriCompanyContract.View2> viewProvider,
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
  public AgriCompanyPresenter get() {
    return createPresenter();
  }

  /**
   * Same as calling the constructor with these six providers in this order.
   */
  public static AgriCompanyPresenterFactory create(
      Provider<AgriCompanyContract.Model> modelProvider,
      Provider<AgriCompanyContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AgriCompanyPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public AgriCompanyPresenter createPresenter() {
    // Constructor arguments are the only dependencies present during construction; the four field
    // values below arrive afterwards, so the constructor cannot rely on them.
    AgriCompanyPresenter presenter =
        new AgriCompanyPresenter(modelProvider.get(), viewProvider.get());
    // Order among these setters has no effect since each targets its own field; an exception from
    // a provider aborts creation before the presenter is returned.
    AgriCompanyPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    AgriCompanyPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    AgriCompanyPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    AgriCompanyPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }
}
