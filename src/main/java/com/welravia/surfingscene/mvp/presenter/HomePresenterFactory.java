/*
 * Builds HomePresenter instances from seven providers. The HomeContract model and view go into the
 * constructor. newPresenter then writes the error handler, application, image loader, app manager
 * and a HomeNewAdapter into the presenter through HomePresenterMembersInjector. The providers are
 * the factory's only state. Every get call goes through newPresenter, so each call creates a new
 * presenter and asks all seven providers again, including the one for the adapter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.HomeContract;
import com.welravia.surfingscene.mvp.ui.adapter.HomeNewAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The extra provider beyond the six shared with the other presenter factories. It supplies the
   * adapter that newPresenter injects last.
   */
  private final Provider<HomeNewAdapter> homeNewAdapterProvider;

  /**
   * Keeps all seven providers without null checks. A null one fails with a NullPointerException
   * only when newPresenter calls get on it.
   */
  public HomePresenterFactory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<HomeNewAdapter> homeNewAdapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.homeNewAdapterProvider = homeNewAdapterProvider;
  }

  /**
   * Delegates to newPresenter, so each injection through this Factory yields a separately built
   * HomePresenter.
   */
  @Override
  public HomePresenter get() {
    return newPresenter();
  }

  /**
   * Same seven parameters, in the same order, as the constructor, passed on unchanged.
   */
  public static HomePresenterFactory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<HomeNewAdapter> homeNewAdapterProvider) {
    return new HomePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        homeNewAdapterProvider);
  }

  public HomePresenter newPresenter() {
    // Only the model and view are constructor inputs. The four shared dependencies and the adapter
    // are assigned afterwards, so the HomePresenter constructor cannot rely on any of them.
    HomePresenter instance = new HomePresenter(modelProvider.get(), viewProvider.get());
    HomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    HomePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The adapter is written after the other four fields. Whatever homeNewAdapterProvider returns,
    // null included, is stored without a check.
    HomePresenterMembersInjector.injectAdapter(instance, homeNewAdapterProvider.get());
    return instance;
  }
}
