/*
 * Wires up the dependencies of PlayLocalVideoActivity and gives it a presenter. A Builder takes an
 * AppComponent and a View2; build() throws unless both were supplied and then runs initialize.
 * There, six adapters expose AppComponent objects as providers, and DoubleCheck wraps the model
 * and presenter factories so each is made at most once per component. inject obtains the presenter
 * and assigns it to the activity through the framework's members injector.
 */
package com.welravia.surfingscene.di;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.PlayLocalVideoContract;
import com.welravia.surfingscene.mvp.model.PlayLocalVideoModel;
import com.welravia.surfingscene.mvp.model.PlayLocalVideoModelFactory;
import com.welravia.surfingscene.mvp.presenter.PlayLocalVideoPresenter;
import com.welravia.surfingscene.mvp.presenter.PlayLocalVideoPresenter_Factory;
import com.welravia.surfingscene.mvp.ui.activity.player.PlayLocalVideoActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlayLocalVideoComponentImpl implements PlayLocalVideoComponent {
    /**
     * Returns the exact view instance passed to the Builder on every get().
     */
    private Provider<PlayLocalVideoContract.View2> provideViewProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Lazily built once and then reused; the presenter factory is given this provider, so it never
     * sees a second model from this component.
     */
    private Provider<PlayLocalVideoModel> playLocalVideoModelProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    /**
     * Cached as well: every inject call on this component reuses one presenter instance.
     */
    private Provider<PlayLocalVideoPresenter> playLocalVideoPresenterProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;

    /**
     * Reached only from Builder.build(), after both inputs have passed the null checks.
     */
    private PlayLocalVideoComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    public static PlayLocalVideoComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory keeps the provider references it receives at the time of the call. This
     * sequence must therefore assign the adapters before the model factory, and the model and view
     * providers before the presenter factory; moving a line up would pass null.
     */
    private void initialize(Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model gets the repository manager, Gson and Application adapters; DoubleCheck makes
        // its creation lazy and synchronized.
        this.playLocalVideoModelProvider = DoubleCheck.provider(PlayLocalVideoModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideViewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory receives the cached model, the view and the error handler,
        // Application, image loader and app manager adapters.
        this.playLocalVideoPresenterProvider = DoubleCheck.provider(PlayLocalVideoPresenter_Factory.create((Provider) playLocalVideoModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    private PlayLocalVideoActivity injectActivity(PlayLocalVideoActivity instance) {
        // The first get() creates the presenter and later ones return the cached instance; the
        // presenter then goes to BaseActivity_MembersInjector.injectMPresenter for this activity.
        BaseActivity_MembersInjector.injectMPresenter(instance, playLocalVideoPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PlayLocalVideoActivity activity) {
        injectActivity(activity);
    }

    /**
     * Setters reject null immediately with a NullPointerException; calling one twice simply
     * overwrites the earlier value.
     */
    private static final class Builder implements PlayLocalVideoComponent.Builder {
        private PlayLocalVideoContract.View2 view;
        private AppComponent appComponent;

        public Builder setView(PlayLocalVideoContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public PlayLocalVideoComponent build() {
            // The AppComponent check runs before the view check, so with both missing only the
            // AppComponent is reported.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view == null) {
                throw new IllegalStateException(PlayLocalVideoContract.View2.class.getCanonicalName() + " must be set");
            } else {
                return new PlayLocalVideoComponentImpl(this);
            }
        }

        @Override
        public PlayLocalVideoComponent.Builder setModule(PlayLocalVideoContract.View2 view) {
            return setView(view);
        }

        @Override
        public PlayLocalVideoComponent.Builder setAppComponent(AppComponent appComponent) {
            return appComponent(appComponent);
        }
    }

    /**
     * Every adapter here re-queries the AppComponent on each get() without caching, and throws
     * NullPointerException with the shown message if the answer is null.
     */
    private static class AppManagerProvider implements Provider {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public AppManager provide() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Used only by the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public ImageLoader provide() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Also consumed only by the presenter factory.
     */
    private static class RxErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public RxErrorHandler provide() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Shared by the model and presenter factories.
     */
    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Application provide() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Consumed only by the model factory.
     */
    private static class GsonProvider implements Provider {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Gson provide() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Consumed only by the model factory.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public IRepositoryManager provide() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }
}
