/*
 * Supplies PlayerActivity with its presenter and the objects behind it. The Builder takes an
 * AppComponent and a GeyeAddressContract.View2, and build() throws unless both are present.
 * initialize turns six AppComponent accessors into providers and wraps the model and presenter
 * factories in DoubleCheck, so one model and one presenter exist per component. inject fetches the
 * presenter and passes it, with the activity, to ActivityPresenterInjector.injectPresenter.
 */
package com.welravia.surfingscene.di;

import android.app.Application;

import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.mvp.contract.GeyeAddressContract;
import com.welravia.surfingscene.mvp.model.PlayerModel;
import com.welravia.surfingscene.mvp.model.PlayerModelFactory;
import com.welravia.surfingscene.mvp.presenter.PlayerPresenter;
import com.welravia.surfingscene.mvp.presenter.PlayerPresenter_Factory;
import com.welravia.surfingscene.mvp.ui.activity.player.PlayerActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlayerComponentImpl implements PlayerComponent {
    /**
     * Holds the Builder's view; get() always yields that same instance.
     */
    private Provider<GeyeAddressContract.View2> provideViewProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Created on first request and kept, so the presenter factory works with a single model from
     * this component.
     */
    private Provider<PlayerModel> playerModelProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    /**
     * Kept once created, so every inject call on this component receives the same presenter.
     */
    private Provider<PlayerPresenter> playerPresenterProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;

    /**
     * Invoked only by Builder.build(), once both inputs are known to be non-null.
     */
    private PlayerComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    public static PlayerComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Statement order is significant because the factories store the provider values passed in at
     * this instant. The adapters precede the model factory, and the model and view providers
     * precede the presenter factory; assigning them later would leave null inside the factories.
     */
    private void initialize(Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Repository manager, Gson and Application feed the model; creation waits for the first
        // get() and is synchronized by DoubleCheck.
        this.playerModelProvider = DoubleCheck.provider(PlayerModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideViewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter takes the cached model, the view and the error handler, Application, image
        // loader and app manager adapters.
        this.playerPresenterProvider = DoubleCheck.provider(PlayerPresenter_Factory.create((Provider) playerModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    private PlayerActivity injectActivity(PlayerActivity instance) {
        // The first get() builds the presenter; later calls return it from the cache.
        ActivityPresenterInjector.injectPresenter(instance, playerPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PlayerActivity activity) {
        injectActivity(activity);
    }

    /**
     * Each setter fails fast with NullPointerException on null, and a second call replaces the
     * first value.
     */
    private static final class Builder implements PlayerComponent.Builder {
        private GeyeAddressContract.View2 view;
        private AppComponent appComponent;

        public Builder setView(GeyeAddressContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public PlayerComponent build() {
            // Because the AppComponent is tested first, a builder missing both inputs reports only
            // the AppComponent.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view == null) {
                throw new IllegalStateException(GeyeAddressContract.View2.class.getCanonicalName() + " must be set");
            } else {
                return new PlayerComponentImpl(this);
            }
        }

        @Override
        public PlayerComponent.Builder setModule(GeyeAddressContract.View2 view) {
            return setView(view);
        }

        @Override
        public PlayerComponent.Builder setAppComponent(AppComponent appComponent) {
            return appComponent(appComponent);
        }
    }

    /**
     * Each adapter in this class calls the AppComponent again on every get(), caches nothing, and
     * throws NullPointerException with the fixed message on a null answer.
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
     * Only the presenter factory receives this adapter.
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
     * Likewise handed only to the presenter factory.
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
     * Handed to both the model and the presenter factories.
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
     * Handed only to the model factory.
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
     * Handed only to the model factory, like the Gson adapter.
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
