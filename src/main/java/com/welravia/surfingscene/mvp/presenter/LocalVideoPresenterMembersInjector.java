/*
 * Assigns errorHandler, application, imageLoader and appManager on a LocalVideoPresenter, one
 * static method per field. No checks are made, and LocalVideoPresenterFactory calls all four right
 * after constructing the presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalVideoPresenterMembersInjector implements MembersInjector<LocalVideoPresenter> {
  public LocalVideoPresenterMembersInjector() {
  }

  @Override
  public void injectMembers(LocalVideoPresenter instance) {
    // The factory injects the fields through the static methods below.
  }

  /**
   * Direct assignment requires errorHandler to stay visible to this package; a repeat call simply
   * overwrites the stored handler.
   */
  public static void injectRxErrorHandler(LocalVideoPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(LocalVideoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LocalVideoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LocalVideoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
