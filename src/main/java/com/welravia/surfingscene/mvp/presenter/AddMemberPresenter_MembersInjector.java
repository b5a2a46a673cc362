/*
 * Fills the four framework fields of an AddMemberPresenter that has already been constructed: its
 * error handler, Application, image loader and app manager. The constructor keeps one Provider per
 * dependency. injectMembers asks each provider for a value and passes it to the matching static
 * setter, and each setter writes straight into a field of the presenter. Because the setters are
 * static, code in this package can set the fields without building an injector first.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddMemberPresenter_MembersInjector implements MembersInjector<AddMemberPresenter> {
  /**
   * Calls get() once on each provider per call, so injecting the same presenter again replaces all
   * four fields with whatever the providers return at that time. No value is checked before it is
   * stored.
   */
  @Override
  public void injectMembers(AddMemberPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddMemberPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * AddMemberPresenter keeps these dependencies in m-prefixed fields. Renaming mAppManager,
   * mApplication, mErrorHandler or mImageLoader there needs the matching change in these setters.
   */
  public static void injectAppManager(AddMemberPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectApplication(AddMemberPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectRxErrorHandler(AddMemberPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(AddMemberPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
