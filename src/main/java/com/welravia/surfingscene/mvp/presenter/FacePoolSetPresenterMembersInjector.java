/*
 * Writes each of four dependencies directly into a FacePoolSetPresenter field through its own
 * static method. FacePoolSetPresenterFactory invokes all four once the presenter exists. Direct
 * assignment requires those fields to be reachable from this package, and a later call overwrites
 * the value.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FacePoolSetPresenterMembersInjector
    implements MembersInjector<FacePoolSetPresenter> {
  @Override
  public void injectMembers(FacePoolSetPresenter instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectErrorHandler(
      FacePoolSetPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * o is assigned as given; null is stored without complaint.
   */
  public static void injectApplication(FacePoolSetPresenter instance, Application o) {
    instance.application = o;
  }

  public static void injectImageLoader(FacePoolSetPresenter instance, ImageLoader o) {
    instance.imageLoader = o;
  }

  public static void injectAppManager(FacePoolSetPresenter instance, AppManager o) {
    instance.appManager = o;
  }
}
