/*
 * Builds the company-list screen's presenter, taking the view and the contract's Model from
 * AgriCompanyModule. The builder needs initialize(...) and agriCompanyModule(...), and build()
 * rejects a missing one. The constructor chains a memoized AgriCompanyModel through the module
 * into AgriCompanyPresenterFactory together with the AppComponent getters. All of this stays idle
 * until inject() first reads the presenter.
 */
package com.welravia.surfingscene.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.di2.AgriCompanyModule;
import com.welravia.surfingscene.mvp.contract.AgriCompanyContract;
import com.welravia.surfingscene.mvp.model.AgriCompanyModel;
import com.welravia.surfingscene.mvp.presenter.AgriCompanyPresenter;
import com.welravia.surfingscene.mvp.presenter.AgriCompanyPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.AgriCompanyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one AgriCompanyActivity (company list) to its presenter through AgriCompanyModule. The model and
 * presenter are each created once per component.
 */
public final class DaggerAgriCompanyComponent {
    /**
     * Memoized, so one presenter serves every inject() on this component.
     */
    private final Provider<AgriCompanyPresenter> presenterProvider;

    private DaggerAgriCompanyComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final AgriCompanyModule module = builder.module;
        // repositoryManager() is read when the model is first needed; DoubleCheck keeps that
        // single model.
        final Provider<AgriCompanyModel> agriCompanyModelProvider = DoubleCheck.provider(
                () -> new AgriCompanyModel(appComponent.repositoryManager()));
        // Unmemoized wrapper: each get() calls module.provideModel again with the same
        // AgriCompanyModel.
        Provider<AgriCompanyContract.Model> modelProvider = () -> module.provideModel(agriCompanyModelProvider.get());
        // The view comes from the module on every get().
        Provider<AgriCompanyContract.View2> viewProvider = module::provideView;
        // The AppComponent getters are referenced rather than called, so they run only when the
        // presenter is built.
        this.presenterProvider = DoubleCheck.provider(AgriCompanyPresenterFactory.create(modelProvider, viewProvider,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
                appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AgriCompanyActivity activity) {
        // The presenter's view is whatever the module provides; this activity is only the
        // injection target.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AgriCompanyModule module;

        public Builder initialize(AppComponent appComponent) {
            // A null component fails immediately with a NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder agriCompanyModule(AgriCompanyModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerAgriCompanyComponent build() {
            // AppComponent is tested first, so it is the one named when both are absent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (module == null) {
                throw new IllegalStateException(AgriCompanyModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAgriCompanyComponent(this);
        }
    }
}
