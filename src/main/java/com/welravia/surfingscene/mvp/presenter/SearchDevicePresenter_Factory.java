/*
 * Creates a new SearchDevicePresenter whenever Dagger asks for one. The factory stores six
 * providers. get builds the presenter from the model and view providers, then passes the error
 * handler, application, image loader and app manager to the static setters of
 * SearchDevicePresenter_MembersInjector, which assign the presenter's fields. The factory keeps no
 * presenter, so every get returns a new instance.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.SearchDeviceContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchDevicePresenter_Factory implements Factory<SearchDevicePresenter> {
  // This provider and the view provider feed the constructor. The other four are read only for the
  // field writes after construction.
  private final Provider<SearchDeviceContract.Model> modelProvider;

  private final Provider<SearchDeviceContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchDevicePresenter_Factory(Provider<SearchDeviceContract.Model> modelProvider,
      Provider<SearchDeviceContract.View2> rootViewProvider,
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
  public SearchDevicePresenter get() {
    // Construction has to precede the four field writes, which need this instance. The model
    // provider is called before the view provider.
    SearchDevicePresenter instance = new SearchDevicePresenter(modelProvider.get(), rootViewProvider.get());
    // If any of these providers throws, get fails with that exception and the presenter is not
    // returned.
    SearchDevicePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchDevicePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SearchDevicePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchDevicePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  // Equivalent to calling the constructor. Each parameter has its own type argument, so swapped
  // providers are rejected at compile time.
  public static SearchDevicePresenter_Factory create(
      Provider<SearchDeviceContract.Model> modelProvider,
      Provider<SearchDeviceContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SearchDevicePresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
