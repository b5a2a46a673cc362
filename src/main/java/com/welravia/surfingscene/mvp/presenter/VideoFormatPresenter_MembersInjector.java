/*
 * Injects the error handler, Application, image loader and app manager into a VideoFormatPresenter
 * that already exists. The constructor captures one provider per field. injectMembers resolves all
 * four and hands each result to its static setter. VideoFormatPresenterFactory calls those setters
 * itself after constructing the presenter, so both paths end in the same field writes.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoFormatPresenter_MembersInjector implements MembersInjector<VideoFormatPresenter> {
  /**
   * Resolves the providers anew on every call and overwrites the four fields. The presenter must
   * already exist, because this never constructs one.
   */
  @Override
  public void injectMembers(VideoFormatPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VideoFormatPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static void injectAppManager(VideoFormatPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(VideoFormatPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Stores the handler directly in errorHandler; the field has to remain visible to this package
   * for this setter to compile.
   */
  public static void injectRxErrorHandler(VideoFormatPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(VideoFormatPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
