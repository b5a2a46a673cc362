/*
 * Supplies FacePoolSetPresenter instances. newPresenter passes a model and a view from
 * FacePoolSetContract providers into the constructor. It then fills the error handler,
 * application, image loader and app manager fields through FacePoolSetPresenterMembersInjector.
 * The factory keeps only the six providers. get forwards to newPresenter, so each request
 * constructs a new presenter and queries every provider again.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.FacePoolSetContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FacePoolSetPresenterFactory implements Factory<FacePoolSetPresenter> {
  private final Provider<FacePoolSetContract.Model> modelProvider;

  private final Provider<FacePoolSetContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assigns the providers without validation. A null one is not noticed until newPresenter
   * dereferences it and throws a NullPointerException.
   */
  public FacePoolSetPresenterFactory(
      Provider<FacePoolSetContract.Model> modelProvider,
      Provider<FacePoolSetContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call returns a different FacePoolSetPresenter, because newPresenter always constructs one
   * with new.
   */
  @Override
  public FacePoolSetPresenter get() {
    return newPresenter();
  }

  /**
   * Equivalent to the constructor, with the same parameter order.
   */
  public static FacePoolSetPresenterFactory create(
      Provider<FacePoolSetContract.Model> modelProvider,
      Provider<FacePoolSetContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FacePoolSetPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public FacePoolSetPresenter newPresenter() {
    // The model and view are the constructor's only inputs. The remaining four dependencies are
    // assigned below, after construction, so the FacePoolSetPresenter constructor cannot use them.
    FacePoolSetPresenter instance =
        new FacePoolSetPresenter(modelProvider.get(), viewProvider.get());
    FacePoolSetPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FacePoolSetPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FacePoolSetPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FacePoolSetPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Returned after all four field writes. Provider results are not checked, so a null result
    // stays null in the field.
    return instance;
  }
}
