/*
 * Sets the errorHandler, application, imageLoader and appManager fields of an AboutAppPresenter.
 * There is one static method per field, and each is a single direct assignment with no null check
 * or other logic.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutAppPresenterMembersInjector implements MembersInjector<AboutAppPresenter> {
  public AboutAppPresenterMembersInjector() {
  }

  @Override
  public void injectMembers(AboutAppPresenter instance) {
    // The fields are injected through the static methods below.
  }

  /**
   * Writes the field directly rather than through a setter, so errorHandler must stay visible
   * within this package. A later call replaces whatever an earlier call stored.
   */
  public static void injectRxErrorHandler(AboutAppPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(AboutAppPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AboutAppPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AboutAppPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
