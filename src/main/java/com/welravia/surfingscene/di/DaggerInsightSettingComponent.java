/*
 * Creates an InsightSettingPresenter for an InsightSettingActivity from an AppComponent and an
 * InsightSettingContract.View. It delivers the presenter through ActivityPresenterInjector when
 * inject runs. The builder gathers and validates both inputs. The constructor links a memoized
 * model provider to a memoized presenter provider, which also receives the view and five providers
 * obtained from the AppComponent. Neither factory is asked for an object until the presenter is
 * first requested.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.mvp.contract.InsightSettingContract;
import com.welravia.surfingscene.mvp.model.InsightSettingModel;
import com.welravia.surfingscene.mvp.model.InsightSettingModelFactory;
import com.welravia.surfingscene.mvp.presenter.InsightSettingPresenter;
import com.welravia.surfingscene.mvp.presenter.InsightSettingPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.insight.InsightSettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one InsightSettingActivity to its presenter. The model and presenter are each created once
 * per component.
 */
public final class DaggerInsightSettingComponent {
    /**
     * A memoized presenter, so all inject calls on this component share one instance.
     */
    private final Provider<InsightSettingPresenter> presenterProvider;

    private DaggerInsightSettingComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final InsightSettingContract.View view = builder.view;
        // DoubleCheck holds on to the first model produced, and the presenter is built against
        // that cached model.
        final Provider<InsightSettingModel> modelInstanceProvider = DoubleCheck.provider(InsightSettingModelFactory.create(
                AppComponentProviders.repositoryManager(appComponent), AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent)));
        // Re-types the concrete model provider as the contract type the presenter factory takes,
        // while each get still yields the cached model.
        Provider<InsightSettingContract.Model> modelProvider = modelInstanceProvider::get;
        // This closure returns the builder's view, which build guarantees is non-null.
        Provider<InsightSettingContract.View> viewProvider = () -> view;
        this.presenterProvider = DoubleCheck.provider(InsightSettingPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(InsightSettingActivity target) {
        // Requesting the presenter is what first constructs the model and the presenter.
        ActivityPresenterInjector.injectPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private InsightSettingContract.View view;

        /**
         * A null argument fails fast with NullPointerException from Preconditions.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(InsightSettingContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * AppComponent is validated before the view, so its name appears in the message when both
         * are missing.
         */
        public DaggerInsightSettingComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(InsightSettingContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerInsightSettingComponent(this);
        }
    }
}
