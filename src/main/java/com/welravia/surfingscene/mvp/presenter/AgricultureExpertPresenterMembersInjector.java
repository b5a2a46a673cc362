package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Groups static setters that assign the four framework fields of an AgricultureExpertPresenter
 * from outside the class.
 */
public final class AgricultureExpertPresenterMembersInjector implements MembersInjector<AgricultureExpertPresenter> {
  public AgricultureExpertPresenterMembersInjector() {

  }

  @Override
  public void injectMembers(AgricultureExpertPresenter instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Writes the argument into the field exactly as given, so a null is stored as null; the field
   * must be reachable from this package.
   */
  public static void injectApplication(AgricultureExpertPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(AgricultureExpertPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(AgricultureExpertPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectErrorHandler(AgricultureExpertPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
