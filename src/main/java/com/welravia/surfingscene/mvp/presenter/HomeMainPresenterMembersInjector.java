/*
 * Assigns four HomeMainPresenter fields, one static method per dependency.
 * HomeMainPresenterFactory calls all of them right after construction. Direct field writes mean
 * the fields must be visible in this package, and a later call replaces the current value.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeMainPresenterMembersInjector implements MembersInjector<HomeMainPresenter> {
  @Override
  public void injectMembers(HomeMainPresenter instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectErrorHandler(HomeMainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Stores o unchanged; null is accepted.
   */
  public static void injectApplication(HomeMainPresenter instance, Application o) {
    instance.application = o;
  }

  public static void injectImageLoader(HomeMainPresenter instance, ImageLoader o) {
    instance.imageLoader = o;
  }

  public static void injectAppManager(HomeMainPresenter instance, AppManager o) {
    instance.appManager = o;
  }
}
