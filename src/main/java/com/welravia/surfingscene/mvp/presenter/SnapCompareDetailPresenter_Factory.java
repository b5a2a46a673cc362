/*
 * Builds a new SnapCompareDetailPresenter each time Dagger calls get. Six providers are kept from
 * the constructor or create. get uses the model and view providers to construct the presenter,
 * then reads the error handler, application, image loader and app manager providers and passes
 * each value to the static setters of SnapCompareDetailPresenter_MembersInjector, which assign the
 * presenter's fields. No presenter is stored here, so every call returns a new one.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.SnapCompareDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnapCompareDetailPresenter_Factory implements Factory<SnapCompareDetailPresenter> {
  // This provider and the view provider are the constructor arguments. The remaining four are
  // applied as field writes afterwards.
  private final Provider<SnapCompareDetailContract.Model> modelProvider;

  private final Provider<SnapCompareDetailContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SnapCompareDetailPresenter_Factory(Provider<SnapCompareDetailContract.Model> modelProvider,
      Provider<SnapCompareDetailContract.View2> rootViewProvider,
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
  public SnapCompareDetailPresenter get() {
    // Construction must come before the four setters below, which write into this instance. The
    // model provider is called before the view provider.
    SnapCompareDetailPresenter instance = new SnapCompareDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // A provider that throws in these writes ends get with that exception, and the presenter built
    // above is never returned.
    SnapCompareDetailPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SnapCompareDetailPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SnapCompareDetailPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SnapCompareDetailPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  // Equivalent to the constructor. Each parameter has a distinct type argument, so passing
  // providers in swapped order fails to compile instead of wiring the wrong object.
  public static SnapCompareDetailPresenter_Factory create(
      Provider<SnapCompareDetailContract.Model> modelProvider,
      Provider<SnapCompareDetailContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SnapCompareDetailPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
