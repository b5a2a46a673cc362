/*
 * Produces a new RegisterPresenter for Dagger on every get call. Its model and view types come
 * from FormSubmitContract. The presenter is constructed from the model and view providers. Then
 * the error handler, application, image loader and app manager are each read from their own
 * provider and written into the presenter through the static setters of
 * RegisterPresenter_MembersInjector.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.FormSubmitContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  // This provider and the view provider feed the constructor. The other four are read only for the
  // field writes that follow.
  private final Provider<FormSubmitContract.Model> modelProvider;

  private final Provider<FormSubmitContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RegisterPresenter_Factory(Provider<FormSubmitContract.Model> modelProvider,
      Provider<FormSubmitContract.View2> rootViewProvider,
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
  public RegisterPresenter get() {
    // Construction comes before the four field writes because they assign fields on this instance.
    // The model provider is called before the view provider.
    RegisterPresenter instance = new RegisterPresenter(modelProvider.get(), rootViewProvider.get());
    // If any provider here throws, get ends with that exception and the presenter is not returned.
    RegisterPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RegisterPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    RegisterPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RegisterPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  // Equivalent to the constructor. The six provider types all differ, so swapped arguments are
  // rejected at compile time.
  public static RegisterPresenter_Factory create(Provider<FormSubmitContract.Model> modelProvider,
      Provider<FormSubmitContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new RegisterPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
