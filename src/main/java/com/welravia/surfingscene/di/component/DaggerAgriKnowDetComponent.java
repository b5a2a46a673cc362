/*
 * Builds the knowledge-article screen's presenter, with AgriKnowDetModule supplying the view and
 * adapting the model. appComponent(...) and agriKnowDetModule(...) must both be given before
 * build(). The constructor feeds a memoized AgriKnowDetModel through the module, plus the
 * AppComponent getters, into AgriKnowDetPresenterFactory. The first inject() triggers the actual
 * creation.
 */
package com.welravia.surfingscene.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.di2.AgriKnowDetModule;
import com.welravia.surfingscene.mvp.contract.AgriKnowDetContract;
import com.welravia.surfingscene.mvp.model.AgriKnowDetModel;
import com.welravia.surfingscene.mvp.presenter.AgriKnowDetPresenter;
import com.welravia.surfingscene.mvp.presenter.AgriKnowDetPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.AgriKnowDetActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one AgriKnowDetActivity (knowledge article) to its presenter through AgriKnowDetModule. The model and
 * presenter are each created once per component.
 */
public final class DaggerAgriKnowDetComponent {
    /**
     * Memoized: the first get() builds the presenter and later calls reuse it.
     */
    private final Provider<AgriKnowDetPresenter> presenterProvider;

    private DaggerAgriKnowDetComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final AgriKnowDetModule module = builder.module;
        // repositoryManager() is called when the model is first needed, and the result is kept by
        // DoubleCheck.
        final Provider<AgriKnowDetModel> agriKnowDetModelProvider = DoubleCheck.provider(
                () -> new AgriKnowDetModel(appComponent.repositoryManager()));
        // Each get() runs module.provideModel again on the one shared AgriKnowDetModel.
        Provider<AgriKnowDetContract.Model> modelProvider = () -> module.provideModel(agriKnowDetModelProvider.get());
        // The module is asked for the view on every get().
        Provider<AgriKnowDetContract.View2> viewProvider = module::provideView;
        // The AppComponent getters are handed over as references and called only when the
        // presenter is built.
        this.presenterProvider = DoubleCheck.provider(AgriKnowDetPresenterFactory.create(modelProvider, viewProvider,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
                appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AgriKnowDetActivity activity) {
        // Every inject() on this component shares the one presenter, whose view is the module's.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AgriKnowDetModule module;

        public Builder appComponent(AppComponent appComponent) {
            // Null is refused at once, not deferred to build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder agriKnowDetModule(AgriKnowDetModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerAgriKnowDetComponent build() {
            // With both fields missing, the AppComponent message is the one thrown.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (module == null) {
                throw new IllegalStateException(AgriKnowDetModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAgriKnowDetComponent(this);
        }
    }
}
