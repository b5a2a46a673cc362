/*
 * Builds the agricultural-knowledge screen's presenter, with AgriKnowledgeModule providing the
 * view and wrapping the model. appComponent(...) and agriKnowledgeModule(...) are required, and
 * build() throws IllegalStateException if either is missing. The constructor passes a memoized
 * AgriKnowledgeModel through the module, with the AppComponent getters, into
 * AgriKnowledgePresenterFactory. Creation is deferred until inject() first reads the presenter.
 */
package com.welravia.surfingscene.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.di2.AgriKnowledgeModule;
import com.welravia.surfingscene.mvp.contract.AgriKnowledgeContract;
import com.welravia.surfingscene.mvp.model.AgriKnowledgeModel;
import com.welravia.surfingscene.mvp.presenter.AgriKnowledgePresenter;
import com.welravia.surfingscene.mvp.presenter.AgriKnowledgePresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.AgriKnowledgeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one AgriKnowledgeActivity (agricultural knowledge) to its presenter through AgriKnowledgeModule. The model and
 * presenter are each created once per component.
 */
public final class DaggerAgriKnowledgeComponent {
    /**
     * Memoized, so repeated inject() calls receive the same presenter.
     */
    private final Provider<AgriKnowledgePresenter> presenterProvider;

    private DaggerAgriKnowledgeComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final AgriKnowledgeModule module = builder.module;
        // repositoryManager() runs when the model is first requested; later requests get the
        // cached model.
        final Provider<AgriKnowledgeModel> agriKnowledgeModelProvider = DoubleCheck.provider(
                () -> new AgriKnowledgeModel(appComponent.repositoryManager()));
        // Unmemoized: every get() calls module.provideModel again, always with the same
        // AgriKnowledgeModel.
        Provider<AgriKnowledgeContract.Model> modelProvider = () -> module.provideModel(agriKnowledgeModelProvider.get());
        // The view is taken from the module each time it is requested.
        Provider<AgriKnowledgeContract.View2> viewProvider = module::provideView;
        // The getters are method references, read only when the factory builds the presenter.
        this.presenterProvider = DoubleCheck.provider(AgriKnowledgePresenterFactory.create(modelProvider, viewProvider,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
                appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AgriKnowledgeActivity activity) {
        // The presenter is built on the first call and reused; its view comes from the module.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AgriKnowledgeModule module;

        public Builder appComponent(AppComponent appComponent) {
            // A null argument raises a NullPointerException here.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder agriKnowledgeModule(AgriKnowledgeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerAgriKnowledgeComponent build() {
            // The AppComponent check runs first, so its message wins when both are unset.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (module == null) {
                throw new IllegalStateException(AgriKnowledgeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAgriKnowledgeComponent(this);
        }
    }
}
