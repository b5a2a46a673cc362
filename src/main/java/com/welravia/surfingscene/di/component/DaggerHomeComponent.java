/*
 * Builds the home fragment's presenter, which also receives a news adapter. The builder needs
 * initialize(...) and homeModule(...). The constructor chains HomeModelFactory into HomeModule's
 * model provider, and HomeModule's list into its adapter. The view also comes from the module, and
 * everything is handed to HomePresenterFactory. Nothing runs until inject() first asks for the
 * presenter, and that later calls reuse.
 */
package com.welravia.surfingscene.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.FragmentPresenterInjector;
import com.welravia.surfingscene.di2.HomeAdapterFactory;
import com.welravia.surfingscene.di2.HomeListFactory;
import com.welravia.surfingscene.di2.HomeModule;
import com.welravia.surfingscene.di2.HomeViewFactory;
import com.welravia.surfingscene.mvp.contract.HomeContract;
import com.welravia.surfingscene.mvp.model.HomeModel;
import com.welravia.surfingscene.mvp.model.HomeModelFactory;
import com.welravia.surfingscene.mvp.presenter.HomePresenter;
import com.welravia.surfingscene.mvp.presenter.HomePresenterFactory;
import com.welravia.surfingscene.mvp.ui.adapter.HomeNewAdapter;
import com.welravia.surfingscene.mvp.ui.fragment.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one HomeFragment (the agriculture home) to its presenter through HomeModule: the model,
 * view, news list, news adapter and presenter are each created once per component.
 */
public final class DaggerHomeComponent {
    /**
     * Memoized, so the fragment and any later inject() share one presenter.
     */
    private final Provider<HomePresenter> homePresenterProvider;

    private DaggerHomeComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final HomeModule module = builder.homeModule;
        // The concrete HomeModel is built from repositoryManager(), gson() and application(), each
        // read only when the model is first needed.
        Provider<HomeModel> homeModelProvider = DoubleCheck.provider(HomeModelFactory.create(
                appComponent::repositoryManager, appComponent::gson, appComponent::application));
        // The module's model factory shares HomeModelFactory's simple name, hence the fully
        // qualified name; it turns the concrete HomeModel into the contract's Model.
        Provider<HomeContract.Model> modelProvider = DoubleCheck.provider(
                com.welravia.surfingscene.di2.HomeModelFactory.create(module, homeModelProvider));
        // The view comes from the module and is memoized like the rest.
        Provider<HomeContract.View> viewProvider = DoubleCheck.provider(HomeViewFactory.create(module));
        // The list provider is memoized and used only by the adapter factory, so the adapter is
        // built once around one list.
        Provider<HomeNewAdapter> adapterProvider = DoubleCheck.provider(
                HomeAdapterFactory.create(module, DoubleCheck.provider(HomeListFactory.create(module))));
        // The adapter provider goes last, after the model, view and four framework getters.
        this.homePresenterProvider = DoubleCheck.provider(HomePresenterFactory.create(modelProvider, viewProvider,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
                appComponent::appManager, adapterProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(HomeFragment fragment) {
        // The presenter is set through FragmentPresenterInjector, so HomeFragment must be a type
        // it accepts.
        FragmentPresenterInjector.injectPresenter(fragment, homePresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private HomeModule homeModule;

        public Builder initialize(AppComponent appComponent) {
            // A null component fails immediately instead of at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder homeModule(HomeModule homeModule) {
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public DaggerHomeComponent build() {
            // The AppComponent check comes first, so its message wins when both are unset.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (homeModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }
    }
}
