/*
 * Builds PicturePreviewPresenter objects on demand for Dagger. It keeps six providers. Each get
 * call takes a model and a view from two of them to construct a presenter, then takes the other
 * four values and passes them to the static setters of PicturePreviewPresenter_MembersInjector,
 * which write them into the presenter's fields. The factory holds no presenter of its own, so each
 * get returns a new object.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.PicturePreviewContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PicturePreviewPresenter_Factory implements Factory<PicturePreviewPresenter> {
  // Only this provider and the view provider feed the constructor; the remaining four feed field
  // setters after construction.
  private final Provider<PicturePreviewContract.Model> modelProvider;

  private final Provider<PicturePreviewContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PicturePreviewPresenter_Factory(Provider<PicturePreviewContract.Model> modelProvider,
      Provider<PicturePreviewContract.View2> rootViewProvider,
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
  public PicturePreviewPresenter get() {
    // The presenter must be constructed first because the four field writes below need an existing
    // instance. The model provider is called before the view provider.
    PicturePreviewPresenter instance = new PicturePreviewPresenter(modelProvider.get(), rootViewProvider.get());
    // If any provider from here on throws, the exception leaves get and the partly filled
    // presenter is never returned.
    PicturePreviewPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PicturePreviewPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PicturePreviewPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PicturePreviewPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  // Works the same as the constructor. Each parameter has its own type argument, so passing two
  // providers in swapped order fails to compile instead of wiring the wrong object.
  public static PicturePreviewPresenter_Factory create(
      Provider<PicturePreviewContract.Model> modelProvider,
      Provider<PicturePreviewContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new PicturePreviewPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
