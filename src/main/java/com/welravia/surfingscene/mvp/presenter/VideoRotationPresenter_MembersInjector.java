/*
 * Places the error handler, Application, image loader and app manager onto a
 * VideoRotationPresenter that already exists. The four providers are captured by the constructor
 * and consulted only when injectMembers runs. Each result passes through a static setter that
 * writes a single field. VideoRotationPresenterFactory calls those setters directly after
 * construction.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoRotationPresenter_MembersInjector implements MembersInjector<VideoRotationPresenter> {
  /**
   * Each call re-reads all four providers and overwrites the fields. It needs an already
   * constructed presenter and creates nothing.
   */
  @Override
  public void injectMembers(VideoRotationPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VideoRotationPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static void injectAppManager(VideoRotationPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(VideoRotationPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * A direct write into errorHandler; renaming that field in the presenter requires the same
   * change here.
   */
  public static void injectRxErrorHandler(VideoRotationPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(VideoRotationPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
