/*
 * Builds the SnapDetailActivity presenter from an AppComponent and a SnapDetailModule; the module
 * supplies the view and maps the concrete model to the contract model. Callers pass both to the
 * Builder, whose module setter is snapDetailModule, then call build() and inject(activity).
 * DoubleCheck caches the SnapDetailModel and the presenter, so the presenter is not rebuilt after
 * the first inject.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.di2.SnapDetailModule;
import com.welravia.surfingscene.mvp.contract.SnapDetailContract;
import com.welravia.surfingscene.mvp.model.SnapDetailModel;
import com.welravia.surfingscene.mvp.presenter.SnapDetailPresenter;
import com.welravia.surfingscene.mvp.presenter.SnapDetailPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.insight.SnapDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one SnapDetailActivity (the capture pager) to its presenter through SnapDetailModule. The
 * model and presenter are each created once per component.
 */
public final class DaggerSnapDetailComponent {
    private final Provider<SnapDetailPresenter> presenterProvider;

    private DaggerSnapDetailComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final SnapDetailModule module = builder.module;
        // Created on first request from the repository manager and kept for the life of the
        // component.
        final Provider<SnapDetailModel> modelInstanceProvider = DoubleCheck.provider(
                () -> new SnapDetailModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Uncached: every call goes through module.provideModel, but with the one cached
        // SnapDetailModel.
        Provider<SnapDetailContract.Model> modelProvider = () -> module.provideModel(modelInstanceProvider.get());
        // Requests the view from the module on demand instead of storing it at build time.
        Provider<SnapDetailContract.View2> viewProvider = module::provideView;
        // Factory parameters are positional; the model must come before the view.
        this.presenterProvider = DoubleCheck.provider(SnapDetailPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SnapDetailActivity activity) {
        // Injects through the base activity's member injector with the cached presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SnapDetailModule module;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder snapDetailModule(SnapDetailModule module) {
            // Throws NullPointerException on null, before build() is reached.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * A missing app component is reported ahead of a missing module.
         */
        public DaggerSnapDetailComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (module == null) {
                throw new IllegalStateException(SnapDetailModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerSnapDetailComponent(this);
        }
    }
}
