/*
 * Creates VideoPlaybackPresenter instances from the VideoFileContract Model and View2, one per
 * request. The constructor and create keep the six providers exactly as given. get delegates to
 * provideVideoPlaybackPresenter, which constructs the presenter and then sets its error handler,
 * Application, image loader and app manager through VideoPlaybackPresenter_MembersInjector's
 * static setters. Because no presenter is cached, every request triggers a full construction and
 * one get() on each provider.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.VideoFileContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoPlaybackPresenterFactory implements Factory {
  private final Provider<VideoFileContract.Model> modelProvider;

  private final Provider<VideoFileContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VideoPlaybackPresenterFactory(Provider<VideoFileContract.Model> modelProvider,
      Provider<VideoFileContract.View2> rootViewProvider,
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
   * Same result as provideVideoPlaybackPresenter, typed as Object because Factory is used without
   * a type argument.
   */
  @Override
  public Object get() {
    return provideVideoPlaybackPresenter();
  }

  /**
   * Static counterpart of the constructor; it takes the same six providers in the same order.
   */
  public static VideoPlaybackPresenterFactory create(
      Provider<VideoFileContract.Model> modelProvider,
      Provider<VideoFileContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new VideoPlaybackPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The presenter's type and the contract types differ here: the constructor takes
   * VideoFileContract's Model and View2. Swapping the contract means changing both provider fields
   * and this call together.
   */
  public VideoPlaybackPresenter provideVideoPlaybackPresenter() {
    VideoPlaybackPresenter instance = new VideoPlaybackPresenter(modelProvider.get(), rootViewProvider.get());
    VideoPlaybackPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    VideoPlaybackPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    VideoPlaybackPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VideoPlaybackPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
