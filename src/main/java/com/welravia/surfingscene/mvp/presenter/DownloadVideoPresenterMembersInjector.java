/*
 * Writes single dependencies straight into DownloadVideoPresenter fields, one static method per
 * field. DownloadVideoPresenterFactory calls all four right after constructing a presenter. The
 * assignments are direct, so the target fields must be visible within this package, and a repeated
 * call just overwrites the earlier value.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DownloadVideoPresenterMembersInjector
    implements MembersInjector<DownloadVideoPresenter> {
  @Override
  public void injectMembers(DownloadVideoPresenter instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectErrorHandler(
      DownloadVideoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The parameter o is stored as is, including null.
   */
  public static void injectApplication(DownloadVideoPresenter instance, Application o) {
    instance.application = o;
  }

  public static void injectImageLoader(DownloadVideoPresenter instance, ImageLoader o) {
    instance.imageLoader = o;
  }

  public static void injectAppManager(DownloadVideoPresenter instance, AppManager o) {
    instance.appManager = o;
  }
}
