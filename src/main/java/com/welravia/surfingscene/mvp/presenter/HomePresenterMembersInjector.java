/*
 * Writes dependencies straight into HomePresenter fields, one static method each.
 * HomePresenterFactory calls all five after construction, ending with injectAdapter. Because the
 * writes are direct, those fields must be reachable from this package, and calling a method again
 * replaces the existing value.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.ui.adapter.HomeNewAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {
  @Override
  public void injectMembers(HomePresenter instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(HomePresenter instance, Application o) {
    instance.application = o;
  }

  public static void injectImageLoader(HomePresenter instance, ImageLoader o) {
    instance.imageLoader = o;
  }

  public static void injectAppManager(HomePresenter instance, AppManager o) {
    instance.appManager = o;
  }

  /**
   * Sets the adapter field to o as given. Unlike the other four methods, this one has no
   * counterpart in the sibling presenter injectors.
   */
  public static void injectAdapter(HomePresenter instance, HomeNewAdapter o) {
    instance.adapter = o;
  }
}
