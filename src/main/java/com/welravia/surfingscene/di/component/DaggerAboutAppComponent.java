/*
 * Builds the about-app screen's presenter on first use and hands it to the activity. builder()
 * collects an AppComponent and the screen's View2, build() rejects a missing one, and the
 * constructor only captures them in lambdas. Nothing is read from the AppComponent until inject()
 * first asks the memoized provider. At that point a null from any of the AppComponent's getters
 * fails with a NullPointerException carrying NOT_NULL.
 */
package com.welravia.surfingscene.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.di.AboutAppActivityComponent;
import com.welravia.surfingscene.mvp.contract.UpdateVersionContract;
import com.welravia.surfingscene.mvp.model.AboutAppModelFactory;
import com.welravia.surfingscene.mvp.presenter.AboutAppPresenter;
import com.welravia.surfingscene.mvp.presenter.AboutAppPresenterMembersInjector;
import com.welravia.surfingscene.mvp.ui.activity.setting.AboutAppActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one AboutAppActivity to its presenter, as AboutAppActivityComponent. Its builder takes the
 * contract's View2, which AboutAppPresenterFactory does not accept, so the presenter is built here
 * and then given its framework fields. The model and presenter are each created once.
 */
public final class DaggerAboutAppComponent implements AboutAppActivityComponent {
    /**
     * Message of the NullPointerException that Preconditions.checkNotNull throws when an
     * AppComponent getter returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * DoubleCheck memoizes it: the first get() runs the construction lambda, and every later get()
     * returns that same presenter.
     */
    private final Provider<AboutAppPresenter> aboutAppPresenterProvider;

    private DaggerAboutAppComponent(Builder builder) {
        // Copied into final locals so the lambdas can capture them; setter calls made on the
        // builder after build() do not reach this component.
        final AppComponent appComponent = builder.appComponent;
        final UpdateVersionContract.View2 view = builder.view;
        // Each supplier asks the AppComponent again whenever the factory needs that value, so no
        // getter runs until a model is built.
        final AboutAppModelFactory modelFactory = AboutAppModelFactory.create(
                () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL),
                () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL),
                () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
        // The model and view go into the constructor first, then the four framework fields are
        // set; the presenter is returned only once all four are in place.
        this.aboutAppPresenterProvider = DoubleCheck.provider(() -> {
            AboutAppPresenter presenter = new AboutAppPresenter(modelFactory.get(), view);
            AboutAppPresenterMembersInjector.injectRxErrorHandler(presenter,
                    Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL));
            AboutAppPresenterMembersInjector.injectApplication(presenter,
                    Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
            AboutAppPresenterMembersInjector.injectImageLoader(presenter,
                    Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL));
            AboutAppPresenterMembersInjector.injectAppManager(presenter,
                    Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL));
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AboutAppActivity activity) {
        // The presenter keeps the view given to the builder, not the activity passed here, and a
        // second inject() through the same component hands over the same presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, aboutAppPresenterProvider.get());
    }

    public static final class Builder implements AboutAppActivityComponent.Builder {
        private AppComponent appComponent;
        private UpdateVersionContract.View2 view;

        /** The name the screen uses for appComponent(). */
        public Builder initialize(AppComponent appComponent) {
            // Delegates so both names run the same null check and set the same field.
            return appComponent(appComponent);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here with a NullPointerException, before build() is reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(UpdateVersionContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerAboutAppComponent build() {
            // appComponent is checked first, so when both are missing the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(UpdateVersionContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerAboutAppComponent(this);
        }
    }
}
