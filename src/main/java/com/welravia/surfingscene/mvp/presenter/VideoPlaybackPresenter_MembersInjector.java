/*
 * Sets four framework fields on an existing VideoPlaybackPresenter. Providers for the error
 * handler, Application, image loader and app manager are stored at construction and read only
 * inside injectMembers. The factory for this presenter calls the static setters directly, in the
 * same order, instead of going through injectMembers.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoPlaybackPresenter_MembersInjector implements MembersInjector<VideoPlaybackPresenter> {
  /**
   * One get() per provider on each call, so re-injection replaces every field with the newest
   * values. Nothing here builds the presenter.
   */
  @Override
  public void injectMembers(VideoPlaybackPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VideoPlaybackPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Assigns appManager directly; this and the three setters below depend on the presenter's fields
   * staying accessible from this package.
   */
  public static void injectAppManager(VideoPlaybackPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(VideoPlaybackPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(VideoPlaybackPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(VideoPlaybackPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
