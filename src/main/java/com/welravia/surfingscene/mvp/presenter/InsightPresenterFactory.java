/*
 * Creates InsightPresenter objects. It passes an InsightContract model and view to the presenter's
 * constructor, then injects an RxErrorHandler, Application, ImageLoader and AppManager through
 * InsightPresenterMembersInjector. Its six providers are final and are set once through the
 * constructor or create. Each get call runs createPresenter, which builds a fresh presenter and
 * fetches every dependency again from its provider.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.InsightContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InsightPresenterFactory implements Factory<InsightPresenter> {
  /**
   * Used with viewProvider for constructor arguments; the other providers supply fields injected
   * afterwards.
   */
  private final Provider<InsightContract.Model> modelProvider;

  private final Provider<InsightContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InsightPresenterFactory(Provider<InsightContract.Model> modelProvider,
      Provider<InsightContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static InsightPresenterFactory create(
      Provider<InsightContract.Model> modelProvider,
      Provider<InsightContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Returns a new factory holding exactly the given providers; it does nothing the constructor
    // does not.
    return new InsightPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Builds the presenter and injects its framework fields.
  public InsightPresenter createPresenter() {
    // Arguments are evaluated left to right, so the model is fetched first and the view second.
    // Field injection only starts after the constructor returns, so the constructor cannot see
    // values from this factory in those four fields.
    InsightPresenter presenter = new InsightPresenter(modelProvider.get(), viewProvider.get());
    InsightPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandlerProvider.get());
    InsightPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    InsightPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    InsightPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  @Override
  public InsightPresenter get() {
    return createPresenter();
  }
}
