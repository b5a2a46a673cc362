/*
 * Builds the company-detail screen's presenter, with the view and the contract's Model both
 * supplied by AgriComDetailModule. The builder needs initialize(...) and agriComDetailModule(...)
 * before build(). The constructor links a memoized AgriComDetailModel, the module and the
 * AppComponent getters into AgriComDetailPresenterFactory. Nothing runs until inject() first asks
 * for the presenter.
 */
package com.welravia.surfingscene.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.di2.AgriComDetailModule;
import com.welravia.surfingscene.mvp.contract.AgriComDetailContract;
import com.welravia.surfingscene.mvp.model.AgriComDetailModel;
import com.welravia.surfingscene.mvp.presenter.AgriComDetailPresenter;
import com.welravia.surfingscene.mvp.presenter.AgriComDetailPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.AgriComDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one AgriComDetailActivity (company detail) to its presenter through AgriComDetailModule. The model and
 * presenter are each created once per component.
 */
public final class DaggerAgriComDetailComponent {
    /**
     * Memoized, so every inject() on this component shares one presenter.
     */
    private final Provider<AgriComDetailPresenter> presenterProvider;

    private DaggerAgriComDetailComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final AgriComDetailModule module = builder.module;
        // repositoryManager() is read only when the model is first requested; DoubleCheck reuses
        // that model afterwards.
        final Provider<AgriComDetailModel> agriComDetailModelProvider = DoubleCheck.provider(
                () -> new AgriComDetailModel(appComponent.repositoryManager()));
        // Not memoized itself: each get() calls module.provideModel again, though on the same
        // memoized AgriComDetailModel.
        Provider<AgriComDetailContract.Model> modelProvider = () -> module.provideModel(agriComDetailModelProvider.get());
        // Each get() asks the module for its view.
        Provider<AgriComDetailContract.View2> viewProvider = module::provideView;
        // The AppComponent getters are passed as method references, so each is called only when
        // the factory asks for that value.
        this.presenterProvider = DoubleCheck.provider(AgriComDetailPresenterFactory.create(modelProvider, viewProvider,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
                appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AgriComDetailActivity activity) {
        // Gives the activity the memoized presenter; the presenter's view is the module's, not
        // necessarily this activity.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AgriComDetailModule module;

        public Builder initialize(AppComponent appComponent) {
            // Null fails here with a NullPointerException instead of at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder agriComDetailModule(AgriComDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerAgriComDetailComponent build() {
            // The AppComponent check comes first, so with both missing only it is reported.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (module == null) {
                throw new IllegalStateException(AgriComDetailModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAgriComDetailComponent(this);
        }
    }
}
