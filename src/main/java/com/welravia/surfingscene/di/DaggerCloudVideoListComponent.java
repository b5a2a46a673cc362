/*
 * Builds the presenter for CloudVideoListActivity and injects it. The Builder takes the
 * AppComponent through initialize and the screen as CloudVideoListContract.View, and both are
 * required. The model, the view and the AppComponent's services go to
 * CloudVideoListPresenterFactory. The model and the presenter are cached, and
 * ActivityPresenterInjector places the single presenter in the activity.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.mvp.contract.CloudVideoListContract;
import com.welravia.surfingscene.mvp.model.CloudVideoListModel;
import com.welravia.surfingscene.mvp.model.CloudVideoListModelFactory;
import com.welravia.surfingscene.mvp.presenter.CloudVideoListPresenter;
import com.welravia.surfingscene.mvp.presenter.CloudVideoListPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.history.CloudVideoListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one CloudVideoListActivity to its presenter. The model and presenter are each created once
 * per component.
 */
public final class DaggerCloudVideoListComponent {
    /**
     * Cached: every inject call receives the same CloudVideoListPresenter.
     */
    private final Provider<CloudVideoListPresenter> cloudVideoListPresenterProvider;

    private DaggerCloudVideoListComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final CloudVideoListContract.View view = builder.view;
        // The model is built from the repository manager, Gson and Application, once per
        // component.
        final Provider<CloudVideoListModel> cloudVideoListModelProvider = DoubleCheck.provider(
                CloudVideoListModelFactory.create(AppComponentProviders.repositoryManager(appComponent),
                        AppComponentProviders.gson(appComponent), AppComponentProviders.application(appComponent)));
        // Exposes the cached concrete model under the contract's Model type.
        Provider<CloudVideoListContract.Model> modelProvider = cloudVideoListModelProvider::get;
        // The View held by the Builder is returned where the presenter factory wants View2; this
        // compiles only if View is View2 or a subtype of it.
        Provider<CloudVideoListContract.View2> viewProvider = () -> view;
        this.cloudVideoListPresenterProvider = DoubleCheck.provider(CloudVideoListPresenterFactory.create(modelProvider,
                viewProvider, AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CloudVideoListActivity activity) {
        // Uses the base library's ActivityPresenterInjector, the same path as the home screen
        // component.
        ActivityPresenterInjector.injectPresenter(activity, cloudVideoListPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CloudVideoListContract.View view;

        /**
         * Sets the AppComponent; null is rejected at once through checkNotNull.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(CloudVideoListContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both setters must have been called; a missing one throws IllegalStateException naming
         * its type.
         */
        public DaggerCloudVideoListComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(CloudVideoListContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerCloudVideoListComponent(this);
        }
    }
}
