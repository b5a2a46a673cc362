/*
 * Builds the SearchDeviceActivity presenter from an AppComponent and a view, and hands it to the
 * activity through the base activity's member injector. Callers set both values on the Builder,
 * call build(), then call inject(activity). The presenter is made on the first inject and the
 * model on its first request. DoubleCheck caches both, so later injects reuse them.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.SearchDeviceContract;
import com.welravia.surfingscene.mvp.model.SearchDeviceModel;
import com.welravia.surfingscene.mvp.presenter.SearchDevicePresenter;
import com.welravia.surfingscene.mvp.presenter.SearchDevicePresenter_Factory;
import com.welravia.surfingscene.mvp.ui.activity.SearchDeviceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one SearchDeviceActivity to its presenter. The model and presenter are each created once
 * per component.
 */
public final class DaggerSearchDeviceComponent {
    private final Provider<SearchDevicePresenter> searchDevicePresenterProvider;

    private DaggerSearchDeviceComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Copied out of the builder, so the lambdas below keep this view even if the builder is
        // later given another one.
        final SearchDeviceContract.View2 view = builder.view;
        // SearchDeviceModel is created at most once, on first request, from the app-wide
        // repository manager.
        Provider<SearchDeviceContract.Model> modelProvider = DoubleCheck.provider(
                () -> new SearchDeviceModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Returns the same view on every call; build() has already ensured it is not null.
        Provider<SearchDeviceContract.View2> viewProvider = () -> view;
        this.searchDevicePresenterProvider = DoubleCheck.provider(SearchDevicePresenter_Factory.create(modelProvider,
                viewProvider, AppComponentProviders.rxErrorHandler(appComponent),
                AppComponentProviders.application(appComponent), AppComponentProviders.imageLoader(appComponent),
                AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SearchDeviceActivity activity) {
        // Goes through the base activity's member injector rather than ActivityPresenterInjector;
        // the presenter passed is the cached one.
        BaseActivity_MembersInjector.injectMPresenter(activity, searchDevicePresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SearchDeviceContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(SearchDeviceContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The app component is checked before the view, so only the first missing value is
         * reported.
         */
        public DaggerSearchDeviceComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(SearchDeviceContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchDeviceComponent(this);
        }
    }
}
