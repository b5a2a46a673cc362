/*
 * Builds the SearchAgriKnowActivity presenter from an AppComponent and a SearchAgriKnowModule,
 * which supplies both the view and the contract model. Callers set both on the Builder, call
 * build(), then call inject(activity). DoubleCheck caches the concrete SearchAgriKnowModel, which
 * is handed to the module's provideModel. The presenter, also cached, is created on the first
 * inject.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.di2.SearchAgriKnowModule;
import com.welravia.surfingscene.mvp.contract.SearchAgriKnowContract;
import com.welravia.surfingscene.mvp.model.SearchAgriKnowModel;
import com.welravia.surfingscene.mvp.presenter.SearchAgriKnowPresenter;
import com.welravia.surfingscene.mvp.presenter.SearchAgriKnowPresenter_Factory;
import com.welravia.surfingscene.mvp.ui.activity.SearchAgriKnowActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one SearchAgriKnowActivity (knowledge search) to its presenter through
 * SearchAgriKnowModule. The model and presenter are each created once per component.
 */
public final class DaggerSearchAgriKnowComponent {
    private final Provider<SearchAgriKnowPresenter> presenterProvider;

    private DaggerSearchAgriKnowComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final SearchAgriKnowModule module = builder.searchAgriKnowModule;
        // Held once per component; the repository manager is asked for only when this model is
        // first needed.
        final Provider<SearchAgriKnowModel> searchModelProvider = DoubleCheck.provider(
                () -> new SearchAgriKnowModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Not cached itself: every get() calls module.provideModel again, but always with the same
        // cached SearchAgriKnowModel.
        Provider<SearchAgriKnowContract.Model> modelProvider = () -> module.provideModel(searchModelProvider.get());
        // The module is asked for the view whenever the presenter factory requests it, not at
        // build time.
        Provider<SearchAgriKnowContract.View2> viewProvider = module::provideView;
        // The model provider comes first here, ahead of the view, matching this factory's
        // parameter order.
        this.presenterProvider = DoubleCheck.provider(SearchAgriKnowPresenter_Factory.create(modelProvider,
                viewProvider, AppComponentProviders.rxErrorHandler(appComponent),
                AppComponentProviders.application(appComponent), AppComponentProviders.imageLoader(appComponent),
                AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SearchAgriKnowActivity activity) {
        // The first call creates the presenter; later calls get the same instance.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SearchAgriKnowModule searchAgriKnowModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder searchAgriKnowModule(SearchAgriKnowModule searchAgriKnowModule) {
            // Null is rejected here with NullPointerException.
            this.searchAgriKnowModule = Preconditions.checkNotNull(searchAgriKnowModule);
            return this;
        }

        /**
         * Fails with IllegalStateException naming the first missing dependency, checking the app
         * component before the module.
         */
        public DaggerSearchAgriKnowComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (searchAgriKnowModule == null) {
                throw new IllegalStateException(SearchAgriKnowModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchAgriKnowComponent(this);
        }
    }
}
