/*
 * Builds the SnapCompareDetailActivity presenter from an AppComponent and a
 * SnapCompareDetailModule. The module provides the view and turns the concrete model into the
 * contract model. Callers set both through the Builder, whose module setter is named
 * snapCompareDetailModule, then call build() and inject(activity). DoubleCheck caches the concrete
 * model and the presenter, so every inject after the first reuses the same presenter.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.di2.SnapCompareDetailModule;
import com.welravia.surfingscene.mvp.contract.SnapCompareDetailContract;
import com.welravia.surfingscene.mvp.model.SnapCompareDetailModel;
import com.welravia.surfingscene.mvp.presenter.SnapCompareDetailPresenter;
import com.welravia.surfingscene.mvp.presenter.SnapCompareDetailPresenter_Factory;
import com.welravia.surfingscene.mvp.ui.activity.insight.SnapCompareDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one SnapCompareDetailActivity (a watched person's captures) to its presenter through
 * SnapCompareDetailModule. The model and presenter are each created once per component.
 */
public final class DaggerSnapCompareDetailComponent {
    private final Provider<SnapCompareDetailPresenter> presenterProvider;

    private DaggerSnapCompareDetailComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final SnapCompareDetailModule module = builder.module;
        // One SnapCompareDetailModel per component, built from the repository manager the first
        // time it is requested.
        final Provider<SnapCompareDetailModel> modelInstanceProvider = DoubleCheck.provider(
                () -> new SnapCompareDetailModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // This wrapper is not cached, so provideModel may run more than once, but it always
        // receives the same concrete model.
        Provider<SnapCompareDetailContract.Model> modelProvider = () -> module.provideModel(modelInstanceProvider.get());
        // The view is fetched from the module when the factory needs it, not copied from the
        // builder.
        Provider<SnapCompareDetailContract.View2> viewProvider = module::provideView;
        // Arguments are positional: model, view, then the four app-wide dependencies.
        this.presenterProvider = DoubleCheck.provider(SnapCompareDetailPresenter_Factory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SnapCompareDetailActivity activity) {
        // Hands the cached instance to the base activity's member injector.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SnapCompareDetailModule module;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder snapCompareDetailModule(SnapCompareDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * With neither value set, the app component is the one reported, because it is checked
         * first.
         */
        public DaggerSnapCompareDetailComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (module == null) {
                throw new IllegalStateException(SnapCompareDetailModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerSnapCompareDetailComponent(this);
        }
    }
}
