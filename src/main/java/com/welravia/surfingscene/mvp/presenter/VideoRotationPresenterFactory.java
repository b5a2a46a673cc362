/*
 * Builds a new VideoRotationPresenter whenever it is asked, using VideoRotationContract's
 * VideoRotationModel2 and VideoRotationView for the constructor. Four further providers supply the
 * error handler, Application, image loader and app manager. provideVideoRotationPresenter writes
 * these into the new presenter through the static setters of
 * VideoRotationPresenter_MembersInjector. get is a thin wrapper around that method. The factory
 * holds no presenter itself, so two calls never return the same object.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.VideoRotationContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoRotationPresenterFactory implements Factory {
  /**
   * The model type here is VideoRotationModel2 and the view is VideoRotationView, not the Model
   * and View2 pair used by several other presenters in this package.
   */
  private final Provider<VideoRotationContract.VideoRotationModel2> modelProvider;

  private final Provider<VideoRotationContract.VideoRotationView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VideoRotationPresenterFactory(Provider<VideoRotationContract.VideoRotationModel2> modelProvider,
      Provider<VideoRotationContract.VideoRotationView> rootViewProvider,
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
   * Returns Object because Factory is implemented without a type argument;
   * provideVideoRotationPresenter returns the concrete presenter.
   */
  @Override
  public Object get() {
    return provideVideoRotationPresenter();
  }

  /**
   * Equivalent to calling the constructor with the same six providers.
   */
  public static VideoRotationPresenterFactory create(
      Provider<VideoRotationContract.VideoRotationModel2> modelProvider,
      Provider<VideoRotationContract.VideoRotationView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new VideoRotationPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs first, then fills fields in the order error handler, Application, image loader, app
   * manager. An exception from any provider propagates, and the partly set presenter is discarded.
   */
  public VideoRotationPresenter provideVideoRotationPresenter() {
    VideoRotationPresenter instance = new VideoRotationPresenter(modelProvider.get(), rootViewProvider.get());
    VideoRotationPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    VideoRotationPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    VideoRotationPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VideoRotationPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
