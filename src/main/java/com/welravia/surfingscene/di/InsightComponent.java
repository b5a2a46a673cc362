/*
 * Builds the presenter for an InsightActivity and sets it on the activity. The Builder requires an
 * AppComponent and an InsightContract view before build(). The constructor connects a cached
 * InsightModel, an adapter to the contract's Model type, a fixed view provider and a cached
 * presenter. Nothing is created until inject() first runs.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.InsightContract;
import com.welravia.surfingscene.mvp.model.InsightModel;
import com.welravia.surfingscene.mvp.model.InsightModelFactory;
import com.welravia.surfingscene.mvp.presenter.InsightPresenter;
import com.welravia.surfingscene.mvp.presenter.InsightPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.insight.InsightActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one InsightActivity (the intelligence page) to its presenter. The model and presenter are
 * each created once per component.
 */
public final class InsightComponent {
    /**
     * Memoized, so the first get() builds the presenter and later calls return it unchanged.
     */
    private final Provider<InsightPresenter> presenterProvider;

    private InsightComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final InsightContract.View view = builder.view;
        // InsightModelFactory receives providers for the repository manager, Gson and application.
        // DoubleCheck ensures it is invoked at most once.
        final Provider<InsightModel> modelInstanceProvider = DoubleCheck.provider(InsightModelFactory.create(
                AppComponentProviders.repositoryManager(appComponent), AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent)));
        // This reference is needed because Provider<InsightModel> cannot be assigned to
        // Provider<InsightContract.Model>. Each get() still returns the single cached model.
        Provider<InsightContract.Model> modelProvider = modelInstanceProvider::get;
        Provider<InsightContract.View> viewProvider = () -> view;
        // The presenter factory is itself the provider that DoubleCheck caches.
        this.presenterProvider = DoubleCheck.provider(InsightPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(InsightActivity target) {
        // The same presenter is set on every InsightActivity injected through this component.
        BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private InsightContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(InsightContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * appComponent is validated first. A Builder missing both values reports AppComponent.
         */
        public InsightComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(InsightContract.View.class.getCanonicalName() + " must be set");
            }
            return new InsightComponent(this);
        }
    }
}
