/*
 * Creates a new PlayLocalVideoPresenter each time Dagger asks for one. The six providers passed to
 * the constructor or to create are stored unchanged. get calls the model and view providers to
 * build the presenter, then hands the error handler, application, image loader and app manager to
 * the static setters of PlayLocalVideoPresenter_MembersInjector. No instance is cached here, so
 * two get calls produce two different presenters.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.PlayLocalVideoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayLocalVideoPresenter_Factory implements Factory<PlayLocalVideoPresenter> {
  // The model and view providers go to the constructor. The other four are read only after the
  // presenter exists.
  private final Provider<PlayLocalVideoContract.Model> modelProvider;

  private final Provider<PlayLocalVideoContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PlayLocalVideoPresenter_Factory(Provider<PlayLocalVideoContract.Model> modelProvider,
      Provider<PlayLocalVideoContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PlayLocalVideoPresenter get() {
    // The constructor call has to happen before any field write below. Whether two presenters
    // share a model depends only on what the model provider returns.
    PlayLocalVideoPresenter instance =
        new PlayLocalVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // A provider that throws during these four writes ends get with that exception, and the
    // half-set presenter is dropped.
    PlayLocalVideoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PlayLocalVideoPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PlayLocalVideoPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PlayLocalVideoPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  // Returns the same thing as the constructor. Because every provider has a different type
  // argument, a swapped argument is caught when the code is compiled.
  public static PlayLocalVideoPresenter_Factory create(
      Provider<PlayLocalVideoContract.Model> modelProvider,
      Provider<PlayLocalVideoContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new PlayLocalVideoPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
