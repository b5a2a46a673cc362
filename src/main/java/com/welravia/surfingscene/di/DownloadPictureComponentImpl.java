/*
 * Supplies a DownloadPictureFragment with its presenter. The Builder collects the AppComponent and
 * the fragment's View2, and build() checks both before the private constructor runs initialize().
 * initialize() chains providers: the nested factories read shared objects from AppComponent, those
 * feed a cached DownloadPictureModel, and the model, view and shared objects feed a cached
 * DownloadPicturePresenter. inject() then sets that presenter on the fragment through
 * FragmentPresenterInjector. Because the presenter provider is memoized, every fragment injected
 * by one component instance receives the same presenter object.
 */
package com.welravia.surfingscene.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.welravia.baselibrary.base.FragmentPresenterInjector;
import com.welravia.surfingscene.mvp.contract.DownloadPictureContract;
import com.welravia.surfingscene.mvp.model.DownloadPictureModel;
import com.welravia.surfingscene.mvp.model.DownloadPictureModelFactory;
import com.welravia.surfingscene.mvp.presenter.DownloadPicturePresenter;
import com.welravia.surfingscene.mvp.presenter.DownloadPicturePresenterFactory;
import com.welravia.surfingscene.mvp.ui.fragment.document.DownloadPictureFragment;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DownloadPictureComponentImpl implements DownloadPictureComponent {
  /**
   * Wrapped by DoubleCheck, so the model is created on the first get() and that one instance is
   * reused for the life of this component.
   */
  private Provider<DownloadPictureModel> downloadPictureModelProvider;

  private Provider<DownloadPictureContract.View2> viewProvider;

  private AppManagerFactory appManagerProvider;

  /**
   * Memoized as well: the first inject() creates the presenter, and a second inject() on the same
   * component gets the identical object back.
   */
  private Provider<DownloadPicturePresenter> downloadPicturePresenterProvider;

  private GsonFactory gsonProvider;

  private ApplicationFactory applicationProvider;

  private ImageLoaderFactory imageLoaderProvider;

  private RepositoryManagerFactory repositoryManagerProvider;

  private RxErrorHandlerFactory rxErrorHandlerProvider;

  /**
   * Private, so Builder.build() is the only way in; that is what guarantees initialize() reads a
   * non-null AppComponent and view.
   */
  private DownloadPictureComponentImpl(Builder builder) {

    initialize(builder);
  }

  /**
   * Returned as the interface type, so callers only reach view(), appComponent() and build().
   */
  public static DownloadPictureComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives whatever the fields hold at that moment, so the
   * AppComponent-backed factories are assigned before the model provider, and everything before
   * the presenter provider; an unassigned field would be passed as null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerFactory(builder.appComponent);

    this.gsonProvider = new GsonFactory(builder.appComponent);

    this.applicationProvider = new ApplicationFactory(builder.appComponent);

    this.downloadPictureModelProvider = DoubleCheck.provider(DownloadPictureModelFactory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider));

    // Wraps the view handed to the Builder; each get() returns that same object rather than making
    // a new one.
    this.viewProvider = InstanceFactory.create(builder.module);

    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);

    this.appManagerProvider = new AppManagerFactory(builder.appComponent);

    this.downloadPicturePresenterProvider =
        DoubleCheck.provider(
            DownloadPicturePresenterFactory.create(
                (Provider) downloadPictureModelProvider,
                (Provider) viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private DownloadPictureFragment injectFragment(DownloadPictureFragment instance) {
    // DoubleCheck builds the presenter on the first get() here, pulling the model and shared
    // objects through their providers, and returns the cached presenter on later calls.
    FragmentPresenterInjector.injectPresenter(
        instance, downloadPicturePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DownloadPictureFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Each setter rejects null at once through checkNotNull, and calling a setter twice keeps only
   * the latest value.
   */
  private static final class Builder implements DownloadPictureComponent.Builder {
    private DownloadPictureContract.View2 module;

    private AppComponent appComponent;

    @Override
    public Builder view(DownloadPictureContract.View2 module) {
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    @Override
    public DownloadPictureComponent build() {
      // A setter that was never called leaves its field null; appComponent is tested first, so
      // with both missing the exception names AppComponent.
      if(
          appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if(
          module== null) {
        throw new IllegalStateException(DownloadPictureContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DownloadPictureComponentImpl(this);
    }
  }

  /**
   * Each of these small providers keeps the AppComponent and asks it again on every get() without
   * caching; a null answer fails with a NullPointerException carrying the message shown.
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
   * Same pattern as the factories above, here for the RxErrorHandler that goes to the presenter.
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
