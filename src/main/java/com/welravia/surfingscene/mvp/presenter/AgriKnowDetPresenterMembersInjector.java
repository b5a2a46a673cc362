package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Offers static methods that write the four framework fields of an AgriKnowDetPresenter.
 */
public final class AgriKnowDetPresenterMembersInjector implements MembersInjector<AgriKnowDetPresenter> {
  public AgriKnowDetPresenterMembersInjector() {

  }

  @Override
  public void injectMembers(AgriKnowDetPresenter instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Stores the value directly into the field, null included, which needs that field to be visible
   * within this package.
   */
  public static void injectApplication(AgriKnowDetPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(AgriKnowDetPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(AgriKnowDetPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectErrorHandler(AgriKnowDetPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
