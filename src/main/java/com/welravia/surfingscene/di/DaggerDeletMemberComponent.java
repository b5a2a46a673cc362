/*
 * Builds a DeletMemberPresenter from a caller-supplied AppComponent and view, then hands it to a
 * DeletMemberActivity when inject is called. The Builder collects both inputs and build refuses to
 * proceed without either. The constructor then chains memoized providers: the model provider feeds
 * the presenter provider, together with the view and five providers taken from the AppComponent.
 * DoubleCheck calls each wrapped factory only on the first get, and inject is what triggers that.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.mvp.contract.DeletMemberContract;
import com.welravia.surfingscene.mvp.model.DeletMemberModel;
import com.welravia.surfingscene.mvp.model.DeletMemberModelFactory;
import com.welravia.surfingscene.mvp.presenter.DeletMemberPresenter;
import com.welravia.surfingscene.mvp.presenter.DeletMemberPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.insight.DeletMemberActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one DeletMemberActivity (a face library entry) to its presenter. The model and presenter
 * are each created once per component.
 */
public final class DaggerDeletMemberComponent {
    /**
     * The component's only state. Every inject call on one component instance receives this same
     * cached presenter.
     */
    private final Provider<DeletMemberPresenter> presenterProvider;

    private DaggerDeletMemberComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final DeletMemberContract.View view = builder.view;
        // DoubleCheck keeps the first model the factory returns, so every later request for the
        // model reuses that one object.
        final Provider<DeletMemberModel> modelInstanceProvider = DoubleCheck.provider(DeletMemberModelFactory.create(
                AppComponentProviders.repositoryManager(appComponent), AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent)));
        // Adapts the concrete model provider to the contract type the presenter factory expects,
        // and each get still returns the cached model.
        Provider<DeletMemberContract.Model> modelProvider = modelInstanceProvider::get;
        // The builder has already null-checked the view, so this lambda returns that same non-null
        // view on every call.
        Provider<DeletMemberContract.View> viewProvider = () -> view;
        this.presenterProvider = DoubleCheck.provider(DeletMemberPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The first call builds the model and the presenter. Injecting a second activity through the
     * same component hands it the very same presenter.
     */
    public void inject(DeletMemberActivity target) {
        ActivityPresenterInjector.injectPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private DeletMemberContract.View view;

        /**
         * A null argument throws NullPointerException here at once. Never calling this setter
         * instead makes build fail with IllegalStateException.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(DeletMemberContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * AppComponent is checked before the view, so when both are missing the exception names
         * AppComponent.
         */
        public DaggerDeletMemberComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(DeletMemberContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeletMemberComponent(this);
        }
    }
}
