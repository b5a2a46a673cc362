/*
 * Builds the history-video screen's presenter from a view and an AppComponent collected by the
 * builder. build() rejects either being missing, and the constructor chains
 * AllHistoryVideoModelFactory and AllHistoryVideoPresenterFactory behind memoizing providers. The
 * first inject() creates the model, reads the AppComponent getters and builds the presenter. Later
 * inject() calls reuse that presenter.
 */
package com.welravia.surfingscene.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.AllHistoryVideoContract;
import com.welravia.surfingscene.mvp.model.AllHistoryVideoModel;
import com.welravia.surfingscene.mvp.model.AllHistoryVideoModelFactory;
import com.welravia.surfingscene.mvp.presenter.AllHistoryVideoPresenter;
import com.welravia.surfingscene.mvp.presenter.AllHistoryVideoPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.history.AllHistoryVideoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one AllHistoryVideoActivity to its presenter. The model and presenter are each created once
 * per component.
 */
public final class DaggerAllHistoryVideoComponent {
    /**
     * DoubleCheck keeps the first presenter and returns it on every later get().
     */
    private final Provider<AllHistoryVideoPresenter> allHistoryVideoPresenterProvider;

    private DaggerAllHistoryVideoComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // The builder takes the contract's View; using it for the View2 provider below compiles
        // only because View is assignable to View2.
        final AllHistoryVideoContract.View view = builder.view;
        // The model factory gets getter references, so repositoryManager(), gson() and
        // application() run only when the model is first built.
        final Provider<AllHistoryVideoModel> allHistoryVideoModelProvider = DoubleCheck.provider(
                AllHistoryVideoModelFactory.create(appComponent::repositoryManager, appComponent::gson,
                        appComponent::application));
        // Generic types are not covariant, so the model provider is adapted by method reference;
        // each call still reaches the memoized model.
        Provider<AllHistoryVideoContract.Model> modelProvider = allHistoryVideoModelProvider::get;
        // Every get() returns the same view object given to the builder.
        Provider<AllHistoryVideoContract.View2> viewProvider = () -> view;
        // The model and view come first, then the four framework getters, all as references read
        // when the presenter is created.
        this.allHistoryVideoPresenterProvider = DoubleCheck.provider(AllHistoryVideoPresenterFactory.create(modelProvider,
                viewProvider, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
                appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AllHistoryVideoActivity activity) {
        // The presenter keeps the builder's view, not necessarily the activity injected here.
        BaseActivity_MembersInjector.injectMPresenter(activity, allHistoryVideoPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AllHistoryVideoContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected on the spot with a NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(AllHistoryVideoContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerAllHistoryVideoComponent build() {
            // AppComponent is checked before the view, so it is reported when both are missing.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(AllHistoryVideoContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerAllHistoryVideoComponent(this);
        }
    }
}
