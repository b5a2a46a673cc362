package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the four framework fields of an AgriComDetailPresenter one at a time through static
 * methods.
 */
public final class AgriComDetailPresenterMembersInjector implements MembersInjector<AgriComDetailPresenter> {
  public AgriComDetailPresenterMembersInjector() {

  }

  @Override
  public void injectMembers(AgriComDetailPresenter instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Writes straight into the presenter's field, so that field must stay visible to this package. A
   * null argument is stored as given.
   */
  public static void injectApplication(AgriComDetailPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(AgriComDetailPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(AgriComDetailPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectErrorHandler(AgriComDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
