/*
 * Builds the presenter for HomeMainActivity and injects it. Unlike the other components, the model
 * and the view come through a HomeMainModule the caller supplies. The concrete HomeMainModel goes
 * through the module's factory to become the contract's Model. The presenter factory then combines
 * it with the module's view and the AppComponent's services. The concrete model, the contract
 * model and the presenter are each cached once per component.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.di2.HomeMainModelFactory;
import com.welravia.surfingscene.di2.HomeMainModule;
import com.welravia.surfingscene.di2.HomeMainViewFactory;
import com.welravia.surfingscene.mvp.contract.HomeMainContract;
import com.welravia.surfingscene.mvp.model.HomeMainModel;
import com.welravia.surfingscene.mvp.presenter.HomeMainPresenter;
import com.welravia.surfingscene.mvp.presenter.HomeMainPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.HomeMainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one HomeMainActivity to its presenter through HomeMainModule. The model and presenter are
 * each created once per component.
 */
public final class ActivityComponentBuilder {
    /**
     * Cached: every inject call receives the same HomeMainPresenter.
     */
    private final Provider<HomeMainPresenter> homeMainPresenterProvider;

    private ActivityComponentBuilder(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final HomeMainModule module = builder.homeMainModule;
        // The concrete model is built from the repository manager, Gson and Application, and is
        // cached on first use.
        Provider<HomeMainModel> homeMainModelProvider = DoubleCheck.provider(
                com.welravia.surfingscene.mvp.model.HomeMainModelFactory.create(
                        AppComponentProviders.repositoryManager(appComponent), AppComponentProviders.gson(appComponent),
                        AppComponentProviders.application(appComponent)));
        // The module's factory turns the cached concrete model into the contract's Model; that
        // result is cached as well, so it is also built only once.
        Provider<HomeMainContract.Model> modelProvider = DoubleCheck.provider(
                HomeMainModelFactory.create(module, homeMainModelProvider));
        // The view comes from the module on each get and is not wrapped in DoubleCheck here.
        Provider<HomeMainContract.View> viewProvider = HomeMainViewFactory.create(module);
        this.homeMainPresenterProvider = DoubleCheck.provider(HomeMainPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(HomeMainActivity activity) {
        // Uses ActivityPresenterInjector from the base library rather than the MVPArms members
        // injector the other activity components call.
        ActivityPresenterInjector.injectPresenter(activity, homeMainPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private HomeMainModule homeMainModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder homeMainModule(HomeMainModule homeMainModule) {
            this.homeMainModule = Preconditions.checkNotNull(homeMainModule);
            return this;
        }

        /**
         * Both the AppComponent and the module must be set; a missing one throws
         * IllegalStateException naming its type.
         */
        public ActivityComponentBuilder build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (homeMainModule == null) {
                throw new IllegalStateException(HomeMainModule.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponentBuilder(this);
        }
    }
}
