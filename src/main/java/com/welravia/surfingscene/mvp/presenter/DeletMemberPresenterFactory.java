/*
 * Produces DeletMemberPresenter objects from six stored providers. create and the constructor only
 * record the providers. On each get, createPresenter pulls one model and one
 * DeletMemberContract.View, builds the presenter with them, and then fills its error handler,
 * application, image loader and app manager through DeletMemberPresenterMembersInjector. Because
 * createPresenter always uses new, no two get calls share a presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.DeletMemberContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeletMemberPresenterFactory implements Factory {
  /**
   * These six providers are kept for the factory's lifetime, and each one is asked for a value on
   * every createPresenter call.
   */
  private final Provider<DeletMemberContract.Model> modelProvider;
  private final Provider<DeletMemberContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public DeletMemberPresenterFactory(
      Provider<DeletMemberContract.Model> modelProvider,
      Provider<DeletMemberContract.View> viewProvider,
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
   * A static shortcut for the constructor; it adds no checks or caching of its own.
   */
  public static DeletMemberPresenterFactory create(
      Provider<DeletMemberContract.Model> modelProvider,
      Provider<DeletMemberContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeletMemberPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public DeletMemberPresenter createPresenter() {
    // Constructor arguments come first, since the injector methods below need an existing instance
    // to write into.
    DeletMemberPresenter instance =
        new DeletMemberPresenter(modelProvider.get(), viewProvider.get());
    // These four writes complete the presenter's dependencies; a presenter that skipped them would
    // keep those fields unset.
    DeletMemberPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DeletMemberPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DeletMemberPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeletMemberPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Returns Object because the raw Factory interface is implemented, so a caller must cast the
   * result to DeletMemberPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
