/*
 * Supplies an ExpertDetailActivity with its presenter. Unlike a bare view, the Builder takes an
 * ExpertDetailModule along with the AppComponent; build() requires both. initialize() links
 * providers so that AppComponent objects make a cached ExpertDetailModel, the module turns that
 * into the contract-typed model and also provides the view, and all of these feed a cached
 * ExpertDetailPresenter. inject() places the presenter on the activity through
 * BaseActivity_MembersInjector, so activities injected by one component instance share a single
 * presenter.
 */
package com.welravia.surfingscene.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.welravia.surfingscene.di2.ExpertDetailModule;
import com.welravia.surfingscene.di2.ExpertDetailViewFactory;
import com.welravia.surfingscene.mvp.contract.ExpertDetailContract;
import com.welravia.surfingscene.mvp.model.ExpertDetailModel;
import com.welravia.surfingscene.mvp.model.ExpertDetailModelFactory;
import com.welravia.surfingscene.mvp.presenter.ExpertDetailPresenter;
import com.welravia.surfingscene.mvp.presenter.ExpertDetailPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.ExpertDetailActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpertDetailComponentImpl implements ExpertDetailComponent {
  /**
   * The contract-typed model the presenter receives, derived from the module and the concrete
   * model below.
   */
  private Provider<ExpertDetailContract.Model> repositoryProvider;

  /**
   * Comes from the module, not from an instance held by the Builder.
   */
  private Provider<ExpertDetailContract.View> viewProvider;

  private AppManagerFactory appManagerProvider;

  /**
   * Cached; created on the first inject() and reused for every later one on this component.
   */
  private Provider<ExpertDetailPresenter> expertDetailPresenterProvider;

  private GsonFactory gsonProvider;

  private ApplicationFactory applicationProvider;

  /**
   * Concrete model, built once from the repository manager, Gson and Application; it reaches the
   * presenter only through repositoryProvider.
   */
  private Provider<ExpertDetailModel> expertDetailModelProvider;

  private ImageLoaderFactory imageLoaderProvider;

  private RepositoryManagerFactory repositoryManagerProvider;

  private RxErrorHandlerFactory rxErrorHandlerProvider;

  /**
   * Private, so the only path in is Builder.build(), which has already confirmed the module and
   * AppComponent are set.
   */
  private ExpertDetailComponentImpl(Builder builder) {

    initialize(builder);
  }

  /**
   * Returns the concrete public Builder, whose own constructor is private, so this is the only way
   * to get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call takes the fields' current
   * values: AppComponent factories first, then the concrete model, then repositoryProvider and the
   * view, and the presenter last.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerFactory(builder.appComponent);

    this.gsonProvider = new GsonFactory(builder.appComponent);

    this.applicationProvider = new ApplicationFactory(builder.appComponent);

    this.expertDetailModelProvider = DoubleCheck.provider(ExpertDetailModelFactory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module turns the cached ExpertDetailModel into the ExpertDetailContract.Model the presenter
    // takes. Memoized, so this happens at most once per component.
    this.repositoryProvider = DoubleCheck.provider(com.welravia.surfingscene.di2.ExpertDetailModelFactory.create(builder.module,
        expertDetailModelProvider));

    // The view is obtained from the module through ExpertDetailViewFactory and cached, so each
    // get() returns the first result.
    this.viewProvider = DoubleCheck.provider(ExpertDetailViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);

    this.appManagerProvider = new AppManagerFactory(builder.appComponent);

    this.expertDetailPresenterProvider =
        DoubleCheck.provider(
            ExpertDetailPresenterFactory.create(
                repositoryProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first get() builds the presenter, which pulls the contract model and, through it, the
   * concrete model; later calls reuse the cached presenter.
   */
  private ExpertDetailActivity injectExpertDetailActivity(ExpertDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, expertDetailPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ExpertDetailActivity activity) {
    injectExpertDetailActivity(activity);
  }

  /**
   * Holds the module and AppComponent; each setter rejects null through checkNotNull, and a
   * repeated call replaces the earlier value.
   */
  public static final class Builder {
    private ExpertDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(ExpertDetailModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before appComponent, so with neither set the exception names
     * ExpertDetailModule.
     */
    public ExpertDetailComponent build() {
      if(
          module== null) {
        throw new IllegalStateException(ExpertDetailModule.class.getCanonicalName() + " must be set");
      }
      if(
          appComponent== null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ExpertDetailComponentImpl(this);
    }
  }

  /**
   * Each of these providers reads from the AppComponent on every get() with no caching of its own,
   * and a null result raises a NullPointerException with the message below.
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

  /**
   * Application goes both into the concrete model and straight to the presenter.
   */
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
   * Same forwarding pattern, for the RxErrorHandler handed to the presenter.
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
