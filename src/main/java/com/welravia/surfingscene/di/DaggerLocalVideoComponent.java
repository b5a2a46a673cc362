/*
 * Supplies a LocalVideoFragment with a LocalVideoPresenter built from an AppComponent and a
 * LocalRecordsContract.View2. The model is constructed directly with only the repository manager,
 * rather than through a model factory. Both the model and the presenter sit behind DoubleCheck, so
 * they are created on the first inject and reused afterward.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.FragmentPresenterInjector;
import com.welravia.surfingscene.mvp.contract.LocalRecordsContract;
import com.welravia.surfingscene.mvp.model.LocalVideoModel;
import com.welravia.surfingscene.mvp.presenter.LocalVideoPresenter;
import com.welravia.surfingscene.mvp.presenter.LocalVideoPresenterFactory;
import com.welravia.surfingscene.mvp.ui.fragment.history.LocalVideoFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one LocalVideoFragment to its presenter. The model and presenter are each created once per
 * component.
 */
public final class DaggerLocalVideoComponent {
    /**
     * Caches the presenter, so each inject on one component injects the same object.
     */
    private final Provider<LocalVideoPresenter> localVideoPresenterProvider;

    private DaggerLocalVideoComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final LocalRecordsContract.View2 view = builder.view;
        // The lambda runs only on the first get. The repository manager is therefore pulled from
        // its provider at that moment, not while this constructor runs.
        final Provider<LocalVideoModel> localVideoModelProvider = DoubleCheck.provider(
                () -> new LocalVideoModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Exposes the cached LocalVideoModel under the contract's Model type for the presenter
        // factory.
        Provider<LocalRecordsContract.Model> modelProvider = localVideoModelProvider::get;
        // This lambda widens View2 to View, which requires View2 to be assignable to View.
        Provider<LocalRecordsContract.View> viewProvider = () -> view;
        this.localVideoPresenterProvider = DoubleCheck.provider(LocalVideoPresenterFactory.create(modelProvider,
                viewProvider, AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LocalVideoFragment fragment) {
        // The first call builds the model and presenter, and subsequent calls reuse them.
        FragmentPresenterInjector.injectPresenter(fragment, localVideoPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LocalRecordsContract.View2 view;

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Only stores the view for build. Nothing is injected until inject is called on the built
         * component.
         */
        public Builder injectLocalVideoFragment(LocalRecordsContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * If both inputs are absent, the exception reports AppComponent, because it is checked
         * first.
         */
        public DaggerLocalVideoComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(LocalRecordsContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerLocalVideoComponent(this);
        }
    }
}
