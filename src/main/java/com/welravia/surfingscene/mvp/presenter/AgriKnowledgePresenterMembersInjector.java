package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Exposes one static setter for each of the four framework fields of an AgriKnowledgePresenter.
 */
public final class AgriKnowledgePresenterMembersInjector implements MembersInjector<AgriKnowledgePresenter> {
  public AgriKnowledgePresenterMembersInjector() {

  }

  @Override
  public void injectMembers(AgriKnowledgePresenter instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Direct assignment without validation; it relies on the field being non-private and reachable
   * from this package.
   */
  public static void injectApplication(AgriKnowledgePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(AgriKnowledgePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(AgriKnowledgePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectErrorHandler(AgriKnowledgePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
