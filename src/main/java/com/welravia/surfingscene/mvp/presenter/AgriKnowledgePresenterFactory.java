/*
 * Creates AgriKnowledgePresenter objects for a Dagger graph. The factory holds six providers.
 * Every get() call resolves the model and view for the presenter's constructor, then resolves the
 * error handler, application, image loader and app manager and sets them on the new object through
 * AgriKnowledgePresenterMembersInjector. No presenter is kept between calls, so callers always get
 * a new instance.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.AgriKnowledgeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AgriKnowledgePresenterFactory implements Factory<AgriKnowledgePresenter> {
  /**
   * Stored as providers so each dependency is fetched again whenever createPresenter runs; object
   * sharing, if any, comes from the provider's own binding.
   */
  private final Provider<AgriKnowledgeContract.Model> modelProvider;

  private final Provider<AgriKnowledgeContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assigns the providers without resolving them; any dependency errors appear only when get() is
   * first called.
   */
  public AgriKnowledgePresenterFactory(
      Provider<AgriKnowledgeContract.Model> modelProvider,
      Provider<AgriKnowledgeContract.View2> viewProvider,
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
  public AgriKnowledgePresenter get() {
    return createPresenter();
  }

  /**
   * Equivalent to invoking the constructor with these six providers in the listed order.
   */
  public static AgriKnowledgePresenterFactory create(
      Provider<AgriKnowledgeContract.Model> modelProvider,
      Provider<AgriKnowledgeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AgriKnowledgePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public AgriKnowledgePresenter createPresenter() {
    // The constructor sees only the model and view; error handler, application, image loader and
    // app manager are still unset at that point and are assigned by the next four lines.
    AgriKnowledgePresenter presenter =
        new AgriKnowledgePresenter(modelProvider.get(), viewProvider.get());
    // Independent field writes, so their sequence does not matter; if a provider throws, the new
    // presenter is dropped instead of returned.
    AgriKnowledgePresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    AgriKnowledgePresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    AgriKnowledgePresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    AgriKnowledgePresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }
}
