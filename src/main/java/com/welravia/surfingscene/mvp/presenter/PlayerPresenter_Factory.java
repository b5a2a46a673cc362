/*
 * Supplies new PlayerPresenter objects to Dagger. The model and view types come from
 * GeyeAddressContract, not from a contract named after the presenter. get builds the presenter
 * from those two providers, then passes four more provided values to the static setters of
 * PlayerPresenter_MembersInjector, which assign the presenter's fields. Each call creates a new
 * presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.GeyeAddressContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
  // This provider and the view provider are the only constructor inputs. The other four are used
  // for field writes.
  private final Provider<GeyeAddressContract.Model> modelProvider;

  private final Provider<GeyeAddressContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PlayerPresenter_Factory(Provider<GeyeAddressContract.Model> modelProvider,
      Provider<GeyeAddressContract.View2> rootViewProvider,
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
  public PlayerPresenter get() {
    // The presenter is constructed before the field writes below, because those writes need an
    // existing object. The model provider is called before the view provider.
    PlayerPresenter instance = new PlayerPresenter(modelProvider.get(), rootViewProvider.get());
    // If one of these providers throws, get fails and the presenter built above is never returned.
    PlayerPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PlayerPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PlayerPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PlayerPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  // Same effect as the constructor. Since each parameter has a distinct type argument, passing
  // providers in the wrong order does not compile.
  public static PlayerPresenter_Factory create(Provider<GeyeAddressContract.Model> modelProvider,
      Provider<GeyeAddressContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new PlayerPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
