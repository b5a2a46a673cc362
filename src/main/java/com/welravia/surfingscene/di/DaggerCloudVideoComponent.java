/*
 * Builds the presenter for CloudVideoFragment and injects it. The Builder takes the AppComponent
 * through initialize and the fragment through injectFragment, and both are required. The model and
 * the view are passed with the AppComponent's services to CloudVideoPresenterFactory. Its
 * createPresenter method, called through DoubleCheck, makes the presenter at most once.
 * FragmentPresenterInjector then places the presenter in the fragment.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.FragmentPresenterInjector;
import com.welravia.surfingscene.mvp.contract.CloudVideoContract;
import com.welravia.surfingscene.mvp.model.CloudVideoModel;
import com.welravia.surfingscene.mvp.model.CloudVideoModelFactory;
import com.welravia.surfingscene.mvp.presenter.CloudVideoPresenter;
import com.welravia.surfingscene.mvp.presenter.CloudVideoPresenterFactory;
import com.welravia.surfingscene.mvp.ui.fragment.history.CloudVideoFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one CloudVideoFragment to its presenter. The model and presenter are each created once per
 * component.
 */
public final class DaggerCloudVideoComponent {
    /**
     * Cached: every inject call receives the same CloudVideoPresenter.
     */
    private final Provider<CloudVideoPresenter> cloudVideoPresenterProvider;

    private DaggerCloudVideoComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final CloudVideoContract.View2 view = builder.view;
        // The model is built from the repository manager, Gson and Application, once per
        // component.
        final Provider<CloudVideoModel> cloudVideoModelProvider = DoubleCheck.provider(
                CloudVideoModelFactory.create(AppComponentProviders.repositoryManager(appComponent),
                        AppComponentProviders.gson(appComponent), AppComponentProviders.application(appComponent)));
        // Exposes the cached concrete model under the contract's Model type.
        Provider<CloudVideoContract.Model> modelProvider = cloudVideoModelProvider::get;
        Provider<CloudVideoContract.View2> viewProvider = () -> view;
        // The factory is not used as a provider itself; it holds the providers, and
        // createPresenter builds from them.
        final CloudVideoPresenterFactory factory = CloudVideoPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent));
        // Through DoubleCheck, createPresenter runs only on the first get, and that presenter is
        // reused after that.
        this.cloudVideoPresenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CloudVideoFragment fragment) {
        // Fragments go through FragmentPresenterInjector from the base library, not through the
        // activity injectors the other components use.
        FragmentPresenterInjector.injectPresenter(fragment, cloudVideoPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CloudVideoContract.View2 view;

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Takes the fragment as the contract's View2; a null throws at once.
         */
        public Builder injectFragment(CloudVideoContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both setters must have been called; a missing one throws IllegalStateException naming
         * its type.
         */
        public DaggerCloudVideoComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(CloudVideoContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerCloudVideoComponent(this);
        }
    }
}
