/*
 * Builds a new SearchAgriKnowPresenter each time Dagger calls get. Six providers are stored from
 * the constructor or create. get calls the model and view providers to construct the presenter,
 * then reads the four service providers and hands each value to the matching static setter of
 * SearchAgriKnowPresenter_MembersInjector. Nothing is cached, so repeated calls give separate
 * presenters whose shared parts depend on the providers.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.SearchAgriKnowContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchAgriKnowPresenter_Factory implements Factory<SearchAgriKnowPresenter> {
  // This provider and the view provider are the constructor inputs. The remaining four are applied
  // afterwards as field writes.
  private final Provider<SearchAgriKnowContract.Model> modelProvider;

  private final Provider<SearchAgriKnowContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchAgriKnowPresenter_Factory(Provider<SearchAgriKnowContract.Model> modelProvider,
      Provider<SearchAgriKnowContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SearchAgriKnowPresenter get() {
    // The presenter must exist before the field setters below run. The model provider is called
    // before the view provider, so any side effects happen in that order.
    SearchAgriKnowPresenter instance = new SearchAgriKnowPresenter(modelProvider.get(), rootViewProvider.get());
    // A provider that throws in this block aborts get, and the partly filled presenter is
    // discarded.
    SearchAgriKnowPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchAgriKnowPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SearchAgriKnowPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchAgriKnowPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  // Same as the constructor. Because each provider has a different type argument, passing them in
  // the wrong order fails to compile.
  public static SearchAgriKnowPresenter_Factory create(
      Provider<SearchAgriKnowContract.Model> modelProvider,
      Provider<SearchAgriKnowContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SearchAgriKnowPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
