/*
 * Provides RegisterActivity with a presenter and the dependency graph behind it. Callers set an
 * AppComponent and a FormSubmitContract.View2 on the Builder, and build() throws
 * IllegalStateException if either is absent. initialize adapts six AppComponent accessors into
 * providers and wraps the model and presenter factories in DoubleCheck, limiting each to one
 * instance per component. inject resolves the presenter and hands it to
 * BaseActivity_MembersInjector for the activity.
 */
package com.welravia.surfingscene.di;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.FormSubmitContract;
import com.welravia.surfingscene.mvp.model.RegisterModel;
import com.welravia.surfingscene.mvp.model.RegisterModelFactory;
import com.welravia.surfingscene.mvp.presenter.RegisterPresenter;
import com.welravia.surfingscene.mvp.presenter.RegisterPresenter_Factory;
import com.welravia.surfingscene.mvp.ui.activity.RegisterActivity;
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

public final class RegisterComponentImpl implements RegisterComponent {
    /**
     * A fixed-instance provider: get() returns exactly the view passed to the Builder.
     */
    private Provider<FormSubmitContract.View2> provideViewProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Built on first demand and reused, so the presenter factory only ever reaches one model per
     * component.
     */
    private Provider<RegisterModel> registerModelProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * Reused too: all inject calls on one component share a single presenter.
     */
    private Provider<RegisterPresenter> registerPresenterProvider;

    /**
     * Called only from Builder.build() after its null checks pass.
     */
    private RegisterComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    public static RegisterComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures the provider references it gets at the moment of the call. The
     * adapters must therefore be assigned before the model factory, and the model and view
     * providers before the presenter factory; otherwise a factory would hold null.
     */
    private void initialize(Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model depends on the repository manager, Gson and Application adapters; DoubleCheck
        // defers and synchronizes its construction.
        this.registerModelProvider = DoubleCheck.provider(RegisterModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideViewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter's six inputs are the cached model, the view and the error handler,
        // Application, image loader and app manager adapters.
        this.registerPresenterProvider = DoubleCheck.provider(RegisterPresenter_Factory.create((Provider) registerModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    private RegisterActivity injectActivity(RegisterActivity instance) {
        // Only on the first get() is the presenter constructed; each later call returns the cached
        // one, which is then passed with this activity to
        // BaseActivity_MembersInjector.injectMPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(RegisterActivity activity) {
        injectActivity(activity);
    }

    /**
     * Each setter rejects null at once with NullPointerException; setting a value again overwrites
     * it.
     */
    private static final class Builder implements RegisterComponent.Builder {
        private FormSubmitContract.View2 view;
        private AppComponent appComponent;

        public Builder setView(FormSubmitContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public RegisterComponent build() {
            // The AppComponent is validated before the view, so when both are missing the message
            // names AppComponent.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view == null) {
                throw new IllegalStateException(FormSubmitContract.View2.class.getCanonicalName() + " must be set");
            } else {
                return new RegisterComponentImpl(this);
            }
        }

        @Override
        public RegisterComponent.Builder setModule(FormSubmitContract.View2 view) {
            return setView(view);
        }

        @Override
        public RegisterComponent.Builder setAppComponent(AppComponent appComponent) {
            return appComponent(appComponent);
        }
    }

    /**
     * Like the other adapters, this one asks the AppComponent afresh on every get(), keeps no
     * cache, and throws NullPointerException with the shown message when the AppComponent returns
     * null.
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
     * Goes only to the presenter factory.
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
     * Goes only to the presenter factory as well.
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
     * Goes to both the model and the presenter factories.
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
     * Goes only to the model factory.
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
     * Goes only to the model factory, alongside the Gson adapter.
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
