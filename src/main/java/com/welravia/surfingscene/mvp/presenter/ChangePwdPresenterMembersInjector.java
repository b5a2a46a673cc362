package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Contains static setters that assign the four framework fields of a ChangePwdPresenter.
 */
public final class ChangePwdPresenterMembersInjector implements MembersInjector<ChangePwdPresenter> {
  public ChangePwdPresenterMembersInjector() {

  }

  @Override
  public void injectMembers(ChangePwdPresenter instance) {
  }

  /**
   * Direct field write with no validation; it requires the field to be accessible from this
   * package.
   */
  public static void injectApplication(ChangePwdPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(ChangePwdPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ChangePwdPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectErrorHandler(ChangePwdPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
