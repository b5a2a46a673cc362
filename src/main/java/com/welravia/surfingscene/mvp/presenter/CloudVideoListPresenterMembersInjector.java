package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies static methods that assign the four framework fields of a CloudVideoListPresenter.
 */
public final class CloudVideoListPresenterMembersInjector implements MembersInjector<CloudVideoListPresenter> {
  public CloudVideoListPresenterMembersInjector() {

  }

  @Override
  public void injectMembers(CloudVideoListPresenter instance) {
    // The fields are injected through the static methods below.
  }

  /**
   * Assigns the argument directly, null included; the field must be visible within this package
   * for this write to compile.
   */
  public static void injectApplication(CloudVideoListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(CloudVideoListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(CloudVideoListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectErrorHandler(CloudVideoListPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
