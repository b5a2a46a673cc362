/*
 * Assembles the dependencies of PicturePreviewActivity and hands it a presenter. The Builder
 * collects an AppComponent and a View2, and build() refuses to proceed unless both are set.
 * initialize then wires six adapters that fetch application-wide objects from the AppComponent. It
 * also wraps the model and presenter factories in DoubleCheck, so each of those two is created at
 * most once per component. inject pulls the presenter from its provider and passes it to the
 * activity.
 */
package com.welravia.surfingscene.di;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.PicturePreviewContract;
import com.welravia.surfingscene.mvp.model.PicturePreviewModel;
import com.welravia.surfingscene.mvp.model.PicturePreviewModelFactory;
import com.welravia.surfingscene.mvp.presenter.PicturePreviewPresenter;
import com.welravia.surfingscene.mvp.presenter.PicturePreviewPresenter_Factory;
import com.welravia.surfingscene.mvp.ui.activity.document.PicturePreviewActivity;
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

public final class PicturePreviewComponentImpl implements PicturePreviewComponent {
    /**
     * Wraps the view given to the Builder; every get() returns that same object.
     */
    private Provider<PicturePreviewContract.View2> provideViewProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Cached: the model is created on the first get() and then reused, so the presenter factory
     * always sees one model per component.
     */
    private Provider<PicturePreviewModel> picturePreviewModelProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * Also cached, so calling inject more than once on the same component hands every activity the
     * same presenter; a new presenter needs a new component.
     */
    private Provider<PicturePreviewPresenter> picturePreviewPresenterProvider;

    private PicturePreviewComponentImpl(Builder builder) {
        this.initialize(builder);
    }

    public static PicturePreviewComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory captures the provider fields passed to it at this moment.
     * The adapters must be assigned before the model factory, and the model and view providers
     * before the presenter factory, or those factories would be handed null.
     */
    private void initialize(Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Only the repository manager, Gson and Application providers go to the model; DoubleCheck
        // defers creation to the first get() and guards it against concurrent callers.
        this.picturePreviewModelProvider = DoubleCheck.provider(PicturePreviewModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideViewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter gets the cached model provider, the view and four AppComponent adapters,
        // in the order its factory expects.
        this.picturePreviewPresenterProvider = DoubleCheck.provider(PicturePreviewPresenter_Factory.create((Provider) picturePreviewModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    private PicturePreviewActivity injectActivity(PicturePreviewActivity instance) {
        // Neither the model nor the presenter is built before this first get(); the presenter then
        // goes to BaseActivity_MembersInjector for this activity.
        BaseActivity_MembersInjector.injectMPresenter(instance, picturePreviewPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PicturePreviewActivity activity) {
        injectActivity(activity);
    }

    /**
     * Holds the two required inputs; each setter throws NullPointerException on null at once, and
     * a repeated call keeps the last value.
     */
    private static final class Builder implements PicturePreviewComponent.Builder {
        private PicturePreviewContract.View2 view;
        private AppComponent appComponent;

        public Builder setView(PicturePreviewContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public PicturePreviewComponent build() {
            // AppComponent is checked first, so if neither input was set the message names
            // AppComponent rather than the view.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view == null) {
                throw new IllegalStateException(PicturePreviewContract.View2.class.getCanonicalName() + " must be set");
            } else {
                return new PicturePreviewComponentImpl(this);
            }
        }

        @Override
        public PicturePreviewComponent.Builder setModule(PicturePreviewContract.View2 view) {
            return setView(view);
        }

        /**
         * Forwards to appComponent(...) with the same null check.
         */
        @Override
        public PicturePreviewComponent.Builder setAppComponent(AppComponent appComponent) {
            return appComponent(appComponent);
        }
    }

    /**
     * Each adapter below calls the AppComponent anew on every get() and caches nothing; a null
     * result throws NullPointerException with the given message.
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
     * Passed to both the model and presenter factories.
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
     * Used only by the model factory.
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
     * Also used only by the model factory.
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
