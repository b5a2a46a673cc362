/*
 * Builds AllHistoryVideoPresenter objects for a Dagger graph. The factory stores six providers and
 * creates nothing until get() is called. At that point the model and view go into the presenter's
 * constructor, and the error handler, application, image loader and app manager are assigned
 * afterwards via AllHistoryVideoPresenterMembersInjector. No presenter is held, so each get()
 * returns a newly constructed one.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.AllHistoryVideoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllHistoryVideoPresenterFactory implements Factory<AllHistoryVideoPresenter> {
  /**
   * Providers are retained so that each createPresenter call performs its own lookups; sharing of
   * the resulting objects depends on each provider's binding.
   */
  private final Provider<AllHistoryVideoContract.Model> modelProvider;

  private final Provider<AllHistoryVideoContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves the providers without calling them, so dependency resolution is deferred until a
   * presenter is requested.
   */
  public AllHistoryVideoPresenterFactory(
      Provider<AllHistoryVideoContract.Model> modelProvider,
      Provider<AllHistoryVideoContract.View2> viewProvider,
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

  @Override
  public AllHistoryVideoPresenter get() {
    return createPresenter();
  }

  /**
   * Static equivalent of the constructor with an identical parameter list and order.
   */
  public static AllHistoryVideoPresenterFactory create(
      Provider<AllHistoryVideoContract.Model> modelProvider,
      Provider<AllHistoryVideoContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AllHistoryVideoPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public AllHistoryVideoPresenter createPresenter() {
    // Only the model and view are passed in at construction; the four fields assigned below are
    // still unset while the presenter's constructor executes.
    AllHistoryVideoPresenter presenter =
        new AllHistoryVideoPresenter(modelProvider.get(), viewProvider.get());
    // Each setter writes its own field, so this order is not significant; an exception from any
    // provider ends creation without returning the presenter.
    AllHistoryVideoPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    AllHistoryVideoPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    AllHistoryVideoPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    AllHistoryVideoPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }
}
