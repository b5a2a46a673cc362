/*
 * Supplies a FacePoolSetActivity with its presenter. The Builder takes the AppComponent and the
 * activity's View2, build() checks that both were given, and the private constructor runs
 * initialize(). Providers are chained there: AppComponent objects build a cached FacePoolSetModel,
 * and the model, the view and those objects build a cached FacePoolSetPresenter. inject() sets
 * that presenter on the activity through ActivityPresenterInjector; since the provider is
 * memoized, every activity injected by one component instance gets the same presenter.
 */
package com.welravia.surfingscene.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.mvp.contract.FacePoolSetContract;
import com.welravia.surfingscene.mvp.model.FacePoolSetModel;
import com.welravia.surfingscene.mvp.model.FacePoolSetModelFactory;
import com.welravia.surfingscene.mvp.presenter.FacePoolSetPresenter;
import com.welravia.surfingscene.mvp.presenter.FacePoolSetPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.insight.FacePoolSetActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FacePoolSetComponentImpl implements FacePoolSetComponent {
  /**
   * DoubleCheck keeps the first model it builds and returns it on every later get().
   */
  private Provider<FacePoolSetModel> facePoolSetModelProvider;

  private Provider<FacePoolSetContract.View2> viewProvider;

  private AppManagerFactory appManagerProvider;

  /**
   * Cached presenter; at most one per component instance.
   */
  private Provider<FacePoolSetPresenter> facePoolSetPresenterProvider;

  private GsonFactory gsonProvider;

  private ApplicationFactory applicationProvider;

  private ImageLoaderFactory imageLoaderProvider;

  private RepositoryManagerFactory repositoryManagerProvider;

  private RxErrorHandlerFactory rxErrorHandlerProvider;

  /**
   * Reachable only from Builder.build(), so both inputs are known to be non-null by the time
   * initialize() runs.
   */
  private FacePoolSetComponentImpl(Builder builder) {

    initialize(builder);
  }

  /**
   * The private Builder is handed out as the FacePoolSetComponent.Builder interface.
   */
  public static FacePoolSetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes the fields' current values, so the AppComponent factories come before
   * the model provider, and every other provider before the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerFactory(builder.appComponent);

    this.gsonProvider = new GsonFactory(builder.appComponent);

    this.applicationProvider = new ApplicationFactory(builder.appComponent);

    this.facePoolSetModelProvider = DoubleCheck.provider(FacePoolSetModelFactory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider));

    // Holds the view given to the Builder and returns that same object from each get().
    this.viewProvider = InstanceFactory.create(builder.module);

    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);

    this.appManagerProvider = new AppManagerFactory(builder.appComponent);

    this.facePoolSetPresenterProvider =
        DoubleCheck.provider(
            FacePoolSetPresenterFactory.create(
                (Provider) facePoolSetModelProvider,
                (Provider) viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * On the first call, get() builds the presenter and the model behind it; afterwards the cached
   * presenter is returned.
   */
  private FacePoolSetActivity injectFacePoolSetActivity(FacePoolSetActivity instance) {
    ActivityPresenterInjector.injectPresenter(
        instance, facePoolSetPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FacePoolSetActivity activity) {
    injectFacePoolSetActivity(activity);
  }

  /**
   * Setters fail fast on null through checkNotNull; calling one twice keeps only the latest value.
   */
  private static final class Builder implements FacePoolSetComponent.Builder {
    private FacePoolSetContract.View2 module;

    private AppComponent appComponent;

    @Override
    public Builder view(FacePoolSetContract.View2 module) {
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Null fields mean a setter was never called; appComponent is checked first, so its message is
     * the one raised when both are missing.
     */
    @Override
    public FacePoolSetComponent build() {
      if(
          appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if(
          module== null) {
        throw new IllegalStateException(FacePoolSetContract.View2.class.getCanonicalName() + " must be set");
      }
      return new FacePoolSetComponentImpl(this);
    }
  }

  /**
   * Each of these providers queries the AppComponent again on every get(), caching nothing, and
   * turns a null reply into a NullPointerException with the message shown.
   */
  private static class AppManagerFactory implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationFactory implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonFactory implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderFactory implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerFactory implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, providing the RxErrorHandler that the presenter receives.
   */
  private static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
