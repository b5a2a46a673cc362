/*
 * Gives a LogoutApplyActivity a LogoutApplyPresenter built from an AppComponent and a
 * RequestContract.View, injecting it via ActivityPresenterInjector. The model is constructed
 * directly from the repository manager and typed straight to RequestContract.Model. Both the model
 * and the presenter are memoized, so the first inject creates them and each later inject reuses
 * them.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.mvp.contract.RequestContract;
import com.welravia.surfingscene.mvp.model.LogoutApplyModel;
import com.welravia.surfingscene.mvp.presenter.LogoutApplyPresenter;
import com.welravia.surfingscene.mvp.presenter.LogoutApplyPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.setting.LogoutApplyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one LogoutApplyActivity to its presenter. The model and presenter are each created once per
 * component.
 */
public final class DaggerLogoutApplyComponent {
    /**
     * The presenter provider is cached, so every inject call on this component receives one shared
     * instance.
     */
    private final Provider<LogoutApplyPresenter> presenterProvider;

    private DaggerLogoutApplyComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final RequestContract.View view = builder.view;
        // The lambda runs once, on the first get, so the repository manager is fetched then. Its
        // LogoutApplyModel must implement RequestContract.Model for this assignment to compile.
        Provider<RequestContract.Model> modelProvider = DoubleCheck.provider(
                () -> new LogoutApplyModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Returns the view that build has already confirmed is non-null.
        Provider<RequestContract.View> viewProvider = () -> view;
        this.presenterProvider = DoubleCheck.provider(LogoutApplyPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LogoutApplyActivity activity) {
        // This call creates the model and presenter when first made.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RequestContract.View view;

        /**
         * A null argument throws NullPointerException immediately through Preconditions.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(RequestContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The AppComponent check precedes the view check, so it names the failure when neither was
         * set.
         */
        public DaggerLogoutApplyComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(RequestContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerLogoutApplyComponent(this);
        }
    }
}
