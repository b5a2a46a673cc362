package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static setters that assign the four framework fields of an AgriCompanyPresenter.
 */
public final class AgriCompanyPresenterMembersInjector implements MembersInjector<AgriCompanyPresenter> {
  public AgriCompanyPresenterMembersInjector() {

  }

  @Override
  public void injectMembers(AgriCompanyPresenter instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Plain field write with no checks; the field has to be accessible from this package for this to
   * compile.
   */
  public static void injectApplication(AgriCompanyPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(AgriCompanyPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(AgriCompanyPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectErrorHandler(AgriCompanyPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
