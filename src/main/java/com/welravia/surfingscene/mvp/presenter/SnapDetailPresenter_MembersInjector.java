/*
 * Sets the error handler, Application, image loader and app manager on a SnapDetailPresenter that
 * already exists. injectMembers draws one value from each stored provider and hands it to the
 * matching static setter, in a fixed order. SnapDetailPresenterFactory calls these same static
 * setters, in the same order, right after it constructs the presenter, so a change to a setter
 * affects both paths.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SnapDetailPresenter_MembersInjector implements MembersInjector<SnapDetailPresenter> {
  /**
   * Each call re-reads every provider and overwrites all four fields. It never creates the
   * presenter, so the instance has to be built beforehand.
   */
  @Override
  public void injectMembers(SnapDetailPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SnapDetailPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * These setters assign directly to the presenter's appManager, application, errorHandler and
   * imageLoader fields, which must stay reachable from this package.
   */
  public static void injectAppManager(SnapDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(SnapDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(SnapDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(SnapDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
