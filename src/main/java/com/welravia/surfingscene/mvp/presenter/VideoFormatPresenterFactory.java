/*
 * Supplies a freshly built VideoFormatPresenter each time it is asked. It stores six providers:
 * two for the VideoFormatContract Model and View2 that go into the presenter's constructor, and
 * four for the framework services that are set afterwards through
 * VideoFormatPresenter_MembersInjector's static setters. get and provideVideoFormatPresenter share
 * one path, so they behave the same apart from the declared return type.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.VideoFormatContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoFormatPresenterFactory implements Factory {
  private final Provider<VideoFormatContract.Model> modelProvider;

  private final Provider<VideoFormatContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VideoFormatPresenterFactory(Provider<VideoFormatContract.Model> modelProvider,
      Provider<VideoFormatContract.View2> rootViewProvider,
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
   * provideVideoFormatPresenter gives the concrete type.
   */
  @Override
  public Object get() {
    return provideVideoFormatPresenter();
  }

  /**
   * Creates the factory exactly as the constructor does, storing the six providers unchanged.
   */
  public static VideoFormatPresenterFactory create(
      Provider<VideoFormatContract.Model> modelProvider,
      Provider<VideoFormatContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new VideoFormatPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The model and root view are resolved first, for the constructor. The remaining four values are
   * then resolved one at a time and written into the new instance. Every call yields a new
   * presenter and one get() per provider.
   */
  public VideoFormatPresenter provideVideoFormatPresenter() {
    VideoFormatPresenter instance = new VideoFormatPresenter(modelProvider.get(), rootViewProvider.get());
    VideoFormatPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    VideoFormatPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    VideoFormatPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VideoFormatPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
