/*
 * Assigns the four shared dependencies to a DeletMemberPresenter by writing its fields directly,
 * one static method per field. DeletMemberPresenterFactory calls each of them once per presenter
 * it builds.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeletMemberPresenterMembersInjector
    implements MembersInjector<DeletMemberPresenter> {
  @Override
  public void injectMembers(DeletMemberPresenter instance) {
    // The fields are injected through the static methods below.
  }

  /**
   * Plain assignment with no null check; calling it again replaces the earlier value.
   */
  public static void injectApplication(
      DeletMemberPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(
      DeletMemberPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(
      DeletMemberPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectErrorHandler(
      DeletMemberPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
