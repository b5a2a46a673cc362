/*
 * Assigns the error handler, application, image loader and app manager fields of an
 * ExpertDetailPresenter, one static method each. ExpertDetailPresenterFactory calls these in
 * sequence after the constructor. Because each is a plain field write, the fields must be
 * accessible from this package, and calling a method again replaces the earlier value.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpertDetailPresenterMembersInjector
    implements MembersInjector<ExpertDetailPresenter> {
  @Override
  public void injectMembers(ExpertDetailPresenter instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectErrorHandler(
      ExpertDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Whatever o holds, null included, is stored unchanged.
   */
  public static void injectApplication(ExpertDetailPresenter instance, Application o) {
    instance.application = o;
  }

  public static void injectImageLoader(ExpertDetailPresenter instance, ImageLoader o) {
    instance.imageLoader = o;
  }

  public static void injectAppManager(ExpertDetailPresenter instance, AppManager o) {
    instance.appManager = o;
  }
}
