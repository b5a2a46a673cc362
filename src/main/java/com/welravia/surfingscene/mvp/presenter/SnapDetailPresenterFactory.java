/*
 * Creates a new SnapDetailPresenter on every request and fills in its framework fields. The six
 * providers handed to the constructor or to create are only stored. get delegates to
 * provideSnapDetailPresenter, which passes the model and root view to the presenter's constructor
 * and then sets the error handler, Application, image loader and app manager through the static
 * setters of SnapDetailPresenter_MembersInjector. Nothing is cached, so every call builds another
 * presenter and calls get() once on each of the six providers.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.SnapDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SnapDetailPresenterFactory implements Factory {
  private final Provider<SnapDetailContract.Model> modelProvider;

  private final Provider<SnapDetailContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SnapDetailPresenterFactory(Provider<SnapDetailContract.Model> modelProvider,
      Provider<SnapDetailContract.View2> rootViewProvider,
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
   * Declared to return Object because the class implements Factory without a type argument.
   * Callers that want the concrete type can call provideSnapDetailPresenter instead.
   */
  @Override
  public Object get() {
    return provideSnapDetailPresenter();
  }

  /**
   * Has the same effect as the constructor; the providers are neither checked nor wrapped.
   */
  public static SnapDetailPresenterFactory create(Provider<SnapDetailContract.Model> modelProvider,
      Provider<SnapDetailContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SnapDetailPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Construction has to come before the setter calls because they write into the new instance. The
   * four field values are fetched in the order error handler, Application, image loader, app
   * manager, and a provider that throws ends the call without returning a presenter.
   */
  public SnapDetailPresenter provideSnapDetailPresenter() {
    SnapDetailPresenter instance = new SnapDetailPresenter(modelProvider.get(), rootViewProvider.get());
    SnapDetailPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SnapDetailPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SnapDetailPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SnapDetailPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
