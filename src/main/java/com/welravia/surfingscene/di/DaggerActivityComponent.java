/*
 * Builds the presenter for AgricultureExpertActivity and injects it. The model is made directly
 * from the repository manager. The module then maps that model to the contract's Model and
 * supplies the screen as the contract's View. That View is cast to View2 for the presenter
 * factory. The model, the contract model, the module view and the presenter are each cached once
 * per component.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.di2.AgricultureExpertModelFactory;
import com.welravia.surfingscene.di2.AgricultureExpertModule;
import com.welravia.surfingscene.di2.AgricultureExpertViewFactory;
import com.welravia.surfingscene.mvp.contract.AgricultureExpertContract;
import com.welravia.surfingscene.mvp.model.AgricultureExpertModel;
import com.welravia.surfingscene.mvp.presenter.AgricultureExpertPresenter;
import com.welravia.surfingscene.mvp.presenter.AgricultureExpertPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.AgricultureExpertActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one AgricultureExpertActivity (the expert list) to its presenter through
 * AgricultureExpertModule. The module holds the screen as the contract's View; the presenter takes
 * it as the View2 the screen implements. The model and presenter are each created once.
 */
public final class DaggerActivityComponent {
    /**
     * Cached: every inject call receives the same AgricultureExpertPresenter.
     */
    private final Provider<AgricultureExpertPresenter> presenterProvider;

    private DaggerActivityComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final AgricultureExpertModule module = builder.activityModule;
        // The model takes only the repository manager, read once inside the cached lambda; neither
        // Gson nor Application is passed to it.
        final Provider<AgricultureExpertModel> expertModelProvider = DoubleCheck.provider(
                () -> new AgricultureExpertModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // The module's factory maps the cached concrete model to the contract's Model; the mapping
        // runs once.
        Provider<AgricultureExpertContract.Model> modelProvider = DoubleCheck.provider(
                AgricultureExpertModelFactory.create(module, expertModelProvider));
        // The screen the module holds, cached so the cast below always works on one object.
        final Provider<AgricultureExpertContract.View> moduleViewProvider =
                DoubleCheck.provider(AgricultureExpertViewFactory.create(module));
        // The cast runs when the presenter is first built; if the module's view does not implement
        // View2, that first get throws ClassCastException.
        Provider<AgricultureExpertContract.View2> viewProvider =
                () -> (AgricultureExpertContract.View2) moduleViewProvider.get();
        this.presenterProvider = DoubleCheck.provider(AgricultureExpertPresenterFactory.create(modelProvider,
                viewProvider, AppComponentProviders.rxErrorHandler(appComponent),
                AppComponentProviders.application(appComponent), AppComponentProviders.imageLoader(appComponent),
                AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AgricultureExpertActivity activity) {
        // Each call to inject hands over the same presenter instance.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AgricultureExpertModule activityModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(AgricultureExpertModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Both the AppComponent and the module must be set; a missing one throws
         * IllegalStateException naming its type.
         */
        public DaggerActivityComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (activityModule == null) {
                throw new IllegalStateException(AgricultureExpertModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }
    }
}
