/*
 * Builds the presenter for an InsightNoticeActivity and sets it on the activity. Unlike the
 * view-based builders, this one takes an InsightNoticeModule, which both supplies the view and
 * passes the model through before the presenter sees it. The concrete model and the presenter are
 * cached with DoubleCheck. The two adapter providers between them are not cached.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.di2.InsightNoticeModule;
import com.welravia.surfingscene.mvp.contract.InsightNoticeContract;
import com.welravia.surfingscene.mvp.model.InsightNoticeModel;
import com.welravia.surfingscene.mvp.model.InsightNoticeModelFactory;
import com.welravia.surfingscene.mvp.presenter.InsightNoticePresenter;
import com.welravia.surfingscene.mvp.presenter.InsightNoticePresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.insight.InsightNoticeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one InsightNoticeActivity (the alarm list) to its presenter through InsightNoticeModule.
 * The model and presenter are each created once per component.
 */
public final class InsightComponentBuilder {
    /**
     * Cached provider: after its first get(), every inject() receives the same presenter.
     */
    private final Provider<InsightNoticePresenter> presenterProvider;

    private InsightComponentBuilder(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final InsightNoticeModule module = builder.module;
        // The concrete model comes from InsightNoticeModelFactory with the repository-manager,
        // Gson and application providers, and is built once.
        final Provider<InsightNoticeModel> modelInstanceProvider = DoubleCheck.provider(InsightNoticeModelFactory.create(
                AppComponentProviders.repositoryManager(appComponent), AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent)));
        // Not cached: each get() calls module.provideModel again, always passing the one cached
        // InsightNoticeModel.
        Provider<InsightNoticeContract.Model> modelProvider = () -> module.provideModel(modelInstanceProvider.get());
        // Each get() asks the module for its view. The Builder holds no view of its own.
        Provider<InsightNoticeContract.View> viewProvider = module::provideView;
        // Arguments go model, view, then the four AppComponent services. The surrounding
        // DoubleCheck runs the factory at most once.
        this.presenterProvider = DoubleCheck.provider(InsightNoticePresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(InsightNoticeActivity activity) {
        // Assignment goes through ActivityPresenterInjector. The first call causes the model and
        // presenter to be built.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private InsightNoticeModule module;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Stores the module that later provides both the view and the model passed to the
         * presenter.
         */
        public Builder insightNoticeModule(InsightNoticeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * appComponent is checked before the module. Either one unset throws IllegalStateException
         * naming its type.
         */
        public InsightComponentBuilder build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (module == null) {
                throw new IllegalStateException(InsightNoticeModule.class.getCanonicalName() + " must be set");
            }
            return new InsightComponentBuilder(this);
        }
    }
}
