/*
 * Writes the four framework dependencies straight into a CloudVideoPresenter's fields, with one
 * static setter for each field. CloudVideoPresenterFactory calls all four right after it
 * constructs the presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CloudVideoPresenterMembersInjector
    implements MembersInjector<CloudVideoPresenter> {
  @Override
  public void injectMembers(CloudVideoPresenter instance) {
    // The fields are injected through the static methods below.
  }

  /**
   * Each setter is a bare assignment with no null check, and a later call overwrites an earlier
   * value.
   */
  public static void injectApplication(
      CloudVideoPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(
      CloudVideoPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(
      CloudVideoPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectErrorHandler(
      CloudVideoPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
