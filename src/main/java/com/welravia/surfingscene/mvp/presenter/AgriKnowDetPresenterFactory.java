/*
 * Supplies AgriKnowDetPresenter objects to a Dagger graph. The six providers given at construction
 * are kept. When get() is called they are resolved in two steps: model and view feed the
 * presenter's constructor, then error handler, application, image loader and app manager are
 * assigned via AgriKnowDetPresenterMembersInjector. Each call makes a separate presenter, because
 * the factory holds no reference to earlier ones.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.AgriKnowDetContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AgriKnowDetPresenterFactory implements Factory<AgriKnowDetPresenter> {
  /**
   * Providers, not values, are stored so that lookup happens per createPresenter call; whether
   * repeated lookups share one object depends on the binding behind each provider.
   */
  private final Provider<AgriKnowDetContract.Model> modelProvider;

  private final Provider<AgriKnowDetContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers only; nothing is resolved here, so construction of the factory cannot fail
   * on a missing dependency.
   */
  public AgriKnowDetPresenterFactory(
      Provider<AgriKnowDetContract.Model> modelProvider,
      Provider<AgriKnowDetContract.View2> viewProvider,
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
  public AgriKnowDetPresenter get() {
    return createPresenter();
  }

  /**
   * Static form of the constructor with identical parameters and order.
   */
  public static AgriKnowDetPresenterFactory create(
      Provider<AgriKnowDetContract.Model> modelProvider,
      Provider<AgriKnowDetContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AgriKnowDetPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public AgriKnowDetPresenter createPresenter() {
    // Only model and view exist during the presenter's constructor; the remaining four fields are
    // filled by the lines that follow it.
    AgriKnowDetPresenter presenter =
        new AgriKnowDetPresenter(modelProvider.get(), viewProvider.get());
    // Each setter targets a different field, so reordering these four lines would not change the
    // outcome; a throwing provider stops creation before anything is returned.
    AgriKnowDetPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    AgriKnowDetPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    AgriKnowDetPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    AgriKnowDetPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }
}
