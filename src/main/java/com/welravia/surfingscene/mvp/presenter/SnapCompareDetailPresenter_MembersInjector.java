/*
 * Writes four service fields into a SnapCompareDetailPresenter that already exists. injectMembers
 * takes one value from each stored provider and passes it to the matching static setter. The
 * factory calls the same setters directly after it constructs a presenter, so both paths fill
 * identical fields.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnapCompareDetailPresenter_MembersInjector implements MembersInjector<SnapCompareDetailPresenter> {
  // The provider is read again on every injectMembers call; whether it returns the same object
  // each time is up to the provider.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SnapCompareDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(SnapCompareDetailPresenter instance) {
    // Fields are assigned in a fixed order: error handler, application, image loader, app manager.
    // If a provider throws, the run stops, leaving the earlier fields set and the later ones
    // untouched.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  // Assigns the field directly, so the presenter field must be visible from this package. A null
  // value is stored without any check.
  public static void injectErrorHandler(
      SnapCompareDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      SnapCompareDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      SnapCompareDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      SnapCompareDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
